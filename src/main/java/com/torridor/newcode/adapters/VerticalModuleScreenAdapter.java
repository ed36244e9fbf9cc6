/*
 * Shows a list of modules, each with its name, a completed/assigned material count and an image.
 * Every row uses the layout chosen by the logged-in user's screen template. A tap first checks the
 * module with Utility.checkMandatoryModule. If that returns true, a "please complete module"
 * dialog is shown; otherwise the module's materials are requested through ApiCallUtils with the
 * adapter's own WebServices and DataBase.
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
import com.RenvoZo.WebServices.WebServices;
import com.RenvoZo.database.DataBase;
import com.RenvoZo.utility.DialogUtils;
import com.RenvoZo.utility.ModulesUtility;
import com.RenvoZo.utility.Utility;
import com.bumptech.glide.Glide;
import com.torridor.newcode.server.ApiCallUtils;

import java.util.ArrayList;

public class VerticalModuleScreenAdapter extends RecyclerView.Adapter<VerticalModuleScreenAdapter.ViewHolder> {
    private ArrayList<ModulesUtility> modulesUtilityArrayList;

    private View view;
    private Context mContext;
    /**
     * The adapter creates its own WebServices and passes it to every material request it makes.
     */
    private WebServices webServices = new WebServices();
    private DataBase mDatabase;

    public VerticalModuleScreenAdapter(Context context, ArrayList<ModulesUtility> modulesUtilityArrayList) {
        this.modulesUtilityArrayList = modulesUtilityArrayList;
        this.mContext = context;
        mDatabase = DataBase.getInstance(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Without a constructor context, both the context and the database come from the first
        // parent.
        if (mContext == null) {
            mContext = parent.getContext();
            mDatabase = DataBase.getInstance(mContext);
        }
        // Reads the static WebServices.mLoginUtility on every view creation, so it must be set
        // before the list is shown. The template "Dashboard", in any case, picks the chart layout;
        // anything else, including an empty template, picks the module list layout.
        if (!TextUtils.isEmpty(WebServices.mLoginUtility.getScreen_template()) && WebServices.mLoginUtility.getScreen_template().equalsIgnoreCase("Dashboard")) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_chart_course_layout, parent, false);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_module_list, parent, false);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // NO_POSITION is -1, so this also guards against indexing the list with -1.
        if (holder != null && position != RecyclerView.NO_POSITION) {
            ModulesUtility modulesUtility = modulesUtilityArrayList.get(position);

            if (modulesUtility != null) {
                holder.tvItemName.setText(modulesUtility.getModule_name());
                // Progress reads completed/assigned, for example 3 done of 8 gives "3/8". It is
                // cleared when the assigned total is empty.
                if(modulesUtility!= null && !TextUtils.isEmpty(modulesUtility.getTotal_assign_material())) {
                    holder.tvItemInfo.setText(modulesUtility.getTotal_completed_material()+"/"+ modulesUtility.getTotal_assign_material());
                } else {
                    holder.tvItemInfo.setText("");
                }

                // An empty image URL shows the default icon at once. Otherwise Glide shows it as a
                // placeholder until the image loads.
                if (TextUtils.isEmpty(modulesUtility.getModule_image())) {
                    holder.ivItem.setImageResource(R.drawable.default_icon);
                } else {
                    Glide.with(holder.itemView.getContext())
                            .load(modulesUtility.getModule_image())
                            .placeholder(R.drawable.default_icon)
                            .into(holder.ivItem);
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 to 7 give types 0, 1, 2, 3, 0, 1, 2, 3. RecyclerView reuses a row only for a
        // position of the same type.
        return position % 4;
    }


    @Override
    public int getItemCount() {
        return modulesUtilityArrayList.size();
    }

    /**
     * Performs the same material request as a row tap, for the module given.
     */
    private void selectItems(ModulesUtility modulesUtility, int position) {
        ApiCallUtils.callMaterialDataFromServer(mContext, mDatabase, webServices, modulesUtility);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvItemName, tvItemInfo;
        ImageView ivItem;


        public ViewHolder(View itemView) {
            super(itemView);

            tvItemName = itemView.findViewById(R.id.tv_item_name);
            tvItemInfo = itemView.findViewById(R.id.tv_item_info);
            ivItem = itemView.findViewById(R.id.iv_item);
            tvItemName = itemView.findViewById(R.id.tv_item_name);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // A true result blocks the request and shows the dialog instead.
                    if (Utility.checkMandatoryModule(modulesUtilityArrayList.get(getAdapterPosition()))) {
                        DialogUtils.showDialog(mContext, mContext.getString(R.string.please_complete_module));
                    } else {
                        ApiCallUtils.callMaterialDataFromServer(mContext, mDatabase, webServices, modulesUtilityArrayList.get(getAdapterPosition()));
                    }
                }
            });
        }
    }
}
