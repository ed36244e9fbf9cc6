package com.RenvoZo.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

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

    @Test
    public void incrementedModuleWaitsForTheModulesBeforeIt() {
        ModulesUtility first = module("1", "100", "YES");
        ModulesUtility second = module("2", "40", "YES");
        ModulesUtility third = module("3", "0", "YES");
        ArrayList<ModulesUtility> modules = new ArrayList<>(Arrays.asList(first, second, third));

        assertFalse(Utility.checkMandatoryModuleForRecentlyAssigned(first, modules));
        assertFalse(Utility.checkMandatoryModuleForRecentlyAssigned(second, modules));
        assertTrue(Utility.checkMandatoryModuleForRecentlyAssigned(third, modules));
        third.setIs_incremented("NO");
        assertFalse(Utility.checkMandatoryModuleForRecentlyAssigned(third, modules));
    }

    private static ModulesUtility module(String id, String completion, String incremented) {
        ModulesUtility module = new ModulesUtility();
        module.setModule_id(id);
        module.setCompletion_per(completion);
        module.setIs_incremented(incremented);
        return module;
    }
}
