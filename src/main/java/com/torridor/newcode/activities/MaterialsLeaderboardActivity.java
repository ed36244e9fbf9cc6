/*
 * Lists the assessment materials and then shows rank results for one of them. initData loads every
 * assessment material from FlowingCourseUtils and binds it through MaterialLeaderboardAdapter,
 * passing this activity in two argument slots together with an empty string and the tv_rank view.
 * Rank results come back through the three CourseLeaderRankInterface callbacks, and each of them
 * replaces the list with an AppCourseLeaderboardAdapter.
 */
package com.torridor.newcode.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.RenvoZo.R;
import com.RenvoZo.utility.FlowingCourseUtils;
import com.RenvoZo.utility.MeterialUtility;
import com.torridor.newcode.adapters.AppCourseLeaderboardAdapter;
import com.torridor.newcode.adapters.MaterialLeaderboardAdapter;
import com.torridor.newcode.models.CourseLeaderRankModel;
import com.torridor.newcode.server.ApiCallUtils;

import java.util.ArrayList;

public class MaterialsLeaderboardActivity extends BaseActivity implements ApiCallUtils.CourseLeaderRankInterface {

    private RecyclerView mRvLeaderboard;
    private TextView mTvTitle;
    private ArrayList<MeterialUtility> meterialUtilityArrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_materials_leaderboard);
        findViews();
        initData();

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        mTvTitle.setText("Leaderboards");
        meterialUtilityArrayList = FlowingCourseUtils.getAllAssessmentMaterials();
        // The adapter is built once here; the callbacks below replace it rather than update it.
        MaterialLeaderboardAdapter adapter = new MaterialLeaderboardAdapter(this, this, meterialUtilityArrayList, "", (TextView) findViewById(R.id.tv_rank));
        mRvLeaderboard.setAdapter(adapter);
    }

    private void findViews() {
        mTvTitle = findViewById(R.id.title);
        mRvLeaderboard = findViewById(R.id.rv_leaderboards);
        // Set once, this layout manager also serves the adapter that replaces this one when ranks
        // arrive.
        mRvLeaderboard.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.search_img).setVisibility(View.GONE);
    }

    @Override
    public void getCourseLeaderRankInterface(ArrayList<CourseLeaderRankModel> courseLeaderRankModels) {
        // Course and module results both go to the material handler, so all three kinds of rank
        // list are shown the same way.
        getMaterialLeaderRankInterface(courseLeaderRankModels);
    }

    @Override
    public void getModuleLeaderRankInterface(ArrayList<CourseLeaderRankModel> courseLeaderRankModels) {
        getMaterialLeaderRankInterface(courseLeaderRankModels);
    }

    @Override
    public void getMaterialLeaderRankInterface(ArrayList<CourseLeaderRankModel> courseLeaderRankModels) {
        // A null list is ignored, leaving whichever adapter is currently shown in place.
        if (courseLeaderRankModels != null) {
            mRvLeaderboard.setAdapter(new AppCourseLeaderboardAdapter(this, courseLeaderRankModels));
        }
    }
}
