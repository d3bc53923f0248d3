/*
 * Part of the server stand-in (see StubServer): the notifications tab and the page of a cancelled
 * event or a declined invitation. The other areas record a notification (table "notifications",
 * see Db) for the account it concerns through notify / notifyMembers / notifyWishlist below.
 * Types kept: INVITED, REMINDER, EVENT_UPDATE, ACCEPTED, DECLINED (an invitation; ACCEPTED and
 * DECLINED carry invitation_id), EVENT (a cancelled event), EVENT_WALL, EVENT_MEDIA,
 * EVENT_WISHLIST, EVENT_WISHLIST_ITEM (these two carry wishlist_id). A row is "read" once the list
 * has been loaded.
 */
package stubserver;


import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubserver.StubServer.ok;
import static stubserver.Db.str;

public class NotificationApi {

    static final int PAGE = 10;
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final List<String> INVITATION = Arrays.asList("INVITED", "REMINDER", "EVENT_UPDATE", "ACCEPTED", "DECLINED");

    static void register(StubServer server) {
        server.route("/api/notifications/", NotificationApi::list);
        server.route("/api/get/notification/information/", NotificationApi::information);
    }

    // ---- recording (called by the other areas) ----

    /** Records one notification for accountId (nothing for a guest without an account). */
    public static void notify(Db db, Object accountId, Object eventId, String type, String message, Object... extra) {
        if (accountId == null || String.valueOf(accountId).isEmpty()) {
            return;
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("account_id", String.valueOf(accountId));
        row.put("event_id", String.valueOf(eventId));
        row.put("type", type);
        row.put("message", message);
        row.put("created", LocalDateTime.now().format(STAMP));
        for (int i = 0; i + 1 < extra.length; i += 2) {
            row.put((String) extra[i], extra[i + 1]);
        }
        db.table("notifications").insert(row);
    }

    /** Notifies the event's host and its guests with an account, except the one who acted. */
    public static void notifyMembers(Db db, Map<String, Object> event, Object actorId, String type, String message, Object... extra) {
        List<String> to = new ArrayList<>();
        to.add(str(event.get("host_id")));
        for (Map<String, Object> guest : db.table("guests").where("event_id", event.get("id"))) {
            if (!to.contains(str(guest.get("account_id")))) {
                to.add(str(guest.get("account_id")));
            }
        }
        to.remove(str(actorId));
        for (String account : to) {
            notify(db, account, event.get("id"), type, message, extra);
        }
    }

    /** Notifies the members of every event the wishlist is linked to, except the one who acted. */
    public static void notifyWishlist(Db db, Map<String, Object> wishlist, Object actorId, String type, String message) {
        for (Map<String, Object> link : db.table("wishlist_events").where("wishlist_id", wishlist.get("id"))) {
            Map<String, Object> event = db.table("events").get(str(link.get("event_id")));
            if (event != null) {
                notifyMembers(db, event, actorId, type, message, "wishlist_id", wishlist.get("id"));
            }
        }
    }

    /** A guest's own answer (accepted or declined) notifies the host, with the invitation. */
    public static void notifyAnswer(Db db, Map<String, Object> event, Map<String, Object> guest, Map<String, Object> user) {
        String status = str(guest.get("status"));
        if (str(guest.get("account_id")).equals(str(user.get("id"))) && (status.equals("accepted") || status.equals("declined"))) {
            notify(db, event.get("host_id"), event.get("id"), status.toUpperCase(Locale.ROOT),
                    str(guest.get("name")) + (status.equals("accepted") ? " is coming to " : " can't come to ") + str(event.get("name")),
                    "invitation_id", guest.get("id"));
        }
    }

    /** A wall post notifies its recipients (group or private message) or else every member. */
    public static void notifyPost(Db db, Map<String, Object> event, Map<String, Object> writer, Map<String, Object> post) {
        List<?> recipients = (List<?>) post.get("recipients");
        if (recipients == null || recipients.isEmpty()) {
            notifyMembers(db, event, writer.get("id"), "EVENT_WALL", str(writer.get("name")) + " posted on the wall of " + str(event.get("name")));
        } else {
            for (Object account : recipients) {
                notify(db, account, event.get("id"), "EVENT_WALL", str(writer.get("name")) + " sent you a message about " + str(event.get("name")));
            }
        }
    }

    // ---- the notifications tab ----

    static Map<String, Object> list(Req req) {
        Map<String, Object> user = req.user();
        Db db = req.server.db;
        List<Map<String, Object>> mine = db.table("notifications").where("account_id", user.get("id"));
        Collections.reverse(mine);
        int pages = (mine.size() + PAGE - 1) / PAGE;
        int page;
        try {
            page = Math.max(1, Integer.parseInt(req.param("pageNumber").trim()));
        } catch (NumberFormatException e) {
            page = 1;
        }
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> n : mine.subList(Math.min(mine.size(), (page - 1) * PAGE), Math.min(mine.size(), page * PAGE))) {
            Map<String, Object> row = row(req, n, user, mine);
            if (row != null) {
                rows.add(row);
            }
        }
        for (Map<String, Object> n : mine) {
            n.put("read", "true");
        }
        return ok("number_of_pages", String.valueOf(pages), "get_notifications", rows);
    }

    static Map<String, Object> row(Req req, Map<String, Object> n, Map<String, Object> user, List<Map<String, Object>> mine) {
        Db db = req.server.db;
        Map<String, Object> event = db.table("events").get(str(n.get("event_id")));
        if (event == null) {
            return null;
        }
        String type = str(n.get("type"));
        boolean invitation = INVITATION.contains(type);
        Map<String, Object> eventJson = new LinkedHashMap<>();
        eventJson.put("id", event.get("id"));
        eventJson.put("name", str(event.get("name")));
        eventJson.put("is_own_event", String.valueOf(str(event.get("host_id")).equals(str(user.get("id")))));
        eventJson.put("event_wall_notification", String.valueOf(unread(mine, event, "EVENT_WALL")));
        eventJson.put("event_media_notification", String.valueOf(unread(mine, event, "EVENT_MEDIA")));
        eventJson.put("event_wishlist_notification", String.valueOf(unread(mine, event, "EVENT_WISHLIST") || unread(mine, event, "EVENT_WISHLIST_ITEM")));
        Map<String, Object> eventType = new LinkedHashMap<>();
        eventType.put("icon", req.media(event.get("event_type_icon")));
        eventJson.put("event_type", eventType);

        // an invitation row's id is the invitation (the guest row), which the event page loads
        String id = str(n.get("id"));
        Map<String, Object> invitationJson = new LinkedHashMap<>();
        if (invitation) {
            Map<String, Object> guest = n.get("invitation_id") != null ? db.table("guests").get(str(n.get("invitation_id"))) : null;
            if (guest == null) {
                for (Map<String, Object> g : db.table("guests").where("event_id", event.get("id"))) {
                    if (str(g.get("account_id")).equals(str(user.get("id")))) {
                        guest = g;
                    }
                }
            }
            if (guest == null) {
                return null;
            }
            id = str(guest.get("id"));
            invitationJson.put("id", guest.get("id"));
            invitationJson.put("event", eventJson);
        }

        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", id);
        row.put("obj_type", invitation ? "EVENT_INVITATION" : type);
        row.put("notify_type", type.equals("ACCEPTED") || type.equals("DECLINED") ? type : invitation ? "INVITED" : "");
        row.put("status", "true".equals(n.get("read")) ? "read" : "unread");
        row.put("notification_created_on", shown(n.get("created")));
        row.put("notification_image", req.media(event.get("image")));
        row.put("msg_content", str(n.get("message")));
        row.put("event_invitation", invitationJson);
        row.put("event", eventJson);
        if (n.get("wishlist_id") != null) {
            Map<String, Object> wishlist = db.table("wishlists").get(str(n.get("wishlist_id")));
            if (wishlist != null) {
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("wishlist_id", wishlist.get("id"));
                info.put("is_own_wishlist", String.valueOf(str(wishlist.get("owner_id")).equals(str(user.get("id")))));
                info.put("wishlist_name", str(wishlist.get("name")));
                row.put("wishlist_info", info);
            }
        }
        return row;
    }

    static boolean unread(List<Map<String, Object>> mine, Map<String, Object> event, String type) {
        for (Map<String, Object> n : mine) {
            if (type.equals(n.get("type")) && str(event.get("id")).equals(str(n.get("event_id"))) && !"true".equals(n.get("read"))) {
                return true;
            }
        }
        return false;
    }

    // ---- a cancelled event (item: the notification) or a declined invitation (item: the guest) ----

    static Map<String, Object> information(Req req) {
        Map<String, Object> user = req.user();
        Db db = req.server.db;
        String item = req.need("item_id", "This notification no longer exists.");
        Map<String, Object> event, person;
        String message, email, picture;
        if (req.param("mode").equals("NOTIFICATION_DECLINE")) {
            Map<String, Object> guest = db.table("guests").get(item);
            event = guest == null ? null : db.table("events").get(str(guest.get("event_id")));
            if (event == null) {
                throw new StubServer.Fail("This invitation no longer exists.");
            }
            if (!str(event.get("host_id")).equals(str(user.get("id")))) {
                throw new StubServer.Fail("Only the host can see this answer.");
            }
            if (!"declined".equals(guest.get("status"))) {
                throw new StubServer.Fail(str(guest.get("name")) + " has not declined this invitation.");
            }
            Map<String, Object> account = db.table("accounts").get(str(guest.get("account_id")));
            person = guest;
            email = !str(guest.get("email")).isEmpty() || account == null ? str(guest.get("email")) : str(account.get("email"));
            picture = !str(guest.get("image")).isEmpty() || account == null ? str(guest.get("image")) : str(account.get("image"));
            message = str(guest.get("name")) + " can't come to " + str(event.get("name"));
            for (Map<String, Object> n : db.table("notifications").where("invitation_id", guest.get("id"))) {
                if ("DECLINED".equals(n.get("type"))) {
                    message = str(n.get("message"));
                }
            }
        } else {
            Map<String, Object> n = db.table("notifications").get(item);
            if (n == null || !"EVENT".equals(n.get("type"))) {
                throw new StubServer.Fail("This notification no longer exists.");
            }
            if (!str(n.get("account_id")).equals(str(user.get("id")))) {
                throw new StubServer.Fail("This notification is not yours.");
            }
            event = db.table("events").get(str(n.get("event_id")));
            if (event == null) {
                throw new StubServer.Fail("This event no longer exists.");
            }
            person = db.table("accounts").get(str(event.get("host_id")));
            if (person == null) {
                person = new LinkedHashMap<>();
            }
            email = str(person.get("email"));
            picture = str(person.get("image"));
            message = str(n.get("message"));
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("event_id", event.get("id"));
        info.put("event_name", str(event.get("name")));
        info.put("event_date", eventDate(event));
        info.put("event_message", str(event.get("message")));
        info.put("name", str(person.get("name")));
        info.put("email", email);
        info.put("profile_pic", req.media(picture));
        info.put("message", message);
        return ok("event_info", info);
    }

    static String eventDate(Map<String, Object> event) {
        String date = str(event.get("date"));
        try {
            date = LocalDate.parse(date).format(DateTimeFormatter.ofPattern("EEE d MMM yyyy", Locale.ENGLISH));
        } catch (RuntimeException e) {
            // a poll event has no single date
        }
        String time = str(event.get("start_time"));
        return time.isEmpty() ? date : date + ", " + time;
    }

    static String shown(Object created) {
        String s = str(created);
        try {
            return LocalDateTime.parse(s.replace(' ', 'T')).format(DateTimeFormatter.ofPattern("d MMM yyyy, HH:mm", Locale.ENGLISH));
        } catch (RuntimeException e) {
            return s;
        }
    }
}
