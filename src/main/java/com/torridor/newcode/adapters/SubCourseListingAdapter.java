/*
 * Displays a list of sub-courses in a RecyclerView, one row per SubCourseUtility, showing the
 * sub-course name and an image loaded through Picasso. Each bind attaches a click handler to the
 * row that passes the row's item to the OnItemClickListener given by the caller. The context
 * passed to the constructor is used for inflating rows and loading images. When that context is
 * null, the parent context of the first created view holder is used instead.
 */
package com.torridor.newcode.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.RenvoZo.R;
import com.RenvoZo.utility.Utility;
import com.torridor.newcode.activities.HomeActivity;
import com.torridor.utility.SubCourseUtility;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SubCourseListingAdapter extends RecyclerView.Adapter<SubCourseListingAdapter.ViewHolder> {
    private ArrayList<SubCourseUtility> subCourseUtilityArrayList;
    private View view;
    private Context mContext;
    private String smsURL;
    private String branchId;
    /**
     * Receives the item of a tapped row; it is captured on every bind, so a null listener would
     * throw once a row is tapped.
     */
    private final OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(SubCourseUtility subCourseUtility);
    }

    /**
     * The list is stored by reference, not copied, so the caller's later changes show only after
     * the adapter is notified.
     */
    public SubCourseListingAdapter(Context mContext, ArrayList<SubCourseUtility> subCourseUtilityArrayList, OnItemClickListener listener) {
        this.subCourseUtilityArrayList = subCourseUtilityArrayList;
        this.mContext = mContext;
        this.smsURL = smsURL;
        this.branchId = branchId;
        this.listener = listener;
    }

    @Override
    public SubCourseListingAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // create a new view
        if (mContext == null) {
            // Falls back to the parent's context so inflation and Picasso loading still work when
            // the adapter was built without a context.
            mContext = viewGroup.getContext();
        }
        view = LayoutInflater.from(mContext).inflate(R.layout.item_subcourse_list, viewGroup, false);
        return new SubCourseListingAdapter.ViewHolder(view);
    }

    // Replace the contents of the view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(SubCourseListingAdapter.ViewHolder viewHolder, final int position) {
        // Guards against a missing holder or a negative position before indexing into the list.
        if (viewHolder == null || position < 0) {
            return;
        }

        // Re-binding on every call matters because a recycled holder would otherwise keep the
        // click handler of the item it showed before.
        viewHolder.bind(subCourseUtilityArrayList.get(position), listener);
        final SubCourseUtility subCourseUtility = subCourseUtilityArrayList.get(position);
        if (subCourseUtility != null) {
            // A row with no image URL shows the default icon.
            if (!TextUtils.isEmpty(subCourseUtility.getSub_course_image())) {
                // Placeholder and error both use the default icon, so a broken URL ends the same
                // way as a missing one.
                Picasso.with(mContext).load(subCourseUtility.getSub_course_image()).placeholder(R.drawable.default_icon).error(R.drawable.default_icon).into(viewHolder.ivBranch);
            } else {
                // Cancelling matters for recycled rows: a Picasso load still pending for this
                // ImageView could otherwise finish later and replace the default icon with another
                // item's image.
                Picasso.with(mContext).cancelRequest(viewHolder.ivBranch);
                viewHolder.ivBranch.setImageResource(R.drawable.default_icon);
            }
            viewHolder.tvBranchName.setText(subCourseUtility.getSub_course_name());
        }


    }


    @Override
    public int getItemCount() {
        // The list must be non-null, or this count throws.
        return subCourseUtilityArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private AppCompatImageView ivBranch;
        private TextView tvBranchName;

        public ViewHolder(View view) {
            super(view);
            findViews(view);
        }

        private void findViews(View v) {
            ivBranch = v.findViewById(R.id.iv_branch);
            tvBranchName = v.findViewById(R.id.tv_branch);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, HomeActivity.class);
                    intent.putExtra("loginscreen", "login");
                    intent.putExtra("sms_url", smsURL);
                    intent.putExtra("EXTRA_CIRCULAR_REVEAL_X", Utility.getRevealX(view));
                    intent.putExtra("EXTRA_CIRCULAR_REVEAL_Y", Utility.getRevealY(view));
                    mContext.startActivity(intent);
                    ((Activity) mContext).overridePendingTransition(0, 0);

                }
            });
        }

        /**
         * Replaces any click handler set earlier on itemView, so a tap always reports the item
         * currently bound to this holder.
         */
        public void bind(final SubCourseUtility subCourseUtility, final OnItemClickListener listener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(subCourseUtility);
                }
            });
        }

    }
}
