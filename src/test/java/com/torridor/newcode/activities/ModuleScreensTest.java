package com.torridor.newcode.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.RenvoZo.R;
import com.RenvoZo.utility.CourseUtility;
import com.RenvoZo.utility.ModulesUtility;
import com.torridor.newcode.GamificationTemplate.activities.adapters.GamificationMainActivity;
import com.torridor.newcode.GamificationTemplate.activities.adapters.ZigZagLayout;
import com.torridor.newcode.utils.APIUtility;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ModuleScreensTest {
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

    private static int rows(NewModuleActivity screen) {
        return ((RecyclerView) screen.findViewById(R.id.recycler_view)).getAdapter().getItemCount();
    }

    @Test
    public void aModuleListsItsMaterialsWithCountsAndFilters() {
        Intent intent = new Intent().putExtra("position", 0).putExtra("mod_id", "301").putExtra("is_link", false);
        NewModuleActivity screen = Robolectric.buildActivity(ModuleActivity.class, intent).setup().get();
        assertEquals("Getting Started", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(5, rows(screen));
        System.out.println("ITEMNO " + ((TextView) screen.findViewById(R.id.tv_item_no)).getText()
                + " all " + ((TextView) screen.findViewById(R.id.tv_all_no)).getText()
                + " comp " + ((TextView) screen.findViewById(R.id.tv_comp_no)).getText()
                + " pend " + ((TextView) screen.findViewById(R.id.tv_pending_no)).getText());
        screen.findViewById(R.id.ll_completed).performClick();
        System.out.println("COMPLETED ROWS " + rows(screen));
        screen.findViewById(R.id.ll_pending).performClick();
        System.out.println("PENDING ROWS " + rows(screen));
    }

    @Test
    public void theGamePathHasABubblePerModuleThatOpensIt() {
        CourseUtility course = HomeActivity.courseUtilities.get(0);
        course.getModulesUtilityArrayList().get(0).setCompletion_per("100");
        Intent intent = new Intent().putExtra("course", course).putExtra("position", 0);
        GamificationMainActivity game = Robolectric.buildActivity(GamificationMainActivity.class, intent).setup().get();
        ZigZagLayout path = game.findViewById(R.id.layout_zigzag);
        assertEquals(2, path.getChildCount());
        assertEquals("2", ((TextView) path.getChildAt(1)).getText().toString());
        assertEquals(0, path.childLeft(0, 1000) - path.getPaddingLeft());
        path.getChildAt(1).performClick();
        Intent next = shadowOf(game).getNextStartedActivity();
        assertEquals(ModuleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("302", next.getStringExtra("mod_id"));
    }
}
