/*
 * Lists a course's modules in an expandable RecyclerView, filters them with All, Pending and
 * Completed tabs, and shows a completion deadline and a meeting button for the training. setData
 * copies the modules, labels the tabs, sets the layout manager and fills the list with the All
 * filter, then registers the tab listener. Every tab change rebuilds templist and installs a new
 * TMSExpandableRecyclerAdapter. The meeting button opens either a dialog of meeting details or the
 * training's virtual link outside the app. Clicking a module opens IntroductionActivity.
 */
package com.torridor.newcode.newdes.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.RenvoZo.R;
import com.RenvoZo.utility.ModulesUtility;
import com.torridor.newcode.adapters.MeetingListAdapter;
import com.torridor.newcode.capsule.activities.IntroductionActivity;
import com.torridor.newcode.newdes.adapters.TMSExpandableRecyclerAdapter;
import com.torridor.newcode.utils.Utils;
import com.torridor.newcode.utils.WrapLinearLayoutManager;

import java.util.ArrayList;
import java.util.Objects;

import butterknife.BindView;

public class MultiModuleActivityNew extends BaseTMSActivity implements TabLayout.OnTabSelectedListener, TMSExpandableRecyclerAdapter.ItemClickListener {

    TMSExpandableRecyclerAdapter adapter;
    @BindView(R.id.recyclerModule)
    RecyclerView recModule;
    @BindView(R.id.tv_compby)
    TextView tvCompBy;
    @BindView(R.id.btn_meeting)
    Button btnMeeting;
    @BindView(com.facebook.R.id.title)
    TextView titleText;
    ArrayList<ModulesUtility> list = new ArrayList<>();
    ArrayList<ModulesUtility> templist = new ArrayList<>();

    @Override
    public void setData() {
        // With no course, list stays empty and every filter shows nothing.
        if (mCourseUtility != null)
            list.addAll(mCourseUtility.getModulesUtilityArrayList());

        setTabLayout();
        // This is set before setList, so the first adapter already has a layout manager.
        recModule.setLayoutManager(new LinearLayoutManager(this));
        setList(5);
        // The listener is added after the first fill, so the initial All list comes from setData
        // and not from a tab callback.
        tabLayout.addOnTabSelectedListener(this);

        // The button is visible only when training has at least one meeting entry.
        if (training.getMeetingDetailsArrayList() != null && training.getMeetingDetailsArrayList().size() > 0)
            btnMeeting.setVisibility(View.VISIBLE);
        else
            btnMeeting.setVisibility(View.GONE);

        btnMeeting.setOnClickListener(view -> {
            if (training.getMeetingDetailsArrayList() != null) {
                // Only the first meeting's description decides the path. A non-empty description
                // opens the details dialog. An empty or null one skips the dialog and goes
                // straight to the virtual link.
                if (!TextUtils.isEmpty(training.getMeetingDetailsArrayList().get(0).getDescription())) {
                    Dialog dialog = new Dialog(MultiModuleActivityNew.this);
                    dialog.setContentView(R.layout.custom_dialog_meeting_layout);
                    dialog.show();
                    WrapLinearLayoutManager wrapLayoutManager = new WrapLinearLayoutManager(MultiModuleActivityNew.this);
                    RecyclerView recyclerView = dialog.findViewById(R.id.rv_attend);
                    recyclerView.setLayoutManager(wrapLayoutManager);
                    // The adapter receives the full meeting list, the training and the tracking
                    // manager.
                    recyclerView.setAdapter(new MeetingListAdapter(MultiModuleActivityNew.this, this.training.getMeetingDetailsArrayList(), training, mixPanelManager));
                    ImageView btnOk = dialog.findViewById(R.id.btn_ok);
                    btnOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    TextView tvProgname = dialog.findViewById(R.id.tv_prog_name);
                    // The dialog heading is a fixed string resource.
                    tvProgname.setText(R.string.Dial_detail);
                } else {
                    // Tracking runs first, then the link opens, and then the meeting data is
                    // submitted.
                    mixPanelManager.meetingTracking(this, training);
                    Utils.openOutsideApp(this, training.getVirtual_link());
                    Utils.submitMeetingData(training);

                }
            }
        });

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    private void setTabLayout() {
        // The tab layout is looked up directly here, and the tab order is All, Pending, Completed.
        // The layout must provide at least three tabs or requireNonNull throws.
        TabLayout tabLayout = findViewById(R.id.tabModules);

        Objects.requireNonNull(tabLayout.getTabAt(0)).setText("All \n" + all);
        Objects.requireNonNull(tabLayout.getTabAt(1)).setText("Pending \n" + pend);
        Objects.requireNonNull(tabLayout.getTabAt(2)).setText("Completed \n" + comp);

        // The colour string from Utils must be in a form Color.parseColor accepts, such as
        // #RRGGBB, or it throws IllegalArgumentException.
        findViewById(R.id.app_bar).setBackgroundColor(Color.parseColor(Utils.getColorSecondaryinString()));
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab.getText() != null) {
            if (tab.getText().toString().contains("Pending"))
                setList(0);
            else if (tab.getText().toString().contains("Completed"))
                setList(100);
            else if (tab.getText().toString().contains("All"))
                setList(5);
        }

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * Before filtering, and whatever the filter, this updates the Complete By line from the first
     * material of the first module. The line is hidden only when that date equals the zero
     * timestamp string. Any other value shows it, and an empty date also takes that path.
     */
    private void setList(int filter) {
        if (list != null && list.size() > 0) {
            if (list.get(0).getMeterialUtilityArrayList() != null && list.get(0).getMeterialUtilityArrayList().size() > 0) {
                if (!TextUtils.isEmpty(list.get(0).getMeterialUtilityArrayList().get(0).getCompleted_date()) && list.get(0).getMeterialUtilityArrayList().get(0).getCompleted_date().equalsIgnoreCase("0000-00-00 00:00:00")) {
                    tvCompBy.setVisibility(View.GONE);
                } else {
                    tvCompBy.setVisibility(View.VISIBLE);
                    tvCompBy.setText("Complete By : " + Utils.getQuizStartDateNewFormat(list.get(0).getMeterialUtilityArrayList().get(0).getCompleted_date()));
                }
            }

        }
        if (!templist.isEmpty())
            templist.clear();
        switch (filter) {

            // Both the Pending and Completed branches test each module's completion percentage.
            case 0: {
                // Completion strings must parse as integers, or NumberFormatException is thrown.
                // An empty or null one is Pending. For example, "0" and "99" are Pending and
                // "100" is Completed.
                for (ModulesUtility modulesUtility : list)
                    if (TextUtils.isEmpty(modulesUtility.getCompletion_per()) || Integer.parseInt(Objects.requireNonNull(modulesUtility.getCompletion_per())) >= 0 && Integer.parseInt(Objects.requireNonNull(modulesUtility.getCompletion_per())) < 100)
                        templist.add(modulesUtility);
                break;
            }
            case 100: {
                for (ModulesUtility modulesUtility : list)
                    if (!TextUtils.isEmpty(modulesUtility.getCompletion_per()) && Integer.parseInt(modulesUtility.getCompletion_per()) == 100)
                        templist.add(modulesUtility);

                break;
            }
            // Any other code, including the 5 used for All, keeps every module.
            default:
                templist.addAll(list);

        }
        // The new adapter gets the filtered list together with the shared services, database and
        // course, with this activity as its click listener.
        adapter = new TMSExpandableRecyclerAdapter(this, webServices, training, templist, dataBase, mCourseUtility, this, getLayoutInflater());
        recModule.setAdapter(adapter);
    }

    @Override
    public int getLayoutID() {
        return R.layout.tms_activity_multi_module_new;
    }

    @Override
    public void onCapsuleClicked(ModulesUtility modulesUtility) {
        // The clicked module and its course name travel under the keys module and courseName.
        startActivity(new Intent(this, IntroductionActivity.class).putExtra("module", modulesUtility).putExtra("courseName",modulesUtility.getCourse_name()));


    }
}
