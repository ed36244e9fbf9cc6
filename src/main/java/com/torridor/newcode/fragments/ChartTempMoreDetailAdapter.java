/*
 * Binds one row per entry of the course's module list, read straight from the CourseUtility given
 * at construction, so the rows follow whatever that list holds when the RecyclerView binds. Each
 * row shows the module name and its completion value followed by a percent sign.
 */
package com.torridor.newcode.fragments;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.RenvoZo.R;
import com.RenvoZo.utility.CourseUtility;
import com.RenvoZo.utility.ModulesUtility;

/**
 * The detail rows of one course card: each module of the course with its completion.
 */
public class ChartTempMoreDetailAdapter extends RecyclerView.Adapter<ChartTempMoreDetailAdapter.DetailViewHolder> {
    private CourseUtility mCourseUtility;

    public ChartTempMoreDetailAdapter(CourseUtility courseUtility, Context context) {
        this.mCourseUtility = courseUtility;
    }

    @Override
    public DetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated with the parent's context.
        return new DetailViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chart_more_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(DetailViewHolder holder, int position) {
        ModulesUtility module = mCourseUtility.getModulesUtilityArrayList().get(position);
        holder.tvName.setText(module.getModule_name());
        // The value is appended as it stands, so 75 shows as "75%".
        holder.tvCompletion.setText(module.getCompletion_per() + "%");
    }

    @Override
    public int getItemCount() {
        // A null module list yields zero rows, so onBindViewHolder is never called to index into
        // it.
        return mCourseUtility.getModulesUtilityArrayList() == null ? 0 : mCourseUtility.getModulesUtilityArrayList().size();
    }

    class DetailViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvCompletion;

        DetailViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_course_name);
            tvCompletion = itemView.findViewById(R.id.tv_completion);
        }
    }
}
