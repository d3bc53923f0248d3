/*
 * Tests the first step of creating an event against the test server, together with the screens
 * around it: the category list, step 2, the success page, saved drafts, link entry, preview,
 * picture choice and type change. The static helpers build New_Event intents the way
 * CategoryActivity does, open activities with Robolectric, lay out a RecyclerView so a row can be
 * clicked, and hand one screen's result back to the screen that started it. Tests move on by
 * opening the intent each screen started, and judge the outcome by the newest row of the events
 * table, toasts, texts and result codes.
 */
package com.fenvedor.plzcome.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvedor.plzcome.AppTest;
import com.fenvedor.plzcome.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Step 1 of creating an event, from the home FAB through the categories. */
public class New_EventTest extends AppTest {

    /** The server's event type of that name. */
    static Map<String, Object> type(String name) {
        // The returned map supplies the id, category_id, default message, default image, images
        // and steps used by the tests below.
        return server.db.table("event_types").find("name", name);
    }

    /** New_Event as CategoryActivity opens it for a new event of type. */
    static Intent newEvent(Map<String, Object> type) {
        // The extras copy the type's fields from the server; MODE CREATE_EVENT marks a new event,
        // the category is always Party whatever the type, and bg_image is the server URL followed
        // by the type's default image path.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), New_Event.class);
        intent.putExtra("MODE", "CREATE_EVENT");
        intent.putExtra("event_category", "Party");
        intent.putExtra("event_type", (String) type.get("name"));
        intent.putExtra("type_id", (String) type.get("id"));
        intent.putExtra("category_id", (String) type.get("category_id"));
        intent.putExtra("message", (String) type.get("default_event_message"));
        intent.putExtra("bg_image", server.url() + type.get("default_event_image"));
        return intent;
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start, post-create and resume, so its views
        // exist when this returns.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static View row(Activity screen, int list, int position) {
        // A RecyclerView creates no view holders until it is measured and laid out.
        RecyclerView recycler = screen.findViewById(list);
        // A 1000 by 5000 layout holds the few rows these tests use, so
        // findViewHolderForAdapterPosition finds them; a row outside that area would return null
        // and fail on itemView.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1000, 5000);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The rows of CategoryActivity's list. */
    static int count(CategoryActivity screen) {
        RecyclerView recycler = screen.findViewById(R.id.partyCardsRecycler);
        // A list whose adapter is not set yet counts as zero rows, so waitUntil can poll this
        // before the categories arrive.
        return recycler.getAdapter() == null ? 0 : recycler.getAdapter().getItemCount();
    }

    static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    /** Hands the result of the screen it started back to caller, as the system does. */
    static void answer(Activity caller, Intent started, Activity callee) {
        // Delivers the result code and intent the callee set to caller's onActivityResult for the
        // original request intent.
        shadowOf(caller).receiveResult(started, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
    }

    /** Another app on the device takes this intent (camera, SMS). */
    static void handled(Intent intent) {
        // Registers an activity of another package for this intent, so resolving it on the device
        // finds a handler.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.other";
        info.activityInfo.name = "com.example.other.Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    static Map<String, Object> newestEvent() {
        // The last row of the events table is taken as the event just saved; null when there are
        // no events.
        List<Map<String, Object>> events = server.db.table("events").all();
        return events.isEmpty() ? null : events.get(events.size() - 1);
    }

    @Test
    public void createFromTheFabThroughStepTwoAndSendShowsItOnTheHomeList() {
        signedIn("Anna");
        Homepage_Optimized home = open(Homepage_Optimized.class, new Intent());
        home.findViewById(R.id.xfb_fab).performClick();
        Intent pick = nextStarted("the categories");
        assertEquals(CategoryActivity.class.getName(), pick.getComponent().getClassName());
        CategoryActivity categories = open(CategoryActivity.class, pick);
        // Two top-level categories are expected, the second being Family; clicking the first row
        // replaces the list with its types, whose first row is Birthday.
        waitUntil("the categories", () -> count(categories) == 2);
        assertTrue(texts(row(categories, R.id.partyCardsRecycler, 1)).contains("Family"));
        row(categories, R.id.partyCardsRecycler, 0).findViewById(R.id.partyCategoryLayout).performClick();
        View birthday = row(categories, R.id.partyCardsRecycler, 0);
        assertTrue(texts(birthday).contains("Birthday"));
        birthday.findViewById(R.id.partyCategoryLayout).performClick();

        New_Event step1 = open(New_Event.class, nextStarted("step 1"));
        assertEquals("Birthday", ((TextView) step1.findViewById(R.id.edit_event_type)).getText().toString());
        assertEquals(type("Birthday").get("default_event_message"), ((EditText) step1.findViewById(R.id.xet_event_message)).getText().toString());
        type(step1, R.id.xet_event_name, "Anna's 30th");
        // Next on step 1 is expected to have stored the event as a draft with the typed name by
        // the time step 2 is started.
        step1.findViewById(R.id.toolbarButton).performClick();
        Intent toStep2 = nextStarted("step 2");
        assertEquals(PlaceAndTime.class.getName(), toStep2.getComponent().getClassName());
        Map<String, Object> event = newestEvent();
        assertEquals("draft", event.get("status"));
        assertEquals("Anna's 30th", event.get("name"));

        PlaceAndTime step2 = open(PlaceAndTime.class, toStep2);
        // PlaceAndTimeTest.loaded gives the condition that step 2 has finished loading.
        waitUntil("step 2 loaded", PlaceAndTimeTest.loaded(step2));
        type(step2, R.id.create_event_address, "Harbour Street 5, Copenhagen");
        step2.findViewById(R.id.toolbarButton).performClick();
        Intent done = nextStarted("the confirmation");
        assertEquals(InviteSuccess.class.getName(), done.getComponent().getClassName());
        // Sending from step 2 turns the same event to sent, with the typed address as its
        // location.
        assertEquals("sent", event.get("status"));
        assertEquals("Harbour Street 5, Copenhagen", event.get("location"));

        InviteSuccess success = open(InviteSuccess.class, done);
        waitUntil("the confirmation text", () -> texts(success).contains("Your event is created!"));
        success.findViewById(R.id.invite_okBtn).performClick();
        Homepage_Optimized back = open(Homepage_Optimized.class, nextStarted("home"));
        // Pressing OK on the success page leads back to home, where the new event must show up in
        // the list.
        waitUntil("the event on the home list", () -> texts(back).contains("Anna's 30th"));
    }

    @Test
    public void aSavedDraftReopensFromTheDraftsSheet() {
        Map<String, Object> me = signedIn("Drafter");
        New_Event step1 = open(New_Event.class, newEvent(type("Dinner")));
        type(step1, R.id.xet_event_name, "Friday dinner");
        // addLink opens the link fields; a link name and URL are typed before saving.
        step1.findViewById(R.id.addLink).performClick();
        type(step1, R.id.url_name_text, "Menu");
        type(step1, R.id.url_edit_text, "www.menu.example/friday");
        // Save, unlike Next, stores a draft owned by the signed-in user and opens SavedActivity,
        // which shows the type and name.
        step1.findViewById(R.id.save_toolbar).performClick();
        SavedActivity saved = open(SavedActivity.class, nextStarted("the saved confirmation"));
        assertEquals("Dinner", ((TextView) saved.findViewById(R.id.saved_event_type)).getText().toString());
        assertEquals("Friday dinner", ((TextView) saved.findViewById(R.id.saved_event_name)).getText().toString());
        Map<String, Object> draft = newestEvent();
        assertEquals("draft", draft.get("status"));
        assertEquals(me.get("id"), draft.get("host_id"));

        Homepage_Optimized home = open(Homepage_Optimized.class, new Intent());
        // The filter icon opens a dialog whose drafts entry switches the home list to drafts; the
        // first row reopens the draft in step 1 with its type and link.
        home.findViewById(R.id.filter_image).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.draftsLayout).performClick();
        waitUntil("the draft", () -> texts(home).contains("Friday dinner"));
        row(home, R.id.drafts_recycler, 0).performClick();
        New_Event reopened = open(New_Event.class, nextStarted("the draft in step 1"));
        waitUntil("the draft loaded", () -> "Friday dinner".equals(((EditText) reopened.findViewById(R.id.xet_event_name)).getText().toString()));
        assertEquals("Dinner", ((TextView) reopened.findViewById(R.id.edit_event_type)).getText().toString());
        assertEquals("www.menu.example/friday", ((EditText) reopened.findViewById(R.id.url_edit_text)).getText().toString());
        assertEquals(View.VISIBLE, reopened.findViewById(R.id.parent_Layout).getVisibility());

        // Next from the draft keeps the same event
        reopened.findViewById(R.id.toolbarButton).performClick();
        // Going on from a reopened draft must pass the draft's own id to step 2 and leave this
        // host with a single event.
        assertEquals(draft.get("id"), nextStarted("step 2").getStringExtra("event_id"));
        assertEquals(1, server.db.table("events").where("host_id", me.get("id")).size());
    }

    @Test
    public void anInvalidLinkIsRefusedWithItsMessage() {
        Map<String, Object> me = signedIn("Linker");
        New_Event step1 = open(New_Event.class, newEvent(type("Birthday")));
        type(step1, R.id.xet_event_name, "Link party");
        step1.findViewById(R.id.addLink).performClick();
        assertEquals(View.VISIBLE, step1.findViewById(R.id.parent_Layout).getVisibility());
        type(step1, R.id.url_name_text, "Wishes");
        type(step1, R.id.url_edit_text, "not a link");

        // The second addLink click validates the URL: "not a link" gets a toast and the confirmed
        // link field stays hidden, and Next and Save are refused too.
        step1.findViewById(R.id.addLink).performClick();
        assertEquals(step1.getString(R.string.not_valid_url), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, step1.findViewById(R.id.url_edit_text1).getVisibility());
        step1.findViewById(R.id.toolbarButton).performClick();
        assertEquals(step1.getString(R.string.please_enter_valid_url), ShadowToast.getTextOfLatestToast());
        step1.findViewById(R.id.save_toolbar).performClick();
        // The pause leaves time for any save request to reach the server before the test checks
        // that no event exists for this host.
        pause(300);
        assertTrue(server.db.table("events").where("host_id", me.get("id")).isEmpty());

        type(step1, R.id.url_edit_text, "https://wishes.example/anna");
        // With a valid URL the same click shows the confirmed field, and Next saves exactly one
        // link with that URL.
        step1.findViewById(R.id.addLink).performClick();
        assertEquals(View.VISIBLE, step1.findViewById(R.id.url_edit_text1).getVisibility());
        step1.findViewById(R.id.toolbarButton).performClick();
        nextStarted("step 2");
        List<?> links = (List<?>) newestEvent().get("links");
        assertEquals(1, links.size());
        assertEquals("https://wishes.example/anna", ((Map<?, ?>) links.get(0)).get("link_url"));
    }

    @Test
    public void thePreviewChecksNameMessageAndType() {
        signedIn("Checker");
        New_Event step1 = open(New_Event.class, newEvent(type("Birthday")));
        View preview = step1.findViewById(R.id.previewInvitationStep1);
        // The preview checks, in order, a name, then the message length (empty and the
        // 10-character "Come over!" fail, the 29-character text passes), then a non-empty type;
        // each failure shows its toast and starts nothing.
        preview.performClick();
        assertEquals(step1.getString(R.string.please_enter_event_name), ShadowToast.getTextOfLatestToast());
        type(step1, R.id.xet_event_name, "Short note");
        type(step1, R.id.xet_event_message, "Come over!");
        preview.performClick();
        assertEquals(step1.getString(R.string.event_message_atleast_15), ShadowToast.getTextOfLatestToast());
        type(step1, R.id.xet_event_message, "");
        preview.performClick();
        assertEquals(step1.getString(R.string.event_message_atleast_15), ShadowToast.getTextOfLatestToast());
        type(step1, R.id.xet_event_message, "Come over for cake and games!");
        ((TextView) step1.findViewById(R.id.edit_event_type)).setText("");
        preview.performClick();
        assertEquals(step1.getString(R.string.event_type_cannot_empty), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(step1).getNextStartedActivity());

        // all set: the invitation as the guests will see it
        ((TextView) step1.findViewById(R.id.edit_event_type)).setText("Birthday");
        preview.performClick();
        Intent toPreview = nextStarted("the preview");
        // The preview opens Event_details in CREATE_STEP1 mode with the typed name and message;
        // back sets result code 10, which is handed to step 1.
        assertEquals("CREATE_STEP1", toPreview.getStringExtra("MODE"));
        Event_details page = open(Event_details.class, toPreview);
        assertTrue(texts(page).contains("Short note"));
        assertTrue(texts(page).contains("Come over for cake and games!"));
        page.onBackPressed();
        assertEquals(10, shadowOf(page).getResultCode());
        answer(step1, toPreview, page);
    }

    @Test
    public void aPictureFromTheServerOrTheCameraBecomesTheInvitationPicture() {
        signedIn("Painter");
        Map<String, Object> birthday = type("Birthday");
        New_Event step1 = open(New_Event.class, newEvent(birthday));
        type(step1, R.id.xet_event_name, "Colourful party");
        step1.findViewById(R.id.imageInvitation).performClick();
        Intent toPictures = nextStarted("the pictures");
        // The picture list is asked for by the type's id, and three pictures are expected for
        // Birthday.
        assertEquals(birthday.get("id"), toPictures.getStringExtra("event_type_id"));
        DefaultImages pictures = open(DefaultImages.class, toPictures);
        waitUntil("the pictures", () -> ((RecyclerView) pictures.findViewById(R.id.defaultImageRecycler)).getAdapter() != null);
        assertEquals(3, ((RecyclerView) pictures.findViewById(R.id.defaultImageRecycler)).getAdapter().getItemCount());
        // Picking row 1 and confirming sets result code 5; once that is handed back, Next saves
        // the server URL plus the type's images[1] on the event and passes the same value to step
        // 2 as selected_image.
        row(pictures, R.id.defaultImageRecycler, 1).findViewById(R.id.imageDefaultLayout).performClick();
        pictures.findViewById(R.id.toolbarButton).performClick();
        assertEquals(5, shadowOf(pictures).getResultCode());
        answer(step1, toPictures, pictures);
        step1.findViewById(R.id.toolbarButton).performClick();
        Intent toStep2 = nextStarted("step 2");
        String second = server.url() + ((List<?>) birthday.get("images")).get(1);
        assertEquals(second, newestEvent().get("image"));
        assertEquals(second, toStep2.getStringExtra("selected_image"));

        // an own photo: the camera's answer is the host's part
        handled(new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
        // The capture intent was given a handler just above, so choosing the camera has an app to
        // resolve to.
        step1.findViewById(R.id.imageInvitation).performClick();
        Intent again = nextStarted("the pictures again");
        DefaultImages camera = open(DefaultImages.class, again);
        camera.findViewById(R.id.event_background_image).performClick();
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = choice.getListView();
        // The first item of the choice dialog is clicked the way a list tap would be, which starts
        // the image-capture intent.
        items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
        Intent capture = nextStarted("the camera");
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The camera answers with RESULT_OK and a 40 by 30 bitmap in the data extra.
        Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, photo);
        camera.findViewById(R.id.toolbarButton).performClick();
        // Confirming reports CAPTURED_IMAGE true to step 1; on Next the photo is expected under
        // the server's /media/ path, with is_captured_image true in event_options.
        assertEquals("true", shadowOf(camera).getResultIntent().getStringExtra("CAPTURED_IMAGE"));
        answer(step1, again, camera);
        step1.findViewById(R.id.toolbarButton).performClick();
        nextStarted("step 2 again");
        String stored = (String) newestEvent().get("image");
        assertTrue(stored, stored.startsWith(server.url() + "/media/"));
        assertEquals("true", server.db.table("event_options").find("event_id", newestEvent().get("id")).get("is_captured_image"));
    }

    @Test
    public void changingTheTypeMidWayKeepsTheTextAndSavesTheNewType() {
        signedIn("Changer");
        New_Event step1 = open(New_Event.class, newEvent(type("Birthday")));
        type(step1, R.id.xet_event_name, "Changing plans");
        type(step1, R.id.xet_event_message, "My own words for this party, not the template.");
        // Changing the type asks first; the dialog's positive button opens CategoryActivity in
        // type_retain mode.
        step1.findViewById(R.id.changeEventType).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent toTypes = nextStarted("the type picker");
        assertEquals("type_retain", toTypes.getStringExtra("MODE"));
        CategoryActivity types = open(CategoryActivity.class, toTypes);
        waitUntil("the types", () -> count(types) == 2);

        // the info dialog of a type with steps and a shop
        row(types, R.id.partyCardsRecycler, 0).findViewById(R.id.info_icon_category).performClick();
        Dialog info = ShadowDialog.getLatestDialog();
        // The first type's info dialog lists three steps and a description, and its shop button
        // opens the shop URL.
        assertEquals(3, ((RecyclerView) info.findViewById(R.id.steps_recycler)).getAdapter().getItemCount());
        assertEquals("Three steps to a birthday party", ((TextView) info.findViewById(R.id.info_steps_desc)).getText().toString());
        assertEquals("See in shop", ((TextView) info.findViewById(R.id.infoLinkButton)).getText().toString());
        info.findViewById(R.id.infoLinkButton).performClick();
        assertEquals("http://www.party-shop.example/birthday", nextStarted("the shop").getDataString());
        info.dismiss();

        row(types, R.id.partyCardsRecycler, 1).findViewById(R.id.partyCategoryLayout).performClick();
        // Picking the second type sets result code 61; once that is handed back, step 1 shows
        // Dinner but keeps the typed message rather than Dinner's template, and Next saves
        // Dinner's id and name on the event.
        assertEquals(61, shadowOf(types).getResultCode());
        answer(step1, toTypes, types);
        assertEquals("Dinner", ((TextView) step1.findViewById(R.id.edit_event_type)).getText().toString());
        assertEquals("My own words for this party, not the template.", ((EditText) step1.findViewById(R.id.xet_event_message)).getText().toString());
        step1.findViewById(R.id.toolbarButton).performClick();
        nextStarted("step 2");
        assertEquals(type("Dinner").get("id"), newestEvent().get("event_type_id"));
        assertEquals("Dinner", newestEvent().get("event_type"));
    }

    @Test
    public void theHelpListsEachStepOnceAfterStepTwoHandsBack() {
        signedIn("Helper");
        // The type's steps are passed in the event_steps extra alongside the usual new-event
        // extras.
        New_Event step1 = open(New_Event.class, newEvent(type("Birthday"))
                .putStringArrayListExtra("event_steps", new java.util.ArrayList<>((List<String>) type("Birthday").get("steps"))));
        type(step1, R.id.xet_event_name, "Help party");
        step1.findViewById(R.id.toolbarButton).performClick();
        Intent toStep2 = nextStarted("step 2");
        // The name is cleared before the result arrives, so seeing Help party again proves that
        // step 1 loaded the event anew.
        type(step1, R.id.xet_event_name, "");
        // Result code 20 with MODE STEP2 and the event's id is the answer step 2 would give;
        // afterwards the help dialog must still list three steps, each once.
        shadowOf(step1).receiveResult(toStep2, 20, new Intent().putExtra("MODE", "STEP2")
                .putExtra("Item_id", (String) newestEvent().get("id")).putExtra("CAPTURE_IMAGE", "false").putExtra("BG_IMAGE", ""));
        waitUntil("the event loaded again", () -> "Help party".equals(((EditText) step1.findViewById(R.id.xet_event_name)).getText().toString()));
        step1.findViewById(R.id.questionHelpSubCategory).performClick();
        assertEquals(3, ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.steps_recycler)).getAdapter().getItemCount());
    }
}
