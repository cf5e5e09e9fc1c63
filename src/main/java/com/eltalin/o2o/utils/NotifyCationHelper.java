/*
 * Posts one system notification per chat peer for incoming messages, but only between register and
 * unRegister. register creates the notification channel on Android 8.0 and later, and that channel
 * must exist before sendMsg posts to it. sendMsg builds a PendingIntent that opens TXChatActicity
 * with the peer, then posts under an id taken from the peer's hash.
 */
package com.eltalin.o2o.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.eltalin.o2o.activity.chat.TXChatActicity;
import com.tencent.imsdk.TIMMessage;

/**
 * Shows a notification for each new chat message while registered; tapping it opens the chat with
 * that peer. unRegister removes the shown notifications and stops new ones.
 */
public class NotifyCationHelper {

    private static final String CHANNEL_ID = "chat_messages";

    private final Context context;
    private final NotificationManager manager;
    /**
     * Gate for sendMsg: register sets it and unRegister clears it.
     */
    private boolean registered;

    public NotifyCationHelper(Context context) {
        // The application context is kept, so the helper holds no reference to the screen that
        // created it.
        this.context = context.getApplicationContext();
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void register() {
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Chat", NotificationManager.IMPORTANCE_DEFAULT));
        }
        registered = true;
    }

    public void unRegister() {
        registered = false;
        // cancelAll removes every notification this app has posted, not only the chat ones.
        manager.cancelAll();
    }

    public void sendMsg(TIMMessage message) {
        if (!registered) {
            return;
        }
        String peer = message.getConversation().getPeer();
        Intent intent = new Intent(context, TXChatActicity.class);
        intent.putExtra(TXChatActicity.EXTRA_PEER, peer);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The peer's hash serves as both request code and notification id, which keeps one
        // notification per peer. A newer message from the same peer replaces the old one, and
        // FLAG_UPDATE_CURRENT refreshes the intent's extras.
        PendingIntent pending = PendingIntent.getActivity(context, peer.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(context, CHANNEL_ID) : new Notification.Builder(context);
        builder.setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(peer)
                .setContentText(context.getString(com.eltalin.baidushenghuo.R.string.core_new_message))
                .setAutoCancel(true)
                .setContentIntent(pending);
        manager.notify(peer.hashCode(), builder.build());
    }
}
