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
import com.RenvoZo.database.DataBase;
import com.RenvoZo.utility.CourseUtility;
import com.torridor.newcode.server.ApiCallUtils;

import java.util.ArrayList;

/**
 * Lists course names. Tapping a row requests that course's leaderboard; with an empty userType
 * (the organisation) it also asks for the user's rank in that course, shown in rankView.
 */
public class CourseLeaderboardAdapter extends RecyclerView.Adapter<CourseLeaderboardAdapter.ViewHolder> {
    private ArrayList<CourseUtility> courseUtilities;
    private Context mContext;
    private ApiCallUtils.CourseLeaderRankInterface courseLeaderRankInterface;
    String userType;
    TextView rankView;

    public CourseLeaderboardAdapter(ApiCallUtils.CourseLeaderRankInterface courseLeaderRankInterface, Context mContext, ArrayList<CourseUtility> courseUtilities, String userType, TextView rankView) {
        this.courseLeaderRankInterface = courseLeaderRankInterface;
        this.mContext = mContext;
        this.courseUtilities = courseUtilities;
        this.userType = userType;
        this.rankView = rankView;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_list_course_leader, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvName.setText(courseUtilities.get(position).getCourse_name());
    }

    @Override
    public int getItemCount() {
        return courseUtilities.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;

        public ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CourseUtility course = courseUtilities.get(getAdapterPosition());
                    if (TextUtils.isEmpty(userType)) {
                        ApiCallUtils.getMyRankAbove100(mContext, new WebServices(), "COURSE", course.getCourse_id(), rankView);
                    }
                    ApiCallUtils.getMyProfileNew(courseLeaderRankInterface, mContext, DataBase.getInstance(mContext), new WebServices(), course, userType);
                }
            });
        }
    }
}
