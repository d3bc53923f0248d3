/*
 * Helpers shared by the coordinator tests, for seeding an event and its guests into the test
 * server's tables and for opening or following screens as the app would. The static seeding
 * helpers write rows and return them, and the other helpers read their ids. open, follow and write
 * drive activities and rely on AppTest's waiting and its record of started activities. A test
 * typically calls event and invite, then open, then alternates write and follow.
 */
package com.fenvedor.plzcome.activities;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fenvedor.plzcome.AppTest;
import com.fenvedor.plzcome.R;
import com.fenvedor.plzcome.fragments.WallFragment;

import org.robolectric.Robolectric;

import java.util.Map;

import static org.junit.Assert.assertEquals;

/** What the coordinator's tests share: an event on the server and the screens that open. */
public abstract class CoordinatorScreens extends AppTest {

    /**
     * Inserts a sent event hosted by the given account, with a fixed far-off date and times, and
     * returns the stored row, whose id the other helpers read.
     */
    protected static Map<String, Object> event(Map<String, Object> host, String name) {
        return server.db.table("events").insert("host_id", host.get("id"), "name", name, "message", "Come!",
                "event_type", "Birthday", "image", "", "date", "2099-06-01", "start_time", "18:00", "end_time", "23:00",
                "is_poll", "false", "status", "sent", "created", "2099-01-01 10:00:00");
    }

    /**
     * Adds the account as a guest who is not a co-host, with the given status, its name and email,
     * and an empty mobile.
     */
    protected static void invite(Map<String, Object> event, Map<String, Object> account, String status) {
        server.db.table("guests").insert("event_id", event.get("id"), "account_id", account.get("id"),
                "name", account.get("name"), "email", account.get("email"), "mobile", "", "status", status, "co_host", "0");
    }

    /** The coordinator of the event, once its wall has loaded. */
    protected CoordinatorActivity open(Map<String, Object> event, String own) {
        // is_own_event is sent as the string own: "true" for the host's view, "false" for a
        // guest's.
        Intent intent = new Intent(app(), CoordinatorActivity.class).putExtra("event_id", (String) event.get("id"))
                .putExtra("is_own_event", own);
        CoordinatorActivity coordinator = Robolectric.buildActivity(CoordinatorActivity.class, intent).setup().get();
        // The event's name showing in the header marks the event as loaded. The 300 pause after it
        // gives the wall a little more time.
        waitUntil("the wall", () -> event.get("name").equals(((TextView) coordinator.findViewById(R.id.eventNameCoordinator)).getText().toString()));
        pause(300);
        return coordinator;
    }

    protected static <T extends Fragment> T fragment(CoordinatorActivity coordinator, Class<T> type) {
        // Returns the first fragment of the type. A missing one throws AssertionError, so the test
        // fails with the type's name.
        for (Fragment f : coordinator.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    protected static String wall(CoordinatorActivity coordinator) {
        return texts(fragment(coordinator, WallFragment.class).getView());
    }

    /** Opens the screen the activity started last, as the system would. */
    protected <T extends Activity> T follow(Class<T> type, String what) {
        // The description only names the wait in failure messages. Checking the class name keeps a
        // test from building the wrong screen.
        Intent next = nextStarted(what);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    protected void write(GroupMessage message, String text) {
        ((EditText) message.findViewById(R.id.event_post_edit)).setText(text);
        message.findViewById(R.id.toolbarButton).performClick();
    }
}
