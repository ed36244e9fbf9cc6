/*
 * Flattens one level of the static HomeActivity.courseUtilities tree (courses, then their modules,
 * then their materials) into DashboardModel rows and shows them in a RecyclerView through
 * DashboardAdapter. The back view finishes the screen, and the three tab views call
 * setDashboardType with 1, 2 or 3. Each call rebuilds the rows from the current course data and
 * installs a new adapter; onCreate starts with courses.
 */
package com.torridor.newcode.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.RenvoZo.R;
import com.RenvoZo.utility.CourseUtility;
import com.RenvoZo.utility.MeterialUtility;
import com.RenvoZo.utility.ModulesUtility;
import com.torridor.newcode.adapters.DashboardAdapter;
import com.torridor.newcode.models.DashboardModel;

import java.util.ArrayList;

/**
 * The completion snapshot of the user's courses (HomeActivity.courseUtilities): the courses, their
 * modules or their materials with their completion, one tab each. A material row opens it.
 */
public class CourseDashboardActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Kept so each tab switch can install a new adapter on it.
     */
    private RecyclerView rvDashboard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_dashboard);
        rvDashboard = findViewById(R.id.rv_dashboard);
        rvDashboard.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.tv_courses).setOnClickListener(this);
        findViewById(R.id.tv_modules).setOnClickListener(this);
        findViewById(R.id.tv_materials).setOnClickListener(this);
        setDashboardType(1);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.tv_courses) {
            setDashboardType(1);
        } else if (v.getId() == R.id.tv_modules) {
            setDashboardType(2);
        } else if (v.getId() == R.id.tv_materials) {
            setDashboardType(3);
        }
    }

    /**
     * 1 = courses, 2 = modules, 3 = materials, as DashboardAdapter reads them.
     */
    private void setDashboardType(int dashboardType) {
        ArrayList<DashboardModel> dashboardModels = new ArrayList<>();
        // Walks the tree depth-first and stops at the requested level; e.g. two courses holding 3
        // and 1 modules give 2 rows for type 1 and 4 rows for type 2.
        for (CourseUtility course : HomeActivity.courseUtilities) {
            if (dashboardType == 1) {
                DashboardModel dashboardModel = new DashboardModel();
                dashboardModel.setCourseName(course.getCourse_name());
                dashboardModel.setCompletion(course.getCompletion_per());
                dashboardModels.add(dashboardModel);
                // Skipping the module loop gives exactly one row per course for type 1.
                continue;
            }
            for (ModulesUtility module : course.getModulesUtilityArrayList()) {
                if (dashboardType == 2) {
                    DashboardModel dashboardModel = new DashboardModel();
                    dashboardModel.setModuleName(module.getModule_name());
                    dashboardModel.setCompletion(module.getCompletion_per());
                    dashboardModels.add(dashboardModel);
                    continue;
                }
                // Reached for type 3, and for any value other than 1 or 2. Materials from every
                // course and module are flattened here in their stored order.
                for (MeterialUtility material : module.getMeterialUtilityArrayList()) {
                    DashboardModel dashboardModel = new DashboardModel();
                    dashboardModel.setMaterialName(material.getTitle());
                    dashboardModel.setCompletion(material.getCurrent_complete_per());
                    // Only material rows carry their object, which the adapter uses to open that
                    // material.
                    dashboardModel.setMeterialUtility(material);
                    dashboardModels.add(dashboardModel);
                }
            }
        }
        // A fresh adapter is set instead of notifying the old one, because the row type is fixed
        // in the adapter's constructor.
        rvDashboard.setAdapter(new DashboardAdapter(dashboardModels, dashboardType));
    }
}
