/*
 * Part of the server stand-in (see StubServer): an event's chat and its passes. A chat member is
 * the event's host or an invited guest with an account. Its own tables:
 *  chat_messages: event_id, account_id, message, created
 *  chat_notifications: event_id, account_id, status ("1" on, "0" off; "1" while it has no row)
 *  pushes: account_id, event_id, app_view, message_title, message_body (the push messages the
 *          server hands to the push service: a new chat message, to the members whose chat
 *          notification is on)
 * Passes: an event with passes (event_options.tickets "true", see CreateApi) gets one for each
 * guest who accepts (issuePass, from the guest's answer): the guests row keeps qr_code (the pass
 * ID), qr_code_image (a QR code of the pass ID, served from the media store) and
 * is_ticket_active ("true" until the host marks the pass used at the door).
 */
package stubserver;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import static stubserver.Db.str;
import static stubserver.StubServer.ok;

/**
 * Serves an event's chat and checks its passes through routes registered on the server. Chat
 * routes first resolve the event through member, which refuses anyone who is neither host nor
 * guest; pass routes go through hostEvent, which admits only the host, and then pass, which finds
 * an accepted guest by pass ID. All state lives in the shared Db tables: send stores a message and
 * queues a push row for each other member whose notification row holds "1", and notificationRow
 * creates that row the first time it is looked up. issuePass writes the pass ID, the QR image link
 * and the active flag onto a guest row.
 */
public class ChatApi {

    /**
     * Messages per chat page: 23 messages make pages 1 and 2 with 10 each and a page 3 with 3.
     */
    static final int PAGE_SIZE = 10;
    /**
     * Shared by member and hostEvent.
     */
    static final String NO_EVENT = "This event no longer exists.";
    private static final Random RANDOM = new Random();
    private static final String PASS_LETTERS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    static void register(StubServer server) {
        server.route("/api/get/event/chat/messages/", ChatApi::messages);
        server.route("/api/save/event/chat/", ChatApi::send);
        server.route("/api/remove/event/chat/message/", ChatApi::remove);
        server.route("/api/event/chat/notification/status/", req -> {
            Map<String, Object> user = req.user();
            // This route receives the event id in the message_id parameter.
            Map<String, Object> event = member(req, req.param("message_id"), user);
            String toggle = req.param("toggle");
            if (!toggle.equals("1") && !toggle.equals("0")) {
                throw new StubServer.Fail("Unknown notification setting: " + toggle);
            }
            // notificationRow creates the row with "1" if it is missing, and then it is
            // overwritten with the chosen setting.
            notificationRow(req.server.db, event, user).put("status", toggle);
            return ok("notification_status", toggle);
        });
        server.route("/api/event/ticket/check/", req -> {
            Map<String, Object> event = hostEvent(req);
            Map<String, Object> guest = pass(req, event, req.need("pass_id", "Please enter the pass ID."));
            Map<String, Object> account = req.server.db.table("accounts").get(str(guest.get("account_id")));
            Map<String, Object> info = new LinkedHashMap<>();
            // When the guest row has no name, the name on the guest's account is used instead.
            info.put("name", str(guest.get("name")).isEmpty() && account != null ? str(account.get("name")) : str(guest.get("name")));
            info.put("event_name", str(event.get("name")));
            info.put("event_start_time_on", str(event.get("start_time")));
            info.put("event_end_time_on", str(event.get("end_time")));
            info.put("event_date_on", EventApi.dateText(event.get("date")));
            info.put("qr_code", guest.get("qr_code"));
            info.put("is_ticket_active", guest.get("is_ticket_active"));
            info.put("event_account_user_image", account == null ? "" : req.media(account.get("image")));
            return ok("ticket_user_info", info);
        });
        server.route("/api/event/ticket/deactivate/", req -> {
            Map<String, Object> event = hostEvent(req);
            Map<String, Object> guest = pass(req, event, req.need("qr_code1", "Please check a pass first."));
            // Each call flips the flag: "true" becomes "false", and any other value becomes
            // "true", so checking the same pass twice makes it active again.
            guest.put("is_ticket_active", String.valueOf(!"true".equals(guest.get("is_ticket_active"))));
            return ok("is_ticket_active", guest.get("is_ticket_active"));
        });
    }

    // ---- chat ----

    /** A page of the chat: "0" the newest, else 1 (the oldest) to number_of_pages. */
    static Map<String, Object> messages(Req req) {
        Map<String, Object> user = req.user();
        Map<String, Object> event = member(req, req.param("id"), user);
        boolean own = EventApi.isHost(event, user);
        // Messages are paged in the order where() returns them.
        List<Map<String, Object>> all = req.server.db.table("chat_messages").where("event_id", event.get("id"));
        // Ceiling division with a floor of one: 0 messages give 1 page, 10 give 1, 11 give 2.
        int pages = Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        int page;
        try {
            page = Integer.parseInt(req.param("pagenumber").trim());
        } catch (NumberFormatException e) {
            page = 0;
        }
        // Zero, negative or too large page numbers all fall to the last page: with 3 pages, 7
        // becomes 3.
        page = page <= 0 || page > pages ? pages : page;
        // pages are counted from the oldest, so the newest page holds the rest
        List<Map<String, Object>> rows = new ArrayList<>();
        // Page 3 of 23 messages takes indices 20 to 23; Math.min keeps both ends inside the list,
        // so an empty chat gives subList(0, 0).
        for (Map<String, Object> message : all.subList(Math.min(all.size(), (page - 1) * PAGE_SIZE), Math.min(all.size(), page * PAGE_SIZE))) {
            rows.add(messageRow(req, event, message, user));
        }
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("id", event.get("id"));
        e.put("name", str(event.get("name")));
        e.put("background_img", req.media(event.get("image")));
        e.put("event_completed", String.valueOf(EventApi.isPast(req.server, event)));
        e.put("is_own_event", String.valueOf(own));
        return ok("number_of_pages", String.valueOf(pages),
                "notification_status", notificationRow(req.server.db, event, user).get("status"),
                "event", e, "event_chat_messages", rows);
    }

    static Map<String, Object> messageRow(Req req, Map<String, Object> event, Map<String, Object> message, Map<String, Object> user) {
        // The writer's account may be gone; then the status is "pending", the name is empty and
        // is_active is "false".
        Map<String, Object> writer = req.server.db.table("accounts").get(str(message.get("account_id")));
        String status = writerStatus(req.server, event, writer);
        String name = writer == null ? "" : str(writer.get("name")).trim();
        int space = name.indexOf(' ');
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("first_name", space < 0 ? name : name.substring(0, space));
        u.put("last_name", space < 0 ? "" : name.substring(space + 1));
        u.put("is_active", String.valueOf(writer != null));
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("photo", writer == null ? "" : req.media(writer.get("image")));
        Map<String, Object> settings = writer == null ? null : req.server.db.table("consents").find("account_id", writer.get("id"));
        info.put("push_message", settings == null ? "false" : str(settings.get("push_message")));
        Map<String, Object> accountuser = new LinkedHashMap<>();
        accountuser.put("user", u);
        accountuser.put("user_info", info);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", message.get("id"));
        row.put("message", message.get("message"));
        row.put("status", status);
        // Any status other than host, accepted or declined, such as pending, gets the last colour.
        row.put("status_color", status.equals("host") ? "#FF4081" : status.equals("accepted") ? "#43A047"
                : status.equals("declined") ? "#E53935" : "#FB8C00");
        row.put("is_own_message", String.valueOf(str(message.get("account_id")).equals(str(user.get("id")))));
        // created holds LocalDateTime.toString text written by send; it is shown as the day
        // without a leading zero, the English short month, the year and 24-hour time.
        row.put("message_created_on", LocalDateTime.parse(str(message.get("created")))
                .format(DateTimeFormatter.ofPattern("d MMM yyyy, HH:mm", Locale.ENGLISH)));
        row.put("accountuser", accountuser);
        return row;
    }

    /** The writer's place in the event: "host", or the answer to the invitation. */
    static String writerStatus(StubServer server, Map<String, Object> event, Map<String, Object> writer) {
        if (writer == null) {
            return "pending";
        }
        if (EventApi.isHost(event, writer)) {
            return "host";
        }
        Map<String, Object> guest = EventApi.guestRow(server, event, writer);
        // A writer who is neither host nor guest counts as pending; otherwise the guest row's
        // status is passed on as stored.
        return guest == null ? "pending" : str(guest.get("status"));
    }

    static Map<String, Object> send(Req req) {
        Map<String, Object> user = req.user();
        Map<String, Object> event = member(req, req.param("eventid"), user);
        String text = req.need("message", "Please write a message.");
        // Membership is checked first, then a cancelled event, then a past one, so these messages
        // take priority in that order.
        if ("cancelled".equals(event.get("status"))) {
            throw new StubServer.Fail("This event has been cancelled.");
        }
        if (EventApi.isPast(req.server, event)) {
            throw new StubServer.Fail("This event has already been completed.");
        }
        Db db = req.server.db;
        db.table("chat_messages").insert("event_id", event.get("id"), "account_id", user.get("id"),
                "message", text, "created", LocalDateTime.now().toString());
        List<Map<String, Object>> members = new ArrayList<>();
        // Members are the host and then every guest row's account; a guest without an account
        // gives null and is skipped below.
        members.add(db.table("accounts").get(str(event.get("host_id"))));
        for (Map<String, Object> guest : db.table("guests").where("event_id", event.get("id"))) {
            members.add(db.table("accounts").get(str(guest.get("account_id"))));
        }
        for (Map<String, Object> member : members) {
            // The writer is left out by reference comparison; looking up each member's
            // notification row creates any missing row with "1".
            if (member != null && member != user && "1".equals(notificationRow(db, event, member).get("status"))) {
                db.table("pushes").insert("account_id", member.get("id"), "event_id", event.get("id"), "app_view", "EVENT_CHAT",
                        "message_title", str(event.get("name")), "message_body", str(user.get("name")) + ": " + text);
            }
        }
        return ok();
    }

    static Map<String, Object> remove(Req req) {
        Map<String, Object> user = req.user();
        Map<String, Object> message = req.server.db.table("chat_messages").get(req.param("message_id"));
        if (message == null) {
            throw new StubServer.Fail("This message no longer exists.");
        }
        // Deleting needs membership in the message's own event, not in an event named by the
        // request.
        Map<String, Object> event = member(req, str(message.get("event_id")), user);
        // A member may delete their own messages; the host may delete anyone's.
        if (!str(message.get("account_id")).equals(str(user.get("id"))) && !EventApi.isHost(event, user)) {
            throw new StubServer.Fail("You can only delete your own messages.");
        }
        req.server.db.table("chat_messages").remove(str(message.get("id")));
        return ok();
    }

    /** The event id's event, refused unless user is its host or one of its guests. */
    static Map<String, Object> member(Req req, String eventId, Map<String, Object> user) {
        Map<String, Object> event = req.server.db.table("events").get(eventId);
        if (event == null) {
            throw new StubServer.Fail(NO_EVENT);
        }
        // Guests count whatever their answer, so a guest who declined can still read and write.
        if (!EventApi.isHost(event, user) && EventApi.guestRow(req.server, event, user) == null) {
            throw new StubServer.Fail("You are not invited to this event.");
        }
        return event;
    }

    static Map<String, Object> notificationRow(Db db, Map<String, Object> event, Map<String, Object> user) {
        // Scans the event's rows for the user's id, comparing as text.
        for (Map<String, Object> row : db.table("chat_notifications").where("event_id", event.get("id"))) {
            if (str(row.get("account_id")).equals(str(user.get("id")))) {
                return row;
            }
        }
        // The first lookup stores a row switched on, so later reads and send see it.
        return db.table("chat_notifications").insert("event_id", event.get("id"), "account_id", user.get("id"), "status", "1");
    }

    // ---- passes ----

    /** Gives guest a pass when the event has passes and the guest has accepted (once). */
    static void issuePass(StubServer server, Map<String, Object> event, Map<String, Object> guest) {
        // Passes go only to accepted guests of an event whose tickets option is "true"; a guest
        // who already has a qr_code keeps it, even after answering again.
        if (!"accepted".equals(guest.get("status")) || !"true".equals(CreateApi.options(server.db, event).get("tickets"))
                || !str(guest.get("qr_code")).isEmpty()) {
            return;
        }
        String id;
        // New IDs are drawn until no guest row in any event holds the same one.
        do {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 8; i++) {
                code.append(PASS_LETTERS.charAt(RANDOM.nextInt(PASS_LETTERS.length())));
            }
            id = code.toString();
        } while (server.db.table("guests").find("qr_code", id) != null);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            // The QR code is 240 by 240; each set cell is copied as a black pixel and every other
            // cell as white.
            BitMatrix matrix = new QRCodeWriter().encode(id, BarcodeFormat.QR_CODE, 240, 240);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ImageIO.write(image, "png", png);
        } catch (Exception e) {
            // Drawing errors are rethrown unchecked, and the guest row is left without a pass.
            throw new IllegalStateException("The pass's QR code could not be drawn", e);
        }
        guest.put("qr_code", id);
        // The stored image link is the server URL followed by the path that saveMedia returns.
        guest.put("qr_code_image", server.url() + server.db.saveMedia(png.toByteArray(), "pass-" + id + ".png"));
        guest.put("is_ticket_active", "true");
    }

    /** The event_id's event, refused unless the caller is its host. */
    static Map<String, Object> hostEvent(Req req) {
        // The caller must be signed in before the event is even looked up.
        Map<String, Object> user = req.user();
        Map<String, Object> event = req.server.db.table("events").get(req.param("event_id"));
        if (event == null) {
            throw new StubServer.Fail(NO_EVENT);
        }
        if (!EventApi.isHost(event, user)) {
            throw new StubServer.Fail("Only the host can check passes.");
        }
        return event;
    }

    /** The guest holding pass id at event (a scanned or typed pass ID, any letter case). */
    static Map<String, Object> pass(Req req, Map<String, Object> event, String id) {
        for (Map<String, Object> guest : req.server.db.table("guests").where("event_id", event.get("id"))) {
            // The ID is trimmed and compared ignoring case, so " abcd2345" finds the pass
            // "ABCD2345"; the first matching guest row decides.
            if (id.trim().equalsIgnoreCase(str(guest.get("qr_code")))) {
                // A pass whose guest has since declined is refused, not reported as missing.
                if (!"accepted".equals(guest.get("status"))) {
                    throw new StubServer.Fail("This guest is no longer coming, so the pass is not valid.");
                }
                return guest;
            }
        }
        throw new StubServer.Fail("No pass with this ID was found for this event.");
    }
}
