/*
 * Binds CourseUtility entries to course cards whose layout the constructor chooses: the public
 * constructor uses the grid card, and the protected one lets a subclass pass another card, which
 * is why the optional views are null-checked. mContext is taken from the parent in
 * onCreateViewHolder and is then reused by Picasso, the tap handler and the permission toast. Of
 * the two result methods, only the permission one acts, and only on a refused request 1001.
 */
package com.torridor.newcode.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.RenvoZo.R;
import com.RenvoZo.utility.CourseUtility;
import com.RenvoZo.utility.Utility;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * The home screen's course grid: image, name and completion of each course; in the one-column
 * layout (Utility.isVisibleExtendablelist) also the module count. A tap opens the course through
 * Utility.selectItems.
 */
public class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.ViewHolder> {
    private ArrayList<CourseUtility> courseUtilities;
    /**
     * Read in onCreateViewHolder for every card; it is set once, by a constructor.
     */
    private int layoutId;
    /**
     * Null until the first onCreateViewHolder takes the parent's context; every later use reads it
     * from here.
     */
    private Context mContext;

    public CourseAdapter(ArrayList<CourseUtility> courseUtilities) {
        this(courseUtilities, R.layout.item_course_grid);
    }

    protected CourseAdapter(ArrayList<CourseUtility> courseUtilities, int layoutId) {
        this.courseUtilities = courseUtilities;
        this.layoutId = layoutId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return new ViewHolder(LayoutInflater.from(mContext).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CourseUtility course = courseUtilities.get(position);
        holder.tvCourseName.setText(course.getCourse_name());
        // Null-checked because a layout given to the protected constructor may lack this view. An
        // empty or null completion_per shows as "0% Finished", and "45" shows as "45% Finished".
        if (holder.tvCompletion != null)
            holder.tvCompletion.setText((TextUtils.isEmpty(course.getCompletion_per()) ? "0" : course.getCompletion_per()) + "% Finished");
        if (holder.tvModInfo != null) {
            holder.tvModInfo.setText(course.getModule_size() + " Modules");
            // Set on every bind because a recycled card keeps its last visibility; a module_size
            // of 3 reads "3 Modules".
            holder.tvModInfo.setVisibility(Utility.isVisibleExtendablelist ? View.VISIBLE : View.GONE);
        }
        if (!TextUtils.isEmpty(course.getImage())) {
            Picasso.with(mContext).load(course.getImage()).placeholder(R.drawable.default_icon).error(R.drawable.default_icon).into(holder.ivCourse);
        } else {
            holder.ivCourse.setImageResource(R.drawable.default_icon);
        }
    }

    @Override
    public int getItemCount() {
        return courseUtilities.size();
    }

    /** Request 1001: a refused location permission is explained; the course grid holds no material waiting for it. */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grantResults array, as when the request is cancelled, also counts as refused
        // and shows the toast; other request codes are ignored.
        if (requestCode == 1001 && !(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            Toast.makeText(mContext, "You cannot access this without allow your location permission!", Toast.LENGTH_SHORT).show();
        }
    }

    /** Request 101, back from the location settings: no material of the course grid waits for it. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvCourseName, tvCompletion, tvModInfo;
        ImageView ivCourse;

        ViewHolder(View itemView) {
            super(itemView);
            tvCourseName = itemView.findViewById(R.id.tv_course_name);
            tvCompletion = itemView.findViewById(R.id.tv_completion);
            tvModInfo = itemView.findViewById(R.id.tv_mod_info);
            ivCourse = itemView.findViewById(R.id.iv_course);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION means the card is no longer bound to a row, for example during a
            // removal, so the tap is dropped.
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION)
                Utility.selectItems(mContext, courseUtilities.get(position), position, false);
        }
    }
}
