package com.torridor.newcode.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.RenvoZo.WebServices.WebServices;
import com.RenvoZo.database.DataBase;
import com.RenvoZo.utility.ModulesUtility;
import com.torridor.newcode.server.ApiCallUtils;

import java.util.ArrayList;

/**
 * Lists module names. Tapping a row requests that module's leaderboard; with an empty userType
 * (the organisation) it also asks for the user's rank in that module, shown in rankView.
 */
public class ModuleLeaderboardAdapter extends LeaderRowsAdapter<ModulesUtility> {

    public ModuleLeaderboardAdapter(ApiCallUtils.CourseLeaderRankInterface courseLeaderRankInterface, Context mContext, ArrayList<ModulesUtility> modulesUtilities, String userType, TextView rankView) {
        super(courseLeaderRankInterface, mContext, modulesUtilities, userType, rankView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvName.setText(items.get(position).getModule_name());
    }

    @Override
    void onTap(ModulesUtility module) {
        requestRank("MODULE", module.getModule_id());
        ApiCallUtils.getModuleLeaderRanks(courseLeaderRankInterface, mContext, DataBase.getInstance(mContext), new WebServices(), module, userType);
    }
}
