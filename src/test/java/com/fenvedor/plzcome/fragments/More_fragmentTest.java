/*
 * Tests the More tab's own actions. These are choosing a gallery picture for the profile, which
 * passes through a chooser and the cropper before the upload, and asking again for permissions
 * after a refusal. They also cover signing out, and checking that a page opened over the list
 * takes the touches aimed at the list beneath it. Each test signs in first, then reads results
 * from the server's records, the account map and the MY_SHARED_PREF preferences.
 */
package com.fenvedor.plzcome.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.fenvedor.plzcome.R;
import com.fenvedor.plzcome.activities.Introduction;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class More_fragmentTest extends MoreTabTest {

    @Test
    public void aPictureFromTheGalleryIsCroppedAndSavedAsTheProfilePicture() throws Exception {
        Map<String, Object> account = signedIn("Karen Lind");
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        More_fragment more = moreTab();
        click(more.getView().findViewById(R.id.profile_pic));
        AlertDialog sources = (AlertDialog) ShadowDialog.getLatestDialog();
        // The profile picture tap shows a list dialog of sources; the click at position 1 is the
        // choice whose request must be the chooser asserted next.
        sources.getListView().performItemClick(null, 1, 1);

        // the gallery (the host's part) answers with a picture
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, pick.intent.getAction());
        // A real, decodable 600×400 PNG is written to the cache because it is passed on to
        // CropImageActivity, which loads the image.
        File picture = new File(app().getCacheDir(), "beach.png");
        Bitmap bitmap = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A file URI is returned here, so this test needs no content provider.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The fragment then starts the cropper for a result; the test builds CropImageActivity
        // from that intent and hands its result code and intent back to the fragment's request.
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        shadowOf(activity).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        // The saved message is shown only after the upload finishes, so the checks below wait for
        // it.
        waitUntil("the saved picture", () -> texts(activity).contains("Your profile picture is saved."));
        String url = (String) account.get("image");
        // The URL must sit under the server's /media/ path; the part after "/media/", which is 7
        // characters long, names the stored bytes, and those bytes must be non-empty.
        assertTrue(url, url.startsWith(server.url() + "/media/"));
        assertTrue(server.db.media(url.substring(url.indexOf("/media/") + 7)).length > 0);
        // The same URL must also be cached under USER_PRO_IMG.
        assertEquals(url, prefs().getString("USER_PRO_IMG", ""));
    }

    @Test
    public void aPictureTapAfterADenialAsksForThePermissionsAgain() {
        signedIn("Mia Dahl");
        for (String permission : new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}) {
            // Setting the rationale flag for all three permissions models a user who refused
            // before; the tap must then request all three again, which the length of 3 checks.
            shadowOf(app().getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        click(moreTab().getView().findViewById(R.id.profile_pic));
        assertEquals(3, shadowOf(activity).getLastRequestedPermission().requestedPermissions.length);
    }

    @Test
    public void signingOutEndsTheSessionAndReturnsToTheIntroduction() {
        Map<String, Object> account = signedIn("Lars Moe");
        String token = (String) account.get("token");
        click(moreTab().getView().findViewById(R.id.xtv_more_signout));

        Intent next = nextStarted("the introduction");
        assertEquals(Introduction.class.getName(), next.getComponent().getClassName());
        // The old token must no longer belong to the account, and both LOGIN_STATUS and
        // USER_TOKEN_KEY must be emptied.
        assertNotEquals(token, account.get("token"));
        assertEquals("", prefs().getString("LOGIN_STATUS", ""));
        assertEquals("", prefs().getString("USER_TOKEN_KEY", ""));
    }

    /**
     * h800dp makes the screen tall enough for the sign-out row to lie inside the window, which the
     * assertion below checks before touching.
     */
    @Test
    @Config(qualifiers = "h800dp")
    public void aTapOnAnOpenPageDoesNotReachTheListBeneathIt() {
        Map<String, Object> account = signedIn("Nils Berg");
        String token = (String) account.get("token");
        open(R.id.xtv_more_language_setting);
        View signOut = activity.findViewById(R.id.xtv_more_signout);
        int[] at = new int[2];
        signOut.getLocationInWindow(at);
        // Aims at the centre of the sign-out row in window coordinates: for a row at (0, 600)
        // sized 480×40 the touch lands at (240, 620).
        float x = at[0] + signOut.getWidth() / 2f, y = at[1] + signOut.getHeight() / 2f;
        assertTrue(signOut.getHeight() > 0 && y < activity.getWindow().getDecorView().getHeight());
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart, dispatched from the decor view, form a tap that reaches
        // the view on top at that point, which is the language page opened above.
        activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));

        // After a second no activity has started and the token is unchanged, so the tap never
        // reached sign-out.
        pause(1000);
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertEquals(token, account.get("token"));
    }

    /**
     * Every test here reads the preferences file MY_SHARED_PREF.
     */
    private SharedPreferences prefs() {
        return app().getSharedPreferences("MY_SHARED_PREF", Context.MODE_PRIVATE);
    }
}
