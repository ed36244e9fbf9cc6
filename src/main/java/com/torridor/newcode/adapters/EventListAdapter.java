/*
 * Lists EventModel entries in a RecyclerView with name, start date, start time, trainer and
 * status, putting "N/A" in place of any empty value. The Context is cached from the first parent
 * in onCreateViewHolder. Each holder's click listener uses that Context to start
 * EventDetailActivity, passing the tapped event under the extra key "KEY_EVENT".
 */
package com.torridor.newcode.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.RenvoZo.R;
import com.torridor.newcode.activities.EventDetailActivity;
import com.torridor.newcode.models.EventModel;

import java.util.ArrayList;

public class EventListAdapter extends RecyclerView.Adapter<EventListAdapter.ViewHolder> {
    private ArrayList<EventModel> mEventModelArrayList;
    private Context mContext;

    /**
     * The list is kept by reference, so later changes by the caller show once the adapter is
     * notified.
     */
    public EventListAdapter(ArrayList<EventModel> eventModelArrayList) {
        this.mEventModelArrayList = eventModelArrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This cached Context serves both for inflation and for starting the detail activity from
        // the click listener.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_event, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder != null && position >= 0) {
            EventModel eventModel = mEventModelArrayList.get(position);
            if (eventModel != null) {
                // Every field goes through orNotAvailable, so a row never shows a blank field.
                holder.tvProgrammeName.setText(orNotAvailable(eventModel.getName()));
                holder.tvStartDate.setText(orNotAvailable(eventModel.getStartDate()));
                holder.tvStartTime.setText(orNotAvailable(eventModel.getStartTime()));
                holder.tvTrainerName.setText(orNotAvailable(eventModel.getTrainerName()));
                holder.tvStatus.setText(orNotAvailable(eventModel.getStatus()));
            }
        }
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either becomes "N/A"; a string of spaces
     * is not empty and passes through unchanged.
     */
    private String orNotAvailable(String str) {
        return !TextUtils.isEmpty(str) ? str : "N/A";
    }

    @Override
    public int getItemCount() {
        return mEventModelArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvProgrammeName;
        private TextView tvStartDate;
        private TextView tvStartTime;
        private TextView tvTrainerName;
        private TextView tvStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            findViews(itemView);
        }

        private void findViews(View itemView) {
            tvProgrammeName = itemView.findViewById(R.id.tv_programme_name);
            tvStartDate = itemView.findViewById(R.id.tv_start_date);
            tvStartTime = itemView.findViewById(R.id.tv_start_time);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvTrainerName = itemView.findViewById(R.id.tv_trainer_name);
            // The listener is set once when the holder is built, not on each bind.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, EventDetailActivity.class);
                    // The event is read at the holder's current adapter position when tapped;
                    // putExtra accepts the model only because EventModel is Serializable or
                    // Parcelable.
                    intent.putExtra("KEY_EVENT", mEventModelArrayList.get(getAdapterPosition()));
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
