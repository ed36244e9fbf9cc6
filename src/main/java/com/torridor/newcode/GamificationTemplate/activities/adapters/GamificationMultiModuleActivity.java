/*
 * Lists a course's modules in a vertical RecyclerView through GamificationMultiModuleAdapter and
 * sets the toolbar title to the course name. The course comes from the Serializable "course"
 * extra, not from a shared static list. Nothing is listed when the extra is missing or the module
 * list is null or empty.
 */
package com.torridor.newcode.GamificationTemplate.activities.adapters;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.RenvoZo.R;
import com.RenvoZo.utility.CourseUtility;
import com.torridor.newcode.GamificationTemplate.activities.adapters.adapter.GamificationMultiModuleAdapter;

public class GamificationMultiModuleActivity extends AppCompatActivity {

    RecyclerView recyclerView;

    TextView toolbarTitle;
    CourseUtility mCourseUtility;

    GamificationMultiModuleAdapter gamificationMultiModuleAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gamification_multi_module);
        // Must follow setContentView and precede setDataIntoViews, which uses the bound
        // recyclerView and toolbarTitle.
        ButterKnife.bind(this);


        setDataIntoViews();
    }

    private void setDataIntoViews() {


        if (this.getIntent().hasExtra("course")) {
            mCourseUtility = (CourseUtility) this.getIntent().getSerializableExtra("course");
            toolbarTitle.setText(mCourseUtility.getCourse_name());

            if (mCourseUtility.getModulesUtilityArrayList() != null && mCourseUtility.getModulesUtilityArrayList().size() > 0) {

                gamificationMultiModuleAdapter = new GamificationMultiModuleAdapter(this, mCourseUtility.getModulesUtilityArrayList());
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                // The view cache holds as many rows as there are modules, so rows that scroll off
                // and back are reattached from the cache rather than rebound.
                recyclerView.setItemViewCacheSize(mCourseUtility.getModulesUtilityArrayList().size());
                recyclerView.setAdapter(gamificationMultiModuleAdapter);
            }
        }
    }
}
