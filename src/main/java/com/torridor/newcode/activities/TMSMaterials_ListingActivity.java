/*
 * Shows the materials of one course module, chosen from the intent extras, in a list under a
 * header with training details and material counts. One shared list, meterialUtilityArrayList,
 * backs whichever of the two list adapters is set, and getSortedArraylist refills it in place from
 * the current pager page's module for the All, Completed or Pending chip. onClick records the
 * chosen status in currentStatus, and onResume applies it again each time the screen returns, then
 * refreshes the counts and completion line. A module pager that cannot be swiped keeps its page in
 * step with modulePosition. For flowing courses the chips are hidden and the status filter is
 * skipped.
 */
package com.torridor.newcode.activities;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.RenvoZo.R;
import com.RenvoZo.WebServices.WebServices;
import com.RenvoZo.database.DataBase;
import com.RenvoZo.utility.CourseUtility;
import com.RenvoZo.utility.FlowingCourseUtils;
import com.RenvoZo.utility.MeterialUtility;
import com.RenvoZo.utility.ModulesUtility;
import com.RenvoZo.utility.RevealAnimation;
import com.torridor.newcode.adapters.ModulePagerAdapter;
import com.torridor.newcode.adapters.MultiModuleAdapter;
import com.torridor.newcode.adapters.NewModuleMaterialAdapter;
import com.torridor.newcode.adapters.SubModuleGroupMaterialAdapter;
import com.torridor.newcode.fragments.NavigationDrawerFragment;
import com.torridor.newcode.models.Training;
import com.torridor.newcode.server.ApiCallUtils;
import com.torridor.newcode.utils.Utils;
import com.splunk.mint.Mint;

import java.util.ArrayList;

public class TMSMaterials_ListingActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener, View.OnClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_user_detail_msg)
    TextView tvUserMsg;
    @BindView(R.id.tv_pending_no)
    TextView tvPendingNo;
    @BindView(R.id.tv_comp_no)
    TextView tvCompNo;
    @BindView(R.id.tv_all_no)
    TextView tvAllNo;

    @BindView(R.id.tv_pending_label)
    TextView tvPendingLabel;
    @BindView(R.id.tv_comp_label)
    TextView tvCompLabel;
    @BindView(R.id.tv_all_label)
    TextView tvAllLabel;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.nestedSV)
    NestedScrollView nestedSV;
    @BindView(R.id.ll_completed)
    LinearLayout llCompleted;
    @BindView(R.id.ll_pending)
    LinearLayout llPending;
    @BindView(R.id.tv_no_item_found)
    TextView tvNoDataFound;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.ll_sorting)
    LinearLayout llSorting;
    /**
     * Kept in this class but never assigned in the code shown here.
     */
    private NavigationDrawerFragment mDrawerFragment;
    /**
     * Module id from the "mod_id" extra, used to find the module and its position in the course.
     * It stays "0" when that extra is absent.
     */
    protected String modId = "0";
    /**
     * Index into modulesUtilityList and the pager page to show. It stays 0 unless a "mod_id" extra
     * resolves to another module.
     */
    private int modulePosition = 0;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.drawerLayout)
    DrawerLayout mDrawer;
    @BindView(R.id.ll_module)
    LinearLayout llModule;
    @BindView(R.id.ll_master_parent)
    LinearLayout llMasterParent;

    /**
     * Highlighted chip background. setDataInViews builds it once, and changeStyleOfButtons then
     * moves it between the three chips.
     */
    GradientDrawable gradientDrawableEnabled;
    GradientDrawable gradientDrawableDisabled;
    protected CourseUtility mCourseUtility;
    protected ArrayList<ModulesUtility> modulesUtilityList = new ArrayList<>();
    /**
     * The one list handed to both material adapters. It is always cleared and refilled in place
     * rather than replaced, so the adapters keep seeing it.
     */
    protected ArrayList<MeterialUtility> meterialUtilityArrayList = new ArrayList<>();
    /**
     * Set only by getSortedArraylist: true after a "complete" filter and false after "pending" or
     * "all".
     */
    protected boolean isCompletedClicked;
    String moduleTitle;
    protected SubModuleGroupMaterialAdapter subModuleGroupMaterialAdapter;
    protected NewModuleMaterialAdapter materialAdapter;
    protected ModulePagerAdapter modulePagerAdapter;
    /**
     * Holds "all", "complete" or "pending", matching the status values that changeStyleOfButtons
     * and getSortedArraylist accept.
     */
    private String currentStatus = "all";
    DataBase mDatabase;
    protected ModulesUtility modulesUtility;
    protected MultiModuleAdapter multiModuleAdapter;
    /**
     * Read from the "sub_mod_id" extra and passed to the grouped adapter only when the module has
     * submodules.
     */
    private String subModuleId;
    /**
     * Scratch counter for getCompletionInfo. It is zeroed after every use.
     */
    private int completedStatusCount;
    /**
     * Set once at the end of onCreate and used as the denominator in getCompletionInfo. Later
     * filtering does not change it, and the numerator counts the same module's whole list.
     */
    int materialListSize;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_t_m_s_materials__listing);
        Mint.initAndStartSession(TMSMaterials_ListingActivity.this, "YOUR_MINT_API_KEY");
        // Binding has to come before any use of the @BindView fields below, or they are still
        // null.
        ButterKnife.bind(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        setToolBar();
        setDataInViews();
        setNavigationDrawer(toolbar);
        setListeners();
        ImageView imageView = findViewById(R.id.logoBranchImgView);
        LinearLayout llLogo = findViewById(R.id.ll_branch);
        setBrandLogo(imageView, llLogo);

        // A course passed in "course" is used only when no valid "position" extra follows, because
        // the lookup below overrides it.
        if (getIntent().hasExtra("course")) {
            mCourseUtility = (CourseUtility) getIntent().getSerializableExtra("course");
        }
        new RevealAnimation(mDrawer, getIntent(), TMSMaterials_ListingActivity.this);
        // finish() only queues closing the activity, so the rest of onCreate still runs.
        if (HomeActivity.courseUtilities.size() == 0) {
            finish();
        }
        // Uses "position" only when it is a valid index. For example, position 2 with three
        // courses picks the third course, and position 3 is ignored.
        if (getIntent().hasExtra("position") && HomeActivity.courseUtilities != null && HomeActivity.courseUtilities.size() > getIntent().getIntExtra("position", 0)) {
            mCourseUtility = HomeActivity.courseUtilities.get(getIntent().getIntExtra("position", 0));
        }

        if (getIntent().hasExtra("mod_id")) {
            modId = getIntent().getStringExtra("mod_id");
            if (mCourseUtility != null) {
                modulesUtility = FlowingCourseUtils.getModuleFromCourse(mCourseUtility, modId);
                modulePosition = FlowingCourseUtils.getModulePosition(mCourseUtility, modId);
            }
        } else {
            // With no "mod_id" extra, the first module of the course is shown.
            if (mCourseUtility != null) {
                modulesUtility = mCourseUtility.getModulesUtilityArrayList().get(0);
            }
        }
        Training training = (Training) getIntent().getSerializableExtra("training");
        if (training != null) {
            setContentIntoBars(training);
            tvTitle.setText(training.getProgramme_name());
        }

        // Flowing courses show materials in fixed order, so the All, Completed and Pending chips
        // are hidden.
        if (modulesUtility != null && modulesUtility.getIs_flowing_course()) {
            llSorting.setVisibility(View.GONE);
        }

        // A linked entry hides the module area entirely.
        if (getIntent().getBooleanExtra("is_link", false)) {
            llModule.setVisibility(View.GONE);
        }
        if (mCourseUtility != null) {
            modulesUtilityList.addAll(mCourseUtility.getModulesUtilityArrayList());
        }
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Fills the counters from modulesUtility, the module picked above, not from the pager
        // page.
        setPendingCompletedData();

        if (modulesUtilityList != null && modulesUtilityList.size() > 0) {
            setModuleViewpager();
            // Modules whose submodule flag equals "YES", in any case, use the grouped adapter. All
            // others use the plain one. Both are given the same shared list.
            if (!TextUtils.isEmpty(modulesUtility.getIf_submodule()) && modulesUtility.getIf_submodule().equalsIgnoreCase("YES")) {
                subModuleId = getIntent().getStringExtra("sub_mod_id");
                subModuleGroupMaterialAdapter = new SubModuleGroupMaterialAdapter(meterialUtilityArrayList, subModuleId, recyclerView);
                recyclerView.setAdapter(subModuleGroupMaterialAdapter);
            } else {
                materialAdapter = new NewModuleMaterialAdapter(meterialUtilityArrayList);
                recyclerView.setAdapter(materialAdapter);
            }
            if (modulesUtility != null && !modulesUtility.getIs_flowing_course()) {
                // The pager is still on page 0 here, so this filters the first module. The refill
                // below then replaces the result.
                getSortedArraylist(modulesUtilityList.get(viewPager.getCurrentItem()).getMeterialUtilityArrayList(), currentStatus);
            }
        }

        // Scroll to the last material once the list has been laid out
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (meterialUtilityArrayList != null && meterialUtilityArrayList.size() > 0) {
                    recyclerView.smoothScrollToPosition(meterialUtilityArrayList.size() - 1);
                }
            }
        }, 200);

        // Moving the pager comes before the refill so that later calls to getCurrentItem return
        // modulePosition.
        viewPager.setCurrentItem(modulePosition);
        // Loads the whole list of the chosen module, ignoring any filter. When modulePosition is
        // out of range, the list keeps what the filter above left.
        if (meterialUtilityArrayList != null && modulesUtilityList.size() > modulePosition) {
            meterialUtilityArrayList.clear();
            meterialUtilityArrayList.addAll(modulesUtilityList.get(modulePosition).getMeterialUtilityArrayList());
            if (materialAdapter != null) {
                materialAdapter.notifyDataSetChanged();
            }
            if (subModuleGroupMaterialAdapter != null) {
                subModuleGroupMaterialAdapter.notifyDataSetChanged();
            }
        }
        // Taken after the refill, so it is the full size of the module at modulePosition. With 8
        // materials it stays 8 whatever the chips show later.
        if (meterialUtilityArrayList != null) {
            materialListSize = meterialUtilityArrayList.size();
        }

    }

    /**
     * Fills the schedule bar from the training and sets up the meeting button. It is called only
     * when a "training" extra is present.
     */
    private void setContentIntoBars(final Training training) {
        TextView tvBy = findViewById(R.id.tv_by);
        TextView tvDate = findViewById(R.id.tv_date);
        TextView tvWeekDay = findViewById(R.id.tv_week_day);
        TextView tvDur = findViewById(R.id.tv_dur);
        TextView tvEndDate = findViewById(R.id.tv_end_date);
        TextView tvEndWeekDay = findViewById(R.id.tv_end_week_day);
        Button btnMeeting = findViewById(R.id.btn_meeting);
        // The meeting button shows only when both dates are non-empty,
        // Utils.isMaterialAccessOnTimeByDate accepts the training and a virtual link exists. If
        // any check fails it is hidden.
        if (!TextUtils.isEmpty(training.getTraining_start_date()) && !TextUtils.isEmpty(training.getTraining_end_date()) && Utils.isMaterialAccessOnTimeByDate(training) && !TextUtils.isEmpty(training.getVirtual_link())) {
            btnMeeting.setVisibility(View.VISIBLE);
        } else {
            btnMeeting.setVisibility(View.GONE);
        }
        // A click records the meeting with the tracking manager, opens the virtual link outside
        // the app and sends the meeting data, in that order.
        btnMeeting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mixPanelManager.meetingTracking(TMSMaterials_ListingActivity.this, training);
                Utils.openOutsideApp(TMSMaterials_ListingActivity.this, training.getVirtual_link());
                Utils.submitMeetingData(training);
            }
        });
        tvBy.setText("By " + training.getTrainer_name());
        // Only the start date and weekday are guarded. A parse failure here is printed and leaves
        // those two views unchanged.
        try {
            if (!TextUtils.isEmpty(training.getTraining_start_date())) {
                tvDate.setText(Utils.changeOnlyDateFormat(training.getTraining_start_date(), "dd MMM yyyy"));
            }

            if (!TextUtils.isEmpty(Utils.getWeekDayName(training.getTraining_start_date()))) {
                // Shows the first three characters of the weekday name, then the start time in
                // "hh:mm a" form.
                tvWeekDay.setText(Utils.getWeekDayName(training.getTraining_start_date()).substring(0, 3) + " " + Utils.changeOnlyTimeFormat(training.getTraining_start_time(), "hh:mm a"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(training.getTraining_duration())) {
            // Only the exact value "1" takes the singular, so "1" gives "1 hr" and "2" gives "2
            // hrs".
            if (training.getTraining_duration().equalsIgnoreCase("1")) {
                tvDur.setText(training.getTraining_duration() + " hr");
            } else {
                tvDur.setText(training.getTraining_duration() + " hrs");
            }
        }

        if (!TextUtils.isEmpty(training.getTraining_end_date())) {
            tvEndDate.setText(Utils.changeOnlyDateFormat(training.getTraining_end_date(), "dd MMM yyyy"));
        }

        // Unlike the start fields, the end weekday line is outside the try block, so an exception
        // from these calls is not caught here.
        if (!TextUtils.isEmpty(training.getTraining_end_date())) {
            tvEndWeekDay.setText(Utils.getWeekDayName(training.getTraining_end_date()).substring(0, 3) + " " + Utils.changeOnlyTimeFormat(training.getTraining_end_time(), "hh:mm a"));
        }
    }

    /**
     * Counts entries whose current_complete_per is "100", not getIsComplete as the filter does,
     * over the whole list of the module at modulePosition, whatever the filter shows.
     * For example, 3 such entries out of 8 gives "3 out of 8 completed ". The counter is reset
     * afterwards so repeated onResume calls do not add up.
     */
    private void getCompletionInfo() {
        for (MeterialUtility utility : modulesUtilityList.size() > modulePosition ? modulesUtilityList.get(modulePosition).getMeterialUtilityArrayList() : meterialUtilityArrayList) {
            if (utility != null && utility.getCurrent_complete_per().equalsIgnoreCase("100")) {
                completedStatusCount++;
            }
        }
        TextView tvItemNo = findViewById(R.id.tv_item_no);
        String desc = completedStatusCount + " out of " + materialListSize + " completed ";
        tvItemNo.setText(desc);
        completedStatusCount = 0;
    }

    /**
     * Fills the three counter chips from modulesUtility. Pending is size minus completed, so 5
     * materials with 2 completed show 5, 2 and 3.
     */
    private void setPendingCompletedData() {
        if (modulesUtility != null) {
            if (modulesUtility.getMeterialUtilityArrayList() != null) {
                tvAllLabel.setText("ALL \n MATERIALS");
            }
            // The plural label is used only for counts above 1, so 0 or 1 pending gives
            // "MATERIAL".
            if ((modulesUtility.getMeterialUtilityArrayList().size() - modulesUtility.getCompletedMaterials()) > 1) {
                tvPendingLabel.setText(getString(R.string.pend_text) + "\n MATERIALS");
            } else {
                tvPendingLabel.setText(getString(R.string.pend_text) + "\n MATERIAL");
            }
            if (modulesUtility.getCompletedMaterials() > 1) {
                tvCompLabel.setText(getString(R.string.comp_text) + "\n MATERIALS");
            } else {
                tvCompLabel.setText(getString(R.string.comp_text) + "\nMATERIAL");
            }


            if (modulesUtility != null && modulesUtility.getMeterialUtilityArrayList() != null) {
                tvAllNo.setText("" + modulesUtility.getMeterialUtilityArrayList().size());
                tvCompNo.setText("" + modulesUtility.getCompletedMaterials());
                tvPendingNo.setText("" + (modulesUtility.getMeterialUtilityArrayList().size() - modulesUtility.getCompletedMaterials()));
            }
        }
    }

    /**
     * Sets the greeting and the chip backgrounds. The "All" chip starts highlighted to match the
     * initial currentStatus of "all".
     */
    private void setDataInViews() {
        mDatabase = DataBase.getInstance(this);
        tvUserMsg.setText(WebServices.mLoginUtility.getFirstname() + " you can access the assigned content listed below");

        // A configured primary color of 0 counts as unset, and the resource colorPrimary is used
        // instead.
        if (Utils.getColorPrimary() != 0) {
            gradientDrawableEnabled = createShapeByColor(Utils.getColorPrimary(), 50, 1, Utils.getColorPrimary());
            if (gradientDrawableEnabled != null) {
                llAll.setBackground(gradientDrawableEnabled);
            }
        } else {
            gradientDrawableEnabled = createShapeByColor(ContextCompat.getColor(this, R.color.colorPrimary), 50, 1, ContextCompat.getColor(this, R.color.colorPrimary));
            if (gradientDrawableEnabled != null) {
                llAll.setBackground(gradientDrawableEnabled);
            }
        }
        // The same disabled drawable object is set on both the Completed and Pending chips.
        gradientDrawableDisabled = createShapeByColor(Color.WHITE, 50, 1, Color.GRAY);
        if (gradientDrawableDisabled != null) {
            llCompleted.setBackground(gradientDrawableDisabled);
            llPending.setBackground(gradientDrawableDisabled);
        }
        TextView title = findViewById(R.id.tv_label);
        title.setText("Materials");
    }

    /**
     * All five views share the onClick switch below.
     */
    private void setListeners() {
        llCompleted.setOnClickListener(this);
        llPending.setOnClickListener(this);
        llAll.setOnClickListener(this);
        ImageView imageView = findViewById(R.id.search_img);
        imageView.setOnClickListener(this);
        back.setOnClickListener(this);
    }

    private void setToolBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        // Toolbar starts light gray, and onOffsetChanged changes it to the primary color when the
        // bar collapses.
        toolbar.setBackgroundColor(getResources().getColor(R.color.light_gray));
    }

    /**
     * The pager adapter gets modulesUtilityList itself, so onResume's reload of that list is what
     * notifyDataSetChanged shows.
     */
    private void setModuleViewpager() {
        modulePagerAdapter = new ModulePagerAdapter(modulesUtilityList, TMSMaterials_ListingActivity.this);
        viewPager.setAdapter(modulePagerAdapter);
        // Consume touches so the module pager cannot be swiped manually
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * Past 300 pixels of upward collapse the module pager is hidden and the toolbar is set to the
     * primary color. The else branch only shows the pager again and leaves the toolbar color as it
     * is.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        if (i < -300) {
            viewPager.setVisibility(View.GONE);
            toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        } else {
            viewPager.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both handled items still fall through to the superclass call.
        switch (item.getItemId()) {
            case android.R.id.home:
                // Ends the activity with its shared-element transition, then runs the normal back
                // handling.
                supportFinishAfterTransition();
                onBackPressed();
                break;
            case R.id.action_menu:
                // Toggles the left drawer: it closes when open and opens when closed.
                if (mDrawer.isDrawerOpen(Gravity.LEFT)) {
                    mDrawer.closeDrawer(Gravity.LEFT);
                } else {
                    mDrawer.openDrawer(Gravity.LEFT);
                }
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs after onCreate on first start, so the filter below replaces onCreate's refill with the
     * current page's module filtered by currentStatus. On later returns it picks up completion
     * changes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Only one of the two adapters is set at a time, so at most one of these two blocks runs.
        if (materialAdapter != null) {
            if (!modulesUtility.getIs_flowing_course()) {
                getSortedArraylist(modulesUtilityList.get(viewPager.getCurrentItem()).getMeterialUtilityArrayList(), currentStatus);
            } else {
                materialAdapter.notifyDataSetChanged();
            }
        }
        if (subModuleGroupMaterialAdapter != null) {
            if (!modulesUtility.getIs_flowing_course()) {
                getSortedArraylist(modulesUtilityList.get(viewPager.getCurrentItem()).getMeterialUtilityArrayList(), currentStatus);
            } else {
                subModuleGroupMaterialAdapter.notifyDataSetChanged();
            }
        }
        // The filter above runs before this reload, so it reads the module entries that were in
        // modulesUtilityList before the reload.
        if (modulePagerAdapter != null) {
            modulesUtilityList.clear();
            if (mCourseUtility != null) {
                modulesUtilityList.addAll(mCourseUtility.getModulesUtilityArrayList());
            }

            // Counts come from modulesUtility, the module picked in onCreate, not from the current
            // pager page.
            if (modulesUtility != null && modulesUtility.getMeterialUtilityArrayList() != null) {
                tvAllNo.setText("" + modulesUtility.getMeterialUtilityArrayList().size());
                tvCompNo.setText("" + modulesUtility.getCompletedMaterials());
                tvPendingNo.setText("" + (modulesUtility.getMeterialUtilityArrayList().size() - modulesUtility.getCompletedMaterials()));
            }
            modulePagerAdapter.notifyDataSetChanged();
        }

        // Open flags are cleared first. getCompletionInfo then reads the module at modulePosition,
        // not the filtered list.
        setIsOpenFalse();
        getCompletionInfo();
    }

    /**
     * No menu is inflated. Returning true still lets the options menu be shown, with no items of
     * its own.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }



    /**
     * Highlights the chosen chip, greys the other two, and filters the current page's materials.
     * An empty or unknown status changes nothing.
     */
    protected void changeStyleOfButtons(String status) {

        // Each branch highlights its own chip, turns the other two labels black with the disabled
        // number background, and then filters the current pager page's module with the same
        // status.
        if (!TextUtils.isEmpty(status)) {

            if (status.equalsIgnoreCase("complete")) {
                if (gradientDrawableEnabled != null) {
                    llCompleted.setBackground(gradientDrawableEnabled);
                }
                if (gradientDrawableDisabled != null) {
                    llPending.setBackground(gradientDrawableDisabled);
                    llAll.setBackground(gradientDrawableDisabled);
                }
                tvCompLabel.setTextColor(ContextCompat.getColor(this, R.color.module_text_color));
                tvPendingLabel.setTextColor(ContextCompat.getColor(this, R.color.black));
                tvAllLabel.setTextColor(ContextCompat.getColor(this, R.color.black));
                tvCompNo.setBackgroundResource(R.drawable.comp_text_circle_bg);
                tvPendingNo.setBackgroundResource(R.drawable.comp_text_disable_bg);
                tvAllNo.setBackgroundResource(R.drawable.comp_text_disable_bg);
                getSortedArraylist(modulesUtilityList.get(viewPager.getCurrentItem()).getMeterialUtilityArrayList(), status);
            } else if (status.equalsIgnoreCase("pending")) {
                if (gradientDrawableEnabled != null) {
                    llPending.setBackground(gradientDrawableEnabled);
                }
                if (gradientDrawableDisabled != null) {
                    llCompleted.setBackground(gradientDrawableDisabled);
                    llAll.setBackground(gradientDrawableDisabled);
                }
                tvPendingLabel.setTextColor(ContextCompat.getColor(this, R.color.module_text_color));
                tvCompLabel.setTextColor(ContextCompat.getColor(this, R.color.black));
                tvAllLabel.setTextColor(ContextCompat.getColor(this, R.color.black));
                tvPendingNo.setBackgroundResource(R.drawable.comp_text_circle_bg);
                tvCompNo.setBackgroundResource(R.drawable.comp_text_disable_bg);
                tvAllNo.setBackgroundResource(R.drawable.comp_text_disable_bg);
                getSortedArraylist(modulesUtilityList.get(viewPager.getCurrentItem()).getMeterialUtilityArrayList(), status);
            } else if (status.equalsIgnoreCase("all")) {
                if (gradientDrawableEnabled != null) {
                    llAll.setBackground(gradientDrawableEnabled);
                }
                if (gradientDrawableDisabled != null) {
                    llCompleted.setBackground(gradientDrawableDisabled);
                    llPending.setBackground(gradientDrawableDisabled);
                }
                tvAllLabel.setTextColor(ContextCompat.getColor(this, R.color.module_text_color));
                tvCompLabel.setTextColor(ContextCompat.getColor(this, R.color.black));
                tvPendingLabel.setTextColor(ContextCompat.getColor(this, R.color.black));
                tvAllNo.setBackgroundResource(R.drawable.comp_text_circle_bg);
                tvPendingNo.setBackgroundResource(R.drawable.comp_text_disable_bg);
                tvCompNo.setBackgroundResource(R.drawable.comp_text_disable_bg);
                getSortedArraylist(modulesUtilityList.get(viewPager.getCurrentItem()).getMeterialUtilityArrayList(), status);
            }
        }
    }

    /**
     * Clears the shared list first and refills it in place, so the argument must be a module's own
     * list and never meterialUtilityArrayList itself, or the source would be emptied before the
     * copy. "complete" and "pending" split on getIsComplete, and "all" copies every entry. Any
     * other status leaves the list empty. isCompletedClicked is true only after "complete".
     */
    protected void getSortedArraylist(ArrayList<MeterialUtility> moduleMaterials, String status) {
        // The list is cleared before the status is checked, so an unknown status leaves it empty
        // and the screen shows the pending message. Example: a module of 5 with 2 complete shows 2
        // for "complete", 3 for "pending" and 5 for "all".
        meterialUtilityArrayList.clear();

        if (status.equalsIgnoreCase("complete")) {
            isCompletedClicked = true;
            for (int i = 0; i < moduleMaterials.size(); i++) {

                MeterialUtility meterialUtility = moduleMaterials.get(i);
                if (meterialUtility.getIsComplete()) {

                    meterialUtilityArrayList.add(meterialUtility);
                }
            }

        } else if (status.equalsIgnoreCase("pending")) {
            isCompletedClicked = false;

            for (int i = 0; i < moduleMaterials.size(); i++) {

                MeterialUtility meterialUtility = moduleMaterials.get(i);
                if (!meterialUtility.getIsComplete()) {

                    meterialUtilityArrayList.add(meterialUtility);
                }
            }

        } else if (status.equalsIgnoreCase("all")) {
            isCompletedClicked = false;

            for (int i = 0; i < moduleMaterials.size(); i++) {

                MeterialUtility meterialUtility = moduleMaterials.get(i);

                meterialUtilityArrayList.add(meterialUtility);

            }

        }
        // The complete message is used only for "complete". "pending", "all" and any other status
        // get the pending message when nothing is left.
        if (meterialUtilityArrayList != null && meterialUtilityArrayList.size() != 0) {
            tvNoDataFound.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            tvNoDataFound.setVisibility(View.VISIBLE);
            if (status.equalsIgnoreCase("complete")) {
                tvNoDataFound.setText(getString(R.string.no_complete_material_message));
            } else {
                tvNoDataFound.setText(getString(R.string.no_pending_material_message));
            }
            recyclerView.setVisibility(View.GONE);
        }

        // Both adapters hold meterialUtilityArrayList, so notifying them is enough to redraw the
        // filtered entries.
        if (materialAdapter != null) {
            materialAdapter.notifyDataSetChanged();
        }
        if (subModuleGroupMaterialAdapter != null) {
            subModuleGroupMaterialAdapter.notifyDataSetChanged();
        }

        // The pager is notified too, so its pages refresh after each filter change.
        if (modulePagerAdapter != null) {
            modulePagerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        // Chip clicks set currentStatus before filtering, so the next onResume applies the same
        // choice again.
        switch (v.getId()) {

            case R.id.back:
                finish();
                break;
            case R.id.ll_all:
                currentStatus = "all";
                changeStyleOfButtons("all");
                break;
            case R.id.ll_completed:
                currentStatus = "complete";
                changeStyleOfButtons("complete");
                break;
            case R.id.ll_pending:
                currentStatus = "pending";
                changeStyleOfButtons("pending");
                break;
            case R.id.search_img:
                // The search tap is logged as a "Search" event before the search screen opens.
                mixPanelManager.sendEvent(TMSMaterials_ListingActivity.this, "Search");
                ApiCallUtils.callSearchActivity(TMSMaterials_ListingActivity.this);
                break;
        }
    }

    /**
     * Resets the open flag only on the entries now shown in the filtered list. Entries filtered
     * out of the module keep their flag.
     */
    protected void setIsOpenFalse() {
        for (int i = 0; i < meterialUtilityArrayList.size(); i++) {
            meterialUtilityArrayList.get(i).setOpen(false);
        }
    }
}
