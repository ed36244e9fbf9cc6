package com.torridor.newcode.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.RenvoZo.R;
import com.RenvoZo.WebServices.WebServices;
import com.torridor.newcode.server.ApiCallUtils;

import java.util.ArrayList;

/**
 * Leaderboard rows of one layout: ranked users (rank, name, coins) or the names of courses and
 * modules. A tap on a name row calls onTap for its item, which requests that item's leaderboard.
 */
public abstract class LeaderRowsAdapter<T> extends RecyclerView.Adapter<LeaderRowsAdapter.ViewHolder> {
    final ArrayList<T> items;
    Context mContext;
    private final int layout;
    ApiCallUtils.CourseLeaderRankInterface courseLeaderRankInterface;
    String userType;
    TextView rankView;

    LeaderRowsAdapter(Context mContext, ArrayList<T> items) {
        this.mContext = mContext;
        this.items = items;
        this.layout = R.layout.item_app_leaderboard;
    }

    LeaderRowsAdapter(ApiCallUtils.CourseLeaderRankInterface courseLeaderRankInterface, Context mContext, ArrayList<T> items, String userType, TextView rankView) {
        this.courseLeaderRankInterface = courseLeaderRankInterface;
        this.mContext = mContext;
        this.items = items;
        this.userType = userType;
        this.rankView = rankView;
        this.layout = R.layout.item_list_course_leader;
    }

    /** A name row's tap: asks for the leaderboard of item. */
    void onTap(T item) {
    }

    /** With an empty userType (the organisation), asks for the user's rank in the item, shown in rankView. */
    void requestRank(String itemType, String itemId) {
        if (TextUtils.isEmpty(userType)) {
            ApiCallUtils.getMyRankAbove100(mContext, new WebServices(), itemType, itemId, rankView);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        final ViewHolder holder = new ViewHolder(LayoutInflater.from(mContext).inflate(layout, parent, false));
        if (layout == R.layout.item_list_course_leader) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onTap(items.get(holder.getAdapterPosition()));
                }
            });
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvRank, tvName, tvCoins;

        public ViewHolder(View view) {
            super(view);
            tvRank = view.findViewById(R.id.tv_rank);
            tvName = view.findViewById(R.id.tv_name);
            tvCoins = view.findViewById(R.id.tv_coins);
        }
    }
}
