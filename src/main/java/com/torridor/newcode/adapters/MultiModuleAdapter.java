/*
 * Shows a list of modules, one row per module, with its name, completion percentage, a progress
 * bar and either a horizontal strip of its materials or a capsule image. getItemViewType picks the
 * row layout from the module type. onCreateViewHolder inflates that layout and, on its first call,
 * captures the context, database and web-service objects. onBindViewHolder fills the row from the
 * module at that position. Each ViewHolder routes taps on the download icon, the more label and
 * the row itself to downloading, material fetching or the capsule introduction screen, reading
 * those captured fields.
 */
package com.torridor.newcode.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.RenvoZo.R;
import com.RenvoZo.WebServices.WebServices;
import com.RenvoZo.database.DataBase;
import com.RenvoZo.utility.DialogUtils;
import com.RenvoZo.utility.ModulesUtility;
import com.RenvoZo.utility.Utility;
import com.bumptech.glide.Glide;
import com.torridor.newcode.capsule.activities.IntroductionActivity;
import com.torridor.newcode.server.ApiCallUtils;
import com.torridor.newcode.utils.Utils;

import java.util.ArrayList;

public class MultiModuleAdapter extends RecyclerView.Adapter<MultiModuleAdapter.ViewHolder> {

    /**
     * The caller's list is kept by reference, not copied; every position used by binding and
     * clicks indexes into it, and its size is the row count.
     */
    private ArrayList<ModulesUtility> modulesUtilityArrayList;

    private Context mContext;
    /**
     * Passed unchanged to every nested material adapter built in onBindViewHolder.
     */
    private int coursePos;
    ViewGroup parent;


    private DataBase mDatabase;
    private WebServices webServices;


    public MultiModuleAdapter(ArrayList<ModulesUtility> modulesUtilityArrayList, int coursePos) {
        this.modulesUtilityArrayList = modulesUtilityArrayList;
        this.coursePos = coursePos;
    }

    @Override
    public int getItemViewType(int position) {
        // Capsule modules use their own layout (type 2), everything else the default one (type 1)
        if (modulesUtilityArrayList.get(position).getModule_type().equalsIgnoreCase("CAPSULE")) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.parent = parent;
        // Only the first call sets these, so later holders share the first parent's context,
        // database instance and WebServices object; the ViewHolder click handler reads all three.
        if (mContext == null) {
            mContext = parent.getContext();
            mDatabase = DataBase.getInstance(mContext);
            webServices = new WebServices();
        }

        View view;
        // Type 2 inflates the capsule layout; type 1, or any other value, falls to the default
        // layout.
        switch (viewType) {
            case 2:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_module_layout_capsule, parent, false);
                break;
            default:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_module_layout, parent, false);
                break;
        }

        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Skips a missing holder or a holder not bound to a position; a null module at a position
        // also leaves the row as it was.
        if (holder != null && position != RecyclerView.NO_POSITION) {
            final ModulesUtility modulesUtility = modulesUtilityArrayList.get(position);
            if (modulesUtility != null) {
                holder.moduleNameTxtView.setText(modulesUtility.getModule_name());

                // A null or empty percentage shows 0% and an empty bar.
                if (!TextUtils.isEmpty(modulesUtility.getCompletion_per())) {

                    // The raw string gets a percent sign even when it is nan, so such a row reads
                    // nan% over an empty bar.
                    holder.tvCompletionPer.setText(modulesUtility.getCompletion_per().concat("%"));
                    // "nan" resets the bar. Any other non-empty value must parse as a
                    // number, or parseDouble throws.
                    if (!TextUtils.isEmpty(modulesUtility.getCompletion_per()) && !modulesUtility.getCompletion_per().equalsIgnoreCase("nan")) {
                        // The cast truncates toward zero: "72.9" gives 72.
                        int compPer = (int) Double.parseDouble(modulesUtility.getCompletion_per());
                        holder.progressBarModule.setProgress((compPer));
                    } else {
                        holder.progressBarModule.setProgress(0);
                    }
                } else {
                    holder.tvCompletionPer.setText("0%");
                    holder.progressBarModule.setProgress(0);
                }

                // The submodule flag is matched case-insensitively; these modules get
                // SubModuleMultiModuleMaterialAdapter with the full material list and the module
                // itself, while the other branch caps the list and passes only the module id.
                if (!TextUtils.isEmpty(modulesUtility.getIf_submodule()) && modulesUtility.getIf_submodule().equalsIgnoreCase("YES")) {
                    SubModuleMultiModuleMaterialAdapter materialAdapter = new SubModuleMultiModuleMaterialAdapter(modulesUtility.getMeterialUtilityArrayList(), coursePos, modulesUtility);


                    // Default rows get a horizontal strip with the material adapter; capsule rows
                    // leave their recyclerView untouched and show the module image instead.
                    if (getItemViewType(position) != 2) {
                        holder.recyclerView.setHasFixedSize(true);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
                        holder.recyclerView.setLayoutManager(linearLayoutManager);
                        holder.recyclerView.setAdapter(materialAdapter);
                    } else {
                        // Glide loads the module image source into capsuleImg; a null or empty one
                        // falls back to the module_default drawable.
                        if (!TextUtils.isEmpty(modulesUtility.getModule_image()))
                            Glide.with(mContext).load(modulesUtility.getModule_image()).into(holder.capsuleImg);
                        else
                            holder.capsuleImg.setImageResource(R.drawable.module_default);
                    }


                } else {
                    MultiModuleMaterialAdapter materialAdapter = null;
                    // Show at most the first five materials of the module
                    if (modulesUtility.getMeterialUtilityArrayList().size() > 4) {
                        materialAdapter = new MultiModuleMaterialAdapter(modulesUtility.getMeterialUtilityArrayList().subList(0, 5), coursePos, modulesUtility.getModule_id());
                    } else {
                        materialAdapter = new MultiModuleMaterialAdapter(modulesUtility.getMeterialUtilityArrayList(), coursePos, modulesUtility.getModule_id());
                    }


                    if (getItemViewType(position) != 2) {
                        holder.recyclerView.setHasFixedSize(true);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
                        holder.recyclerView.setLayoutManager(linearLayoutManager);
                        holder.recyclerView.setAdapter(materialAdapter);
                    } else {
                        if (!TextUtils.isEmpty(modulesUtility.getModule_image()))
                            Glide.with(mContext).load(modulesUtility.getModule_image()).into(holder.capsuleImg);
                        else
                            holder.capsuleImg.setImageResource(R.drawable.module_default);
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {

        return modulesUtilityArrayList.size();
    }

    /**
     * Non-static inner class, so its click handler reads the adapter's list and its captured
     * context, database and web services directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Every field is optional and stays null when the inflated layout lacks its id;
         * onBindViewHolder uses moduleNameTxtView, tvCompletionPer and progressBarModule without a
         * check, so both layouts need those, plus recyclerView in the default layout and
         * capsuleImg in the capsule one.
         */
        @Nullable
        @BindView(R.id.moduleNameTxtView)
        TextView moduleNameTxtView;

        @Nullable
        @BindView(R.id.tv_progress)
        TextView tvCompletionPer;

        @Nullable
        @BindView(R.id.moreTxtView)
        TextView moreTxtView;

        @Nullable
        @BindView(R.id.matRecyclerView)
        RecyclerView recyclerView;

        @Nullable
        @BindView(R.id.progressbar_module)
        ProgressBar progressBarModule;


        @Nullable
        @BindView(R.id.imgCap)
        ImageView capsuleImg;

        @Nullable
        @BindView(R.id.iv_download)
        ImageView downloadImg;

        public ViewHolder(View view) {
            super(view);
            // Fields are filled only here, so the null checks below must follow binding.
            ButterKnife.bind(this, view);

            // Row taps are handled by the default case of onClick.
            view.setOnClickListener(this);

            if (downloadImg != null) {
                downloadImg.setOnClickListener(this);
            }

            if (moreTxtView != null) {
                moreTxtView.setOnClickListener(this);
            }


        }

        @Override
        public void onClick(View view) {

            // getAdapterPosition is read again for each use, giving the row's current place in the
            // list rather than the position it was bound at.
            switch (view.getId()) {
                case R.id.iv_download:
                    Utils.downloadModule(mContext, modulesUtilityArrayList.get(getAdapterPosition()), mDatabase, getAdapterPosition());
                    break;
                case R.id.moreTxtView:
                    // When checkMandatoryModule returns true the user only sees the
                    // please_complete_module dialog; otherwise the module's material data is
                    // requested from the server.
                    if (Utility.checkMandatoryModule(modulesUtilityArrayList.get(getAdapterPosition()))) {
                        DialogUtils.showDialog(mContext, mContext.getString(R.string.please_complete_module));
                    } else {
                        ApiCallUtils.callMaterialDataFromServer(mContext, mDatabase, webServices, modulesUtilityArrayList.get(getAdapterPosition()));
                    }

                    break;
                default:

                    // Only capsule rows open IntroductionActivity; row taps on other modules do
                    // nothing.
                    if (modulesUtilityArrayList.get(getAdapterPosition()).getModule_type().equalsIgnoreCase("CAPSULE")) {
                        // The module object itself and its course name go to IntroductionActivity
                        // as the module and courseName extras.
                        mContext.startActivity(new Intent(mContext, IntroductionActivity.class).putExtra("module", modulesUtilityArrayList.get(getAdapterPosition())).putExtra("courseName", modulesUtilityArrayList.get(getAdapterPosition()).getCourse_name()));
                    }

                    break;
            }

        }
    }


}
