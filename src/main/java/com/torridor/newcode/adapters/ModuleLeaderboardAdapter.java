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
import com.RenvoZo.utility.ModulesUtility;
import com.torridor.newcode.server.ApiCallUtils;

import java.util.ArrayList;

/**
 * Lists module names. Tapping a row requests that module's leaderboard; with an empty userType
 * (the organisation) it also asks for the user's rank in that module, shown in rankView.
 */
public class ModuleLeaderboardAdapter extends RecyclerView.Adapter<ModuleLeaderboardAdapter.ViewHolder> {
    private ArrayList<ModulesUtility> modulesUtilities;
    private Context mContext;
    private ApiCallUtils.CourseLeaderRankInterface courseLeaderRankInterface;
    String userType;
    TextView rankView;

    public ModuleLeaderboardAdapter(ApiCallUtils.CourseLeaderRankInterface courseLeaderRankInterface, Context mContext, ArrayList<ModulesUtility> modulesUtilities, String userType, TextView rankView) {
        this.courseLeaderRankInterface = courseLeaderRankInterface;
        this.mContext = mContext;
        this.modulesUtilities = modulesUtilities;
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
        holder.tvName.setText(modulesUtilities.get(position).getModule_name());
    }

    @Override
    public int getItemCount() {
        return modulesUtilities.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;

        public ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ModulesUtility module = modulesUtilities.get(getAdapterPosition());
                    if (TextUtils.isEmpty(userType)) {
                        ApiCallUtils.getMyRankAbove100(mContext, new WebServices(), "MODULE", module.getModule_id(), rankView);
                    }
                    ApiCallUtils.getMyProfileNewModule(courseLeaderRankInterface, mContext, DataBase.getInstance(mContext), new WebServices(), module, userType);
                }
            });
        }
    }
}
