/*
 * Receives Firebase Cloud Messaging callbacks. A new registration token is saved to preferences
 * and announced to the UI through a local broadcast. Each data message with at least one key
 * becomes a system notification. onMessageReceived takes the title, body, target view, event id,
 * badge and ownership flag from the data map and passes them to sendNotification. sendNotification
 * picks the activity to open, builds a notification on the default channel and posts it under a
 * random id. Each posted body is also appended to the static AppConstants.push_Msg and counted in
 * AppConstants.push_numMessages, so that state is shared with other code that reads those fields.
 */
package com.fenvedor.plzcome.fcmpush;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.fenvedor.plzcome.R;
import com.fenvedor.plzcome.activities.CoordinatorActivity;
import com.fenvedor.plzcome.activities.EmailActivated;
import com.fenvedor.plzcome.activities.Event_details;
import com.fenvedor.plzcome.commonutills.AppConstants;
import com.fenvedor.plzcome.commonutills.Commonfunctions;

import java.util.Random;

import org.json.JSONObject;

import timber.log.Timber;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Used only as the Timber tag when logging a refreshed token.
     */
    private static final String TAG = "MyFcmListenerService";
    /**
     * Looked up again on every sendNotification call, so it is never read before being assigned.
     */
    NotificationManager notificationManager;
    /**
     * Overwritten with the "badge" entry of each data message that is received.
     */
    String badge;


    /**
     * Firebase calls this when the device token is issued or rotated. The token is stored under
     * "FCM_TOKEN", and the registration-complete broadcast is sent whether or not saving
     * succeeded.
     */
    @Override
    public void onNewToken(String token) {
        Timber.tag(TAG).d("Refreshed token: " + token);

        // Obtained before the try so that the catch block can record the failed save.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

        try {
            Commonfunctions.SavePreferences("FCM_TOKEN",token,getApplicationContext());

        } catch (Exception e) {
            e.printStackTrace();

            // Saving the token failed, so mark it as not sent to the server.
            sharedPreferences.edit().putBoolean(QuickstartPreferences.SENT_TOKEN_TO_SERVER, false).apply();
        }
        // Notify UI that registration has completed.
        Intent registrationComplete = new Intent(QuickstartPreferences.REGISTRATION_COMPLETE);
        // Only receivers registered through LocalBroadcastManager in this app process receive this
        // action.
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);

    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        System.out.println("MESSAGE BODY :" + remoteMessage.getData());

        // A message with an empty data map produces no notification here.
        if(remoteMessage.getData().size()>0)
        {
            String title = remoteMessage.getData().get("message_title");
            String message = remoteMessage.getData().get("message_body");
            String app_view = remoteMessage.getData().get("app_view");
            String event_id = remoteMessage.getData().get("event_id");
            badge = remoteMessage.getData().get("badge");
            // Passed on unchanged as a string extra, so it may be null when the key is absent.
            String is_own_event = remoteMessage.getData().get("is_own_event");
            System.out.println("PUSH MESSAGE = "+remoteMessage.toString());
            // Built from the data map only so the whole payload can be printed.
            JSONObject jsonObject = new JSONObject(remoteMessage.getData());
            System.out.println("RESPONSE :"+jsonObject.toString());

            // sendNotification calls contentEquals on app_view, so a missing value becomes "". An
            // empty string matches no check and falls back to the launch intent.
            if(app_view!=null) {
                sendNotification(title, message, event_id, app_view,is_own_event);
            }
            else {
                sendNotification(title, message, event_id, "",is_own_event);

            }

        }


    }

    /**
     * A later matching check overwrites an earlier one. An app_view that matches none opens the
     * app's launch activity. EVENT_WISHLIST_ITEM opens the same wishlist mode as
     * EVENT_WISHLIST.
     */
    private void sendNotification(String title,String messageBody,String event_id,String app_view,String is_own_event) {
        // Default target if no branch below matches: the app's launcher entry point.
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if(app_view.contentEquals("EVENT_WALL")){
            intent = new Intent(this, CoordinatorActivity.class);
            intent.putExtra("event_id", event_id);
            intent.putExtra("mode","wall");
            intent.putExtra("is_own_event",is_own_event);

        }

        if(app_view.contentEquals("EVENT_WISHLIST")){
            intent = new Intent(this, CoordinatorActivity.class);
            intent.putExtra("event_id", event_id);
            intent.putExtra("mode","wishlist");
            intent.putExtra("is_own_event",is_own_event);
        }

        if(app_view.contentEquals("EVENT_WISHLIST_ITEM")){
            intent = new Intent(this, CoordinatorActivity.class);
            intent.putExtra("event_id", event_id);
            intent.putExtra("mode","wishlist");
            intent.putExtra("is_own_event",is_own_event);
        }

        if(app_view.contentEquals("EVENT_MEDIA")){
            intent = new Intent(this, CoordinatorActivity.class);
            intent.putExtra("event_id", event_id);
            intent.putExtra("mode","media");
            intent.putExtra("is_own_event",is_own_event);
        }

        // Event_details receives only event_id, with no mode or is_own_event extras.
        if (app_view.contentEquals("MY_EVENT")||app_view.contentEquals("MY_INVITATION")) {
            intent = new Intent(this, Event_details.class);
            intent.putExtra("event_id", event_id);
        }
        // EmailActivated receives no extras apart from the MODE extra added below.
        if (app_view.contentEquals("SIGNUP_SUCCESS")) {
            intent = new Intent(this, EmailActivated.class);
        }
        // Added to whichever intent was chosen, including the default launch intent.
        intent.putExtra("MODE", "FIRE_NOTIFICATION");

        // Required because this service starts the activity from outside any existing task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //TaskStackBuilder is used to open the app's activity when notification is clicked
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        // Also adds the target's declared parent activities, so pressing Back from the opened
        // screen goes to the parent instead of leaving the app.
        stackBuilder.addNextIntentWithParentStack(intent);
        //creates random no. for notification id to show multiple notification
        Random generator = new Random();
        // nextInt(8999) returns 0..8998, so m lies in 1000..9998. Two notifications that draw the
        // same m replace each other.
        int m = generator.nextInt(9999 - 1000) + 1000;
        // The notification's id is its request code, so each notification keeps its own extras.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(m, PendingIntent.FLAG_UPDATE_CURRENT);

        // Obtained on every call, before the channel is created and the notification is posted.
        notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);



        // Only used by the builder on versions before Android O; from O onward the channel
        // controls sound.
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // Uses the same channel id resource that the O+ branch below creates.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this,getResources().getString(R.string.default_notification_channel_id))
                .setStyle(new NotificationCompat.BigTextStyle().setBigContentTitle(title)
                        .bigText(messageBody))
                .setSmallIcon(R.mipmap.plzcome_normal)
                .setContentTitle(title)
                .setContentText(messageBody)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setCategory("event")
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setLights(Color.parseColor("#381264"), 300, 100)
                .setAutoCancel(true);

        // Set color of notification
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The accent colour is applied only on API 21 and up; both branches set the same small
            // icon.
            notificationBuilder.setColor(Color.parseColor("#381264"));
            notificationBuilder.setSmallIcon(R.mipmap.plzcome_normal);
        } else {
            notificationBuilder.setSmallIcon(R.mipmap.plzcome_normal);
        }
        // Collect the received message bodies and count them
        String messageDetail = "";

        // Appends this body to push_Msg. For example, starting from "" with "A" gives "A\n", then
        // "B" gives "A\n\nB\n". Every body after the first is therefore preceded by a blank line.
        if(AppConstants.push_Msg.length() != 0){
            messageDetail = AppConstants.push_Msg + "\n" + messageBody + "\n";
            AppConstants.push_Msg = messageDetail;
        }else{
            messageDetail = AppConstants.push_Msg + messageBody + "\n";
            AppConstants.push_Msg = messageDetail;
        }

        // Incremented once per posted notification; nothing in this class resets it.
        AppConstants.push_numMessages = AppConstants.push_numMessages + 1;

        // Android O and later reject notifications that have no channel, so the channel is created
        // before notify.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

            String channelId = getString(R.string.default_notification_channel_id);
            String channelTitle = "Notifications";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;

            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelTitle, importance);
            notificationChannel.setDescription("Receive notifications such as chats or invites.");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.parseColor("#381264"));
            notificationChannel.setLockscreenVisibility(NotificationCompat.VISIBILITY_PUBLIC);

            // Creating a channel that already exists is allowed; the user's chosen importance is
            // kept.
            notificationManager.createNotificationChannel(notificationChannel);

            notificationBuilder.setChannelId(channelId);
        }

        // Using m as the id lets several notifications stay visible at the same time.
        notificationManager.notify(m, notificationBuilder.build() /* ID of notification */);

    }


}
