/*
 * Binds TopRanker entries onto LeaderRowsAdapter's ranked-user layout. The two-argument
 * constructor picks item_app_leaderboard and attaches no tap handler, so these rows are
 * display-only. Each bind fills the holder's rank, name and coins views.
 */
package com.torridor.newcode.adapters;

import android.content.Context;
import android.support.annotation.NonNull;

import com.torridor.newcode.models.TopRanker;

import java.util.ArrayList;

/**
 * The overall leaderboard: one row per ranked user with rank, name and coins.
 */
public class AppLeaderboardAdapter extends LeaderRowsAdapter<TopRanker> {

    public AppLeaderboardAdapter(Context mContext, ArrayList<TopRanker> topRankers) {
        super(mContext, topRankers);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TopRanker topRanker = items.get(position);
        holder.tvRank.setText(topRanker.getRank());
        holder.tvName.setText(topRanker.getFirstname());
        holder.tvCoins.setText(topRanker.getCoins_allocated());
    }
}
