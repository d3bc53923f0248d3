/*
 * Tests the event-pass screen from both sides: a guest showing a pass, and a host checking one at
 * the door by typed ID or scanned QR code, then marking it used. partyWithAPass builds the fixture
 * in the server's tables and accepts the invitation through the real API as the guest. It then
 * signs the host back in, so a test that needs the guest must switch user afterwards. call turns a
 * callback API into a blocking JSON reply. scan reads the pass ID back from the QR image the
 * server stored, as a camera would.
 */
package com.fenvedor.plzcome.activities;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvedor.plzcome.AppTest;
import com.fenvedor.plzcome.Interface.Server_Callback;
import com.fenvedor.plzcome.R;
import com.fenvedor.plzcome.commonutills.API_Services;
import com.fenvedor.plzcome.commonutills.Commonfunctions;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.time.LocalDate;
import java.util.Collections;
import java.util.Map;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TicketInfoTest extends AppTest {

    /**
     * Set by partyWithAPass. invitation is the guest's row, whose qr_code and is_ticket_active are
     * compared with what the screen shows.
     */
    private Map<String, Object> host, guest, party, invitation;

    /** An event with passes, its host signed in, and a guest who accepts as the event page does. */
    private void partyWithAPass() throws Exception {
        host = account("Hanna Host");
        guest = signedIn("Gustav Guest");
        party = Chat_viewTest.event(host, "Summer party", LocalDate.now().plusDays(10));
        // tickets is true so the event has passes. The other options are off, and maximum_signup
        // is zero.
        server.db.table("event_options").insert("event_id", party.get("id"), "is_captured_image", "false",
                "extra_guests", "false", "tickets", "true", "maximum_signup", "0");
        invitation = Chat_viewTest.guest(party, guest, "pending");
        // The invitation is accepted as the signed-in guest before signing in as the host. After
        // this step the invitation row carries the qr_code the host tests type and scan.
        call(cb -> API_Services.Guest_Accept(app(), Commonfunctions.Token_key, (String) invitation.get("id"), "ACCEPTED", "", cb));
        Chat_viewTest.signInAs(host);
    }

    private JSONObject call(java.util.function.Consumer<Server_Callback> request) throws Exception {
        // A one-element array lets the anonymous callback hand back the reply. Only onSuccess is
        // overridden, and the JSON is parsed only after a reply has arrived.
        String[] reply = new String[1];
        request.accept(new Server_Callback() {
            @Override
            public void onSuccess(String response) {
                reply[0] = response;
            }
        });
        waitUntil("the reply", () -> reply[0] != null);
        return new JSONObject(reply[0]);
    }

    /** The screen as MoreOptionsActivity's check-tickets entry opens it for the host. */
    private TicketInfo hostChecks() {
        // Opens the check screen as the host: is_own_event is true, there is no qr_code extra, and
        // the date is empty.
        Intent intent = new Intent(app(), TicketInfo.class).putExtra("is_own_event", "true").putExtra("date", "")
                .putExtra("time", "18:00").putExtra("USER_NAME", "Hanna Host").putExtra("event_name", "Summer party")
                .putExtra("event_id", (String) party.get("id"));
        return Robolectric.buildActivity(TicketInfo.class, intent).setup().get();
    }

    private static String text(TicketInfo screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Types the ID and presses the arrow to send the check. The result arrives later, so callers
     * wait on the screen's text.
     */
    private void typeAndCheck(TicketInfo screen, String passId) {
        ((EditText) screen.findViewById(R.id.editPassID)).setText(passId);
        screen.findViewById(R.id.arrow_right).performClick();
    }

    /** The pass ID in the QR code the server drew for the guest (what the host's camera reads); the image
     *  is the bare code, read as such, as the finder-pattern search misses a few perfect codes. */
    private static String scan(String qrCodeImage) throws Exception {
        // The media key is the part of the URL after /media/. For example, a URL ending in
        // /media/qr/a.png gives qr/a.png.
        byte[] png = server.db.media(qrCodeImage.substring(qrCodeImage.indexOf("/media/") + "/media/".length()));
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(png));
        // Reads the ARGB pixels row by row, using the image width as the stride, which is the
        // layout RGBLuminanceSource takes.
        int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, true)).getText();
    }

    @Test
    public void aGuestWhoAcceptsShowsHerPassFromTheEventPage() throws Exception {
        partyWithAPass();
        Chat_viewTest.signInAs(guest);
        // The guest's own event summary carries both the pass ID and the URL of its QR image.
        JSONObject event = call(cb -> API_Services.Event_Summary(app(), Commonfunctions.Token_key, (String) party.get("id"), cb))
                .getJSONObject("event_summary");
        String passId = event.getString("qr_code");
        // The pass ID must be eight characters long, and the drawn code must decode to exactly
        // that ID.
        assertEquals(8, passId.length());
        assertEquals(passId, scan(event.getString("qr_code_image")));

        // Built as the event page would build it, passing on the summary's own is_own_event and
        // is_ticket_active values.
        Intent intent = new Intent(app(), TicketInfo.class).putExtra("is_own_event", event.getString("is_own_event"))
                .putExtra("date", "Friday 1 August 2025").putExtra("time", "18:00 - 23:00").putExtra("USER_NAME", "Gustav Guest")
                .putExtra("event_name", "Summer party").putExtra("event_id", (String) party.get("id"))
                .putExtra("qr_code_image", event.getString("qr_code_image")).putExtra("qr_code", passId)
                .putExtra("is_ticket_active", event.getString("is_ticket_active"));
        TicketInfo pass = Robolectric.buildActivity(TicketInfo.class, intent).setup().get();
        assertEquals(passId, text(pass, R.id.ticket_number));
        assertEquals("Activated", text(pass, R.id.activated));
        assertEquals("Gustav Guest", text(pass, R.id.user_name));
        assertEquals("Event pass", text(pass, R.id.event_pass));
        // The QR image loads asynchronously, so the test only waits until a drawable is set.
        waitUntil("the QR code", () -> ((ImageView) pass.findViewById(R.id.qr_image)).getDrawable() != null);
    }

    @Test
    public void theHostChecksAPassByIdAndByScanAndMarksItUsed() throws Exception {
        partyWithAPass();
        String passId = (String) invitation.get("qr_code");
        // Camera permission is granted up front because the test later presses the scan button.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        TicketInfo door = hostChecks();

        // The ID is typed in lower case, yet the stored ID is shown, so the check must match
        // regardless of case.
        typeAndCheck(door, passId.toLowerCase());
        waitUntil("the ticket", () -> text(door, R.id.user_name).equals("Gustav Guest"));
        assertEquals(passId, text(door, R.id.ticket_number));
        assertEquals("Activated", text(door, R.id.activated));
        assertEquals("Deactivate", text(door, R.id.deactivateButton));

        // Deactivating updates both the screen and the invitation row, whose is_ticket_active
        // becomes false.
        door.findViewById(R.id.deactivateButton).performClick();
        waitUntil("the pass used", () -> text(door, R.id.activated).equals("Deactivated"));
        assertEquals("Activate", text(door, R.id.deactivateButton));
        assertEquals("false", invitation.get("is_ticket_active"));

        // The toolbar button starts scanning. handleResult is then given the text decoded from the
        // guest's QR image, as the camera would deliver it.
        door.findViewById(R.id.toolbarButton).performClick();
        door.handleResult(new Result(scan((String) invitation.get("qr_code_image")), null, null, BarcodeFormat.QR_CODE));
        // Waiting for the layout to be visible as well as for the ID confirms the second lookup
        // finished. It must show the pass as already used.
        waitUntil("the second check", () -> text(door, R.id.ticket_number).equals(passId)
                && door.findViewById(R.id.ticketInfoLayout).getVisibility() == android.view.View.VISIBLE);
        assertEquals("Deactivated", text(door, R.id.activated));
        assertEquals("Activate", text(door, R.id.deactivateButton));
    }

    @Test
    public void theHostsCheckTicketsEntryOpensTheCheck() throws Exception {
        partyWithAPass();
        // MoreOptionsActivity receives the ownership flag as isOwnEvent. The test checks that it
        // is passed on to TicketInfo as is_own_event, with time, date and name unchanged.
        Intent fromCoordinator = new Intent(app(), MoreOptionsActivity.class).putExtra("check_ticket", true)
                .putExtra("isOwnEvent", "true").putExtra("event_id", (String) party.get("id")).putExtra("event_name", "Summer party")
                .putExtra("time", "18:00 - 23:00").putExtra("date", "2025-08-01").putExtra("USER_NAME", "Hanna Host");
        MoreOptionsActivity options = Robolectric.buildActivity(MoreOptionsActivity.class, fromCoordinator).setup().get();
        options.findViewById(R.id.check_ticketLayout).performClick();

        Intent intent = nextStarted("the ticket check");
        assertEquals(TicketInfo.class.getName(), intent.getComponent().getClassName());
        assertEquals("true", intent.getStringExtra("is_own_event"));
        assertEquals("18:00 - 23:00", intent.getStringExtra("time"));
        assertEquals("2025-08-01", intent.getStringExtra("date"));
        assertEquals("Hanna Host", intent.getStringExtra("USER_NAME"));
        TicketInfo door = Robolectric.buildActivity(TicketInfo.class, intent).setup().get();
        // The event name is shown in the toolbar title.
        assertEquals("Summer party", text(door, R.id.toolbarTitle));
        typeAndCheck(door, (String) invitation.get("qr_code"));
        waitUntil("the ticket", () -> text(door, R.id.user_name).equals("Gustav Guest"));
    }

    @Test
    public void anUnknownOrEmptyPassIdIsRefused() throws Exception {
        partyWithAPass();
        TicketInfo door = hostChecks();
        // An unknown ID gets the server's message, and an empty one gets the enter-a-pass-ID text.
        // Neither shows the ticket layout, and the real pass stays active.
        typeAndCheck(door, "NOSUCHID");
        waitUntil("the refusal", () -> texts(door).contains("No pass with this ID was found for this event."));
        typeAndCheck(door, "");
        waitUntil("the empty ID refused", () -> texts(door).contains("Please enter a pass ID"));
        assertEquals(android.view.View.GONE, door.findViewById(R.id.ticketInfoLayout).getVisibility());
        assertEquals("true", invitation.get("is_ticket_active"));
    }
}
