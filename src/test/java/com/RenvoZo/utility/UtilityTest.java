/*
 * Exercises two helpers of Utility. The first is the encoding used for stored preference values.
 * The second is checkMandatoryModuleForRecentlyAssigned, run on the module lists the server stub
 * returns for seed users. The courses helper signs in first and then fetches the assigned courses,
 * so each call works with the user it has just signed in.
 */
package com.RenvoZo.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.RenvoZo.WebServices.WebServices;
import com.torridor.newcode.utils.APIUtility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import stub.server.WithServer;

@RunWith(RobolectricTestRunner.class)
public class UtilityTest extends WithServer {

    @Test
    public void preferenceValuesReadBack() {
        // Non-ASCII letters and spaces make the round trip cover multibyte text, not only plain
        // ASCII.
        String value = "ann@example.com / pässwörd";
        String stored = Utility.getEncryptedData(value);
        assertNotEquals(value, stored);
        assertEquals(value, Utility.getDecryptedData(stored));
        // Empty input and text that is not valid Base64 both decode to an empty string instead of
        // throwing.
        assertEquals("", Utility.getDecryptedData(""));
        assertEquals("", Utility.getDecryptedData("not base64 *"));
    }

    @Test
    public void incrementedModuleWaitsForTheModulesBeforeIt() {
        // Index 2 is Ravi's third course. In it the first module gives false and the second gives
        // true, while the second module of each of Meena's first two courses gives false.
        ArrayList<ModulesUtility> ravis = courses("ravi@northwind.example", "ravi123").get(2).getModulesUtilityArrayList();
        assertFalse(Utility.checkMandatoryModuleForRecentlyAssigned(ravis.get(0), ravis));
        assertTrue(Utility.checkMandatoryModuleForRecentlyAssigned(ravis.get(1), ravis));
        ArrayList<CourseUtility> meenas = courses("meena@northwind.example", "meena123");
        ArrayList<ModulesUtility> policies = meenas.get(1).getModulesUtilityArrayList();
        assertFalse(Utility.checkMandatoryModuleForRecentlyAssigned(policies.get(1), policies));
        ArrayList<ModulesUtility> basics = meenas.get(0).getModulesUtilityArrayList();
        assertFalse(Utility.checkMandatoryModuleForRecentlyAssigned(basics.get(1), basics));
    }

    /** The user's courses as the server sends them after sign-in. */
    private static ArrayList<CourseUtility> courses(String email, String password) {
        // Sign-in must come first, because userPairs is read after it and the AssignGadget request
        // is sent with those pairs; getAssignCourseData then parses the reply into CourseUtility
        // objects.
        assertTrue(WithServer.signedIn(email, password));
        WebServices webServices = new WebServices();
        return webServices.getAssignCourseData(webServices.callServices(WebServices.userPairs(), APIUtility.AssignGadget));
    }
}
