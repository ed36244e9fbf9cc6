package com.torridor.newcode.adapters;

import android.content.Context;
import android.support.annotation.NonNull;

import com.torridor.newcode.models.CourseLeaderRankModel;

import java.util.ArrayList;

/**
 * The ranks of one course, module or material below the podium: rank, name and coins per row.
 */
public class AppCourseLeaderboardAdapter extends LeaderRowsAdapter<CourseLeaderRankModel> {

    public AppCourseLeaderboardAdapter(Context mContext, ArrayList<CourseLeaderRankModel> rankModels) {
        super(mContext, rankModels);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CourseLeaderRankModel rankModel = items.get(position);
        holder.tvRank.setText(rankModel.getRank());
        holder.tvName.setText(rankModel.getFirstname());
        holder.tvCoins.setText(rankModel.getTotalCoins());
    }
}
