package com.RenvoZo.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilityTest {

    @Test
    public void preferenceValuesReadBack() {
        String value = "ann@example.com / pässwörd";
        String stored = Utility.getEncryptedData(value);
        assertNotEquals(value, stored);
        assertEquals(value, Utility.getDecryptedData(stored));
        assertEquals("", Utility.getDecryptedData(""));
        assertEquals("", Utility.getDecryptedData("not base64 *"));
    }
}
