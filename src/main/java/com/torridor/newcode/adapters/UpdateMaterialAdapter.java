/*
 * Shows materials with a title, an image and a checkbox, and lets the user toggle each one by
 * tapping its row. Selection lives in the isSelected flag of each MeterialUtility in the list
 * passed in, not in the checkbox views. The caller can read the chosen materials back from that
 * same list after the user is done.
 */
package com.torridor.newcode.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.RenvoZo.R;
import com.RenvoZo.utility.MeterialUtility;
import com.torridor.newcode.utils.Utils;

import java.util.ArrayList;

public class UpdateMaterialAdapter extends RecyclerView.Adapter<UpdateMaterialAdapter.ViewHolder> {

    /**
     * Shared with the caller, who reads the selection flags from it.
     */
    private ArrayList<MeterialUtility> alMaterials;
    private Context mContext;


    /**
     * No context is taken here; onCreateViewHolder supplies it from the parent.
     */
    public UpdateMaterialAdapter(ArrayList<MeterialUtility> allMeterialUtility) {
        this.alMaterials = allMeterialUtility;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_update, parent, false);
        return new ViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder != null && position >= 0) {
            MeterialUtility meterialUtility = alMaterials.get(position);
            if (meterialUtility != null) {
                holder.tvMaterialName.setText(meterialUtility.getTitle());
                Utils.setMaterialImage(mContext, meterialUtility, holder.ivMaterial);
                // Both branches are needed because recycled rows keep the checkbox state of the
                // item they showed before.
                if (meterialUtility.isSelected()) {
                    holder.cbMaterial.setChecked(true);
                } else {
                    holder.cbMaterial.setChecked(false);
                }
            }
        }
    }


    @Override
    public int getItemCount() {
        return alMaterials.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivMaterial;
        private TextView tvMaterialName;
        private CheckBox cbMaterial;

        /**
         * The adapter is passed in so the row listener can redraw just its own row.
         */
        public ViewHolder(View itemView, final UpdateMaterialAdapter updateMaterialAdapter) {
            super(itemView);
            findViews(itemView, updateMaterialAdapter);

        }

        private void findViews(View itemView, final UpdateMaterialAdapter updateMaterialAdapter) {
            ivMaterial = itemView.findViewById(R.id.iv_material);
            tvMaterialName = itemView.findViewById(R.id.tv_material_name);
            cbMaterial = itemView.findViewById(R.id.cb_material);

            // Only the row has a listener here, and the flag flips from the model's value, not
            // from the checkbox state.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MeterialUtility meterialUtility = alMaterials.get(getAdapterPosition());
                    if (meterialUtility.isSelected()) {
                        meterialUtility.setSelected(false);
                    } else {
                        meterialUtility.setSelected(true);
                    }
                    // Rebinding this one row runs onBindViewHolder, which sets the checkbox from
                    // the new flag.
                    updateMaterialAdapter.notifyItemChanged(getAdapterPosition());
                }
            });
        }
    }
}
