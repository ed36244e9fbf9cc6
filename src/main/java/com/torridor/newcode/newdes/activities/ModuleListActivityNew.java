/*
 * Shows every module of the current course in a vertical RecyclerView with a total count, and
 * opens the introduction screen for a module that is clicked. setData copies the modules into list
 * and fills the adapter through setList. onRestart asks the web service to update progress for the
 * course, refreshes the adapter and calls setValues. Tab selections are mapped from their labels
 * to filter codes and also end in setList.
 */
package com.torridor.newcode.newdes.activities;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.RenvoZo.R;
import com.RenvoZo.WebServices.WebServices;
import com.RenvoZo.utility.ModulesUtility;
import com.torridor.newcode.adapters.VerticalModuleScreenAdapter;
import com.torridor.newcode.capsule.activities.IntroductionActivity;
import com.torridor.newcode.newdes.adapters.ExpandableRecyclerAdapter;

import java.util.ArrayList;

import butterknife.BindView;

public class ModuleListActivityNew extends BaseActivity implements TabLayout.OnTabSelectedListener, ExpandableRecyclerAdapter.ItemClickListener {

    VerticalModuleScreenAdapter adapter;
    @BindView(R.id.rv_mod)
    RecyclerView rvMod;
    @BindView(R.id.tv_item_no)
    TextView tvItemNo;
    ArrayList<ModulesUtility> list = new ArrayList<>();
    ArrayList<ModulesUtility> templist = new ArrayList<>();


    @Override
    void setData() {
        // Without a course nothing is bound, and rvMod gets neither a layout manager nor an
        // adapter.
        if (mCourseUtility != null) {
            if (mCourseUtility.getModulesUtilityArrayList() != null)
                list.addAll(mCourseUtility.getModulesUtilityArrayList());

            // The count is the full number of modules, whatever tab is selected.
            if (mCourseUtility.getModulesUtilityArrayList() != null)
                tvItemNo.setText("Total: "+mCourseUtility.getModulesUtilityArrayList().size());
            // The layout manager is set before setList installs the adapter.
            rvMod.setLayoutManager(new LinearLayoutManager(this));
            setList(5);
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Without a course (see setData) there is nothing to refresh.
        if (mCourseUtility == null)
            return;
        new WebServices().setProgress(dataBase, mCourseUtility.getCourse_id(), false);

        if (adapter != null)
            adapter.notifyDataSetChanged();
        setValues();
    }


    private void setTabLayout() {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Labels are matched by substring, so Pending gives 0, Completed gives 100 and All gives
        // 5.
        if (tab.getText() != null) {
            if (tab.getText().toString().contains("Pending"))
                setList(0);
            else if (tab.getText().toString().contains("Completed"))
                setList(100);
            else if (tab.getText().toString().contains("All"))
                setList(5);
        }

    }

    // The filter is ignored; every module is always listed.
    private void setList(int filter) {
        if (!templist.isEmpty())
            templist.clear();
        templist.addAll(list);

        // A new adapter is built on each call, with this activity as its context.
        adapter = new VerticalModuleScreenAdapter(this, templist);
        rvMod.setAdapter(adapter);
    }


    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    int getLayoutID() {
        return R.layout.module_list_layout;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    private void setList() {

    }

    @Override
    public void onCapsuleClicked(ModulesUtility modulesUtility) {
        // The clicked module and its course name are passed as extras under the keys module and
        // courseName.
        startActivity(new Intent(this, IntroductionActivity.class).putExtra("module", modulesUtility).putExtra("courseName",modulesUtility.getCourse_name()));


    }
}
