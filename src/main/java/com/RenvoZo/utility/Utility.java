package com.RenvoZo.utility;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.RenvoZo.WebServices.WebServices;
import com.RenvoZo.database.DataBase;
import com.torridor.home.Reset_Password_Activity;
import com.torridor.newcode.activities.HomeActivity;
import com.torridor.newcode.fragments.ChartTempDetailAdapter;
import com.torridor.newcode.utils.APIUtility;

import java.nio.charset.Charset;
import java.util.ArrayList;

public class Utility {

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final byte[] PREF_KEY = "RenvoZoPrefKey".getBytes(UTF_8);

    /**
     * True while the dashboard tab of the home screen is showing.
     */
    public static boolean isVisibleExtendablelist = false;

    /**
     * Encodes a value that the app keeps in its preferences: the UTF-8 bytes are mixed with the
     * app's preference key and written as Base64. getDecryptedData reads it back.
     */
    public static String getEncryptedData(String value) {
        if (value == null) {
            return "";
        }
        return Base64.encodeToString(mix(value.getBytes(UTF_8)), Base64.NO_WRAP);
    }

    /**
     * Reads back a value written by getEncryptedData. A missing or unreadable value gives "".
     */
    public static String getDecryptedData(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        try {
            return new String(mix(Base64.decode(value, Base64.NO_WRAP)), UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    private static byte[] mix(byte[] bytes) {
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] ^ PREF_KEY[i % PREF_KEY.length]);
        }
        return bytes;
    }

    /**
     * The courses of the signed-in user, as the home screen holds them.
     */
    public static ArrayList<CourseUtility> getCourseTypeList() {
        return HomeActivity.courseUtilities;
    }

    /**
     * In a course whose modules open one after the other (is_incremented "YES"), a module stays
     * closed while a module before it in the list is not finished.
     */
    public static boolean checkMandatoryModuleForRecentlyAssigned(ModulesUtility modulesUtility, ArrayList<ModulesUtility> moduleArrayList) {
        if (modulesUtility == null || moduleArrayList == null || !"YES".equalsIgnoreCase(modulesUtility.getIs_incremented())) {
            return false;
        }
        for (ModulesUtility module : moduleArrayList) {
            if (module.getModule_id().equalsIgnoreCase(modulesUtility.getModule_id())) {
                return false;
            }
            if (getPercentage(module.getCompletion_per()) < 100) {
                return true;
            }
        }
        return false;
    }

    /**
     * The same rule, with the module list of the module's own course.
     */
    public static boolean checkMandatoryModule(ModulesUtility modulesUtility) {
        CourseUtility course = FlowingCourseUtils.getCourseByCourseId(modulesUtility.getCourse_id());
        return course != null && checkMandatoryModuleForRecentlyAssigned(modulesUtility, course.getModulesUtilityArrayList());
    }

    private static int getPercentage(String percentage) {
        try {
            return (int) Float.parseFloat(percentage);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * The centre of the view on screen, where a circular reveal starts.
     */
    public static int getRevealX(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[0] + view.getWidth() / 2;
    }

    public static int getRevealY(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[1] + view.getHeight() / 2;
    }

    /**
     * Signs the user out after the server refused the session: the stored sign-in and session
     * are dropped and the app starts again at its launcher screen, which asks for a sign-in. It
     * may be called from a background thread.
     */
    public static void logoutApiCall(final Context context) {
        context.getSharedPreferences("prefdata", 0).edit().clear().apply();
        APIUtility.SESSION = "";
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Opens a course from a course list. The routing by course type is ChartTempDetailAdapter's;
     * isQuickStat marks a course handed over from the dashboard card.
     */
    public static void selectItems(Context context, CourseUtility courseUtility, int position, boolean isQuickStat) {
        ChartTempDetailAdapter.selectItems(context, DataBase.getInstance(context), new WebServices(), courseUtility, position, isQuickStat);
    }

    /**
     * The home screen's overflow menu, anchored on the given view.
     */
    public static void showMenu(final Activity activity, View anchor) {
        PopupMenu popupMenu = new PopupMenu(activity, anchor);
        popupMenu.getMenu().add("Change password");
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                activity.startActivity(new Intent(activity, Reset_Password_Activity.class));
                return true;
            }
        });
        popupMenu.show();
    }
}
