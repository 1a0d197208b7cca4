package com.example.cricketgame;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.example.cricketgame.SetGetClasses.SaveSharedPreference;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Push receiver. It posts no notification itself; it only raises the flag that polling screens
 * read.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Also the id that the joined match's screens cancel, and the request code of the PendingIntent
     * below.
     */
    public static final int NOTIFICATION_ID = 112;
    private static final String PRIMARY_CHANNEL_ID = "primary_notification_channel";
    private NotificationManager mNotifyManager;
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // Flag new data so open screens refresh on their next poll
        SaveSharedPreference.setIsnew(this,"1");

    }
    /**
     * The channel exists only on Android O and above. Below that, this method only fetches the
     * manager.
     */
    public void createNotificationChannel() {

        // Define notification manager object.
        mNotifyManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // Notification channels are only available in OREO and higher.
        // So, add a check on SDK version.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

            // Create the NotificationChannel with all the parameters.
            NotificationChannel notificationChannel = new NotificationChannel
                    (PRIMARY_CHANNEL_ID,
                            "Arcadia Notification",
                            NotificationManager.IMPORTANCE_HIGH);

            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setDescription
                    ("Notification from Arcadia");
            mNotifyManager.createNotificationChannel(notificationChannel);
        }
    }

    /**
     * Title and body come from the message's notification payload, so a message without one has
     * nothing to show.
     */
    private NotificationCompat.Builder getNotificationBuilder(RemoteMessage remoteMessage){
        Intent notificationIntent = new Intent(this, Home.class);
        // FLAG_UPDATE_CURRENT makes a pending intent with the same request code take the new
        // intent's extras.
        PendingIntent notificationPendingIntent = PendingIntent.getActivity
                (this, NOTIFICATION_ID, notificationIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder notifyBuilder= new NotificationCompat.Builder
                (this, PRIMARY_CHANNEL_ID)
                .setContentTitle(remoteMessage.getNotification().getTitle())
                .setContentText(remoteMessage.getNotification().getBody())
                .setAutoCancel(true)
                .setContentIntent(notificationPendingIntent)
                .setSmallIcon(R.drawable.mlogo);

        return notifyBuilder;
    }

}
