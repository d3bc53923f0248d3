/*
 * Feeds the messaging service data messages the way the push channel delivers them and checks what
 * it posts through the shadow NotificationManager. The first test reads the PendingIntent's saved
 * intents to check that an EVENT_WALL message opens CoordinatorActivity in wall mode with its
 * event id and ownership flag. The token test registers a local broadcast receiver before calling
 * onNewToken, then reloads Commonfunctions' preferences to read the stored token.
 */
package com.fenvedor.plzcome.fcmpush;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fenvedor.plzcome.AppTest;
import com.fenvedor.plzcome.activities.CoordinatorActivity;
import com.fenvedor.plzcome.commonutills.Commonfunctions;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Push messages (handed in as the host's FCM would) and the push token. */
public class MyFirebaseMessagingServiceTest extends AppTest {

    @Test
    public void aPushMessagePostsANotificationThatOpensTheCoordinator() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("message_title", "Summer party").addData("message_body", "Hanna posted on the wall")
                .addData("app_view", "EVENT_WALL").addData("event_id", "42").addData("is_own_event", "false").build());

        // A second message for another event is posted so the first notification's intent can be
        // checked after a later one arrives.
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("message_title", "Picnic").addData("message_body", "Bo reserved a gift")
                .addData("app_view", "EVENT_WISHLIST").addData("event_id", "43").addData("is_own_event", "true").build());

        List<Notification> posted = shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // Two posted notifications mean the second message did not replace the first.
        assertEquals(2, posted.size());
        // the older notification still opens its own subject
        Notification notification = posted.get(0).extras.getString(Notification.EXTRA_TITLE).equals("Summer party") ? posted.get(0) : posted.get(1);
        assertEquals("Summer party", shadowOf(notification).getContentTitle().toString());
        assertEquals("Hanna posted on the wall", shadowOf(notification).getContentText().toString());
        Intent[] opens = shadowOf(notification.contentIntent).getSavedIntents();
        // The last saved intent is the one the notification launches; any earlier intents of a
        // multi-intent PendingIntent sit beneath it.
        Intent open = opens[opens.length - 1];
        assertEquals(CoordinatorActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("wall", open.getStringExtra("mode"));
        assertEquals("42", open.getStringExtra("event_id"));
        assertEquals("false", open.getStringExtra("is_own_event"));
        assertEquals("FIRE_NOTIFICATION", open.getStringExtra("MODE"));
    }

    @Test
    public void aNewTokenIsStoredAndAnnounced() {
        // A one-element array lets the anonymous receiver set a flag the test can read, since
        // captured locals must be effectively final.
        final boolean[] announced = {false};
        LocalBroadcastManager.getInstance(app()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                announced[0] = true;
            }
        }, new IntentFilter(QuickstartPreferences.REGISTRATION_COMPLETE));

        // The receiver is registered before the token arrives so the broadcast is not missed.
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("push-token-1");

        Commonfunctions.LoadPreferences(app());
        assertEquals("push-token-1", Commonfunctions.FCM_TOKEN);
        // Waited for rather than asserted at once, because LocalBroadcastManager delivers
        // sendBroadcast later on the main looper.
        waitUntil("the registrationComplete broadcast", () -> announced[0]);
    }
}
