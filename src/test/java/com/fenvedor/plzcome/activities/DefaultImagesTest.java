/*
 * Checks the screen where the invitation picture is chosen, opened with an event type's id and
 * name taken from the test server. A chosen server picture and a camera photo both come back with
 * result code 5. The picture is returned in set_image, and CAPTURED_IMAGE, "false" or "true",
 * tells which kind it is. Pressing the toolbar button with nothing chosen finishes with
 * RESULT_CANCELED instead.
 */
package com.fenvedor.plzcome.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvedor.plzcome.AppTest;
import com.fenvedor.plzcome.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The invitation picture picker: the server's pictures of the type, or an own photo. */
public class DefaultImagesTest extends AppTest {

    /**
     * The id and the name both come from the type's row in event_types.
     */
    private DefaultImages open(Map<String, Object> type) {
        Intent intent = new Intent(app(), DefaultImages.class);
        intent.putExtra("event_type_id", (String) type.get("id"));
        intent.putExtra("event_type", (String) type.get("name"));
        return Robolectric.buildActivity(DefaultImages.class, intent).setup().get();
    }

    @Test
    public void aPictureOfTheTypeIsHandedBack() {
        signedIn("Picker");
        Map<String, Object> wedding = server.db.table("event_types").find("name", "Wedding");
        DefaultImages pictures = open(wedding);
        RecyclerView grid = pictures.findViewById(R.id.defaultImageRecycler);
        waitUntil("the pictures", () -> grid.getAdapter() != null);
        // Wedding has two pictures in the test server's data.
        assertEquals(2, grid.getAdapter().getItemCount());
        // Measuring and laying out the grid by hand gives it a size, so its children are bound and
        // the holder at position 1 can be found.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 3000);
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imageDefaultLayout).performClick();
        pictures.findViewById(R.id.toolbarButton).performClick();
        assertEquals(5, shadowOf(pictures).getResultCode());
        Intent result = shadowOf(pictures).getResultIntent();
        // The picture comes back as a full address: the server's base URL followed by the stored
        // path of the second image, the one clicked.
        assertEquals(server.url() + ((List<?>) wedding.get("images")).get(1), result.getStringExtra("set_image"));
        assertEquals("false", result.getStringExtra("CAPTURED_IMAGE"));
    }

    @Test
    public void anOwnPhotoGoesBackAsAnImageToStoreAndWithoutAChoiceNothingDoes() {
        signedIn("Photographer");
        Map<String, Object> birthday = server.db.table("event_types").find("name", "Birthday");
        DefaultImages nothing = open(birthday);
        // With nothing chosen, the screen finishes at once and hands back no result of its own.
        nothing.findViewById(R.id.toolbarButton).performClick();
        assertTrue(nothing.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(nothing).getResultCode());

        // A fake camera app is registered for ACTION_IMAGE_CAPTURE so that the package manager has
        // an activity for that intent.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Main";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        DefaultImages pictures = open(birthday);
        pictures.findViewById(R.id.event_background_image).performClick();
        // Tapping the picture area offers a list, and its first item must start the capture
        // intent.
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
        Intent capture = shadowOf(app()).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // the camera's answer is the host's part: a small photo
        Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        // The photo is handed back in the "data" extra as a 40 by 30 bitmap.
        shadowOf(pictures).receiveResult(capture, Activity.RESULT_OK, photo);
        pictures.findViewById(R.id.toolbarButton).performClick();
        Intent result = shadowOf(pictures).getResultIntent();
        assertEquals(5, shadowOf(pictures).getResultCode());
        // A captured photo comes back inline as a base64 JPEG data URL instead of a server
        // address. It is marked with CAPTURED_IMAGE "true" and shown in the picture area.
        assertTrue(result.getStringExtra("set_image").startsWith("data:image/jpeg;base64,"));
        assertEquals("true", result.getStringExtra("CAPTURED_IMAGE"));
        assertEquals(View.VISIBLE, pictures.findViewById(R.id.event_background_image).getVisibility());
    }
}
