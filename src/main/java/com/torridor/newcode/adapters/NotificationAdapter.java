/*
 * Inflates one row per Notification_Utility from the constructor's context, and sets the title,
 * message and title weight on every bind.
 */
package com.torridor.newcode.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.RenvoZo.R;
import com.RenvoZo.utility.Notification_Utility;

import java.util.ArrayList;

/**
 * The notification list: title and message of each notification, the unread ones in bold.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {
    private Context mContext;
    private ArrayList<Notification_Utility> notificationUtilities;

    public NotificationAdapter(Context context, ArrayList<Notification_Utility> notificationUtilities) {
        this.mContext = context;
        this.notificationUtilities = notificationUtilities;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_notification, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Read by position from the list given to the constructor; the adapter keeps that
        // reference, so edits to it show after a notify call.
        Notification_Utility notification = notificationUtilities.get(position);
        holder.tvTitle.setText(notification.getTitle());
        holder.tvMessage.setText(notification.getMessage());
        // Only a sent_status equal to "READ", in any letter case, gives normal weight, and any
        // other value, null included, is bold. The weight is set on every bind because recycled
        // rows keep their last typeface. A null family selects the default typeface in the chosen
        // style.
        holder.tvTitle.setTypeface(null, "READ".equalsIgnoreCase(notification.getSent_status()) ? Typeface.NORMAL : Typeface.BOLD);
    }

    @Override
    public int getItemCount() {
        return notificationUtilities.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvMessage;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_notification_title);
            tvMessage = itemView.findViewById(R.id.tv_notification_message);
        }
    }
}
