/*
 * Shows one module of a course on screen. A header pager runs over all of the course's modules,
 * and below it a list of the module's materials can be filtered to all, completed or pending, with
 * a count for each filter and an "X out of N completed" line. onCreate picks the course from the
 * intent or from HomeActivity.courseUtilities, picks the module by "mod_id" or takes the first
 * one, and builds either a sub-module group adapter or a plain material adapter. The adapters and
 * the filter all work on one list, meterialUtilityArrayList, which getSortedArraylist refills in
 * place before notifying every adapter. currentStatus remembers the chosen filter so that onResume
 * can reapply it, reset the rows' open flags and rewrite the completion line.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.RenvoZo.R;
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
import com.torridor.newcode.server.ApiCallUtils;
import com.torridor.newcode.utils.Utils;
import com.splunk.mint.Mint;

import java.util.ArrayList;

public class NewModuleActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener, View.OnClickListener {

    @BindView(R.id.toolbar_module)
    Toolbar toolbar;
    @BindView(R.id.nested_scrollview)
    NestedScrollView nestedSV;

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.ll_completed)
    LinearLayout llCompleted;
    @BindView(R.id.ll_pending)
    LinearLayout llPending;
    @BindView(R.id.ll_module)
    LinearLayout llModule;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_no_data_found)
    TextView tvNoDataFound;
    @BindView(R.id.ll_sorting)
    LinearLayout llSorting;
    @BindView(R.id.tv_all_label)
    TextView tvAllLabel;
    @BindView(R.id.tv_pending_label)
    TextView tvPendingLabel;
    @BindView(R.id.tv_comp_label)
    TextView tvCompLabel;
    @BindView(R.id.tv_all_no)
    TextView tvAllNo;
    @BindView(R.id.tv_comp_no)
    TextView tvCompNo;
    @BindView(R.id.tv_pending_no)
    TextView tvPendingNo;
    @BindView(R.id.ll_master_parent)
    LinearLayout llMasterParent;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawer;
    GradientDrawable gradientDrawableEnabled;
    GradientDrawable gradientDrawableDisabled;
    /**
     * Stays "0" when the intent has no "mod_id" extra; otherwise its value is used to find the
     * module through FlowingCourseUtils.
     */
    protected String modId = "0";
    /**
     * Index of the shown module in modulesUtilityList. onCreate moves the pager to this index, and
     * getCompletionInfo counts this module's materials.
     */
    private int modulePosition = 0;
    DataBase mDatabase;
    String moduleTitle;
    protected MultiModuleAdapter multiModuleAdapter;
    protected ModulePagerAdapter modulePagerAdapter;
    protected NewModuleMaterialAdapter materialAdapter;
    protected SubModuleGroupMaterialAdapter subModuleGroupMaterialAdapter;
    /**
     * Copy of the course's module list that backs the pager. onResume clears and refills it from
     * mCourseUtility, so the list object itself never changes.
     */
    protected ArrayList<ModulesUtility> modulesUtilityList = new ArrayList<>();
    /**
     * The one list held by every material adapter. It must only be changed in place (clear, add),
     * because assigning a new list to this field would leave the adapters showing the old one.
     */
    protected ArrayList<MeterialUtility> meterialUtilityArrayList = new ArrayList<>();
    protected ModulesUtility modulesUtility;
    private String subModuleId;
    /**
     * True only while "complete" is the last filter that getSortedArraylist applied.
     */
    protected boolean isCompletedClicked;
    protected CourseUtility mCourseUtility;
    /**
     * One of "all", "complete" or "pending". The filter buttons set it, and onCreate and onResume
     * reuse it.
     */
    private String currentStatus = "all";
    /**
     * Size of the shown module's full material list, taken at the end of onCreate and used as N in
     * the completion line.
     */
    int materialListSize;
    /**
     * Scratch counter for getCompletionInfo. It is zeroed after each use so that a later call does
     * not add to the old total.
     */
    private int completedStatusCount;

    private NavigationDrawerFragment mDrawerFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_module);
        Mint.initAndStartSession(this, "YOUR_MINT_API_KEY");
        ButterKnife.bind(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        setToolBar();

        setDataInViews();
        setNavigationDrawer(toolbar);
        setListeners();
        setBrandLogo((ImageView) findViewById(R.id.logoBranchImgView), (LinearLayout) findViewById(R.id.ll_branch));
        // If a "position" extra below indexes into HomeActivity.courseUtilities, that course
        // replaces this one.
        if (getIntent().hasExtra("course")) {
            mCourseUtility = (CourseUtility) getIntent().getSerializableExtra("course");
        }
        RevealAnimation mRevealAnimation = new RevealAnimation(mDrawer, getIntent(), NewModuleActivity.this);

        // finish() only asks for the activity to close; the rest of onCreate still runs.
        if (HomeActivity.courseUtilities.size() == 0) {
            finish();
        }

        if (getIntent().hasExtra("position")) {
            // The size check keeps get() in range. With 3 courses, positions 0 to 2 pick a course,
            // while position 3 leaves mCourseUtility as it was.
            if (HomeActivity.courseUtilities != null && HomeActivity.courseUtilities.size() > getIntent().getIntExtra("position", 0)) {
                mCourseUtility = HomeActivity.courseUtilities.get(getIntent().getIntExtra("position", 0));
            }
        }

        // With "mod_id", the module and its index are looked up in the course. Without it, the
        // course's first module is shown and modulePosition stays 0.
        if (getIntent().hasExtra("mod_id")) {
            modId = getIntent().getStringExtra("mod_id");

            if (mCourseUtility != null) {
                modulesUtility = FlowingCourseUtils.getModuleFromCourse(mCourseUtility, modId);
                modulePosition = FlowingCourseUtils.getModulePosition(mCourseUtility, modId);
            }
        } else {
            if (mCourseUtility != null)
                modulesUtility = mCourseUtility.getModulesUtilityArrayList().get(0);
        }


        // Flowing courses hide the all/completed/pending buttons, and the later steps skip
        // filtering for them.
        if (modulesUtility != null) {
            if (modulesUtility.getIs_flowing_course())
                llSorting.setVisibility(View.GONE);
        }

        // The "is_link" extra hides the module header block.
        if (getIntent().getBooleanExtra("is_link", false)) {
            llModule.setVisibility(View.GONE);
        }


        if (mCourseUtility != null) {
            modulesUtilityList.addAll(mCourseUtility.getModulesUtilityArrayList());
        }
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        if (modulesUtility != null) {
            tvTitle.setText(modulesUtility.getModule_name());
        }
        // Fills the labels and counts from the chosen module before any filter is applied.
        setPendingCompletedData();
        if (modulesUtilityList != null && modulesUtilityList.size() > 0) {
            setModuleViewpager();
            // A module whose if_submodule is "YES", in any letter case, gets the grouped adapter
            // along with the "sub_mod_id" extra; any other value, including empty or null, gets
            // the plain adapter. Both adapters receive the shared list, which is still empty at
            // this point.
            if (modulesUtility != null && !TextUtils.isEmpty(modulesUtility.getIf_submodule()) && modulesUtility.getIf_submodule().equalsIgnoreCase("YES")) {
                subModuleId = getIntent().getStringExtra("sub_mod_id");
                subModuleGroupMaterialAdapter = new SubModuleGroupMaterialAdapter(meterialUtilityArrayList, subModuleId, recyclerView);
                recyclerView.setAdapter(subModuleGroupMaterialAdapter);
            } else {
                materialAdapter = new NewModuleMaterialAdapter(meterialUtilityArrayList);
                recyclerView.setAdapter(materialAdapter);
            }

            if (modulesUtility != null && !modulesUtility.getIs_flowing_course()) {
                // The pager is still on page 0 here, because setCurrentItem runs further down, so
                // this filters the first module. The list is overwritten a few lines below and
                // filtered again in onResume.
                getSortedArraylist(modulesUtilityList.get(viewPager.getCurrentItem()).getMeterialUtilityArrayList(), currentStatus);
            }
        }
        // Posted 200 ms ahead, so it runs after onCreate has refilled the list and scrolls to the
        // last row. An empty list is skipped.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (meterialUtilityArrayList != null && meterialUtilityArrayList.size()>0)
                    recyclerView.smoothScrollToPosition(meterialUtilityArrayList.size() - 1);
            }
        }, 200);

        viewPager.setCurrentItem(modulePosition);
        // Loads the chosen module's full, unfiltered material list into the shared list and
        // refreshes whichever adapter exists.
        if (meterialUtilityArrayList != null && modulesUtilityList.size() > modulePosition) {

            meterialUtilityArrayList.clear();
            meterialUtilityArrayList.addAll(modulesUtilityList.get(modulePosition).getMeterialUtilityArrayList());
            if (materialAdapter != null)
                materialAdapter.notifyDataSetChanged();
            if (subModuleGroupMaterialAdapter != null)
                subModuleGroupMaterialAdapter.notifyDataSetChanged();
        }

        // Taken from the unfiltered list, so it stays the module's total even after a filter
        // shrinks the list.
        if (meterialUtilityArrayList != null)
            materialListSize = meterialUtilityArrayList.size();

    }


    /**
     * Writes "X out of N completed " for the materials of the module at modulePosition, whatever
     * the filter shows. X counts only an exact, case-insensitive "100" from
     * getCurrent_complete_per, so "100.0" is not counted, and a null value throws. N is
     * materialListSize. With 10 materials and 4 at "100", the text reads "4 out of 10 completed ".
     */
    private void getCompletionInfo() {

        // Counts over the chosen module's full list when modulePosition is in range, and over the
        // list on screen otherwise.
        for (MeterialUtility meterialUtility : modulesUtilityList.size() > modulePosition ? modulesUtilityList.get(modulePosition).getMeterialUtilityArrayList() : meterialUtilityArrayList) {
            if (meterialUtility != null) {
                if (meterialUtility.getCurrent_complete_per().equalsIgnoreCase("100"))
                    completedStatusCount++;
            }
        }
        TextView textView = findViewById(R.id.tv_item_no);
        String completedMessage = completedStatusCount + " out of " + materialListSize + " completed ";
        textView.setText(completedMessage);
        completedStatusCount = 0;
    }

    private void setPendingCompletedData() {
        // A module without a material list leaves the labels and counts as they are.
        if (modulesUtility != null && modulesUtility.getMeterialUtilityArrayList() != null) {
            if (modulesUtility.getMeterialUtilityArrayList() != null)
                tvAllLabel.setText("ALL \n MATERIALS");
            // Pending is the total minus the completed count. Both labels use the plural only
            // above 1, so 0 and 1 read "MATERIAL". With 5 materials and 2 completed, pending is 3
            // and both labels read "MATERIALS".
            if ((modulesUtility.getMeterialUtilityArrayList().size() - modulesUtility.getCompletedMaterials()) > 1) {
                tvPendingLabel.setText(getString(R.string.pend_text) + "\n MATERIALS");
            } else
                tvPendingLabel.setText(getString(R.string.pend_text) + "\n MATERIAL");

            if (modulesUtility.getCompletedMaterials() > 1)
                tvCompLabel.setText(getString(R.string.comp_text) + "\n MATERIALS");
            else
                tvCompLabel.setText(getString(R.string.comp_text) + "\nMATERIAL");

            if (modulesUtility != null && modulesUtility.getMeterialUtilityArrayList() != null) {
                // Same numbers as the labels use: with 5 materials and 2 completed, the counts
                // read 5, 2 and 3.
                tvAllNo.setText("" + modulesUtility.getMeterialUtilityArrayList().size());
                tvCompNo.setText("" + modulesUtility.getCompletedMaterials());
                int pending = modulesUtility.getMeterialUtilityArrayList().size() - modulesUtility.getCompletedMaterials();
                tvPendingNo.setText("" + pending);
            }
        }
    }

    /**
     * Builds the two pill backgrounds and marks All as selected, which matches the default "all"
     * filter.
     */
    private void setDataInViews() {
        mDatabase = DataBase.getInstance(NewModuleActivity.this);
        // A non-zero color from Utils wins. Zero is taken as no color set, and the theme's
        // colorPrimary resource is used instead.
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


        // The same disabled drawable object is set on both the Completed and Pending pills.
        gradientDrawableDisabled = createShapeByColor(Color.WHITE, 50, 1, Color.GRAY);
        if (gradientDrawableDisabled != null) {
            llCompleted.setBackground(gradientDrawableDisabled);
            llPending.setBackground(gradientDrawableDisabled);
        }
        TextView tvLable = findViewById(R.id.tv_label);
        tvLable.setText("Materials");
    }


    /**
     * Each click target registered here is handled by onClick below.
     */
    private void setListeners() {
        llCompleted.setOnClickListener(this);
        llPending.setOnClickListener(this);
        llAll.setOnClickListener(this);
        ImageView ivSearch = findViewById(R.id.search_img);
        ivSearch.setOnClickListener(this);
        back.setOnClickListener(this);
    }

    /**
     * Hides the action bar's home and up buttons; going back goes through the separate back image.
     */
    private void setToolBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        toolbar.setBackgroundColor(getResources().getColor(R.color.light_gray));
    }

    private void setModuleViewpager() {
        modulePagerAdapter = new ModulePagerAdapter(modulesUtilityList, NewModuleActivity.this);
        viewPager.setAdapter(modulePagerAdapter);
        // Swiping is disabled; the pager only changes page programmatically
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch, so the pager only moves through
                // setCurrentItem.
                return true;
            }
        });

    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // Once the bar has scrolled more than 300 pixels up (offset below -300), the pager is
        // hidden and the toolbar turns colorPrimary. Scrolling back shows the pager again but
        // leaves the toolbar color as it is.
        if (i < -300) {
            viewPager.setVisibility(View.GONE);
            toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        } else {
            viewPager.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Starts the exit transition, then runs the normal back handling.
            case android.R.id.home:
                supportFinishAfterTransition();
                onBackPressed();
                break;
            // Opens the left drawer if it is closed and closes it if it is open.
            case R.id.action_menu:
                if (mDrawer.isDrawerOpen(Gravity.LEFT)) {
                    mDrawer.closeDrawer(Gravity.LEFT);
                } else {
                    mDrawer.openDrawer(Gravity.LEFT);
                }
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding any items, so this menu has no entries of its own.
        return true;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Redraws only the plain list on restart; the grouped adapter is refreshed in onResume.
        if (materialAdapter != null) {
            materialAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // For ordinary courses, the filter in currentStatus is applied again to the pager's
        // current page, which onCreate has by now set to modulePosition. Flowing courses keep
        // their list and only redraw.
        if (modulesUtility != null) {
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
        }

        // Reloads the module list from the course so the pager reflects the course's current
        // module objects, then rewrites the counts for the chosen module, not for the pager's
        // page.
        if (modulePagerAdapter != null) {
            modulesUtilityList.clear();
            if (mCourseUtility != null)
                modulesUtilityList.addAll(mCourseUtility.getModulesUtilityArrayList());
            if (modulesUtility != null && modulesUtility.getMeterialUtilityArrayList() != null) {
                tvAllNo.setText("" + modulesUtility.getMeterialUtilityArrayList().size());
                tvCompNo.setText("" + modulesUtility.getCompletedMaterials());
                int pending = modulesUtility.getMeterialUtilityArrayList().size() - modulesUtility.getCompletedMaterials();
                tvPendingNo.setText("" + pending);
            }
            modulePagerAdapter.notifyDataSetChanged();
        }
        // The order matters: open flags are reset on the rows just filtered, and getCompletionInfo
        // then reads the module's full list.
        setIsOpenFalse();
        getCompletionInfo();
    }

    /**
     * An empty status, or any value other than "complete", "pending" or "all", changes nothing.
     * The chosen pill gets the enabled background, the module_text_color label and the filled
     * number circle. The other two pills get the disabled look, and then the current page's
     * materials are filtered.
     */
    protected void changeStyleOfButtons(String status) {
        if (!TextUtils.isEmpty(status)) {
            if (status.equalsIgnoreCase("complete")) {
                if (gradientDrawableEnabled != null) {
                    llCompleted.setBackground(gradientDrawableEnabled);
                }
                if (gradientDrawableDisabled != null) {
                    llPending.setBackground(gradientDrawableDisabled);
                    llAll.setBackground(gradientDrawableDisabled);
                }
                tvCompLabel.setTextColor(ContextCompat.getColor(NewModuleActivity.this, R.color.module_text_color));
                tvPendingLabel.setTextColor(ContextCompat.getColor(NewModuleActivity.this, R.color.black));
                tvAllLabel.setTextColor(ContextCompat.getColor(NewModuleActivity.this, R.color.black));

                tvCompNo.setBackgroundResource(R.drawable.comp_text_circle_bg);
                tvPendingNo.setBackgroundResource(R.drawable.comp_text_disable_bg);
                tvAllNo.setBackgroundResource(R.drawable.comp_text_disable_bg);
                getSortedArraylist(modulesUtilityList.get(viewPager.getCurrentItem()).getMeterialUtilityArrayList(), status);
            } else if (status.equalsIgnoreCase("pending")) {
                if (gradientDrawableEnabled != null)
                    llPending.setBackground(gradientDrawableEnabled);
                if (gradientDrawableDisabled != null) {
                    llCompleted.setBackground(gradientDrawableDisabled);
                    llAll.setBackground(gradientDrawableDisabled);
                }
                tvPendingLabel.setTextColor(ContextCompat.getColor(NewModuleActivity.this, R.color.module_text_color));
                tvCompLabel.setTextColor(ContextCompat.getColor(NewModuleActivity.this, R.color.black));
                tvAllLabel.setTextColor(ContextCompat.getColor(NewModuleActivity.this, R.color.black));

                tvPendingNo.setBackgroundResource(R.drawable.comp_text_circle_bg);
                tvCompNo.setBackgroundResource(R.drawable.comp_text_disable_bg);
                tvAllNo.setBackgroundResource(R.drawable.comp_text_disable_bg);

                getSortedArraylist(modulesUtilityList.get(viewPager.getCurrentItem()).getMeterialUtilityArrayList(), status);
            } else if (status.equalsIgnoreCase("all")) {
                if (gradientDrawableEnabled != null)
                    llAll.setBackground(gradientDrawableEnabled);
                if (gradientDrawableDisabled != null) {
                    llCompleted.setBackground(gradientDrawableDisabled);
                    llPending.setBackground(gradientDrawableDisabled);
                }
                tvAllLabel.setTextColor(ContextCompat.getColor(NewModuleActivity.this, R.color.module_text_color));
                tvCompLabel.setTextColor(ContextCompat.getColor(NewModuleActivity.this, R.color.black));
                tvPendingLabel.setTextColor(ContextCompat.getColor(NewModuleActivity.this, R.color.black));

                tvAllNo.setBackgroundResource(R.drawable.comp_text_circle_bg);
                tvPendingNo.setBackgroundResource(R.drawable.comp_text_disable_bg);
                tvCompNo.setBackgroundResource(R.drawable.comp_text_disable_bg);

                getSortedArraylist(modulesUtilityList.get(viewPager.getCurrentItem()).getMeterialUtilityArrayList(), status);
            }
        }
    }

    /**
     * The parameter shadows the field: materials are read from the argument and copied into
     * this.meterialUtilityArrayList, which is cleared first. The argument must therefore be a
     * different list, or nothing would be copied. With 5 materials of which 2 are complete,
     * "complete" keeps 2, "pending" keeps 3 and "all" keeps 5. An unknown status leaves the list
     * empty.
     */
    protected void getSortedArraylist(ArrayList<MeterialUtility> meterialUtilityArrayList, String status) {
        this.meterialUtilityArrayList.clear();
        if (status.equalsIgnoreCase("complete")) {
            isCompletedClicked = true;
            for (int i = 0; i < meterialUtilityArrayList.size(); i++) {
                MeterialUtility meterialUtility = meterialUtilityArrayList.get(i);
                if (meterialUtility.getIsComplete())
                    this.meterialUtilityArrayList.add(meterialUtility);
            }
        } else if (status.equalsIgnoreCase("pending")) {
            isCompletedClicked = false;
            for (int i = 0; i < meterialUtilityArrayList.size(); i++) {
                MeterialUtility meterialUtility = meterialUtilityArrayList.get(i);
                if (!meterialUtility.getIsComplete())
                    this.meterialUtilityArrayList.add(meterialUtility);
            }
        } else if (status.equalsIgnoreCase("all")) {
            isCompletedClicked = false;
            for (int i = 0; i < meterialUtilityArrayList.size(); i++) {
                MeterialUtility meterialUtility = meterialUtilityArrayList.get(i);
                this.meterialUtilityArrayList.add(meterialUtility);
            }
        }

        // For an empty result, the no-complete message appears only under "complete"; "pending",
        // "all" and unknown statuses all show the no-pending message.
        if (this.meterialUtilityArrayList == null || this.meterialUtilityArrayList.size() == 0) {
            tvNoDataFound.setVisibility(View.VISIBLE);
            if (status.equalsIgnoreCase("complete")) {
                tvNoDataFound.setText(getString(R.string.no_complete_material_message));
            } else {
                tvNoDataFound.setText(getString(R.string.no_pending_material_message));
            }
            recyclerView.setVisibility(View.GONE);
        } else {
            tvNoDataFound.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        // Every adapter that exists is notified, including the pager's.
        if (materialAdapter != null)
            materialAdapter.notifyDataSetChanged();
        if (subModuleGroupMaterialAdapter != null)
            subModuleGroupMaterialAdapter.notifyDataSetChanged();
        if (modulePagerAdapter != null)
            modulePagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_pending:
                // Storing the status lets onResume reapply the same filter later.
                currentStatus = "pending";
                changeStyleOfButtons("pending");

                break;
            case R.id.ll_completed:
                currentStatus = "complete";
                changeStyleOfButtons("complete");

                break;
            case R.id.ll_all:

                currentStatus = "all";
                changeStyleOfButtons("all");
                break;

            case R.id.search_img:
                mixPanelManager.sendEvent(this, "Search");
                ApiCallUtils.callSearchActivity(this);
                break;

        }
    }

    /**
     * Clears the open flag on each material currently in the shared list; materials hidden by the
     * filter keep their flags.
     */
    protected void setIsOpenFalse() {

        for (int i = 0; i < meterialUtilityArrayList.size(); i++) {
            meterialUtilityArrayList.get(i).setOpen(false);
        }
    }
}
