package com.torridor.newcode.activities;

import static com.RenvoZo.abslitpdlearning.SplashActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.RenvoZo.R;
import com.RenvoZo.WebServices.WebServices;
import com.RenvoZo.database.DataBase;
import com.RenvoZo.home.OnlineScromActivity;
import com.RenvoZo.mixpanalManager.MixPanelManager;
import com.RenvoZo.play_video.Link_Activity;
import com.RenvoZo.quiz.MainActivity;
import com.RenvoZo.utility.FlowingCourseUtils;
import com.RenvoZo.utility.MeterialUtility;
import com.torridor.newcode.server.MaterialOpenController;
import com.torridor.newcode.utils.APIUtility;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MaterialsTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        APIUtility.BASE_URL = server.getBaseUrl();
        CourseData.signInAndLoad("asha@northwind.example", "asha123");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The server's latest stored response of the signed-in user to the material, or null. */
    JSONObject response(String materialId) throws Exception {
        JSONObject found = null;
        synchronized (server) {
            JSONArray all = server.db.getJSONArray("responses");
            for (int i = 0; i < all.length(); i++) {
                JSONObject each = all.getJSONObject(i);
                if (each.getString("material_id").equals(materialId) && each.getString("user_id").equals("101")
                        && each.has("end_time")) {
                    found = each;
                }
            }
        }
        return found;
    }

    void waitForResponse(final String materialId) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return response(materialId) != null;
            }
        });
    }

    static Activity host() {
        return Robolectric.buildActivity(Link_Activity.class).setup().get();
    }

    static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void eachMaterialOpensInTheScreenOfItsTypeAndALinkCountsAsDone() throws Exception {
        NewModuleActivity screen = Robolectric.buildActivity(ModuleActivity.class,
                new Intent().putExtra("position", 0).putExtra("mod_id", "301")).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(MainActivity.class.getName(), started(screen));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(Link_Activity.class.getName(), started(screen));
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        Intent browser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://127.0.0.1/site", browser.getDataString());
        waitForResponse("405");
        assertEquals("100", response("405").getString("result"));
        assertTrue(FlowingCourseUtils.getMaterialByMaterialId("405").getIsComplete());

        Activity host = host();
        new MaterialOpenController(host, MixPanelManager.getInstance(), DataBase.getInstance(host))
                .openMaterial(FlowingCourseUtils.getMaterialByMaterialId("406"), true, false, true);
        Intent scorm = shadowOf(host).getNextStartedActivity();
        assertEquals(OnlineScromActivity.class.getName(), scorm.getComponent().getClassName());
        assertEquals("http://127.0.0.1/media/tour.zip", scorm.getStringExtra("url"));
    }

    @Test
    public void aMaterialNotYetStartedOrAfterAnOpenOneInAFlowingCourseIsRefused() {
        Activity host = host();
        MaterialOpenController controller = new MaterialOpenController(host, MixPanelManager.getInstance(), DataBase.getInstance(host));
        MeterialUtility pdf = FlowingCourseUtils.getMaterialByMaterialId("402");
        pdf.setStart_date("2999-01-01 10:00:00");
        controller.openMaterial(pdf, true, false, true);
        assertEquals(null, shadowOf(host).getNextStartedActivity());
        pdf.setStart_date("");
        pdf.setIs_flowing_course(true);
        FlowingCourseUtils.getMaterialByMaterialId("401").setIsComplete(false);
        controller.openMaterial(pdf, true, false, true);
        assertEquals(null, shadowOf(host).getNextStartedActivity());
        controller.openMaterial(pdf, true, false, false);
        assertEquals(Link_Activity.class.getName(), started(host));
    }

    @Test
    public void leavingScormContentSubmitsItsProgressAndOffersTheBonusCoins() throws Exception {
        Intent intent = new Intent().putExtra("meterial_utility", FlowingCourseUtils.getMaterialByMaterialId("406"))
                .putExtra("url", "about:blank");
        OnlineScromActivity scorm = Robolectric.buildActivity(OnlineScromActivity.class, intent).setup().get();
        scorm.onBackPressed();
        assertTrue(scorm.isFinishing());
        assertEquals(BonusCoinsDialogActivity.class.getName(), started(scorm));
        waitForResponse("406");
        assertEquals("", response("406").getString("result"));
    }

    @Test
    public void leavingScormContentAsksForARatingFirst() throws Exception {
        MeterialUtility tour = FlowingCourseUtils.getMaterialByMaterialId("406");
        tour.setShow_rating("Yes");
        tour.setCoins_allocated(5);
        OnlineScromActivity scorm = Robolectric.buildActivity(OnlineScromActivity.class,
                new Intent().putExtra("meterial_utility", tour).putExtra("url", "about:blank")).setup().get();
        scorm.onBackPressed();
        assertFalse(scorm.isFinishing());
        android.support.v4.app.DialogFragment dialog = (android.support.v4.app.DialogFragment) scorm.getSupportFragmentManager().findFragmentByTag("");
        ((android.widget.RatingBar) dialog.getView().findViewById(R.id.rb_material)).setRating(4);
        dialog.getView().findViewById(R.id.btn_rate_submit).performClick();
        assertEquals("4", tour.getRateNum());
        assertTrue(scorm.isFinishing());
    }
}
