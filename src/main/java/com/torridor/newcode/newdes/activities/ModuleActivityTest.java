/*
 * Lists the materials of the course's first module in a RecyclerView and filters them with three
 * tabs. setData copies the materials into list, fills the view with the All filter and labels the
 * tabs with counts taken from the base activity. Only after that does it register itself as the
 * tab listener. Each tab selection rebuilds templist from list and installs a new MaterialAdapter
 * over it. onRestart refreshes the current adapter and then calls setValues.
 */
package com.torridor.newcode.newdes.activities;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.RenvoZo.R;
import com.RenvoZo.utility.MeterialUtility;
import com.torridor.newcode.adapters.MaterialAdapter;

import java.util.ArrayList;
import java.util.Objects;

import butterknife.BindView;

public class ModuleActivityTest extends BaseActivity implements TabLayout.OnTabSelectedListener {
    MaterialAdapter adapter;
    @BindView(R.id.recyclerModule)
    RecyclerView recModule;
    @BindView(R.id.tabModules)
    TabLayout tabLayout;
    ArrayList<MeterialUtility> list = new ArrayList<>();
    ArrayList<MeterialUtility> templist = new ArrayList<>();


    @Override
    protected void onRestart() {
        super.onRestart();
        if (adapter != null)
            adapter.notifyDataSetChanged();
        setValues();
    }

    @Override
    void setData() {
        // Only the first module's materials are loaded, and get(0) throws if the course has no
        // modules.
        list.addAll(mCourseUtility.getModulesUtilityArrayList().get(0).getMeterialUtilityArrayList());

        setList(5);
        setTabLayout();
        tabLayout.addOnTabSelectedListener(this);
    }

    private void setTabLayout() {
        // Each label puts its count on a second line. The layout must provide at least three tabs
        // or requireNonNull throws. The tab order here is All, Completed, Pending.
        Objects.requireNonNull(tabLayout.getTabAt(0)).setText("All \n" + all);
        Objects.requireNonNull(tabLayout.getTabAt(1)).setText("Completed \n" + comp);
        Objects.requireNonNull(tabLayout.getTabAt(2)).setText("Pending \n" + pend);

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tabs are matched by the words in their labels, not by position, so those words must stay
        // in the texts set by setTabLayout. Pending maps to code 0, Completed to 100 and All to 5.
        if (tab.getText() != null) {
            if (tab.getText().toString().contains("Pending"))
                setList(0);
            else if (tab.getText().toString().contains("Completed"))
                setList(100);
            else if (tab.getText().toString().contains("All"))
                setList(5);
        }

    }

    /**
     * Rebuilds templist from list for the given filter code. A new adapter is created on each call
     * rather than the old one being refreshed.
     */
    private void setList(int filter) {
        if (!templist.isEmpty())
            templist.clear();
        switch (filter) {

            case 0: {
                // Progress strings must parse as integers, or NumberFormatException is thrown. An
                // empty or null one is Pending. For example, "45" is Pending, "100" is Completed,
                // and "-1" is in neither.
                for (MeterialUtility meterialUtility : list)
                    if (TextUtils.isEmpty(meterialUtility.getCurrent_complete_per()) || Integer.parseInt(Objects.requireNonNull(meterialUtility.getCurrent_complete_per())) >= 0 && Integer.parseInt(Objects.requireNonNull(meterialUtility.getCurrent_complete_per())) < 100)
                        templist.add(meterialUtility);
                break;
            }
            case 100: {
                for (MeterialUtility meterialUtility : list)
                    if (!TextUtils.isEmpty(meterialUtility.getCurrent_complete_per()) && Integer.parseInt(meterialUtility.getCurrent_complete_per()) == 100)
                        templist.add(meterialUtility);

                break;
            }
            // Any code other than 0 or 100, such as the 5 used for All, shows every material.
            default:
                templist.addAll(list);

        }
        adapter = new MaterialAdapter(templist);
        recModule.setAdapter(adapter);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    int getLayoutID() {
        return R.layout.activity_module_test;
    }
}
