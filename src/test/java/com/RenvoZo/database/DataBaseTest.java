/*
 * Checks the per-user offline store behind the DataBase singleton. Add creates a row, update
 * changes an existing row, and reads return an empty string when nothing matches. Course,
 * organization, login and quiz rows are each tested through their own add, update and read calls,
 * plus the hasNoData and isOfflineDataAvailable probes.
 */
package com.RenvoZo.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBaseTest {

    /**
     * The first test expects no course row for user 7 when it starts, so it relies on an empty
     * database at that point.
     */
    private final DataBase dataBase = DataBase.getInstance(RuntimeEnvironment.getApplication());

    @Test
    public void rowsAreKeptPerUserAndHasNoDataTellsAddFromUpdate() {
        assertTrue(dataBase.hasNoData("7", "MyCourse"));
        dataBase.addCourseData("7", "courses of 7");
        assertFalse(dataBase.hasNoData("7", "MyCourse"));
        assertTrue(dataBase.hasNoData("8", "MyCourse"));
        assertEquals("", dataBase.getCourseData("8"));

        // User 8 has no row yet, and updating that user must not create one: the asserts that
        // follow still find no data and an empty string.
        dataBase.updateCourseData("7", "new courses of 7");
        dataBase.updateCourseData("8", "courses of 8");
        assertEquals("new courses of 7", dataBase.getCourseData("7"));
        assertTrue(dataBase.hasNoData("8", "MyCourse"));
        assertEquals("", dataBase.getCourseData("8"));

        // updateOrganizationData for user 7 with "2" takes effect even though only "1" was added,
        // so the read under "2" returns "org 2".
        dataBase.addOrganizationData("7", "1", "org 1");
        dataBase.updateOrganizationData("7", "2", "org 2");
        assertEquals("org 2", dataBase.getOrganizationData("7", "2"));
    }

    @Test
    public void storedLoginAnswersOnlyTheCurrentPassword() {
        // The login answer is keyed by email and password together, so a wrong password reads back
        // as "".
        dataBase.addLoginData("ann@example.com", "old", "login answer");
        assertEquals("login answer", dataBase.getLoginData("ann@example.com", "old"));
        assertEquals("", dataBase.getLoginData("ann@example.com", "wrong"));

        // After UpdatePassword the same answer is found only under the new password; the old
        // password and an unknown email both read "".
        dataBase.UpdatePassword("ann@example.com", "new");
        assertEquals("", dataBase.getLoginData("ann@example.com", "old"));
        assertEquals("login answer", dataBase.getLoginData("ann@example.com", "new"));
        assertEquals("", dataBase.getLoginData("bob@example.com"));
    }

    @Test
    public void blankedMaterialDataIsNoLongerAvailableOffline() {
        dataBase.addQuizData("7", "m1", "quiz");
        assertTrue(dataBase.isOfflineDataAvailable("7", "m1", "MyQuiz"));
        assertFalse(dataBase.isOfflineDataAvailable("8", "m1", "MyQuiz"));

        // Blanking the quiz text counts as removing it: isOfflineDataAvailable turns false, so an
        // empty string marks the data as absent.
        dataBase.updateQuizData("7", "m1", "");
        assertFalse(dataBase.isOfflineDataAvailable("7", "m1", "MyQuiz"));
    }
}
