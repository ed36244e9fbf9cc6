package com.torridor.newcode.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.RenvoZo.R;
import com.torridor.newcode.models.CourseLeaderRankModel;

import java.util.ArrayList;

/**
 * The ranks of one course, module or material below the podium: rank, name and coins per row.
 */
public class AppCourseLeaderboardAdapter extends RecyclerView.Adapter<AppCourseLeaderboardAdapter.ViewHolder> {
    private ArrayList<CourseLeaderRankModel> rankModels;
    private Context mContext;

    public AppCourseLeaderboardAdapter(Context mContext, ArrayList<CourseLeaderRankModel> rankModels) {
        this.mContext = mContext;
        this.rankModels = rankModels;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_app_leaderboard, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CourseLeaderRankModel rankModel = rankModels.get(position);
        holder.tvRank.setText(rankModel.getRank());
        holder.tvName.setText(rankModel.getFirstname());
        holder.tvCoins.setText(rankModel.getTotalCoins());
    }

    @Override
    public int getItemCount() {
        return rankModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvRank, tvName, tvCoins;

        public ViewHolder(View view) {
            super(view);
            tvRank = view.findViewById(R.id.tv_rank);
            tvName = view.findViewById(R.id.tv_name);
            tvCoins = view.findViewById(R.id.tv_coins);
        }
    }
}
