/*
 * Builds the learner home screen and keeps it in step with local cache and server. onCreate binds
 * views and copies a single branch into the login model. It then loads courses, read and submit
 * responses from the local database and starts FatchDataAsyncTask and GetNewsFeedsAsyncTask. Their
 * callbacks (onSuccess, onSecondTimeSuccess, onNewsFeedSuccess, onNewsFeedFailed) refill the
 * shared lists and notify the adapters. Bottom icons switch panels by changing visibility and
 * swapping the highlighted icon, or open other activities. State is shared through static lists
 * and static singletons such as WebServices.mLoginUtility, APIUtility.SESSION and
 * SplashActivity.mPref, which background threads also read and write. A Timer pages the news pager
 * until onDestroy cancels it.
 */
package com.torridor.newcode.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.RenvoZo.R;
import com.RenvoZo.WebServices.WebServices;
import com.RenvoZo.abslitpdlearning.SplashActivity;
import com.RenvoZo.chat.activities.ChatGroupActivity;
import com.RenvoZo.database.DataBase;
import com.RenvoZo.home.AppUpdate_Activity;
import com.RenvoZo.mixpanalManager.MixPanelManager;
import com.RenvoZo.myprofile.MyPointsActivity;
import com.RenvoZo.myprofile.MyProfile_Activity;
import com.RenvoZo.nomination.networks.api.BaseApiCall;
import com.RenvoZo.nomination.networks.api.ErrorModel;
import com.RenvoZo.nomination.networks.apiCalls.GenericApiCall;
import com.RenvoZo.socialkms.activity.SocialActivity;
import com.RenvoZo.utility.Chat_MessagesUtils;
import com.RenvoZo.utility.CourseUtility;
import com.RenvoZo.utility.DialogUtils;
import com.RenvoZo.utility.LoginUtility;
import com.RenvoZo.utility.MeterialUtility;
import com.RenvoZo.utility.ModulesUtility;
import com.RenvoZo.utility.Notification_Utility;
import com.RenvoZo.utility.ReadResponseUtility;
import com.RenvoZo.utility.Utility;
import com.torridor.newcode.adapters.CourseAdapter;
import com.torridor.newcode.adapters.HomePageCardViewPagerAdapter;
import com.torridor.newcode.adapters.HorizontalCourseAdapter;
import com.torridor.newcode.adapters.HorizontalModuleAdapter;
import com.torridor.newcode.adapters.LeaderboardViewPagerAdapter;
import com.torridor.newcode.adapters.NewsAdapter;
import com.torridor.newcode.adapters.NotificationAdapter;
import com.torridor.newcode.fragments.ChartTempDetailAdapter;
import com.torridor.newcode.fragments.HomeDashboardFragment;
import com.torridor.newcode.fragments.YourRankFragment;
import com.torridor.newcode.newdes.adapters.CourseExpandableRecyclerAdapter;
import com.torridor.newcode.newdes.adapters.ExpandableRecyclerAdapter;
import com.torridor.newcode.server.ApiCallUtils;
import com.torridor.newcode.server.FatchDataAsyncTask;
import com.torridor.newcode.server.GetNewsFeedsAsyncTask;
import com.torridor.newcode.server.MaterialOpenController;
import com.torridor.newcode.utils.APIUtility;
import com.torridor.newcode.utils.Constants;
import com.torridor.newcode.utils.Utils;
import com.torridor.newcode.utils.WrapGridLayoutManager;
import com.torridor.utility.SubCourseUtility;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.splunk.mint.Mint;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * The activity is the listener for the fetch tasks, news task, swipe refresh, tabs, adapters, rank
 * fragment and completion calls, so those components call back into it directly; several of these
 * callbacks are intentionally empty.
 */
public class HomeActivity extends BaseActivity implements View.OnClickListener,
        HomeDashboardFragment.QuizStatListener, FatchDataAsyncTask.FatchDataListener, GetNewsFeedsAsyncTask.GetNewsFeedListener,
        SwipeRefreshLayout.OnRefreshListener, TabLayout.OnTabSelectedListener, ExpandableRecyclerAdapter.ItemClickListener,
        CourseExpandableRecyclerAdapter.ItemClickListener, YourRankFragment.SeeAllRankListener, ApiCallUtils.CompletionInterface {

    /**
     * Course list shared with other screens. The code here changes it only in place, with clear,
     * addAll and per-item setters, so adapters built on this instance keep pointing at the current
     * data.
     */
    public static ArrayList<CourseUtility> courseUtilities = new ArrayList<>();
    ArrayList<MeterialUtility> certificateMaterialList;
    /**
     * Index of the next news page that RemindTask moves to. It is reset to 0 once it equals the
     * number of news items, so paging wraps around.
     */
    private int page = 0;
    /**
     * Timer started by pageSwitcher. Its thread keeps running until onDestroy cancels it.
     */
    private Timer timer;
    private TextView notifyTxtView;
    /**
     * Snapshot of courseUtilities. It is refreshed after the cached load in setCourseData and
     * again in onSecondTimeSuccess.
     */
    public static ArrayList<CourseUtility> tempCourseUtilities = new ArrayList<>();
    /**
     * Read responses parsed from the database. They are replaced only when parsing returns a
     * non-null list, so a failed parse keeps the previous data.
     */
    public static ArrayList<ReadResponseUtility> mReadResponse = new ArrayList<>();
    public static ArrayList<Chat_MessagesUtils> chat_messagesUtilses = new ArrayList<>();
    public static ArrayList<ReadResponseUtility> mSubmitResponse = new ArrayList<>();
    public ArrayList<MeterialUtility> newsFeedUtilities = new ArrayList<>();
    public ArrayList<ModulesUtility> modulesUtilityArrayList = new ArrayList<>();
    private TextView mTvProfileName, mTvDescription, mTvNotificationCount, tvUsername;
    ImageView mIvUserpic;
    ImageView mIvProfile;
    private ViewPager viewPagerCardView;
    private ImageView mIvSync, mIvAlarm, mIvSearch, mIvLeftArrow, mIvRightArrow, mIvDescImage, ivStarPoint;
    private RelativeLayout mRlNotification, mRlNewsFeed;
    private ImageView expandedImageView;
    private Animation fab_close, fab_open, rotate_forward, rotate_backward;
    private Animator mCurrentAnimator;
    /**
     * Duration in milliseconds used for both the zoom-in and zoom-out animations of the profile
     * photo.
     */
    private static int mShortAnimationDuration = 200;
    private NestedScrollView nestedScrollView;
    private RecyclerView rvCourse, rvHorizontalCourse;
    private Toolbar mToolbar;
    /**
     * Reset to false every time initData runs.
     */
    public static boolean iscallChartData = false;
    int coursePending, courseRemaining, courseCompleted;
    private LinearLayout llfab1, llfab2;

    private PieData data;

    private PieDataSet dataSet;
    /**
     * True for 2000 ms after a first back press. A second press inside that window closes the
     * screen.
     */
    private boolean doubleBackToExitPressedOnce;
    private HorizontalCourseAdapter horizontalCourseAdapter;
    private CourseAdapter courseAdapter;
    private CourseExpandableRecyclerAdapter courseExpandableRecyclerAdapter;
    private ChartTempDetailAdapter chartTempDetailAdapter;
    private LeaderboardViewPagerAdapter leaderboardViewPagerAdapter;
    private NotificationAdapter notificationAdapter;

    /**
     * Created in initData only when SplashActivity.mPref was already set. Every writer checks it
     * for null, so preference writes are skipped when it is missing.
     */
    private SharedPreferences.Editor editor;

    private ViewPager mVpNews;
    private TabLayout mTlNews;
    private RelativeLayout mLlNews;
    private NewsAdapter newsAdapter;
    /**
     * Deep link read from the "sms_url" intent extra. onCreate opens it once and then clears it
     * through setConsumedDeepLinking.
     */
    private String smsUrl;
    ArrayList<CourseUtility> mCourseData = new ArrayList<>();
    ArrayList<CourseUtility> mCourseCompleted = new ArrayList<>();
    ArrayList<CourseUtility> mCoursePending = new ArrayList<>();
    ArrayList<CourseUtility> mCourseRemaining = new ArrayList<>();
    ArrayList<PieEntry> entries = new ArrayList<>();
    /**
     * Position in the 1-to-4 column cycle used by changeOverlayDesign. It only takes the values 0
     * to 3.
     */
    private int toggleDesignChangeCount;
    private Handler handler;
    private LayoutInflater mInflater;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ImageView logoBranchImgView;
    private LinearLayoutManager linearLayoutManager;
    private WrapGridLayoutManager gridLayoutManager;
    /**
     * Tracks whether the two floating menu rows are expanded; animateFAB flips it.
     */
    private Boolean isFabOpen = false;
    private DataBase mDatabase;
    private WebServices mWebServices;
    private ProgressDialog dialog;
    HomePageCardViewPagerAdapter homePageCardViewPagerAdapter;
    HorizontalModuleAdapter horizontalModuleAdapter;

    RelativeLayout relativeLayoutPic, rlLeaderboard;
    TabLayout tabLayoutLeader;
    ViewPager viewPagerLeader;
    TextView tvHead;
    TextView tvSeeAll;
    TextView tvLib, tvRecAss;
    View vWLib, vWRecAss;
    ImageView ivHome, ivCour, ivDash, ivSocial, ivProf;
    ImageView ivMoreImg, ivsecLogoImg, searchImg;
    LoginUtility loginUtility;
    RecyclerView rvHorizontalAssignModule;
    LinearLayout llHorCourse, llHomeTab, llGraph, llLastTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_home_layout);
        ButterKnife.bind(this);
        Mint.initAndStartSession(this, "YOUR_MINT_APP_KEY");
        // findViews must run before initData, because setNewsData and setCourseData use the pager,
        // lists and refresh layout it binds. It also installs the toolbar that getSupportActionBar
        // needs on the next line.
        findViews();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The branch fields are copied only when the login carries exactly one branch, so the
        // requests that follow use that branch id.
        if (WebServices.mLoginUtility != null) {
            if (WebServices.mLoginUtility.getBranchModelArrayList() != null && WebServices.mLoginUtility.getBranchModelArrayList().size() == 1) {
                setBranchDetail();
            }
        }
        initData();
        setListeners();
        // Passing true forces the recently assigned modules to be fetched even when the list
        // already has items.
        callRecentalyAddedModule(true);
        callUserDetail();
        getProfileData();
        setData();
        // The deep link is handled after all data setup and then cleared, so the same link is not
        // replayed.
        if (!TextUtils.isEmpty(smsUrl)) {
            Utils.loadDeepLinking(this, smsUrl);
        }
        setConsumedDeepLinking();
    }

    /**
     * Requests all notifications for the user, branch and organization on a GenericApiCall. A
     * valid response is stored in the local "Notifications" cache and then parsed by
     * webServices.getAllNotification.
     */
    private void callAllNotificationDetail(WebServices webServices, DataBase dataBase) {
        ArrayList<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("api_key", "YOUR_API_KEY"));
        params.add(new BasicNameValuePair("user_id", WebServices.mLoginUtility.getUser_id()));
        params.add(new BasicNameValuePair("push_token", "Android"));
        params.add(new BasicNameValuePair("device_type", "Android"));
        params.add(new BasicNameValuePair("device_uuid", APIUtility.DEVICEID));
        params.add(new BasicNameValuePair("session_token", APIUtility.SESSION));
        params.add(new BasicNameValuePair("language", WebServices.mLoginUtility.getSecond_language_preference()));
        params.add(new BasicNameValuePair("branch_id", WebServices.mLoginUtility.getBranch_id()));
        params.add(new BasicNameValuePair("organization_id", WebServices.mLoginUtility.getOrganization_id()));
        new GenericApiCall(this, APIUtility.GETALL_NOTIFICATION, params, new BaseApiCall.OnApiCallCompleteListener() {
            @Override
            public void onSuccess(Object success) {
                // The cache is inserted when the user has no "Notifications" row yet and updated
                // otherwise, so each user keeps one cached row.
                if (webServices.isValid((String) success)) {
                    if (dataBase.hasNoData(WebServices.mLoginUtility.getUser_id(),
                            "Notifications"))
                        dataBase.addNotificationData(WebServices.mLoginUtility.getUser_id(), (String) success);
                    else
                        dataBase.updateNotificationData(WebServices.mLoginUtility.getUser_id(), (String) success);
                    webServices.getAllNotification((String) success);
                }
            }

            @Override
            public void onError(ErrorModel error) {
                // The error description is read but not used, so a failed call leaves the cached
                // notifications unchanged.
                error.getErrorDescription();
            }
        });
    }

    /**
     * Runs only while no "i_agree" preference is stored. The disclaimer is chosen when the login
     * says "NO" and the organization has disclaimer text. Otherwise the instruction overlay is
     * shown, but only if "show_splash" was never stored. Example: i_agree "no" with a disclaimer
     * gives the disclaimer; i_agree "yes" with show_splash empty gives the overlay.
     */
    private void showPreviewMainScreen() {
        if (TextUtils.isEmpty(SplashActivity.mPref.getString("i_agree", ""))) {
            if (!TextUtils.isEmpty(WebServices.mLoginUtility.getI_agree())
                    && WebServices.mLoginUtility.getI_agree().equalsIgnoreCase("NO")
                    && !TextUtils.isEmpty(APIUtility.organizationModel.getDisclaimer())) {
                showDialogDisclaimer();
            } else {
                if (TextUtils.isEmpty(SplashActivity.mPref.getString("show_splash", "")))
                    showOverlayScreen();
            }
        }
    }

    /**
     * Full-screen dialog that the back key cannot close, showing the organization's instruction
     * HTML. It closes when the user lifts a finger or when the 3000 ms background timer fires.
     */
    private void showOverlayScreen() {
        final AppCompatDialog dialog = new AppCompatDialog(this, android.R.style.Theme_DeviceDefault_Light_NoActionBar);
        dialog.setContentView(R.layout.screen_overlay_layout);
        dialog.setCancelable(false);
        dialog.show();
        WebView webView = dialog.findViewById(R.id.wv_overlay);
        webView.loadData(APIUtility.organizationModel.getInstruction(), "text/html", "utf-8");
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch records "show_splash" as seen, so showPreviewMainScreen will not show
                // this overlay again.
                if (editor != null) {
                    editor.putString("show_splash", Utility.getEncryptedData("yes"));
                    editor.apply();
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    dialog.dismiss();
                }
                // Returning false leaves the touch to the WebView, so scrolling the HTML still
                // works.
                return false;
            }
        });
        setSplashScreenDelay(3000, dialog);
    }

    /**
     * Background thread that marks the overlay as seen, sleeps for delay milliseconds and then
     * dismisses the dialog. Any exception, including an interrupted sleep, is only logged.
     */
    private void setSplashScreenDelay(final long delay, final Dialog dialog) {
        Thread background = new Thread() {
            public void run() {
                try {
                    if (editor != null) {
                        editor.putString("show_splash", Utility.getEncryptedData("yes"));
                        editor.apply();
                    }

                    sleep(delay);
                    dialog.dismiss();

                } catch (Exception e) {
                    Log.e(SplashActivity.class.getSimpleName(), "Exception Occured: ", e);
                }
            }
        };

        // start thread
        background.start();
    }

    /**
     * Declaration dialog. The disclaimer HTML fills the upper view and the user must tick the
     * checkbox before submitting. On submit the dialog either switches to the instruction HTML or
     * closes. Either way the agreement is sent to the server and a 3000 ms auto-close is
     * scheduled.
     */
    private void showDialogDisclaimer() {
        final MixPanelManager mixPanelManager = APIUtility.getMixPanelManager(this);
        final AppCompatDialog dialog = new AppCompatDialog(this, android.R.style.Theme_DeviceDefault_Light_NoActionBar);
        dialog.setContentView(R.layout.custom_declaration_form);
        dialog.setCancelable(false);
        dialog.show();
        WebView wv_desc = dialog.findViewById(R.id.wv_desc);
        final WebView wv_overlay_screen = dialog.findViewById(R.id.wv_overlay_screen);
        final LinearLayout ll_declr = dialog.findViewById(R.id.ll_declr);
        final AppCompatCheckBox cb_yes = dialog.findViewById(R.id.cb_yes);
        // A null base URL with an html/body wrapper lets the disclaimer fragment render as a
        // complete page.
        wv_desc.loadDataWithBaseURL(null,
                "<html><body>" + APIUtility.organizationModel.getDisclaimer() + "</body></html>",
                "text/html", "utf-8", null);
        cb_yes.setText(Html.fromHtml("I have read the <b>Privacy & Term of use</b>"));
        dialog.findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An unticked checkbox only shows a toast and keeps the dialog open, so nothing is
                // recorded.
                if (cb_yes.isChecked()) {
                    mixPanelManager.mixPanelDeclarationFormEventCall(HomeActivity.this);
                    if (!TextUtils.isEmpty(APIUtility.organizationModel.getInstruction())) {
                        wv_overlay_screen.loadDataWithBaseURL(null,
                                "<html><body>" + APIUtility.organizationModel.getInstruction() + "</body></html>",
                                "text/html", "utf-8", null);
                        wv_overlay_screen.setVisibility(View.VISIBLE);
                        // The declaration area is hidden and the scroll view is set to fill the
                        // viewport, so the instruction page takes the whole dialog.
                        ll_declr.setVisibility(View.GONE);
                        ScrollView scrollView = dialog.findViewById(R.id.sv_layout);
                        scrollView.setFillViewport(true);
                        wv_overlay_screen.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                if (event.getAction() == MotionEvent.ACTION_UP) {
                                    dialog.dismiss();
                                }
                                return false;
                            }
                        });
                    } else
                        dialog.dismiss();
                    updateProfile();
                    setSplashScreenDelay(3000, dialog);
                } else {
                    Toast.makeText(HomeActivity.this, "You have to agree to Privacy & Terms of use before proceeding", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Sends i_agree "yes" with the user's name and phone on a background thread. Only a valid
     * response sets the login flag and stores the encrypted "i_agree" preference. That stored
     * value is what makes showPreviewMainScreen skip both dialogs afterwards.
     */
    private void updateProfile() {
        Thread thread = new Thread() {
            public void run() {
                String response;
                List<NameValuePair> params = new ArrayList<>();
                params.add(new BasicNameValuePair("media_id", ""));
                params.add(new BasicNameValuePair("api_key", "YOUR_API_KEY"));
                params.add(new BasicNameValuePair("user_id", WebServices.mLoginUtility.getUser_id()));
                params.add(new BasicNameValuePair("second_language_preference", ""));
                params.add(new BasicNameValuePair("push_token", "Android"));
                params.add(new BasicNameValuePair("device_type", "Android"));
                params.add(new BasicNameValuePair("device_uuid", APIUtility.DEVICEID));
                params.add(new BasicNameValuePair("session_token", APIUtility.SESSION));
                params.add(new BasicNameValuePair("i_agree", "yes"));
                params.add(new BasicNameValuePair("firstname", WebServices.mLoginUtility.getFirstname()));
                params.add(new BasicNameValuePair("mobile_no", WebServices.mLoginUtility.getPhone()));
                response = mWebServices.getAnswer(params, APIUtility.UPDATE_PROFILE);
                if (mWebServices.isValid(response)) {
                    WebServices.mLoginUtility.setI_agree("yes");
                    if (editor != null) {
                        editor.putString("i_agree", Utility.getEncryptedData("yes"));
                        editor.apply();
                    }
                }
            }
        };
        thread.start();
    }

    /**
     * Switches to the second home layout and shows the cobrand message unless it is empty or the
     * literal text "null".
     */
    private void createHomeTemplate2() {
        setContentView(R.layout.activity_home_temp2);
        if (!TextUtils.isEmpty(WebServices.mLoginUtility.getCobrand_msg())) {
            if (!WebServices.mLoginUtility.getCobrand_msg().equalsIgnoreCase("null")) {
                TextView tv_health = findViewById(R.id.tv_health);
                tv_health.setText(WebServices.mLoginUtility.getCobrand_msg());
            }
        }
    }

    /**
     * On every resume this sets APIUtility.showFlowingCourse and recounts the badge. It restores
     * the user from preferences when the first name is missing, then repeats the login recovery in
     * callUserDetail.
     */
    @Override
    protected void onResume() {
        super.onResume();
        APIUtility.showFlowingCourse = true;
        setNotificationCount();
        if (TextUtils.isEmpty(WebServices.mLoginUtility.getFirstname())) {
            displayUserInfo();
        }
        callUserDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The news timer of pageSwitcher ends with the screen.
        if (timer != null)
            timer.cancel();
    }

    /**
     * Works only when the preferences exist. With an organization id it just greets by first name.
     * Otherwise it greets with the stored name when the first name is empty, shows the welcome
     * message or a default line, and restores the session token and user id from encrypted
     * preferences.
     */
    private void displayUserInfo() {
        if (SplashActivity.mPref != null) {
            if (!TextUtils.isEmpty(Constants.ORGANIZATION_ID)) {
                mTvProfileName.setText("Hi " + WebServices.mLoginUtility.getFirstname() + ", Let's start our Learning Journey.");
            } else {
                if (TextUtils.isEmpty(WebServices.mLoginUtility.getFirstname())) {
                    mTvProfileName.setText("Hi, " + Utility.getDecryptedData(SplashActivity.mPref.getString("name", "")) + ", Let's start our Learning Journey.");
                }
                if (!TextUtils.isEmpty(WebServices.mLoginUtility.getWelcome_msg()) && !WebServices.mLoginUtility.getWelcome_msg().equalsIgnoreCase("null")) {
                    mTvDescription.setText(WebServices.mLoginUtility.getWelcome_msg());
                } else
                    mTvDescription.setText("Lets start on our journey to grow with learning app!");
                APIUtility.SESSION = Utility.getDecryptedData(SplashActivity.mPref.getString("session_token", ""));
                WebServices.mLoginUtility.setUser_id(Utility.getDecryptedData(SplashActivity.mPref.getString("user_id", "")));
            }
        }
    }

    /**
     * Same greeting rules as displayUserInfo but without touching preferences. The no-organization
     * case starts with "Hello," instead of "Hi".
     */
    private void setUserInfo() {
        if (!TextUtils.isEmpty(Constants.ORGANIZATION_ID)) {
            mTvProfileName.setText("Hi " + WebServices.mLoginUtility.getFirstname() + ", Let's start our Learning Journey.");
        } else {
            mTvProfileName.setText("Hello, " + WebServices.mLoginUtility.getFirstname() + ", Let's start our Learning Journey.");
            if (!TextUtils.isEmpty(WebServices.mLoginUtility.getWelcome_msg()) && !WebServices.mLoginUtility.getWelcome_msg().equalsIgnoreCase("null")) {
                mTvDescription.setText(WebServices.mLoginUtility.getWelcome_msg());
            } else
                mTvDescription.setText("Lets start on our journey to grow with learning app!");
        }
    }

    /**
     * Header texts used while the course list tab is shown.
     */
    private void displayMsgVeticalTab() {
        tvHead.setText("Course to Learn");
        mTvProfileName.setText("Various courses to become a smarter learner");
    }


    /**
     * Counts notifications whose sent status is "SENT", ignoring case, and shows the count on the
     * badge. Example: statuses SENT, READ, sent give "2". An empty or null list, or a count of 0,
     * hides the badge.
     */
    private void setNotificationCount() {
        if (WebServices.notificationUtilityArrayList != null && WebServices.notificationUtilityArrayList.size() > 0) {
            int count = 0;
            for (Notification_Utility utility : WebServices.notificationUtilityArrayList) {
                if (!TextUtils.isEmpty(utility.getSent_status()) && utility.getSent_status().equalsIgnoreCase("SENT"))
                    count++;
            }
            if (count > 0) {
                mTvNotificationCount.setText("" + (count));
                mTvNotificationCount.setVisibility(View.VISIBLE);


            } else
                mTvNotificationCount.setVisibility(View.GONE);
        } else
            mTvNotificationCount.setVisibility(View.GONE);
    }

    /**
     * Coming back to this screen redraws every existing adapter from the shared lists and rebuilds
     * the certificate cards. It then reloads the profile photo and requests course completion,
     * passing this activity, which implements ApiCallUtils.CompletionInterface.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (courseAdapter != null)
            courseAdapter.notifyDataSetChanged();
        if (horizontalCourseAdapter != null)
            horizontalCourseAdapter.notifyDataSetChanged();
    callViewPagerCard();
        if (courseExpandableRecyclerAdapter != null)
            courseExpandableRecyclerAdapter.notifyDataSetChanged();
        if (chartTempDetailAdapter != null)
            chartTempDetailAdapter.notifyDataSetChanged();
        // The photo is loaded only when the URL is not empty, not "null" and not a "no-image"
        // path. It is resized to 90x90, with the default profile drawable as placeholder and
        // fallback.
        if (!TextUtils.isEmpty(WebServices.mLoginUtility.getPhoto()) && !WebServices.mLoginUtility.getPhoto().equalsIgnoreCase("null")
                && !WebServices.mLoginUtility.getPhoto().contains("no-image")) {
            Picasso.with(this).load(WebServices.mLoginUtility.getPhoto()).placeholder(R.drawable.profile).error(R.drawable.profile).resize(90, 90).into(mIvUserpic);
        }
        ApiCallUtils.callCompletionData(this, mWebServices, "COURSE", null);
    }

    /**
     * Fetches the profile on a background thread with the current user, session, organization,
     * branch and employee ids. Only a valid response is passed to isProfileData together with this
     * activity.
     */
    private void getProfileData() {
        Thread thread = new Thread() {
            public void run() {
                String myProfileResponse = "";
                ArrayList<NameValuePair> params = new ArrayList<>();

                params.add(new BasicNameValuePair("api_key", "YOUR_API_KEY"));
                params.add(new BasicNameValuePair("user_id", WebServices.mLoginUtility.getUser_id()));
                params.add(new BasicNameValuePair("device_type", "Android"));
                params.add(new BasicNameValuePair("device_uuid", APIUtility.DEVICEID));
                params.add(new BasicNameValuePair("session_token", APIUtility.SESSION));
                params.add(new BasicNameValuePair("organization_id", WebServices.mLoginUtility.getOrganization_id()));
                params.add(new BasicNameValuePair("branch_id", WebServices.mLoginUtility.getBranch_id()));
                params.add(new BasicNameValuePair("employee_id", WebServices.mLoginUtility.getEmployee_id()));

                myProfileResponse = mWebServices.callServices(params, APIUtility.GETMYPROFILE);
                Log.d("my profile Response:", myProfileResponse.toString());
                if (mWebServices.isValid(myProfileResponse)) {
                    mWebServices.isProfileData(HomeActivity.this, myProfileResponse);
                }
            }
        };
        thread.start();
    }

    @Override
    public void onBackPressed() {
        // Example: the first press at time t shows the toast; a second press before t+2000 ms
        // calls the default back action; after 2000 ms the flag is false again.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

    /**
     * Registers this activity for clicks on the search icon, tab bar and tab headers; onClick
     * dispatches on the view id.
     */
    private void setListeners() {
        searchImg.setOnClickListener(this);
        findViewById(R.id.swipe_layout).setOnClickListener(this);
        findViewById(R.id.ll_lib).setOnClickListener(this);
        findViewById(R.id.ll_rec_ass).setOnClickListener(this);
        findViewById(R.id.iv_more_ver).setOnClickListener(this);
        ivHome.setOnClickListener(this);
        ivCour.setOnClickListener(this);
        ivDash.setOnClickListener(this);
        ivSocial.setOnClickListener(this);
        ivProf.setOnClickListener(this);
        tvSeeAll.setOnClickListener(this);
    }


    /**
     * Order matters here. Database, WebServices and the horizontal layout manager are created
     * before setNewsData and setCourseData, which use all three. The news timer starts first, so
     * it is already running when the news list fills.
     */
    private void initData() {
            // The editor is created only when the shared preferences were already set up. The
            // preference object is then re-read from "prefdata" so the editor writes to that file.
            if (SplashActivity.mPref != null) {
                SplashActivity.mPref = getSharedPreferences("prefdata", 0);
                editor = SplashActivity.mPref.edit();
            }
            iscallChartData = false;
            fab_open = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_open);
            fab_close = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_close);
            rotate_forward = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_forward);
            rotate_backward = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_backward);

            smsUrl = getIntent().getStringExtra("sms_url");

            // Nested scrolling is turned off so both course lists scroll together with the
            // surrounding NestedScrollView instead of inside it.
            if (rvCourse != null) {
                rvCourse.setNestedScrollingEnabled(false);
            }
            if (rvHorizontalCourse != null) {
                rvHorizontalCourse.setNestedScrollingEnabled(false);
            }


            mDatabase = DataBase.getInstance(HomeActivity.this);
            mWebServices = new WebServices();
            mInflater = (LayoutInflater) HomeActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            com.RenvoZo.discussions.Utility.setBranchIdFromDeepLink(smsUrl);
            linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

            // Passing 2 gives a 4000 ms paging period, because pageSwitcher multiplies by 2000.
            pageSwitcher(2);
            setNewsData();
            setCourseData();
    }

    /**
     * Loads cached data first: responses, then assigned courses parsed from the stored course
     * JSON, then a snapshot and progress. Next it wires the lists and finally refreshes from the
     * server or falls back to offline data. courseUtilities is cleared first, so repeated calls do
     * not duplicate courses.
     */
    private void setCourseData() {
        courseUtilities.clear();
        mSubmitResponse = mDatabase.getResponseData();
        ArrayList<ReadResponseUtility> mReadResponseTemp = mWebServices.read_response_method(mDatabase.getReadResponseData(WebServices.mLoginUtility.getUser_id()));
        if (mReadResponseTemp != null) {
            mReadResponse = mReadResponseTemp;
        }

        courseUtilities.addAll(mWebServices.getAssignCourseData(mDatabase.getCourseData(WebServices.mLoginUtility.getUser_id())));
        tempCourseUtilities.clear();
        tempCourseUtilities.addAll(courseUtilities);
        mWebServices.setProgress(mDatabase, "", true);

        gridLayoutManager = new WrapGridLayoutManager(this, 1);
        rvHorizontalCourse.setLayoutManager(linearLayoutManager);
        // A layout manager can be attached to only one RecyclerView, so the assigned-modules list
        // needs a fresh instance after the first went to rvHorizontalCourse.
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvHorizontalAssignModule.setLayoutManager(linearLayoutManager);
        horizontalCourseAdapter = new HorizontalCourseAdapter((courseUtilities));
        rvHorizontalCourse.setAdapter(horizontalCourseAdapter);

        rvCourse.setLayoutManager(gridLayoutManager);
        courseAdapter = new CourseAdapter((courseUtilities));
        // The "Dashboard" screen template shows the courses as chart cards, as it does the modules.
        if ("Dashboard".equalsIgnoreCase(WebServices.mLoginUtility.getScreen_template()))
            chartTempDetailAdapter = new ChartTempDetailAdapter(courseUtilities, this, mDatabase, mWebServices);
        // chartTempDetailAdapter is created only for the "Dashboard" template, so every other
        // template falls back to the plain course adapter.
        rvCourse.setAdapter(chartTempDetailAdapter != null ? chartTempDetailAdapter : courseAdapter);


        checkSessionExpired();
        // Online, the refresh spinner starts and FatchDataAsyncTask runs; its onSuccess stops the
        // spinner. Offline, the cached groups are used and the update check runs at once.
        if (WebServices.isNetworkAvailable(HomeActivity.this)) {
            mSwipeRefreshLayout.setRefreshing(true);
            new FatchDataAsyncTask(this, true, true).execute("");
        } else {
            getOfflineData();
        }

    }

    /**
     * Parses the cached organization record stored for the current user and organization.
     */
    private void checkSessionExpired() {
        String organisationData = mDatabase.getOrganizationData(WebServices.mLoginUtility.getUser_id(), WebServices.mLoginUtility.getOrganization_id());
        mWebServices.parseOrganization(organisationData);
    }

    private void getOfflineData() {
        mWebServices.getAllGroup(mDatabase.getallgroupsData(WebServices.mLoginUtility.getUser_id()));
        checkUpdate();
    }

    /**
     * The padding of 20, the 15 px page margin and setClipToPadding(false) let the neighbouring
     * news pages show at the edges.
     */
    private void setNewsData() {
        newsAdapter = new NewsAdapter(newsFeedUtilities, this);
        mVpNews.setAdapter(newsAdapter);
        mVpNews.setClipToPadding(false);
        mVpNews.setPageMargin(15);
        mVpNews.setPadding(20, 8, 20, 8);
        mVpNews.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the auto-pager index in line with manual swipes, resetting it to 0 when it
                // has reached the item count.
                if (page == newsFeedUtilities.size())
                    page = 0;
                else
                    page = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mTlNews.setupWithViewPager(mVpNews);
        // Offline, the news block is hidden; online, GetNewsFeedsAsyncTask reports back through
        // onNewsFeedSuccess or onNewsFeedFailed.
        if (WebServices.isNetworkAvailable(this)) {
            new GetNewsFeedsAsyncTask(this, true, mWebServices).execute("");
        } else
            mLlNews.setVisibility(View.GONE);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each tap moves the course grid to the next column count (1, 2, 3, 4, then 1 again).
            case R.id.fab:
                changeOverlayDesign();
                break;
            case R.id.ll_fab1:
                if (WebServices.isNetworkAvailable(HomeActivity.this)) {
                    startActivity(new Intent(HomeActivity.this, SocialActivity.class));
                } else {
                    Toast.makeText(HomeActivity.this, getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.ll_fab2:
                // Collapses or expands the floating menu rows before opening the chat groups.
                animateFAB();
                startActivity(new Intent(HomeActivity.this, ChatGroupActivity.class));
                break;
            case R.id.notification_rl:
                // Notifications need the network, because read_Notification first syncs read
                // states and then reloads before opening the list.
                if (WebServices.isNetworkAvailable(this)) {
                    mixPanelManager.sendEvent(this, "aa_Notification_Click");
                    read_Notification();
                } else {
                    Toast.makeText(this, getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.iv_more_ver:
                Utility.showMenu(HomeActivity.this, findViewById(R.id.iv_more_ver));
                break;
            case R.id.right_arrow_img:
                // ViewPager clamps out-of-range items, so pressing left on page 0 or right on the
                // last page leaves the pager where it is.
                mVpNews.setCurrentItem(mVpNews.getCurrentItem() + 1);
                break;
            case R.id.left_arrow_img:
                mVpNews.setCurrentItem(mVpNews.getCurrentItem() - 1);
                break;
            case R.id.iv_profile:
                // Zooms only when a real photo URL exists. Empty URLs and "no-image" placeholders
                // are ignored.
                if (!TextUtils.isEmpty(WebServices.mLoginUtility.getPhoto()) && !WebServices.mLoginUtility.getPhoto().contains("no-image")) {
                    zoomImageFromThumb(mIvProfile, WebServices.mLoginUtility.getPhoto());
                }
                break;
            case R.id.iv_star_point:
                mixPanelManager.sendEvent(this, "Point_click");
                startActivity(new Intent(HomeActivity.this, MyPointsActivity.class));
                break;
            case R.id.rl_leader:
                rlLeaderboard.setVisibility(View.VISIBLE);
                break;
            case R.id.sync_img:
                syncDataToServer();
                break;
            case R.id.iv_home:
                // The news block returns only when news items exist, so an empty feed stays hidden
                // on the home tab.
                if (newsFeedUtilities != null && newsFeedUtilities.size() >0) {
                    mLlNews.setVisibility(View.VISIBLE);
                }
                mixPanelManager.selectTabEvent(HomeActivity.this, "Home Tab", "aa_Home_Tab_click");
                mIvUserpic.setVisibility(View.VISIBLE);
                logoBranchImgView.setVisibility(View.VISIBLE);
                ivsecLogoImg.setVisibility(View.VISIBLE);
                ivMoreImg.setVisibility(View.VISIBLE);
                tvHead.setVisibility(View.GONE);
                setUserInfo();
                viewHomeData();
                ivHome.setImageResource(R.drawable.ic_home_yellow);
                ivCour.setImageResource(R.drawable.ic_courses);
                ivDash.setImageResource(R.drawable.ic_dashboard);
                ivSocial.setImageResource(R.drawable.ic_social);
                ivProf.setImageResource(R.drawable.ic_profile);
                break;
            case R.id.iv_cour:
            // The course icon and "see all" share this case. Both hide the news and header logos,
            // show the title, and switch to the full course list with the courses icon
            // highlighted.
            case R.id.tv_see_all:
                mixPanelManager.selectTabEvent(HomeActivity.this, "See All Course", "aa_See_All_click");
                viewSeeAll();
                mLlNews.setVisibility(View.GONE);
                mIvUserpic.setVisibility(View.INVISIBLE);
                ivsecLogoImg.setVisibility(View.INVISIBLE);
                ivMoreImg.setVisibility(View.INVISIBLE);
                logoBranchImgView.setVisibility(View.GONE);
                tvHead.setVisibility(View.VISIBLE);
                displayMsgVeticalTab();
                ivHome.setImageResource(R.drawable.ic_home);
                ivCour.setImageResource(R.drawable.ic_courses_yellow);
                ivDash.setImageResource(R.drawable.ic_dashboard);
                ivSocial.setImageResource(R.drawable.ic_social);
                ivProf.setImageResource(R.drawable.ic_profile);
                break;
            case R.id.iv_dash:
                callLeaderboardnDashboardTab();
                break;
            case R.id.iv_social:
                mixPanelManager.selectTabEvent(HomeActivity.this, "Notification Tab", "aa_Notification_Tab_click");
                startActivity(new Intent(HomeActivity.this, AppNotificationActivity.class));
                break;
            case R.id.iv_prof:
                mixPanelManager.selectTabEvent(HomeActivity.this, "MyProfile Tab", "aa_MyProfile_Tab_click");
                Intent intent = new Intent(HomeActivity.this, MyProfile_Activity.class);
                // The certificate list kept by ApiCallUtils is passed to the profile screen as the
                // "cer_list" extra.
                intent.putExtra("cer_list", ApiCallUtils.certificateList);
                startActivity(intent);
                break;
            case R.id.search_img:
                mixPanelManager.sendEvent(HomeActivity.this, "Search");
                ApiCallUtils.callSearchActivity(this);
                break;
            case R.id.ll_lib:
                mixPanelManager.selectTabEvent(HomeActivity.this, "Library Course", "aa_Library_Tab_click");
                // The library tab shows the horizontal course list, hides the module list and
                // moves the primary colour and underline from "recently added" to "library".
                llHorCourse.setVisibility(View.VISIBLE);
                rvHorizontalAssignModule.setVisibility(View.GONE);
                tvLib.setTextColor(getResources().getColor(R.color.colorPrimary));
                vWLib.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                tvRecAss.setTextColor(getResources().getColor(R.color.gray_light_list));
                vWRecAss.setVisibility(View.GONE);
                vWLib.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_rec_ass:
                // false means modules are fetched only if none are loaded yet.
                callRecentalyAddedModule(false);
                break;
            case R.id.swipe_layout:
                break;
        }
    }

    /**
     * Creates the three leaderboard tabs and an adapter sized to the tab count (3). Pager-to-tab
     * and tab-to-pager listeners keep the selection in step in both directions.
     */
    private void initViewsLeaderBoard() {


        tabLayoutLeader.addTab(tabLayoutLeader.newTab().setText("LEADERBOARD"));
        tabLayoutLeader.addTab(tabLayoutLeader.newTab().setText("MANAGER'S LEADERBOARD"));
        tabLayoutLeader.addTab(tabLayoutLeader.newTab().setText("DASHBOARD"));
        tabLayoutLeader.setTabGravity(TabLayout.GRAVITY_FILL);

        leaderboardViewPagerAdapter = new LeaderboardViewPagerAdapter(this, getSupportFragmentManager(), tabLayoutLeader.getTabCount());
        viewPagerLeader.setAdapter(leaderboardViewPagerAdapter);
        viewPagerLeader.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayoutLeader));
        tabLayoutLeader.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPagerLeader.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    /**
     * Selects the "recently added" tab and binds a new adapter to modulesUtilityArrayList. Modules
     * are requested only when that list is empty or when forced. Example: with 5 modules loaded, a
     * later tap sends no request, while onCreate and syncDataToServer pass true and always
     * refetch. The tab-click event is logged on every call, including the forced ones.
     */
    private void callRecentalyAddedModule(boolean isForcefully) {
        mixPanelManager.selectTabEvent(HomeActivity.this, "RECENTLY ADDED", "aa_RECENTLY_ADDED_click");
        llHorCourse.setVisibility(View.GONE);
        rvHorizontalAssignModule.setVisibility(View.VISIBLE);
        tvRecAss.setTextColor(getResources().getColor(R.color.colorPrimary));
        vWRecAss.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        tvLib.setTextColor(getResources().getColor(R.color.gray_light_list));
        vWRecAss.setVisibility(View.VISIBLE);
        vWLib.setVisibility(View.GONE);
        horizontalModuleAdapter = new HorizontalModuleAdapter(modulesUtilityArrayList);
        rvHorizontalAssignModule.setAdapter(horizontalModuleAdapter);
        if ((modulesUtilityArrayList != null && modulesUtilityArrayList.size() == 0) || isForcefully) {
            ApiCallUtils.getAllRecentAssignedModule(this, mDatabase, mWebServices, horizontalModuleAdapter, modulesUtilityArrayList);

        }
    }

    /**
     * Opens the leaderboard on its first page and highlights the dashboard icon. The graph panel
     * is shown and the bottom panel hidden.
     */
    private void callLeaderboardnDashboardTab() {
        viewPagerLeader.setCurrentItem(0);
        mixPanelManager.selectTabEvent(HomeActivity.this, "Leader board Tab", "aa_Leaderboard_Tab_click");
        llGraph.setVisibility(View.VISIBLE);
        llLastTab.setVisibility(View.GONE);
        tvHead.setVisibility(View.GONE);
        ivHome.setImageResource(R.drawable.ic_home);
        ivCour.setImageResource(R.drawable.ic_courses);
        ivDash.setImageResource(R.drawable.ic_dashboard_yellow);
        ivSocial.setImageResource(R.drawable.ic_social);
        ivProf.setImageResource(R.drawable.ic_profile);

        rlLeaderboard.setVisibility(View.VISIBLE);
    }

    /**
     * Home state: home panel and bottom panel visible, full course list and graph hidden.
     */
    private void viewHomeData() {
        llHomeTab.setVisibility(View.VISIBLE);
        rvCourse.setVisibility(View.GONE);
        llGraph.setVisibility(View.GONE);
        llLastTab.setVisibility(View.VISIBLE);
    }


    /**
     * Course list state: the home panel is swapped for the full course list and the graph is
     * hidden.
     */
    private void viewSeeAll() {
        llHomeTab.setVisibility(View.GONE);
        rvCourse.setVisibility(View.VISIBLE);
        llGraph.setVisibility(View.GONE);
        llLastTab.setVisibility(View.VISIBLE);
    }

    /**
     * Splits the organization's comma-separated languages and drops empty entries. Example:
     * "English,,Hindi" gives English and Hindi. The result is stored in the login model, and one
     * radio button is built per language.
     */
    private void createCustomLangSelectDialog() {
        final String[] langArray = APIUtility.organizationModel.getLanguagePreference().split(",");
        ArrayList<String> stringArrayList = new ArrayList<>();
        for (int i = 0; i < langArray.length; i++) {
            if (!langArray[i].equalsIgnoreCase("")) {
                stringArrayList.add(langArray[i]);
            }
        }
        WebServices.mLoginUtility.setStringLangArray(stringArrayList);
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.custom_dialog_show_multilang_list);
        final RadioGroup radioGroup = dialog.findViewById(R.id.rg_lang);
        int i = 0;
        for (String language : WebServices.mLoginUtility.getStringLangArray()) {
            RadioButton rdbtn = new RadioButton(this);
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.WRAP_CONTENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(15, 6, 0, 6);
            rdbtn.setLayoutParams(params);
            // Each button's id is its index (0, 1, 2 and so on), so the checked id can be looked
            // up inside the dialog on OK.
            rdbtn.setId(i);
            rdbtn.setPadding(10, 15, 0, 15);
            rdbtn.setText(language);
            rdbtn.setTextSize(15);
            radioGroup.addView(rdbtn);
            i++;
        }

        dialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the radio buttons live in the dialog, not in the activity layout
                RadioButton radioButton = dialog.findViewById(radioGroup.getCheckedRadioButtonId());
                // The chosen language becomes the second language preference and is pushed to the
                // server by a full syncDataToServer.
                WebServices.mLoginUtility.setSecond_language_preference(radioButton.getText().toString());
                syncDataToServer();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * toggleDesignChangeCount stays between 0 and 3, so the check against 5 always passes. Cases 0
     * to 3 give 1 to 4 grid columns. Case 3 sets the counter to -1 so the increment below brings
     * it back to 0. Only the single-column layout turns on the expandable list flag.
     */
    private void changeOverlayDesign() {
        if (toggleDesignChangeCount < 5) {
            switch (toggleDesignChangeCount) {
                case 0:
                    gridLayoutManager = new WrapGridLayoutManager(this, 1);
                    Utility.isVisibleExtendablelist = true;
                    break;
                case 1:
                    gridLayoutManager = new WrapGridLayoutManager(this, 2);
                    Utility.isVisibleExtendablelist = false;
                    break;
                case 2:
                    gridLayoutManager = new WrapGridLayoutManager(this, 3);
                    Utility.isVisibleExtendablelist = false;
                    break;
                case 3:
                    gridLayoutManager = new WrapGridLayoutManager(this, 4);
                    Utility.isVisibleExtendablelist = false;
                    toggleDesignChangeCount = -1;
                    break;
            }
            toggleDesignChangeCount++;
        }
        // The new layout manager is applied and every adapter is told to rebind, so items are
        // drawn for the new column count.
        rvCourse.setLayoutManager(gridLayoutManager);
        if (courseAdapter != null)
            courseAdapter.notifyDataSetChanged();
        if (horizontalCourseAdapter != null)
            horizontalCourseAdapter.notifyDataSetChanged();
        if (courseExpandableRecyclerAdapter != null)
            courseExpandableRecyclerAdapter.notifyDataSetChanged();
        if (chartTempDetailAdapter != null)
            chartTempDetailAdapter.notifyDataSetChanged();
    }

    private void read_Notification() {
        final ProgressDialog dialog = ProgressDialog.show(this, "", "Please wait...");
        dialog.setIndeterminateDrawable(getResources()
                .getDrawable(R.drawable.progress_bar));

        // Created on the main thread during a click, so handleMessage runs there and may touch
        // views after the background work finishes.
        final Handler handler = new Handler() {

            public void handleMessage(Message msg) {
                // The progress dialog is dismissed only while the activity is still running.
                if (dialog != null && !HomeActivity.this.isFinishing()) {
                    dialog.dismiss();
                }
                int unreaded_notification = 0;
                // On an invalid session the session handling takes over and the notification list
                // is not opened.
                if (WebServices.DEVICE_ERRORMSG.equalsIgnoreCase("INVALID_SESSION")) {
                    Utils.callInvalidSession(HomeActivity.this, APIUtility.READ_NOTIFICATION + APIUtility.GETALL_NOTIFICATION);
                    return;
                }

                // Unlike setNotificationCount, which counts only "SENT", this counts every status
                // other than "READ". Example: SENT, READ, DELIVERED gives 2 here.
                for (int i = 0; i < WebServices.notificationUtilityArrayList.size(); i++) {
                    if (!WebServices.notificationUtilityArrayList.get(i).getSent_status().equalsIgnoreCase("READ")) {
                        unreaded_notification = unreaded_notification + 1;
                    }

                }
                if (unreaded_notification == 0) {
                    mTvNotificationCount.setVisibility(View.GONE);
                } else {
                    mTvNotificationCount.setVisibility(View.VISIBLE);
                }
                mTvNotificationCount.setText("" + (unreaded_notification));
                Utils.setHomeData(mDatabase, mWebServices, mixPanelManager);
                Intent intent = new Intent(HomeActivity.this, NotificationActivity.class);
                startActivity(intent);
            }

        };
        // marks the locally read notifications as read on the server, then reloads all notifications
        Thread thread = new Thread() {
            public void run() {
                // Each stored row is split at the comma into a notification id and a user id.
                // Example: rows "n1,u1" and "n2,u2" send notification_id "n2" and
                // notification_user_id "u1,u2". With no rows, both fields are sent empty.
                ArrayList<String> readNotificationData = new ArrayList<>();
                readNotificationData = DataBase.getInstance(HomeActivity.this).getReadNotificationData(WebServices.mLoginUtility.getUser_id());
                int size = readNotificationData.size();
                String list_notification_id = "";
                String list_user_id = "";
                for (int k = 0; k < size; k++) {
                    list_notification_id = readNotificationData.get(k).split(",")[0];
                    if (k < (size - 1)) {
                        list_user_id = list_user_id + readNotificationData.get(k).split(",")[1] + ",";
                    } else {
                        list_user_id = list_user_id + readNotificationData.get(k).split(",")[1];
                    }
                }
                List<NameValuePair> params = new ArrayList<NameValuePair>();
                params.add(new BasicNameValuePair("api_key", "YOUR_API_KEY"));
                params.add(new BasicNameValuePair("user_id", WebServices.mLoginUtility.getUser_id()));
                params.add(new BasicNameValuePair("notification_user_id", list_user_id));
                params.add(new BasicNameValuePair("notification_id", list_notification_id));
                params.add(new BasicNameValuePair("push_token", "Android"));
                params.add(new BasicNameValuePair("device_type", "Android"));
                params.add(new BasicNameValuePair("device_uuid", APIUtility.DEVICEID));
                params.add(new BasicNameValuePair("session_token", APIUtility.SESSION));
                params.add(new BasicNameValuePair("sent_status", "READ"));
                String readresponse = new WebServices().getAnswer(params, APIUtility.READ_NOTIFICATION);
                // Local read rows are deleted only after a valid response, so after a failed
                // request they stay stored.
                for (int i = 0; i < size; i++) {
                    String notification_id = readNotificationData.get(i).split(",")[0];

                    if (new WebServices().isValid(readresponse)) {
                        DataBase.getInstance(HomeActivity.this).deleteReadNotificationData(WebServices.mLoginUtility.getUser_id(), notification_id);
                    }
                }

                // The fetch sends its own fields, not those of the read call.
                params.clear();
                params.add(new BasicNameValuePair("api_key", "YOUR_API_KEY"));
                params.add(new BasicNameValuePair("user_id", WebServices.mLoginUtility.getUser_id()));
                params.add(new BasicNameValuePair("push_token", "Android"));
                params.add(new BasicNameValuePair("device_type", "Android"));
                params.add(new BasicNameValuePair("device_uuid", APIUtility.DEVICEID));
                params.add(new BasicNameValuePair("session_token", APIUtility.SESSION));
                params.add(new BasicNameValuePair("branch_id", WebServices.mLoginUtility.getBranch_id()));
                params.add(new BasicNameValuePair("organization_id", WebServices.mLoginUtility.getOrganization_id()));
                String strresp = new WebServices().getAnswer(params, APIUtility.GETALL_NOTIFICATION);
                if (new WebServices().isValid(strresp)) {
                    if (DataBase.getInstance(HomeActivity.this).hasNoData(WebServices.mLoginUtility.getUser_id(),
                            "Notifications"))
                        DataBase.getInstance(HomeActivity.this).addNotificationData(WebServices.mLoginUtility.getUser_id(), strresp);
                    else
                        DataBase.getInstance(HomeActivity.this).updateNotificationData(WebServices.mLoginUtility.getUser_id(), strresp);
                    System.out.println("====respresprespresp==" + strresp);
                    new WebServices().getAllNotification(strresp);
                }
                // The handler is signalled whatever the outcome of both requests, so the progress
                // dialog always gets closed.
                handler.sendEmptyMessage(0);
            }


        };
        thread.start();
    }

    /**
     * Shared by swipe refresh, the sync icon and the language dialog. It recovers the login,
     * forces a module reload and, when online, reruns FatchDataAsyncTask; offline it only stops
     * the spinner and warns.
     */
    public void syncDataToServer() {
        callUserDetail();
        callRecentalyAddedModule(true);
        mixPanelManager.sendEvent(this, "aa_Sync");
        if (WebServices.isNetworkAvailable(this)) {
            mSwipeRefreshLayout.setRefreshing(true);
            new FatchDataAsyncTask(this, true, true).execute("");
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
            Toast.makeText(this, "Internet connection unavailable. App running in offline mode.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Restores the login when the user id or session is missing. A cached login response, looked
     * up by the decrypted stored id and password, is preferred. Without one, the user id and a
     * missing session are read from encrypted preferences. With no login model at all, only the
     * cached-response path is tried. Any exception is printed and swallowed.
     */
    private void callUserDetail() {
        try {
            if (WebServices.mLoginUtility != null) {
                if (TextUtils.isEmpty(WebServices.mLoginUtility.getUser_id()) || TextUtils.isEmpty(APIUtility.SESSION)) {
                    if (SplashActivity.mPref != null) {
                        String login_response = mDatabase.getLoginData(Utility.getDecryptedData(SplashActivity.mPref.getString("id", "")),
                                Utility.getDecryptedData(SplashActivity.mPref.getString("pass", "")));
                        if (!TextUtils.isEmpty(login_response))
                            mWebServices.isLogined(login_response);
                        else {
                            WebServices.mLoginUtility.setUser_id(Utility.getDecryptedData(SplashActivity.mPref.getString("user_id", "")));
                            if (TextUtils.isEmpty(APIUtility.SESSION))
                                APIUtility.SESSION = Utility.getDecryptedData(SplashActivity.mPref.getString("session_token", ""));
                        }

                    }

                }
            } else {
                if (SplashActivity.mPref != null) {
                    String login_response = mDatabase.getLoginData(Utility.getDecryptedData(SplashActivity.mPref.getString("id", "")),
                            Utility.getDecryptedData(SplashActivity.mPref.getString("pass", "")));
                    if (!TextUtils.isEmpty(login_response))
                        mWebServices.isLogined(login_response);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Runs only for a true result. It scrolls to the top, checks for an app update, reloads
     * courses from the database if the list is still empty, and requests completion. It then
     * rebuilds the certificate cards and warns when no course is assigned. The spinner stops only
     * at the end of this branch.
     */
    @Override
    public void onSuccess(boolean value) {
        if (value) {
            try {
                nestedScrollView.fullScroll(ScrollView.FOCUS_UP);
                checkUpdate();

                // The database fallback uses the user id from preferences, which covers a login
                // model that has lost its id.
                if (courseUtilities != null && courseUtilities.size() == 0 && SplashActivity.mPref != null) {
                    String courses = mDatabase.getCourseData(Utility.getDecryptedData(SplashActivity.mPref.getString("user_id", "")));
                    courseUtilities.addAll(mWebServices.getAssignCourseData(courses));
                }
                ApiCallUtils.callCompletionData(this, mWebServices, "COURSE", null);
                callViewPagerCard();
                if (courseUtilities != null && courseUtilities.size() == 0) {
                    DialogUtils.showDialog(this, "Sorry! No course is assigned to you");
                }
                if (mSwipeRefreshLayout != null)
                    mSwipeRefreshLayout.setRefreshing(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fills the certificate pager through ApiCallUtils. The 65 px side padding, 40 px page margin
     * and setClipToPadding(false) show part of each neighbouring card.
     */
    private void callViewPagerCard() {
        ApiCallUtils.showCertificate(this,mWebServices,viewPagerCardView,homePageCardViewPagerAdapter);
        nestedScrollView.setFillViewport(true);
        viewPagerCardView.setPadding(65,0,65,0);
        viewPagerCardView.setPageMargin(40);
        viewPagerCardView.setClipToPadding(false);
        nestedScrollView.fullScroll(ScrollView.FOCUS_UP);
    }

    /**
     * Called after the second stage of the fetch. It re-snapshots the courses and recounts the
     * notification badge from the refreshed list.
     */
    @Override
    public void onSecondTimeSuccess() {
        tempCourseUtilities.clear();
        tempCourseUtilities.addAll(courseUtilities);
        setNotificationCount();

    }

    /**
     * update_msg_time is the stored time, in milliseconds, the update message was last shown (0
     * when absent). Branch ids "25" or "57" compare the branch app version, all others the general
     * app version. The update screen opens only when that version is non-empty and differs from
     * "4.9", and the message was never shown, or the update is not optional ("no"), or more than
     * 86,400,000 ms (24 h) have passed. Example: shown 25 h ago with optional "yes" opens it.
     */
    private void checkUpdate() {
        long update_msg_time = 0;
        if (!TextUtils.isEmpty(SplashActivity.mPref.getString("update_msg_time", ""))) {
            update_msg_time = Long.parseLong(Utility.getDecryptedData(SplashActivity.mPref.getString("update_msg_time", "")));
        }
        if (!TextUtils.isEmpty(Constants.BRANCH_ID) && Constants.BRANCH_ID.equals("25")
                || Constants.BRANCH_ID.equalsIgnoreCase("57")) {
            if (!TextUtils.isEmpty(APIUtility.organizationModel.getBranch_app_version()) &&
                    !"4.9".equalsIgnoreCase(APIUtility.organizationModel.getBranch_app_version())) {
                try {
                    if (update_msg_time == 0 ||
                            APIUtility.organizationModel.getIsForceUpdateOptionally().
                                    equalsIgnoreCase("no") ||
                            System.currentTimeMillis() - (update_msg_time) > 86400000) {
                        startActivity(new Intent(this, AppUpdate_Activity.class));
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        } else {
            if (!TextUtils.isEmpty(APIUtility.organizationModel.getAppVersion()) &&
                    !"4.9".equalsIgnoreCase(APIUtility.organizationModel.getAppVersion())) {
                if (update_msg_time == 0 ||
                        APIUtility.organizationModel.getIsForceUpdateOptionally().
                                equalsIgnoreCase("no") ||
                        System.currentTimeMillis() - (update_msg_time) > 86400000) {
                    startActivity(new Intent(this, AppUpdate_Activity.class));
                }
            }
        }
    }

    /**
     * Sets up the leaderboard tabs and the branch logo when an organization id exists. It then
     * fills the greeting and welcome texts and the profile photo. It runs from onCreate and again
     * for request 9999 in onActivityResult.
     */
    private void setData() {

        initViewsLeaderBoard();

        if (mIvDescImage != null)
            mIvDescImage.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(Constants.ORGANIZATION_ID)) {

            logoBranchImgView = findViewById(R.id.iv_organ);
            if (!TextUtils.isEmpty(WebServices.mLoginUtility.getBranch_image())) {
                if (logoBranchImgView != null)
                    Picasso.with(this).load(WebServices.mLoginUtility.getBranch_image()).placeholder(R.drawable.splash_logo).error(R.drawable.splash_logo).into(logoBranchImgView);
            }
        }
        // Both branches greet by first name. The first needs a welcome message and a first name.
        // The second only greets when the first name is neither empty nor "null", and falls back
        // to the default description line.
        if (!TextUtils.isEmpty(WebServices.mLoginUtility.getWelcome_msg()) && !TextUtils.isEmpty(WebServices.mLoginUtility.getFirstname())
                && !WebServices.mLoginUtility.getWelcome_msg().equalsIgnoreCase("null")) {
            mTvProfileName.setText("Hi " + WebServices.mLoginUtility.getFirstname() + ", Let's start our Learning Journey.");
            if (!TextUtils.isEmpty(WebServices.mLoginUtility.getWelcome_msg()) && !WebServices.mLoginUtility.getWelcome_msg().equalsIgnoreCase("null")) {
                mTvDescription.setText(WebServices.mLoginUtility.getWelcome_msg());
            } else
                mTvDescription.setText("Lets start on our journey to grow with learning app!");
        } else {
            if (!TextUtils.isEmpty(WebServices.mLoginUtility.getFirstname()) && !WebServices.mLoginUtility.getFirstname().equalsIgnoreCase("null"))
                mTvProfileName.setText("Hi " + WebServices.mLoginUtility.getFirstname() + ", Let's start our Learning Journey.");
            if (!TextUtils.isEmpty(WebServices.mLoginUtility.getWelcome_msg()) && !WebServices.mLoginUtility.getWelcome_msg().equalsIgnoreCase("null")) {
                mTvDescription.setText(WebServices.mLoginUtility.getWelcome_msg());
            } else
                mTvDescription.setText("Lets start on our journey to grow with learning app!");
        }
        if (SplashActivity.mPref == null)
            SplashActivity.mPref = getSharedPreferences("prefdata", 0);
        // With a usable photo URL, both the avatar and the zoom view load it and the username text
        // is hidden. Otherwise setDefaultImage gets the username view.
        if (!TextUtils.isEmpty(WebServices.mLoginUtility.getPhoto()) && !WebServices.mLoginUtility.getPhoto().equalsIgnoreCase("null") &&
                !WebServices.mLoginUtility.getPhoto().contains("no-image")) {
            Picasso.with(this).load(WebServices.mLoginUtility.getPhoto()).placeholder(R.drawable.profile).error(R.drawable.profile).resize(90, 90).into(mIvUserpic);
            if (expandedImageView != null)
                Picasso.with(this).load(WebServices.mLoginUtility.getPhoto()).placeholder(R.drawable.profile).error(R.drawable.profile).into(expandedImageView);
            if (tvUsername != null)
                tvUsername.setVisibility(View.GONE);
        } else setDefaultImage(tvUsername);

    }

    /**
     * Precondition from onCreate: the branch list has exactly one entry. Its id, name, colours,
     * branding flag, image and cobrand message are copied into the login model, and
     * Constants.BRANCH_ID is set.
     */
    private void setBranchDetail() {
        WebServices.mLoginUtility.setBranch_id(WebServices.mLoginUtility.getBranchModelArrayList().get(0).getBranch_id());
        WebServices.mLoginUtility.setBranch_name(WebServices.mLoginUtility.getBranchModelArrayList().get(0).getBranch_name());
        WebServices.mLoginUtility.setBranch_color1(WebServices.mLoginUtility.getBranchModelArrayList().get(0).getColor1());
        WebServices.mLoginUtility.setBranch_color2(WebServices.mLoginUtility.getBranchModelArrayList().get(0).getColor2());
        WebServices.mLoginUtility.setShow_branding(WebServices.mLoginUtility.getBranchModelArrayList().get(0).getShow_branding());
        WebServices.mLoginUtility.setBranch_image(WebServices.mLoginUtility.getBranchModelArrayList().get(0).getBranch_image());
        WebServices.mLoginUtility.setCobrand_msg(WebServices.mLoginUtility.getBranchModelArrayList().get(0).getCobrand_msg());
        Constants.BRANCH_ID = WebServices.mLoginUtility.getBranchModelArrayList().get(0).getBranch_id();
    }

    /**
     * Enlarges the count to 1.4 times the text size above the word "Courses". Example: "7"
     * enlarges only "7", "12" enlarges "12", and "123" enlarges just "12", since at most two
     * characters are covered.
     */
    private SpannableString generateCenterSpannableText(String course) {
        SpannableString s = new SpannableString(course + "\n Courses");
        if (course.length() == 1) {
            s.setSpan(new RelativeSizeSpan(1.4f), 0, 1, 0);
        } else {
            s.setSpan(new RelativeSizeSpan(1.4f), 0, 2, 0);
        }
        return s;
    }

    /**
     * Full-screen dialog with a transparent background and no dimming, so the home screen stays
     * visible beneath it; a tap on its layout closes it.
     */
    private void screenOverLayInduction() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.home_overlay_layout);
        Window window = dialog.getWindow();
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.show();


        dialog.findViewById(R.id.overlayLinearLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * The activity-level tab and capsule callbacks do nothing; the leaderboard tabs use the
     * listener set in initViewsLeaderBoard.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onCapsuleClicked(CourseUtility courseUtility) {
    }

    @Override
    public void onCapsuleClicked(ModulesUtility modulesUtility) {

    }

    @Override
    public void setModuleCompletion(ArrayList<ModulesUtility> arrCompletion) {
    }

    @Override
    public void setSubCourseCompletion(final SubCourseUtility subCourseUtility) {
    }

    /**
     * Matches courses by id, ignoring case, and copies the completion percentage from the first
     * matching entry. Courses without a match keep their old value. Every adapter, including the
     * leaderboard pager, is then refreshed.
     */
    @Override
    public void setCourseCompletion(ArrayList<CourseUtility> arrCompletion) {
        for (CourseUtility obj : courseUtilities) {
            for (CourseUtility objCompletion : arrCompletion) {
                if (obj.getCourse_id().equalsIgnoreCase(objCompletion.getCourse_id())) {
                    obj.setCompletion_per(objCompletion.getCompletion_per());
                    break;
                }
            }
        }
        if (courseAdapter != null)
            courseAdapter.notifyDataSetChanged();

        if (horizontalCourseAdapter != null)
            horizontalCourseAdapter.notifyDataSetChanged();
        if (courseExpandableRecyclerAdapter != null)
            courseExpandableRecyclerAdapter.notifyDataSetChanged();
        if (chartTempDetailAdapter != null)
            chartTempDetailAdapter.notifyDataSetChanged();

        if (leaderboardViewPagerAdapter != null)
            leaderboardViewPagerAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces the news items in place so newsAdapter, which holds this list, shows the new set.
     * An empty or null result hides the news block instead.
     */
    @Override
    public void onNewsFeedSuccess(ArrayList<MeterialUtility> arrMaterial) {
        if (arrMaterial != null && arrMaterial.size() > 0) {
            mLlNews.setVisibility(View.VISIBLE);
            newsFeedUtilities.clear();
            newsFeedUtilities.addAll(0, arrMaterial);
            newsAdapter.notifyDataSetChanged();
        } else {
            mLlNews.setVisibility(View.GONE);
        }
        nestedScrollView.fullScroll(ScrollView.FOCUS_UP);
    }

    /**
     * Empties the news list and hides its block, so the auto-pager has nothing to move through.
     */
    @Override
    public void onNewsFeedFailed() {
        newsFeedUtilities.clear();
        newsAdapter.notifyDataSetChanged();
        nestedScrollView.fullScroll(ScrollView.FOCUS_UP);
        mLlNews.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        syncDataToServer();
    }

    /**
     * Same dashboard state as callLeaderboardnDashboardTab, but it asks the pager for item 3
     * instead of the first page.
     */
    @Override
    public void callQuickStatData() {
        llGraph.setVisibility(View.VISIBLE);
        llLastTab.setVisibility(View.GONE);
        tvHead.setVisibility(View.GONE);
        ivHome.setImageResource(R.drawable.ic_home);
        ivCour.setImageResource(R.drawable.ic_courses);
        ivDash.setImageResource(R.drawable.ic_dashboard_yellow);
        ivSocial.setImageResource(R.drawable.ic_social);
        ivProf.setImageResource(R.drawable.ic_profile);
        rlLeaderboard.setVisibility(View.VISIBLE);
        viewPagerLeader.setCurrentItem(3);
    }

    @Override
    public void openAllRankScreen() {
        callLeaderboardnDashboardTab();
    }

    /**
     * Runs on the timer thread and posts its work to the main thread, because the ViewPager may
     * only be changed there. Example with 3 items: it shows pages 0, 1 and 2 on successive ticks,
     * then page becomes 3, the next tick resets it to 0 without moving, and the cycle restarts.
     */
    class RemindTask extends TimerTask {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                public void run() {
                    if (page == newsFeedUtilities.size()) {
                        page = 0;
                    } else {
                        mVpNews.setCurrentItem(page++);
                    }
                }
            });
        }
    }

    public void pageSwitcher(int seconds) {
        timer = new Timer(); // At this line a new Thread will be created
        // The period is seconds × 2000 ms with no initial delay, so seconds = 2 pages every 4000
        // ms.
        timer.scheduleAtFixedRate(new RemindTask(), 0, seconds * 2000);
    }

    private void findViews() {
        tvUsername = findViewById(R.id.tv_user_name);
        mTvNotificationCount = findViewById(R.id.count_txt);
        mTvProfileName = findViewById(R.id.tv_profile_name);
        mTvDescription = findViewById(R.id.tv_description);
        viewPagerCardView = findViewById(R.id.vw_pager);
        mIvLeftArrow = findViewById(R.id.left_arrow_img);
        mIvRightArrow = findViewById(R.id.right_arrow_img);
        expandedImageView = findViewById(R.id.expanded_image);
        nestedScrollView = findViewById(R.id.scroll_view);
        rvCourse = findViewById(R.id.rv_course_view_all);
        rvHorizontalCourse = findViewById(R.id.rv_hor_course);
        mVpNews = findViewById(R.id.viewPager);
        mTlNews = findViewById(R.id.tabLayout);
        mLlNews = findViewById(R.id.ll_news);
        mSwipeRefreshLayout = findViewById(R.id.swipe_layout);
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        logoBranchImgView = findViewById(R.id.iv_organ);
        llfab1 = findViewById(R.id.ll_fab1);
        llfab2 = findViewById(R.id.ll_fab2);
        // The refresh layout calls onRefresh, which runs a full sync; the four colours cycle in
        // its spinner.
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE, Color.CYAN);
    }

    /**
     * Clearing the link after onCreate has used it means later calls see an empty URL.
     */
    private void setConsumedDeepLinking() {
        smsUrl = "";
    }

    /**
     * Forces the material type to "PROMO_QUIZ" before handing it to MaterialOpenController, so it
     * opens as that type whatever it was before.
     */
    private void showQuizInDialog(MeterialUtility meterialUtility) {
        meterialUtility.setMaterial_type("PROMO_QUIZ");
        MaterialOpenController mController = new MaterialOpenController(this, mixPanelManager, mDatabase);
        mController.openMaterial(meterialUtility, true, false, false);
    }

    /**
     * True when any assigned course name starts with "guru", ignoring case.
     */
    private boolean isGuru() {
        boolean value = false;
        for (int i = 0; i < courseUtilities.size(); i++) {
            if (courseUtilities.get(i).getCourse_name().toLowerCase().startsWith("guru")) {
                value = true;
                break;
            }
        }
        return value;
    }

    /**
     * Returns the link of the first course whose name starts with "guru", or an empty string when
     * there is none.
     */
    private String guruLink() {
        String link = "";
        for (int i = 0; i < courseUtilities.size(); i++) {
            if (courseUtilities.get(i).getCourse_name().toLowerCase().startsWith("guru")) {
                link = courseUtilities.get(i).getLink();
                break;
            }
        }
        return link;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. Request 9999 redraws the header data and 101 is
        // forwarded to the course adapter.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 9999:
                    setData();
                    break;
                case 101:
                    courseAdapter.onActivityResult(requestCode, resultCode, data);
                    break;
            }
        }
    }




    /**
     * Toggles the two floating menu rows: each toggle plays the open or close animation and makes
     * them clickable or not to match.
     */
    public void animateFAB() {

        if (isFabOpen) {

            llfab1.startAnimation(fab_close);
            llfab2.startAnimation(fab_close);
            llfab1.setClickable(false);
            llfab2.setClickable(false);
            isFabOpen = false;

        } else {

            llfab1.startAnimation(fab_open);
            llfab2.startAnimation(fab_open);
            llfab1.setClickable(true);
            llfab2.setClickable(true);
            isFabOpen = true;

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request 1004 is handled here and calls Utils.checkCallAdmin only if the first permission
        // was granted. Every other request code goes to the course adapter.
        if (requestCode != 1004) {
            courseAdapter.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else {
            if (grantResults.length >= 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Utils.checkCallAdmin(this);
            }
        }
    }

    /**
     * Animates expandedImageView from the thumbnail's bounds to the full container bounds, with
     * both rectangles in container coordinates. Start bounds are widened or heightened to the
     * container's aspect ratio, so one uniform scale works. Example: a 100x100 thumbnail in a
     * 400x800 container gives startScale 0.25 and start height 200, so the top moves up 50 and the
     * bottom down 50.
     */
    private void zoomImageFromThumb(final View thumbView, String mediaImgUrl) {
        // A running zoom is cancelled first so two animator sets do not drive the same properties
        // at once.
        if (mCurrentAnimator != null) {
            mCurrentAnimator.cancel();
        }
        final Rect startBounds = new Rect();
        final Rect finalBounds = new Rect();
        final Point globalOffset = new Point();
        thumbView.getGlobalVisibleRect(startBounds);
        findViewById(R.id.container)
                .getGlobalVisibleRect(finalBounds, globalOffset);
        startBounds.offset(-globalOffset.x, -globalOffset.y);
        finalBounds.offset(-globalOffset.x, -globalOffset.y);
        float startScale;
        if ((float) finalBounds.width() / finalBounds.height()
                > (float) startBounds.width() / startBounds.height()) {
            startScale = (float) startBounds.height() / finalBounds.height();
            float startWidth = startScale * finalBounds.width();
            float deltaWidth = (startWidth - startBounds.width()) / 2;
            startBounds.left -= deltaWidth;
            startBounds.right += deltaWidth;
        } else {
            startScale = (float) startBounds.width() / finalBounds.width();
            float startHeight = startScale * finalBounds.height();
            float deltaHeight = (startHeight - startBounds.height()) / 2;
            startBounds.top -= deltaHeight;
            startBounds.bottom += deltaHeight;
        }
        thumbView.setAlpha(1f);
        expandedImageView.setVisibility(View.VISIBLE);

        // A top-left pivot makes the scale grow from the same corner that the X and Y animation
        // moves.
        expandedImageView.setPivotX(0f);
        expandedImageView.setPivotY(0f);

        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(expandedImageView, View.X,
                startBounds.left, finalBounds.left))
                .with(ObjectAnimator.ofFloat(expandedImageView, View.Y,
                        startBounds.top, finalBounds.top))
                .with(ObjectAnimator.ofFloat(expandedImageView, View.SCALE_X,
                        startScale, 1f))
                .with(ObjectAnimator.ofFloat(expandedImageView,
                        View.SCALE_Y, startScale, 1f));
        set.setDuration(mShortAnimationDuration);
        set.setInterpolator(new DecelerateInterpolator());
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mCurrentAnimator = null;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                mCurrentAnimator = null;
            }
        });
        set.start();
        // Kept so a tap or a new zoom can cancel this animation; both listeners clear it when it
        // finishes or is cancelled.
        mCurrentAnimator = set;
        final float startScaleFinal = startScale;
        // Tapping the enlarged image reverses the four properties back to the thumbnail bounds and
        // scale. The view is hidden only if that animation completes; after a cancel it stays
        // visible.
        expandedImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCurrentAnimator != null) {
                    mCurrentAnimator.cancel();
                }

                // Animate the four positioning/sizing properties in parallel,
                // back to their original values.
                AnimatorSet set = new AnimatorSet();
                set.play(ObjectAnimator
                        .ofFloat(expandedImageView, View.X, startBounds.left))
                        .with(ObjectAnimator
                                .ofFloat(expandedImageView,
                                        View.Y, startBounds.top))
                        .with(ObjectAnimator
                                .ofFloat(expandedImageView,
                                        View.SCALE_X, startScaleFinal))
                        .with(ObjectAnimator
                                .ofFloat(expandedImageView,
                                        View.SCALE_Y, startScaleFinal));
                set.setDuration(mShortAnimationDuration);
                set.setInterpolator(new DecelerateInterpolator());
                set.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        thumbView.setAlpha(1f);
                        expandedImageView.setVisibility(View.GONE);
                        mCurrentAnimator = null;
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        thumbView.setAlpha(1f);
                        mCurrentAnimator = null;
                    }
                });
                set.start();
                mCurrentAnimator = set;
            }
        });
    }

    private void setColorViews(ImageView imageView) { }

}
