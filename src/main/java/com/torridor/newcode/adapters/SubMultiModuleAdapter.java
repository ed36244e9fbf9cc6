/*
 * Lists the sub-modules of one module, taken from ModulesUtility, as card rows that show each
 * sub-module's name. Tapping a row's card starts ModuleActivity with the tapped sub-module's id.
 * It also passes the course position and module id, which are read at construction. The view
 * holder handles clicks on both the card and the row root, and every click refreshes that row.
 */
package com.torridor.newcode.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.RenvoZo.R;
import com.RenvoZo.WebServices.WebServices;
import com.RenvoZo.database.DataBase;
import com.RenvoZo.utility.ModulesUtility;
import com.torridor.newcode.activities.ModuleActivity;
import com.torridor.newcode.models.SubModuleModel;

import java.util.List;

public class SubMultiModuleAdapter extends RecyclerView.Adapter<SubMultiModuleAdapter.ViewHolder> {
    private List<SubModuleModel> subModuleModelList;
    private Context mContext;

    private DataBase mDatabase;
    private WebServices webServices;
    private int coursePos;
    private String modId;
    private String apiUrl;
    private ModulesUtility modulesUtility;


    public SubMultiModuleAdapter(Context mContext, ModulesUtility modulesUtility) {
        this.modulesUtility = modulesUtility;
        this.mContext = mContext;
        // The list is kept by reference, while the course position and module id are read once
        // here; clicks use these stored values.
        this.subModuleModelList = modulesUtility.getSubModuleArraylist();
        this.coursePos = modulesUtility.getCourse_pos();
        this.modId = modulesUtility.getModule_id();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        if (mContext == null) {
            // Falls back to the parent's context for inflating rows and for starting the activity
            // on click.
            mContext = parent.getContext();
            mDatabase = DataBase.getInstance(mContext);
            webServices = new WebServices();
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sub_module_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder == null || position < 0) {
            return;
        }

        // A null entry skips the text update, so a recycled holder keeps the name it last showed.
        SubModuleModel subModuleModel = subModuleModelList.get(position);
        if (subModuleModel != null) {
            holder.tvSubModuleName.setText(subModuleModel.getSub_module_name());
        }
    }

    @Override
    public int getItemCount() {
        return subModuleModelList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tvSubModuleName;
        private CardView cvSubModule;

        public ViewHolder(View v) {
            super(v);
            findViews(v);
        }

        private void findViews(View v) {

            tvSubModuleName = v.findViewById(R.id.tv_submodule_name);
            cvSubModule = v.findViewById(R.id.cv_sub_module);
            // Both the card and the root view report to the same onClick, where the view id
            // decides what happens.
            cvSubModule.setOnClickListener(this);
            v.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            int id = v.getId();

            // Only a tap on the card opens ModuleActivity; a tap reaching the root view only
            // refreshes the row.
            if (id == R.id.cv_sub_module) {
                Intent intent = new Intent(mContext, ModuleActivity.class);
                intent.putExtra("position", coursePos);
                intent.putExtra("mod_id", modId);
                // getAdapterPosition gives the row's current place in the list, so the sub-module
                // id matches the item shown even after earlier list changes.
                intent.putExtra("sub_mod_id", subModuleModelList.get(getAdapterPosition()).getSub_module_id());
                intent.putExtra("is_link", false);
                mContext.startActivity(intent);

            }
            // Runs for any click, so this row is rebound with the current model.
            notifyItemChanged(getAdapterPosition());

        }
    }
}
