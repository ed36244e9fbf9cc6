/*
 * Shows a course's modules as list rows of two kinds. A module whose type is CAPSULE, in any case,
 * gets the capsule layout and a CapsuleHolder. Every other module gets the plain layout and a
 * ModuleHolder with a horizontal list of up to five of its materials. getItemViewType picks view
 * type 2 or 1, onCreateViewHolder inflates by that type, and onBindViewHolder passes the module at
 * the position to the holder's bindData. On a click, both holders read modList, mContext and
 * coursePos from the adapter to start the next screen for the clicked row.
 */
package com.torridor.newcode.newdes;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.RenvoZo.R;
import com.RenvoZo.WebServices.WebServices;
import com.RenvoZo.database.DataBase;
import com.RenvoZo.utility.MeterialUtility;
import com.RenvoZo.utility.ModulesUtility;
import com.torridor.newcode.activities.ModuleActivity;
import com.torridor.newcode.adapters.MultiModuleMaterialAdapter;
import com.torridor.newcode.capsule.activities.IntroductionActivity;

import java.util.ArrayList;

public class MultiModuleAdapter extends RecyclerView.Adapter<MultiModuleAdapter.BaseHolder> {
    private ArrayList<ModulesUtility> modList;
    private Context mContext;
    private int coursePos;
    private DataBase mDatabase;
    private WebServices webServices;
    ViewGroup parent;

    public MultiModuleAdapter(Context context, ArrayList<ModulesUtility> modList, int coursePos) {
        this.modList = modList;
        this.mContext = context;
        this.coursePos = coursePos;
        mDatabase = DataBase.getInstance(mContext);
        webServices = new WebServices();
    }

    @Override
    public int getItemViewType(int position) {
        ModulesUtility modulesUtility = modList.get(position);
        // The module type must be non-null; "capsule" in any case gives 2, anything else gives 1.
        return modulesUtility.getModule_type().equalsIgnoreCase("CAPSULE") ? 2 : 1;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's context is used only when the adapter was built with a null context.
        if (mContext == null)
            mContext = parent.getContext();
        if (viewType == 2) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_module_layout_capsule, parent, false);
            return new CapsuleHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_module_layout, parent, false);
            return new ModuleHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        ModulesUtility modulesUtility = modList.get(position);
        // Both branches call bindData, and the holder's class decides which version runs.
        if (getItemViewType(position) == 2) {
            holder.bindData(modulesUtility);
        } else {
            holder.bindData(modulesUtility);
        }
    }

    @Override
    public int getItemCount() {
        return modList.size();
    }

    /**
     * ButterKnife fills the shared views inside this constructor, so subclass constructors can use
     * them right after super.
     */
    abstract class BaseHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView moduleNameTxtView, tvCompletionPer;
        TextView moreTxtView;
        ProgressBar progressBarModule;

        public BaseHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View v) {
        }

        abstract void bindData(ModulesUtility modulesUtility);
    }

    class ModuleHolder extends BaseHolder {
        RecyclerView recyclerView;

        public ModuleHolder(View itemView) {
            super(itemView);
            // Only the "more" text opens the module screen, not the whole row.
            moreTxtView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            super.onClick(v);
            Intent inn = new Intent(mContext, ModuleActivity.class);
            inn.putExtra("position", coursePos);
            // getAdapterPosition reads the row's position at click time, so the id is that of the
            // module shown there now.
            inn.putExtra("mod_id", modList.get(getAdapterPosition()).getModule_id());
            inn.putExtra("is_link", false);
            mContext.startActivity(inn);
        }

        @Override
        void bindData(ModulesUtility modulesUtility) {
            moduleNameTxtView.setText(modulesUtility.getModule_name());
            // An empty percentage shows as progress 0; any other value must parse as an int, so
            // "40" sets progress 40.
            progressBarModule.setProgress(TextUtils.isEmpty(modulesUtility.getCompletion_per()) ? 0 : Integer.parseInt(modulesUtility.getCompletion_per()));
            tvCompletionPer.setText(modulesUtility.getCompletion_per());
            MultiModuleMaterialAdapter adapter;
            ArrayList<MeterialUtility> meterialUtilityArrayList = modulesUtility.getMeterialUtilityArrayList();
            // At most five materials are shown: with 7 materials the sublist holds items 0 to 4;
            // with 4 or fewer the whole list is passed.
            if (meterialUtilityArrayList.size() > 4) {
                adapter = new MultiModuleMaterialAdapter(meterialUtilityArrayList.subList(0, 5), coursePos, modulesUtility.getModule_id());
            } else {
                adapter = new MultiModuleMaterialAdapter(meterialUtilityArrayList, coursePos, modulesUtility.getModule_id());
            }
            recyclerView.setHasFixedSize(true);
            // Each bind sets a new layout manager and adapter, so a recycled row shows only the
            // new module's materials.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(adapter);
        }
    }

    class CapsuleHolder extends BaseHolder {
        ImageView capsuleImg;

        public CapsuleHolder(View itemView) {
            super(itemView);
            // The whole capsule row is clickable, while a module row reacts only to its "more"
            // text.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            super.onClick(v);
            // The module travels as a Serializable extra.
            mContext.startActivity(new Intent(mContext, IntroductionActivity.class)
                    .putExtra("module", modList.get(getAdapterPosition()))
                    .putExtra("courseName", modList.get(getAdapterPosition()).getCourse_name()));
        }

        @Override
        void bindData(ModulesUtility modulesUtility) {
            moduleNameTxtView.setText(modulesUtility.getModule_name());
            // The percentage must be a numeric string here; there is no empty-to-0 fallback as in
            // ModuleHolder.
            progressBarModule.setProgress(Integer.parseInt(modulesUtility.getCompletion_per()));
            tvCompletionPer.setText(modulesUtility.getCompletion_per());
        }
    }
}
