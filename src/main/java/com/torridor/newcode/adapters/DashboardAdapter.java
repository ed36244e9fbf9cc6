/*
 * Binds a list of DashboardModel rows into a RecyclerView, showing a name and a completion
 * percentage in each row. The dashboard type fixed in the constructor chooses which name getter is
 * read and whether a tap does anything. onCreateViewHolder captures the Context from the first
 * parent it sees. Each ViewHolder's click listener later uses that Context, together with the
 * shared list and type, to open a material through MaterialOpenController. Only type 3 reacts to
 * taps.
 */
package com.torridor.newcode.adapters;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.RenvoZo.R;
import com.RenvoZo.database.DataBase;
import com.RenvoZo.mixpanalManager.MixPanelManager;
import com.torridor.newcode.models.DashboardModel;
import com.torridor.newcode.server.MaterialOpenController;

import java.util.ArrayList;

public class DashboardAdapter extends RecyclerView.Adapter<DashboardAdapter.ViewHolder> {
    /**
     * Held by reference, not copied, so getItemCount reads the caller's list size each time it is
     * asked.
     */
    private ArrayList<DashboardModel> mDashboardModelArrayList;
    private Context mContext;
    /**
     * Selects the branch in both onBindViewHolder and the click listener; a value other than 1, 2
     * or 3 binds no text and ignores taps.
     */
    private int mDashboardType;

    public DashboardAdapter(ArrayList<DashboardModel> mDashboardModelArrayList, int dashboardType) {
        this.mDashboardModelArrayList = mDashboardModelArrayList;
        this.mDashboardType = dashboardType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Cached once from the first parent and reused for inflation and by every holder's click
        // listener.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_course_dashboard, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder != null && position >= 0) {
            DashboardModel dashboardModel = mDashboardModelArrayList.get(position);
            if (dashboardModel != null) {
                // 1 = course, 2 = module, 3 = material
                switch (mDashboardType) {
                    case 1:
                        holder.tvName.setText(dashboardModel.getCourseName());
                        // The completion value is followed by a percent sign, so 75 shows as
                        // "75%".
                        holder.tvCompletion.setText(dashboardModel.getCompletion() + "%");
                        break;
                    case 2:
                        holder.tvName.setText(dashboardModel.getModuleName());
                        holder.tvCompletion.setText(dashboardModel.getCompletion() + "%");
                        break;
                    case 3:
                        holder.tvName.setText(dashboardModel.getMaterialName());
                        holder.tvCompletion.setText(dashboardModel.getCompletion() + "%");
                        break;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDashboardModelArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private TextView tvCompletion;
        private ConstraintLayout constraintLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            findViews(itemView);
            // The listener is attached once per holder when it is created; it reads the row at tap
            // time, so a recycled holder acts on whatever row it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (mDashboardType) {
                        case 1:
                            break;
                        case 2:
                            break;
                        case 3:
                            // A new controller is built on every tap from the cached Context and
                            // the DataBase instance.
                            DataBase dataBase = DataBase.getInstance(mContext);
                            MaterialOpenController materialOpenController = new MaterialOpenController(mContext, MixPanelManager.getInstance(), dataBase);
                            // getAdapterPosition is read when the tap happens rather than captured
                            // at bind time.
                            materialOpenController.openMaterial(mDashboardModelArrayList.get(getAdapterPosition()).getMeterialUtility(), true, false, true);
                            break;
                    }
                }
            });
        }

        private void findViews(View itemView) {
            tvName = itemView.findViewById(R.id.tv_course_name);
            tvCompletion = itemView.findViewById(R.id.tv_completion);
            constraintLayout = itemView.findViewById(R.id.cl_item);
        }
    }
}
