/*
 * Binds MeetingDetails entries that all belong to one Training, which is held together with a
 * MixPanelManager for the Join buttons. Each holder sets its Join listener once, when it is
 * created, and reads the row's position at tap time, so a recycled holder acts on the meeting it
 * currently shows. A Join tap tracks the meeting, opens its link and then submits the meeting data
 * for the training.
 */
package com.torridor.newcode.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.RenvoZo.R;
import com.RenvoZo.mixpanalManager.MixPanelManager;
import com.torridor.newcode.models.MeetingDetails;
import com.torridor.newcode.models.Training;
import com.torridor.newcode.utils.Utils;

import java.util.ArrayList;

/**
 * The meetings of a training, one row each with its description. Join opens the meeting's link in
 * the browser and reports the click for the training (Submit_Meeting_Response).
 */
public class MeetingListAdapter extends RecyclerView.Adapter<MeetingListAdapter.ViewHolder> {
    private Context mContext;
    private ArrayList<MeetingDetails> meetingDetailsArrayList;
    private Training training;
    private MixPanelManager mixPanelManager;

    public MeetingListAdapter(Context mContext, ArrayList<MeetingDetails> meetingDetailsArrayList, Training training, MixPanelManager mixPanelManager) {
        this.mContext = mContext;
        this.meetingDetailsArrayList = meetingDetailsArrayList;
        this.training = training;
        this.mixPanelManager = mixPanelManager;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_meeting_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvDescription.setText(meetingDetailsArrayList.get(position).getDescription());
    }

    @Override
    public int getItemCount() {
        return meetingDetailsArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvDescription;

        public ViewHolder(View itemView) {
            super(itemView);
            // Only the description is rebound per row; the Join button keeps the single listener
            // set here.
            tvDescription = itemView.findViewById(R.id.tv_description);
            ((Button) itemView.findViewById(R.id.btn_join)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The cast requires the context given to the constructor to be an Activity.
                    mixPanelManager.meetingTracking((Activity) mContext, training);
                    Utils.openOutsideApp(mContext, meetingDetailsArrayList.get(getAdapterPosition()).getMeeting_link());
                    // Reported for the whole training, not for the single meeting whose link was
                    // opened.
                    Utils.submitMeetingData(training);
                }
            });
        }
    }
}
