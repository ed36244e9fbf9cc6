package com.torridor.newcode.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.RenvoZo.R;
import com.torridor.newcode.models.TopRanker;

import java.util.ArrayList;

/**
 * The overall leaderboard: one row per ranked user with rank, name and coins.
 */
public class AppLeaderboardAdapter extends RecyclerView.Adapter<AppLeaderboardAdapter.ViewHolder> {
    private ArrayList<TopRanker> topRankers;
    private Context mContext;

    public AppLeaderboardAdapter(Context mContext, ArrayList<TopRanker> topRankers) {
        this.mContext = mContext;
        this.topRankers = topRankers;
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
        TopRanker topRanker = topRankers.get(position);
        holder.tvRank.setText(topRanker.getRank());
        holder.tvName.setText(topRanker.getFirstname());
        holder.tvCoins.setText(topRanker.getCoins_allocated());
    }

    @Override
    public int getItemCount() {
        return topRankers.size();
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
