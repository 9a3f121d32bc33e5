/*
 * Builds and posts a notification that opens MainActivity, carrying the notification type, a URL
 * and a timesheet id as extras when given. Each call gets its own PendingIntent request code and a
 * new id from NotificationID, so notifications stack instead of replacing each other.
 */
package com.lanletia.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.lanletia.MainActivity;
import com.lanletia.R;
import com.lanletia.models.NotificationPayload;

import java.util.concurrent.atomic.AtomicInteger;

public class NotifManager {

    public static void sendNotification(Context context, String messageTitle,
                                        String messageBody, String notifType,
                                        NotificationPayload notificationPayload) {

        Intent i = null;
        // Extras and FLAG_ACTIVITY_CLEAR_TOP are set only for a non-empty type; otherwise the
        // intent just opens MainActivity.
        if (notifType != null && !notifType.isEmpty()) {
            i = new Intent(context, MainActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.putExtra("notification_type", notifType);
            if (notificationPayload != null) {
                if (notificationPayload.getUrl() != null) {
                    i.putExtra("notification_url", notificationPayload.getUrl());
                }
                if (notificationPayload.getTimeSheetId() != null) {
                    i.putExtra("time_sheet_id", notificationPayload.getTimeSheetId());
                }
            }
        } else {
            i = new Intent(context, MainActivity.class);
        }

        // The request code is the current time in ms cut to an int, so each call gets its own
        // PendingIntent and its extras are not merged into an earlier one; FLAG_ONE_SHOT lets it
        // fire once.
        PendingIntent intent = PendingIntent.getActivity(context,
                (int) System.currentTimeMillis(), i, PendingIntent.FLAG_ONE_SHOT);

        Bitmap icon = BitmapFactory.decodeResource(context.getResources(),
                R.mipmap.ic_launcher);

        Uri defaultSoundUri = RingtoneManager
                .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // The vibrate pattern alternates off and on durations in ms: wait 1000, vibrate 1000, wait
        // 1000, and so on.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "staff_up_channel")
                .setContentTitle(messageTitle)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setLargeIcon(icon)
                .setContentIntent(intent)
                .setColor(ContextCompat.getColor(context, R.color.primary_dark))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(messageBody))
                .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000})
                .setChannelId("staff_up_channel");

        NotificationManager mNotificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // Priority applies only before Android O; from O onward the channel importance set below
        // decides.
        mBuilder.setPriority(NotificationCompat.PRIORITY_LOW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mBuilder.setSmallIcon(R.drawable.ic_notif_logo_trans);
        } else {
            mBuilder.setSmallIcon(R.drawable.ic_notif_logo);
        }

        // On Android O and later a notification needs a channel; creating one whose id already
        // exists does not raise its importance again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("staff_up_channel",
                    messageTitle, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setShowBadge(true);
            mNotificationManager.createNotificationChannel(notificationChannel);
            mBuilder.setChannelId(notificationChannel.getId());
            mBuilder.setBadgeIconType(NotificationCompat.BADGE_ICON_LARGE);
            mNotificationManager.createNotificationChannel(notificationChannel);
        }
        // Each call takes a fresh id, so earlier notifications stay visible.
        mNotificationManager.notify(NotificationID.getID(), mBuilder.build());
    }

    /**
     * Hands out notification ids from a process-wide counter that starts at 1, so the first id
     * returned is 2; AtomicInteger keeps concurrent callers from getting the same id.
     */
    public static class NotificationID {

        private final static AtomicInteger idCounter = new AtomicInteger(1);

        public static int getID() {
            return idCounter.incrementAndGet();
        }

    }
}
