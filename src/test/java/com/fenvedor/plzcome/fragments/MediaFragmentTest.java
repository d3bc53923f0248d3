package com.fenvedor.plzcome.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvedor.plzcome.R;
import com.fenvedor.plzcome.activities.BackgroundImage;
import com.fenvedor.plzcome.activities.CoordinatorActivity;
import com.fenvedor.plzcome.activities.CoordinatorScreens;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The coordinator's media tab: the event's photos, and uploads picked from the gallery. */
public class MediaFragmentTest extends CoordinatorScreens {

    /** The gallery's answer: content://picked/<path> has that file as its MediaStore DATA. */
    public static class Picked extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{uri.getPath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // No MIME type is reported; query is the only method that gives a real answer, and the
            // write methods change nothing.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Picks file in the gallery the media tab's photo button opened. */
    void pick(CoordinatorActivity coordinator, File file) {
        // declinedFab is the id this test taps to open the picker on the media tab; the activity
        // it starts for a result must be a chooser.
        coordinator.findViewById(R.id.declinedFab).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(coordinator).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, picker.intent.getAction());
        shadowOf(coordinator).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://picked" + file.getAbsolutePath())));
    }

    @Test
    public void uploadAPhotoAndSeeItListed() throws IOException {
        // Registers Picked under the authority that pick() writes into its URIs, so resolving the
        // picked URI reaches Picked.query.
        Robolectric.setupContentProvider(Picked.class, "picked");
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Map<String, Object> event = event(signedIn("Hanna Host"), "Photo party");
        Intent intent = new Intent(app(), CoordinatorActivity.class).putExtra("event_id", (String) event.get("id"))
                .putExtra("is_own_event", "true").putExtra("mode", "media");
        // setup() takes the activity through create, start and resume, so the media fragment and
        // its view exist before the lookup below.
        CoordinatorActivity coordinator = Robolectric.buildActivity(CoordinatorActivity.class, intent).setup().get();
        RecyclerView grid = fragment(coordinator, MediaFragment.class).getView().findViewById(R.id.mediaRecycler);
        // The grid has no adapter until the tab has loaded, and the later count checks would throw
        // on a null adapter.
        waitUntil("the media tab", () -> grid.getAdapter() != null);

        File photo = File.createTempFile("beach", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        pick(coordinator, photo);
        // Both counts are needed: the adapter must hold the new item, and the grid must have laid
        // out one child view for the click on getChildAt(0) below.
        waitUntil("the photo listed", () -> grid.getAdapter().getItemCount() == 1 && grid.getChildCount() == 1);
        Map<String, Object> media = server.db.table("event_media").find("event_id", event.get("id"));
        // Only the suffix is checked: the stored URL must end with the temporary file's generated
        // name.
        assertTrue(String.valueOf(media.get("url")).endsWith(photo.getName()));

        // Tapping the thumbnail must start BackgroundImage with the stored URL as its "image"
        // extra.
        grid.getChildAt(0).performClick();
        Intent full = shadowOf(app()).getNextStartedActivity();
        assertEquals(BackgroundImage.class.getName(), full.getComponent().getClassName());
        assertEquals(media.get("url"), full.getStringExtra("image"));
        // the upload is also on the wall, for the others a new-media dot
        assertEquals("MEDIA", server.db.table("posts").find("event_id", event.get("id")).get("post_type"));

        File huge = File.createTempFile("huge", ".png");
        try (RandomAccessFile f = new RandomAccessFile(huge, "rw")) {
            // setLength sizes the file to 15000 × 1024 = 15,360,000 bytes without writing any
            // content, and the tab must refuse it with the file_too_large toast.
            f.setLength(15000L * 1024);
        }
        pick(coordinator, huge);
        assertEquals(app().getString(R.string.file_too_large), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Still one row for the event, so the refused file added nothing.
        assertEquals(1, server.db.table("event_media").where("event_id", event.get("id")).size());
    }
}
