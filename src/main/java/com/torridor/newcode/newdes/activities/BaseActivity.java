/*
 * Base for course screens. onCreate may block screenshots, inflates the subclass layout and binds
 * the back, title and search views. init then loads the course picked by the "position" extra from
 * HomeActivity.courseUtilities, sets the title and counts progress into all, comp and pend, before
 * the subclass's setData runs. For organization id "21", a timer shows a toast with the user's
 * phone number every 10 seconds while the screen is in the foreground. Back finishes the screen;
 * search logs a "Search" event and opens search.
 */
package com.torridor.newcode.newdes.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.RenvoZo.R;
import com.RenvoZo.WebServices.WebServices;
import com.RenvoZo.database.DataBase;
import com.RenvoZo.mixpanalManager.MixPanelManager;
import com.RenvoZo.utility.CourseUtility;
import com.RenvoZo.utility.MeterialUtility;
import com.RenvoZo.utility.ModulesUtility;
import com.torridor.newcode.activities.BonusCoinsDialogActivity;
import com.torridor.newcode.activities.HomeActivity;
import com.torridor.newcode.newdes.ApiCalls;
import com.torridor.newcode.server.ApiCallUtils;
import com.torridor.newcode.server.MaterialOpenController;
import com.torridor.newcode.utils.APIUtility;
import com.torridor.newcode.utils.Constants;

import java.util.Timer;
import java.util.TimerTask;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {


    @BindView(R.id.back)
    ImageView btnBack;
    @BindView(R.id.title)
    TextView titleTxt;
    /**
     * Created in init only when a course was found, so it stays null otherwise.
     */
    ApiCalls apiCall;
    MixPanelManager mixPanelManager;
    WebServices webServices;
    @BindView(R.id.search_img)
    ImageView btnSearch;
    DataBase dataBase;
    int comp = 0, pend = 0, all = 0;
    MaterialOpenController controller;
    protected CourseUtility mCourseUtility;
    /**
     * Set true in onResume and false in onPause; the timer's toast appears only while it is true.
     */
    boolean isshowOnForground = true;
    protected Toast toast;
    /**
     * Created only for organization "21"; onDestroy cancels it.
     */
    private Timer timer;

    /**
     * The layout must contain the back, title and search_img views, because ButterKnife requires
     * them when binding.
     */
    abstract int getLayoutID();

    /**
     * Called last in onCreate, after init, so the counters are filled; mCourseUtility may still be
     * null.
     */
    abstract void setData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any value other than "no", in any case, leaves screenshots allowed; FLAG_SECURE also
        // hides the window content in the recent-apps preview.
        if (APIUtility.organizationModel.getEnableScreenshot().equalsIgnoreCase("no")) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(getLayoutID());
        // Binding has to follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        btnSearch.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        init();
        setData();
        if (!TextUtils.isEmpty(Constants.ORGANIZATION_ID) && Constants.ORGANIZATION_ID.equalsIgnoreCase("21")) {
            callTimerData();
        }
    }

    /**
     * toastView is cast to TextView, so it must be one; it gets the logged-in user's phone number
     * and the blink animation.
     */
    protected void showBrandingMsg(Context context, View toastView) {
        TextView tvMobNumber = (TextView) toastView;
        tvMobNumber.setVisibility(View.VISIBLE);
        tvMobNumber.setText(WebServices.mLoginUtility.getPhone());
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink_view);
        toastView.startAnimation(animation);
    }

    protected void callCoinAllocation(Context context, MeterialUtility meterialUtility) {
        // Only a non-null material with zero allocated coins opens the bonus coins dialog.
        if (meterialUtility != null && meterialUtility.getCoins_allocated() == 0) {
            Intent inn = new Intent(context, BonusCoinsDialogActivity.class);
            inn.putExtra("material_utility", meterialUtility);
            context.startActivity(inn);
        }
    }

    private void init() {
        dataBase = DataBase.getInstance(this);
        mixPanelManager = APIUtility.getMixPanelManager(this);
        webServices = new WebServices();
        controller = new MaterialOpenController(this, mixPanelManager, dataBase);
        Bundle bundle = getIntent().getExtras();
        // The position must fall inside the cached course list; a missing or out-of-range position
        // leaves mCourseUtility null, and then no title, apiCall or counts are set.
        if (getIntent().hasExtra("position") && HomeActivity.courseUtilities != null && HomeActivity.courseUtilities.size() > getIntent().getIntExtra("position", 0)) {
            mCourseUtility = HomeActivity.courseUtilities.get(getIntent().getIntExtra("position", 0));
        }
        if (mCourseUtility != null) {
            titleTxt.setText(mCourseUtility.getCourse_name());
            apiCall = new ApiCalls(dataBase, webServices, this);
            setValues();
        }
    }

    protected void callTimerData() {
        timer = new Timer();
        // The first run is immediate (delay 0), then every 10000 ms; the task runs on the timer's
        // thread, so the toast is posted to the UI thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isshowOnForground) {
                            callToastMsg(BaseActivity.this);
                        }
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                            }
                        }, 10000);

                    }
                });

            }
        }, 0, 10000);
    }


    private void callToastMsg(Activity activity) {
        // No toast is shown when the phone is empty or is the text "null".
        if (TextUtils.isEmpty(WebServices.mLoginUtility.getPhone()) || WebServices.mLoginUtility.getPhone().equalsIgnoreCase("null"))
            return;
        toast = new Toast(activity);
        toast.setDuration(Toast.LENGTH_SHORT);
        LayoutInflater inflater = (LayoutInflater)
                activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.create_custom_toat_layout, null);
        TextView tvMobileNum = view.findViewById(R.id.tv_mob);
        tvMobileNum.setText(WebServices.mLoginUtility.getPhone());
        toast.setView(view);
        toast.show();
    }

    /**
     * Fills all, comp and pend. With one module it counts that module's materials; otherwise it
     * counts modules. For example, "100", "40" and "0" give all 3, comp 1, pend 2. An empty
     * percentage counts as pending. A course without a module list counts nothing. The counters
     * are never reset, so a second call adds to them.
     */
    protected void setValues() {
        if (mCourseUtility.getModulesUtilityArrayList() == null)
            return;
        // Exactly one module switches to counting that module's materials; zero modules take this
        // branch and leave all at 0.
        if (mCourseUtility.getModulesUtilityArrayList().size() != 1) {
            all = mCourseUtility.getModulesUtilityArrayList().size();
            for (ModulesUtility mu : mCourseUtility.getModulesUtilityArrayList()) {
                // A non-empty percentage must be numeric, or parseInt throws; "99" counts as
                // pending.
                if (!TextUtils.isEmpty(mu.getCompletion_per()) && Integer.parseInt(mu.getCompletion_per()) == 100)
                    comp++;
                else if (TextUtils.isEmpty(mu.getCompletion_per()) || mu.getCompletion_per() == null) {
                    pend++;
                } else {
                    pend++;
                }
            }
        } else {
            all = mCourseUtility.getModulesUtilityArrayList().get(0).getMeterialUtilityArrayList().size();
            for (MeterialUtility mu : mCourseUtility.getModulesUtilityArrayList().get(0).getMeterialUtilityArrayList()) {
                if (!TextUtils.isEmpty(mu.getCurrent_complete_per()) && Integer.parseInt(mu.getCurrent_complete_per()) == 100)
                    comp++;
                else if (TextUtils.isEmpty(mu.getCurrent_complete_per()) || mu.getCurrent_complete_per() == null) {
                    pend++;
                } else {
                    pend++;
                }
            }
        }
    }


    @Override
    public void onClick(View v) {
        // mixPanelManager is set in init, so this relies on onCreate having run.
        if (v == btnSearch) {
            mixPanelManager.sendEvent(this, "Search");
            ApiCallUtils.callSearchActivity(this);
        }
        if (v == btnBack) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isshowOnForground = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isshowOnForground = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The repeating toast timer ends with the screen.
        if (timer != null)
            timer.cancel();
    }

    private void callCoinCollectedCalCulation() {

    }

}
