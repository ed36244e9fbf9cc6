/*
 * Lists the attempts at a video quiz. Each row shows the finish date and time, an evaluated or
 * pending status and an attempt number. Tapping a row opens EvaluationActivity in history mode,
 * with a Bundle holding the material, that attempt's responses and the full attempt list.
 */
package com.torridor.newcode.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.RenvoZo.R;
import com.RenvoZo.utility.MeterialUtility;
import com.torridor.newcode.activities.EvaluationActivity;
import com.torridor.newcode.models.VideoQuizAllResponseModel;
import com.torridor.newcode.utils.Utils;

import java.util.ArrayList;

public class VideoQuizHistoryAdapter extends RecyclerView.Adapter<VideoQuizHistoryAdapter.ViewHolder> {


    private ArrayList<VideoQuizAllResponseModel> allResponseModels;

    private Context mContext;
    /**
     * The same material applies to every attempt and goes to EvaluationActivity unchanged.
     */
    private MeterialUtility meterialUtility;

    public VideoQuizHistoryAdapter(ArrayList<VideoQuizAllResponseModel> allResponseModels, MeterialUtility meterialUtility) {
        this.allResponseModels = allResponseModels;
        this.meterialUtility = meterialUtility;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_video_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder != null && position >= 0) {
            VideoQuizAllResponseModel mResponseModel = allResponseModels.get(position);
            if (mResponseModel != null) {
                // Both texts come from the same finish date. "hh" is 12-hour time, so AM/PM follows.
                holder.tvDate.setText(Utils.changeDateFormat(mResponseModel.getFinishDate(), "dd MMM yy"));
                holder.tvTime.setText(Utils.changeDateFormat(mResponseModel.getFinishDate(), "hh:mm a"));

                // The status is the only color change: green for evaluated, red for not yet
                // evaluated.
                if (mResponseModel.isEvaluated()) {
                    holder.tvStatus.setText("Evaluated");
                    holder.tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.green_text));
                } else {
                    holder.tvStatus.setText("Yet to evaluate");
                    holder.tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.red_text));
                }
                // Numbering follows list order, not a field of the model: position 0 shows
                // "Attempt 1" and position 4 shows "Attempt 5".
                holder.tvAttemptNo.setText("Attempt " + (position + 1));
            }
        }
    }


    @Override
    public int getItemCount() {
        return allResponseModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvDate, tvTime, tvAttemptNo, tvStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            findViews(itemView);
        }


        private void findViews(View itemView) {
            tvDate = itemView.findViewById(R.id.tv_date);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvAttemptNo = itemView.findViewById(R.id.tv_attempt);
            tvStatus = itemView.findViewById(R.id.tv_status);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Takes the attempt at the holder's current adapter position, so it tracks
                    // moves made since the row was bound.
                    VideoQuizAllResponseModel mResponseModel = allResponseModels.get(getAdapterPosition());
                    Bundle mBundle = new Bundle();
                    // putSerializable writes each value as Serializable, so the material, the
                    // response list and every element of allResponseModels must be serializable
                    // when the Bundle is written.
                    mBundle.putSerializable("meterial_utility", meterialUtility);
                    mBundle.putSerializable("res", mResponseModel.getAlVideoQuizResponse());
                    mBundle.putSerializable("res_list", allResponseModels);
                    // The boolean is boxed to a Boolean, which is Serializable, and marks the
                    // launch as coming from this history list.
                    mBundle.putSerializable("is_from_history", true);

                    Intent intent = new Intent(mContext, EvaluationActivity.class);
                    intent.putExtras(mBundle);

                    // mContext is the parent's context taken in onCreateViewHolder, so the
                    // activity starts from whatever context hosts the list.
                    mContext.startActivity(intent);

                }
            });
        }
    }
}
