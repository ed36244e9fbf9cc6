/*
 * Lists the modules of a course, one row per module on the built-in two-line item, showing a
 * 1-based number with the name and the completion percentage. A tap reads the module at the row's
 * current adapter position and starts ModuleActivity with that module's course position and id.
 * The adapter keeps the caller's list itself, so changes to that list need the usual RecyclerView
 * notify calls to appear.
 */
package com.torridor.newcode.GamificationTemplate.activities.adapters.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.RenvoZo.utility.ModulesUtility;
import com.torridor.newcode.activities.ModuleActivity;

import java.util.ArrayList;

/**
 * The modules of a game course as numbered levels with their completion; a tap opens the
 * module's materials.
 */
public class GamificationMultiModuleAdapter extends RecyclerView.Adapter<GamificationMultiModuleAdapter.ViewHolder> {
    private final Context mContext;
    private final ArrayList<ModulesUtility> modulesUtilityArrayList;

    public GamificationMultiModuleAdapter(Context context, ArrayList<ModulesUtility> modulesUtilityArrayList) {
        this.mContext = context;
        this.modulesUtilityArrayList = modulesUtilityArrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // android.R.layout.simple_list_item_2 supplies text1 and text2, which the ViewHolder looks
        // up.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ModulesUtility module = modulesUtilityArrayList.get(position);
        // Numbered from 1, so the module at position 0 reads "1. " plus its name.
        holder.tvName.setText((position + 1) + ". " + module.getModule_name());
        // Empty completion shows as "0 %"; "75" shows as "75 %".
        holder.tvCompletion.setText((TextUtils.isEmpty(module.getCompletion_per()) ? "0" : module.getCompletion_per()) + " %");
    }

    @Override
    public int getItemCount() {
        return modulesUtilityArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvName, tvCompletion;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(android.R.id.text1);
            tvCompletion = itemView.findViewById(android.R.id.text2);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the row's current place in the list, which may differ from
            // the position it was bound at.
            ModulesUtility module = modulesUtilityArrayList.get(getAdapterPosition());
            Intent intent = new Intent(mContext, ModuleActivity.class);
            // "position" carries the module's course_pos, not this row's position in the adapter.
            intent.putExtra("position", module.getCourse_pos());
            intent.putExtra("mod_id", module.getModule_id());
            // is_link is always false from this list.
            intent.putExtra("is_link", false);
            mContext.startActivity(intent);
        }
    }
}
