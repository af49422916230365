/*
 * Adapts a list of NotificationsModel to notification_item rows, replacing null fields with empty
 * text. The date shown is the created date if present, otherwise the event date. Every bind either
 * sets or clears the click listener, because recycled rows would otherwise keep the previous row's
 * behaviour.
 */
package com.tallavia.sudlife.lite.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tallavia.sudlife.lite.R;
import com.tallavia.sudlife.lite.more.ViewPostMessageActivity;
import com.tallavia.sudlife.lite.ui.models.NotificationsModel;
import com.tallavia.sudlife.lite.utilities.Utils;

import java.util.List;

/**
 * The user's notifications: text, module and date; unread ones in bold.
 */
public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.ViewHolder> {

    private final Context context;
    private final List<NotificationsModel> notifications;
    private final String userid;

    public NotificationsAdapter(Context context, List<NotificationsModel> notifications, String userid) {
        this.context = context;
        // The list is kept by reference, so later changes by the caller appear after the adapter
        // is notified.
        this.notifications = notifications;
        this.userid = userid;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.notification_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final NotificationsModel notification = notifications.get(position);
        holder.text.setText(notification.getNotifytext() == null ? "" : notification.getNotifytext());
        // A null isread counts as unread and is shown in bold.
        holder.text.setTypeface(null, Boolean.TRUE.equals(notification.getIsread()) ? Typeface.NORMAL : Typeface.BOLD);
        holder.module.setText(Utils.isNotNullAndNotEmpty(notification.getModulename()) ? notification.getModulename() : "");
        // With createddate empty and eventdate "2", the row shows "2"; with both missing it shows
        // nothing.
        holder.date.setText(Utils.isNotNullAndNotEmpty(notification.getCreateddate()) ? notification.getCreateddate()
                : (notification.getEventdate() == null ? "" : notification.getEventdate()));
        // A notification for a message (its id and type, "email" or "post") opens the message; others open nothing.
        boolean message = "Messages".equalsIgnoreCase(notification.getModulename())
                && Utils.isNotNullAndNotEmpty(notification.getObjectid()) && Utils.isNotNullAndNotEmpty(notification.getType());
        // Setting null removes a listener left over from a message row that this view held before.
        holder.itemView.setOnClickListener(!message ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, ViewPostMessageActivity.class)
                        .putExtra("OBJECTID", notification.getObjectid()).putExtra("MessageType", notification.getType())
                        .putExtra("commentflag", true));
            }
        });
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;
        final TextView module;
        final TextView date;

        ViewHolder(View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.tv_notify_text);
            module = (TextView) itemView.findViewById(R.id.tv_notify_module);
            date = (TextView) itemView.findViewById(R.id.tv_notify_date);
        }
    }
}
