package com.torridor.newcode.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.RenvoZo.WebServices.WebServices;
import com.RenvoZo.database.DataBase;
import com.RenvoZo.utility.CourseUtility;
import com.torridor.newcode.server.ApiCallUtils;

import java.util.ArrayList;

/**
 * Lists course names. Tapping a row requests that course's leaderboard; with an empty userType
 * (the organisation) it also asks for the user's rank in that course, shown in rankView.
 */
public class CourseLeaderboardAdapter extends LeaderRowsAdapter<CourseUtility> {

    public CourseLeaderboardAdapter(ApiCallUtils.CourseLeaderRankInterface courseLeaderRankInterface, Context mContext, ArrayList<CourseUtility> courseUtilities, String userType, TextView rankView) {
        super(courseLeaderRankInterface, mContext, courseUtilities, userType, rankView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvName.setText(items.get(position).getCourse_name());
    }

    @Override
    void onTap(CourseUtility course) {
        requestRank("COURSE", course.getCourse_id());
        ApiCallUtils.getCourseLeaderRanks(courseLeaderRankInterface, mContext, DataBase.getInstance(mContext), new WebServices(), course, userType);
    }
}
