/*
 * Binds MeterialUtility entries to material rows and sends each tap to open, which builds a
 * MaterialOpenController for that tap. A subclass changes the row by assigning layoutId in its
 * constructor, before any view is created. It changes tap behaviour by overriding open, as
 * MultiModuleMaterialAdapter does to hold back materials of a module that still waits for an
 * earlier one.
 */
package com.torridor.newcode.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.RenvoZo.R;
import com.RenvoZo.database.DataBase;
import com.RenvoZo.mixpanalManager.MixPanelManager;
import com.RenvoZo.utility.MeterialUtility;
import com.torridor.newcode.server.MaterialOpenController;
import com.torridor.newcode.utils.Utils;

import java.util.List;

/**
 * One row per material: type image, title, type and completion. A tap opens the material.
 */
public class MaterialAdapter extends RecyclerView.Adapter<MaterialAdapter.ViewHolder> {
    protected List<MeterialUtility> meterialUtilityArrayList;
    /**
     * Read in onCreateViewHolder, so a new value only affects rows inflated afterwards.
     */
    protected int layoutId = R.layout.item_course_material;

    public MaterialAdapter(List<MeterialUtility> meterialUtilityArrayList) {
        this.meterialUtilityArrayList = meterialUtilityArrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MeterialUtility material = meterialUtilityArrayList.get(position);
        holder.tvTitle.setText(material.getTitle());
        holder.tvType.setText(material.getMaterial_type());
        String percentage = TextUtils.isEmpty(material.getMax_complete_per()) ? "0" : material.getMax_complete_per();
        // A completed material shows the completed string whatever its percentage. Otherwise
        // max_complete_per is shown with a percent sign, so "60" gives "60%" and an empty value
        // gives "0%".
        holder.tvProgress.setText(material.getIsComplete()
                ? holder.itemView.getContext().getString(R.string.completed) : percentage + "%");
        Utils.setMaterialImage(holder.itemView.getContext(), material, holder.ivImage);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows rather than failing.
        return meterialUtilityArrayList == null ? 0 : meterialUtilityArrayList.size();
    }

    /**
     * Opens the tapped material as the module screens do.
     */
    protected void open(Context context, MeterialUtility material) {
        // A fresh controller is built on each tap with the tapped row's context and the shared
        // MixPanelManager and DataBase instances.
        new MaterialOpenController(context, MixPanelManager.getInstance(), DataBase.getInstance(context))
                .openMaterial(material, true, false, true);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView ivImage;
        TextView tvTitle, tvType, tvProgress;

        public ViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_cm_image);
            tvTitle = itemView.findViewById(R.id.tv_cm_title);
            tvType = itemView.findViewById(R.id.tv_cm_type);
            tvProgress = itemView.findViewById(R.id.tv_cm_progress);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION means the holder has left its row, and reading the list with it would
            // fail, so the tap is ignored.
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                open(v.getContext(), meterialUtilityArrayList.get(getAdapterPosition()));
            }
        }
    }
}
