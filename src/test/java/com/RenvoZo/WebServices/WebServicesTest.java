package com.RenvoZo.WebServices;

import static com.RenvoZo.abslitpdlearning.SplashActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.RenvoZo.nomination.networks.api.BaseApiCall;
import com.RenvoZo.nomination.networks.api.ErrorModel;
import com.RenvoZo.nomination.networks.apiCalls.GenericApiCall;
import com.RenvoZo.utility.CourseUtility;
import com.RenvoZo.utility.MeterialUtility;
import com.RenvoZo.utility.ModulesUtility;
import com.torridor.newcode.utils.APIUtility;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import stub.server.WithServer;

@RunWith(RobolectricTestRunner.class)
public class WebServicesTest extends WithServer {
    /**
     * JUnit creates a new test instance for each test, so every test gets a fresh WebServices
     * while the static session state is shared.
     */
    private final WebServices webServices = new WebServices();

    @Test
    public void aStaleSessionTokenIsRefused() {
        // Signing in twice must produce two different tokens, which gives the test a real but
        // stale token to send.
        assertTrue(signedIn("asha@northwind.example", "asha123"));
        String stale = APIUtility.SESSION;
        assertTrue(signedIn("asha@northwind.example", "asha123"));
        assertNotEquals(stale, APIUtility.SESSION);

        // The stale token is put back in the shared field, so the next call uses it exactly as a
        // real request would.
        APIUtility.SESSION = stale;
        String answer = webServices.callServices(WebServices.userPairs(), APIUtility.AssignGadget);
        assertEquals("INVALID_SESSION", webServices.isValidSession(answer));
        assertEquals("INVALID_SESSION", WebServices.DEVICE_ERRORMSG);
        // A refused session also parses to an empty course list rather than throwing.
        assertTrue(webServices.getAssignCourseData(answer).isEmpty());
    }

    @Test
    public void theCourseListArrivesAsModels() throws Exception {
        assertTrue(signedIn("asha@northwind.example", "asha123"));
        // A one-element array lets the anonymous listener store the answer, because a local
        // captured by an inner class must be effectively final.
        final Object[] result = new Object[1];
        new GenericApiCall(RuntimeEnvironment.getApplication(), APIUtility.AssignGadget, WebServices.userPairs(), new BaseApiCall.OnApiCallCompleteListener() {
            @Override
            public void onSuccess(Object answer) {
                result[0] = answer;
            }

            @Override
            public void onError(ErrorModel errorModel) {
                result[0] = errorModel;
            }
        }).execute();
        // The call reports on the main looper, so waitFor has to idle that looper until the
        // listener has stored a result.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return result[0] != null;
            }
        });

        // The cast assumes onSuccess ran; an ErrorModel stored by onError would make this line
        // throw ClassCastException and fail the test.
        ArrayList<CourseUtility> courses = webServices.getAssignCourseData((String) result[0]);
        assertEquals(2, courses.size()); // branch 11 only: not the South course
        CourseUtility course = courses.get(0);
        assertEquals("Product Basics", course.getCourse_name());
        assertEquals(0, course.getCourse_pos());
        ModulesUtility module = course.getModulesUtilityArrayList().get(0);
        assertEquals("301", module.getModule_id());
        assertEquals("40", module.getCompletion_per()); // 2 of her 5 materials have a response
        MeterialUtility quiz = module.getMeterialUtilityArrayList().get(2);
        assertEquals("QUIZ", quiz.getMaterial_type());
        assertEquals("2", quiz.getRemainingAttempt()); // 3 attempts, 1 taken
        assertEquals("50", quiz.getCoinsAllocatedModel().getMaxCoins());
    }

    @Test
    public void aSubmittedResultCompletesTheMaterialAndAnOpenedOneDoesNot() {
        assertTrue(signedIn("asha@northwind.example", "asha123"));
        // Each pair is a material id and a result: 404 is sent with result "100", while 405 is
        // sent with an empty result, like an open with no score.
        for (String[] response : new String[][]{{"404", "100"}, {"405", ""}}) {
            ArrayList<NameValuePair> submit = WebServices.userPairs();
            submit.add(new BasicNameValuePair("material_id", response[0]));
            submit.add(new BasicNameValuePair("result", response[1]));
            assertTrue(webServices.isValid(webServices.callServices(submit, APIUtility.SUBMIT_RESPONSE)));
        }

        CourseUtility course = webServices.getAssignCourseData(webServices.callServices(WebServices.userPairs(), APIUtility.AssignGadget)).get(0);
        ArrayList<MeterialUtility> materials = course.getModulesUtilityArrayList().get(0).getMeterialUtilityArrayList();
        // Merging the read responses into the course sets each material's flags and recomputes the
        // module's completion from them.
        webServices.setProgressOfMaterials(course, webServices.read_response_method(webServices.callServices(WebServices.userPairs(), APIUtility.GETREADRESPONSE)),
                null, materials);
        // The fourth material, which got a result, is complete, while the fifth, sent without one,
        // is only marked as accessed.
        assertTrue(materials.get(3).getIsComplete());
        assertTrue(materials.get(4).getIs_accessed());
        assertFalse(materials.get(4).getIsComplete());
        // The module's completion rises from 2 of 5 (40) to 3 of 5 complete, that is 3 * 100 / 5 =
        // 60.
        assertEquals("60", course.getModulesUtilityArrayList().get(0).getCompletion_per()); // 3 of 5
    }
}
