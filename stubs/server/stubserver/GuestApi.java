/*
 * Part of the server stand-in (see StubServer): an event's guests (the shared "guests" table, plus
 * image, contact_id, link_code and extra_guests on each row), the host's own answer (table
 * "host_answers": event_id, status, extra_guests) and each account's friends (table "plzcomers":
 * owner_id, name, mobile, email, image). Guests are chosen from friends and phone contacts, invited,
 * answered for, edited, removed, reminded and made co-hosts.
 */
package stubserver;


import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static stubserver.StubServer.ok;
import static stubserver.Db.str;

public class GuestApi {

    static void register(StubServer server) {
        server.route("/api/event/invitee/list/", req -> guestList(req));
        server.route("/api/update/host/status/", req -> hostAnswer(req));
        server.route("/api/update/invitation/status/response/", req -> guestAnswer(req));
        server.route("/api/copy/invitee/link/", req -> {
            Map<String, Object> guest = managedGuest(req, req.param("event_id"));
            return ok("copy_link_message", invitationText(req, guest));
        });
        server.route("/api/edit/invitee/info/", req -> editGuest(req));
        server.route("/api/delete/invitee/", req -> {
            Map<String, Object> guest = managedGuest(req, req.param("invitee_id"));
            req.server.db.table("guests").remove((String) guest.get("id"));
            return msg(guest.get("name") + " is removed from the guest list.");
        });
        server.route("/api/add/extra/guest/", req -> extraGuests(req));
        server.route("/api/resend/event/", req -> reminder(req));
        server.route("/api/cohost/", req -> coHost(req));
        server.route("/api/plzcomer/list/", req -> friends(req));
        server.route("/api/save/user/contactlist/", req -> saveFriend(req));
        server.route("/api/remove/user/contactlist/", req -> {
            Map<String, Object> friend = ownFriend(req, req.param("plzcome_Id"));
            req.server.db.table("plzcomers").remove((String) friend.get("id"));
            return msg(friend.get("name") + " is removed from your friends.");
        });
        server.route("/api/convert/base64/to/url/", req ->
                ok("background_img", image(req, req.need("base64_url_cover_img", "Please choose a picture."))));
        server.route("/api/load/create/event/invitee/", req -> chosenGuests(req));
        server.route("/api/create/event/invite/", req -> invite(req));
        server.route("/api/load/create/event/step-4/", req -> {
            Map<String, Object> event = hostedEvent(req, req.param("event_id"));
            return ok("event_summary", EventApi.eventSummary(req, event, req.user()));
        });
        server.route("/api/create/event/step-4/", req -> sendEvent(req));
    }

    // ---- guest list and answers

    static Map<String, Object> guestList(Req req) {
        Map<String, Object> user = req.user();
        Map<String, Object> event = event(req, req.param("event_id"));
        boolean own = manages(req, event, user);
        if (!own && guestOf(req, event, user) == null) {
            throw new StubServer.Fail("You are not invited to this event.");
        }
        String mode = req.param("mode");
        List<Object> invitees = new ArrayList<>();
        for (Map<String, Object> guest : guests(req, event)) {
            if (mode.equals("All") || mode.isEmpty() || str(guest.get("status")).equalsIgnoreCase(mode)) {
                invitees.add(invitee(req, guest));
            }
        }
        Map<String, Object> host = req.server.db.table("accounts").get(str(event.get("host_id")));
        Map<String, Object> answer = hostAnswer(req, event);
        Map<String, Object> hostDetails = new LinkedHashMap<>();
        hostDetails.put("id", event.get("id"));
        hostDetails.put("status", answer.get("status"));
        hostDetails.put("invitee_name", host == null ? "" : str(host.get("name")));
        hostDetails.put("invitee_photo", host == null ? "" : req.media(host.get("image")));
        hostDetails.put("invitee_email", host == null ? "" : str(host.get("email")));
        hostDetails.put("invitee_mobile", host == null ? "" : str(host.get("mobile")));
        hostDetails.put("to_accountuser", str(event.get("host_id")));
        hostDetails.put("is_default_account", "true");
        hostDetails.put("is_co_host", "false");
        hostDetails.put("event_extra_guest_list", answer.get("extra_guests"));
        return ok("is_own_event", String.valueOf(own),
                "is_best_day", flag(event.get("is_poll")),
                "event_name", str(event.get("name")),
                "event_id", event.get("id"),
                "is_extra_guest_available", flag(event.get("is_extra_guest_available")),
                "event_host_details", hostDetails,
                "invitee_list", invitees);
    }

    /** The host answers their own invitation: user_id carries the answer. */
    static Map<String, Object> hostAnswer(Req req) {
        Map<String, Object> event = event(req, req.param("event_id"));
        if (!str(event.get("host_id")).equals(req.user().get("id"))) {
            throw new StubServer.Fail("Only the host can answer for the host.");
        }
        hostAnswer(req, event).put("status", answer(req.param("user_id")));
        return msg("Your answer is saved.");
    }

    /** An answer for one invitation (event_id carries its id, user_id the answer), by its guest or the event's host. */
    static Map<String, Object> guestAnswer(Req req) {
        Map<String, Object> user = req.user();
        Map<String, Object> guest = req.server.db.table("guests").get(req.param("event_id"));
        if (guest == null) {
            throw new StubServer.Fail("This invitation no longer exists.");
        }
        Map<String, Object> event = event(req, str(guest.get("event_id")));
        if (!manages(req, event, user) && !str(guest.get("account_id")).equals(user.get("id"))) {
            throw new StubServer.Fail("You can only answer your own invitation.");
        }
        if ("cancelled".equals(event.get("status"))) {
            throw new StubServer.Fail("This event is cancelled.");
        }
        guest.put("status", answer(req.param("user_id")));
        ChatApi.issuePass(req.server, event, guest);
        NotificationApi.notifyAnswer(req.server.db, event, guest, user);
        return msg("The answer is saved.");
    }

    static Map<String, Object> editGuest(Req req) {
        Map<String, Object> guest = managedGuest(req, req.param("guestId"));
        if (!str(guest.get("account_id")).isEmpty()) {
            throw new StubServer.Fail(guest.get("name") + " has a Plzcome account and keeps their own details.");
        }
        String name = req.need("name", "Please enter a name.");
        String email = req.param("email").trim();
        String mobile = req.param("mobile").trim();
        if (email.isEmpty() && mobile.isEmpty()) {
            throw new StubServer.Fail("Please enter an email or a mobile number.");
        }
        boolean emailChanged = !email.equalsIgnoreCase(str(guest.get("email")));
        boolean mobileChanged = !mobile.equals(str(guest.get("mobile")));
        guest.put("name", name);
        guest.put("email", email);
        guest.put("mobile", mobile);
        return ok("email_changed", String.valueOf(emailChanged), "mobile_number_changed", String.valueOf(mobileChanged));
    }

    /** Who comes along: mode "true" is the host (event_id is the event), "false" a guest (event_id is the invitation). */
    static Map<String, Object> extraGuests(Req req) {
        Map<String, Object> user = req.user();
        List<Object> names = new ArrayList<>();
        for (Object name : Json.list(req.param("guest_list"))) {
            if (!String.valueOf(name).trim().isEmpty()) {
                names.add(String.valueOf(name).trim());
            }
        }
        Map<String, Object> event;
        Map<String, Object> row;
        if (req.param("mode").equals("true")) {
            event = event(req, req.param("event_id"));
            if (!str(event.get("host_id")).equals(user.get("id"))) {
                throw new StubServer.Fail("Only the host can change who comes with the host.");
            }
            row = hostAnswer(req, event);
        } else {
            row = req.server.db.table("guests").get(req.param("event_id"));
            if (row == null) {
                throw new StubServer.Fail("This invitation no longer exists.");
            }
            event = event(req, str(row.get("event_id")));
            if (!manages(req, event, user) && !str(row.get("account_id")).equals(user.get("id"))) {
                throw new StubServer.Fail("You can only change your own companions.");
            }
        }
        if (!names.isEmpty() && !"true".equals(flag(event.get("is_extra_guest_available")))) {
            throw new StubServer.Fail("This event does not allow guests to bring others.");
        }
        row.put("extra_guests", names);
        return msg("Saved.");
    }

    /** A reminder to a guest who has not answered: e-mail when the guest has one, else an SMS for the host to send. */
    static Map<String, Object> reminder(Req req) {
        Map<String, Object> guest = managedGuest(req, req.param("event_id"));
        if (!"pending".equals(guest.get("status"))) {
            throw new StubServer.Fail(guest.get("name") + " has already answered.");
        }
        List<Object> sms = new ArrayList<>();
        sendInvitation(req, guest, "REMINDER", sms);
        return ok("sms_permission", String.valueOf(!sms.isEmpty()), "sms_notification", sms);
    }

    /** flag "true" makes the guest a co-host, "false" a guest again; only guests with an account. */
    static Map<String, Object> coHost(Req req) {
        Map<String, Object> guest = req.server.db.table("guests").get(req.param("guest_id"));
        if (guest == null) {
            throw new StubServer.Fail("This invitation no longer exists.");
        }
        Map<String, Object> event = event(req, str(guest.get("event_id")));
        if (!str(event.get("host_id")).equals(req.user().get("id"))) {
            throw new StubServer.Fail("Only the host can choose co-hosts.");
        }
        boolean promote = req.param("flag").equals("true");
        if (promote && str(guest.get("account_id")).isEmpty()) {
            throw new StubServer.Fail(guest.get("name") + " needs a Plzcome account to be a co-host.");
        }
        guest.put("co_host", promote ? "1" : "0");
        return ok("is_co_host", String.valueOf(promote));
    }

    // ---- friends ("plzcomers")

    static Map<String, Object> friends(Req req) {
        Map<String, Object> user = req.user();
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> friend : req.server.db.table("plzcomers").where("owner_id", user.get("id"))) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", friend.get("id"));
            row.put("plzcome_id", friendKey(friend));
            row.put("plzcome_name", str(friend.get("name")));
            row.put("plzcome_mobile", str(friend.get("mobile")));
            row.put("plzcome_email", str(friend.get("email")));
            row.put("profile_img", req.media(friend.get("image")));
            row.put("is_having_account", String.valueOf(accountOf(req, friend.get("email"), friend.get("mobile")) != null));
            list.add(row);
        }
        return ok("plzcomer_list", list);
    }

    /** Adds a friend (name, number, email, profile_img) or edits one (plzcome_Id, Name, Mobile, Email). */
    static Map<String, Object> saveFriend(Req req) {
        Map<String, Object> user = req.user();
        boolean edit = !req.param("plzcome_Id").isEmpty();
        Map<String, Object> friend = edit ? ownFriend(req, req.param("plzcome_Id")) : null;
        if (edit && accountOf(req, friend.get("email"), friend.get("mobile")) != null) {
            throw new StubServer.Fail(friend.get("name") + " has a Plzcome account and keeps their own details.");
        }
        String name = req.need(edit ? "Name" : "name", "Please enter a name.");
        String email = req.param(edit ? "Email" : "email").trim();
        String mobile = req.param(edit ? "Mobile" : "number").trim();
        if (email.isEmpty() && mobile.isEmpty()) {
            throw new StubServer.Fail("Please enter an email or a mobile number.");
        }
        if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new StubServer.Fail("Please enter a valid email.");
        }
        for (Map<String, Object> other : req.server.db.table("plzcomers").where("owner_id", user.get("id"))) {
            if (other != friend && !email.isEmpty() && email.equalsIgnoreCase(str(other.get("email")))) {
                throw new StubServer.Fail(other.get("name") + " already has this email in your friends.");
            }
        }
        String picture = req.param("profile_img").trim();
        if (!edit) {
            friend = req.server.db.table("plzcomers").insert("owner_id", user.get("id"));
        }
        friend.put("name", name);
        friend.put("email", email);
        friend.put("mobile", mobile);
        if (!picture.isEmpty()) {
            friend.put("image", picture.startsWith("http") ? picture : image(req, picture));
        }
        return msg(name + " is saved in your friends.");
    }

    // ---- choosing and inviting guests (AddFriends)

    static Map<String, Object> chosenGuests(Req req) {
        Map<String, Object> event = hostedEvent(req, req.param("item_id"));
        List<Object> contacts = new ArrayList<>();
        for (Map<String, Object> guest : guests(req, event)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("contact_id", str(guest.get("contact_id")));
            row.put("name", str(guest.get("name")));
            row.put("email", str(guest.get("email")));
            row.put("mobile", str(guest.get("mobile")));
            row.put("image", req.media(guest.get("image")));
            row.put("is_having_account", String.valueOf(!str(guest.get("account_id")).isEmpty()));
            contacts.add(row);
        }
        Map<String, Object> details = new LinkedHashMap<>();
        details.put("id", event.get("id"));
        details.put("contact_list", contacts);
        return ok("event", details);
    }

    /**
     * The chosen guests (contact_list: the app's selection). "update" adds them to an event already
     * sent and invites them at once; "next" and "save" make them the guest list of an event being
     * created.
     */
    static Map<String, Object> invite(Req req) {
        Map<String, Object> user = req.user();
        Map<String, Object> event = hostedEvent(req, req.param("item_id"));
        String mode = req.param("mode");
        if ("cancelled".equals(event.get("status"))) {
            throw new StubServer.Fail("This event is cancelled.");
        }
        List<Map<String, Object>> chosen = new ArrayList<>();
        for (Object entry : Json.list(req.param("contact_list"))) {
            chosen.add(chosenGuest(req, user, asMap(entry)));
        }
        if (chosen.isEmpty() && !mode.equals("save")) {
            throw new StubServer.Fail("Please choose at least one guest.");
        }
        Db.Table guests = req.server.db.table("guests");
        List<Map<String, Object>> added = new ArrayList<>();
        for (Map<String, Object> guest : chosen) {
            Map<String, Object> existing = sameGuest(req, event, guest);
            if (existing == null) {
                added.add(guests.insert(guest));
            }
        }
        if (!mode.equals("update")) {
            for (Map<String, Object> guest : guests(req, event)) {
                boolean kept = false;
                for (Map<String, Object> c : chosen) {
                    kept |= sameAs(guest, c);
                }
                if (!kept) {
                    guests.remove((String) guest.get("id"));
                }
            }
            return msg(mode.equals("save") ? "Your event is saved." : "Your guests are chosen.");
        }
        List<Object> sms = new ArrayList<>();
        for (Map<String, Object> guest : added) {
            sendInvitation(req, guest, "INVITED", sms);
        }
        return ok("sms_permission", String.valueOf(!sms.isEmpty()), "sms_notification", sms);
    }

    /** Sends a created event: its status becomes "sent" and every guest gets the invitation. */
    static Map<String, Object> sendEvent(Req req) {
        Map<String, Object> event = hostedEvent(req, req.param("event_id"));
        if (!"draft".equals(event.get("status")) && event.get("status") != null) {
            throw new StubServer.Fail("The invitations of this event are already sent.");
        }
        List<Map<String, Object>> guests = guests(req, event);
        if (guests.isEmpty()) {
            throw new StubServer.Fail("Please choose at least one guest.");
        }
        event.put("status", "sent");
        List<Object> sms = new ArrayList<>();
        for (Map<String, Object> guest : guests) {
            sendInvitation(req, guest, "INVITED", sms);
        }
        return ok("event_id", event.get("id"), "sms_permission", String.valueOf(!sms.isEmpty()), "sms_notification", sms);
    }

    /** One entry of the app's selection (CHECKBOX_ID, _NAME, _EMAIL, _PHONE, _IMAGE) as a guest row. */
    static Map<String, Object> chosenGuest(Req req, Map<String, Object> user, Map<String, Object> entry) {
        String key = str(entry.get("CHECKBOX_ID"));
        String name = str(entry.get("CHECKBOX_NAME")).trim();
        String email = str(entry.get("CHECKBOX_EMAIL")).trim();
        String mobile = str(entry.get("CHECKBOX_PHONE")).trim();
        String picture = str(entry.get("CHECKBOX_IMAGE"));
        for (Map<String, Object> friend : req.server.db.table("plzcomers").where("owner_id", user.get("id"))) {
            if (friendKey(friend).equals(key)) {
                name = str(friend.get("name"));
                email = str(friend.get("email"));
                mobile = str(friend.get("mobile"));
                picture = str(friend.get("image"));
            }
        }
        if (email.isEmpty() && mobile.isEmpty()) {
            throw new StubServer.Fail(name + " has no email or mobile number to send the invitation to.");
        }
        Map<String, Object> account = accountOf(req, email, mobile);
        Map<String, Object> guest = new LinkedHashMap<>();
        guest.put("event_id", req.param("item_id"));
        guest.put("account_id", account == null ? "" : account.get("id"));
        guest.put("name", name.isEmpty() ? (email.isEmpty() ? mobile : email) : name);
        guest.put("email", email);
        guest.put("mobile", mobile);
        guest.put("status", "pending");
        guest.put("co_host", "0");
        guest.put("image", picture.startsWith("http") ? picture : "");
        guest.put("contact_id", key);
        guest.put("link_code", UUID.randomUUID().toString().substring(0, 8));
        guest.put("extra_guests", new ArrayList<>());
        return guest;
    }

    /**
     * Sends one guest their invitation (type "INVITED") or a reminder: a notification to an
     * account, an e-mail to an address (kept in the table "emails"), else an SMS for the host's
     * phone to send, added to sms.
     */
    static void sendInvitation(Req req, Map<String, Object> guest, String type, List<Object> sms) {
        String text = invitationText(req, guest);
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        if (!str(guest.get("account_id")).isEmpty()) {
            req.server.db.table("notifications").insert("account_id", guest.get("account_id"), "event_id", guest.get("event_id"),
                    "type", type, "message", text, "created", now);
        }
        if (!str(guest.get("email")).isEmpty()) {
            req.server.db.table("emails").insert("to", guest.get("email"), "event_id", guest.get("event_id"), "type", type,
                    "message", text, "created", now);
        } else if (!str(guest.get("mobile")).isEmpty()) {
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("message", text);
            entry.put("number", guest.get("mobile"));
            sms.add(entry);
        }
    }

    /** The guest's personal invitation: the host's words and the guest's own link. */
    static String invitationText(Req req, Map<String, Object> guest) {
        Map<String, Object> event = event(req, str(guest.get("event_id")));
        Map<String, Object> host = req.server.db.table("accounts").get(str(event.get("host_id")));
        return "Hi " + guest.get("name") + ", " + (host == null ? "you are" : host.get("name") + " has")
                + " invited you to " + event.get("name") + ". Answer here: " + req.server.url()
                + "/invitation/" + guest.get("id") + "-" + guest.get("link_code");
    }

    // ---- helpers

    static Map<String, Object> msg(String msg) {
        Map<String, Object> reply = ok();
        reply.put("msg", msg);
        return reply;
    }

    static Map<String, Object> event(Req req, String id) {
        Map<String, Object> event = req.server.db.table("events").get(id);
        if (event == null) {
            throw new StubServer.Fail("This event no longer exists.");
        }
        return event;
    }

    static Map<String, Object> hostedEvent(Req req, String id) {
        Map<String, Object> event = event(req, id);
        if (!manages(req, event, req.user())) {
            throw new StubServer.Fail("Only the host can invite guests to this event.");
        }
        return event;
    }

    /** The host or a co-host of the event. */
    static boolean manages(Req req, Map<String, Object> event, Map<String, Object> user) {
        if (str(event.get("host_id")).equals(user.get("id"))) {
            return true;
        }
        Map<String, Object> guest = guestOf(req, event, user);
        return guest != null && "1".equals(guest.get("co_host"));
    }

    static Map<String, Object> guestOf(Req req, Map<String, Object> event, Map<String, Object> user) {
        for (Map<String, Object> guest : guests(req, event)) {
            if (str(guest.get("account_id")).equals(user.get("id"))) {
                return guest;
            }
        }
        return null;
    }

    /** An invitation of an event the caller hosts or co-hosts. */
    static Map<String, Object> managedGuest(Req req, String id) {
        Map<String, Object> guest = req.server.db.table("guests").get(id);
        if (guest == null) {
            throw new StubServer.Fail("This invitation no longer exists.");
        }
        if (!manages(req, event(req, str(guest.get("event_id"))), req.user())) {
            throw new StubServer.Fail("Only the host can manage the guests of this event.");
        }
        return guest;
    }

    static List<Map<String, Object>> guests(Req req, Map<String, Object> event) {
        return req.server.db.table("guests").where("event_id", event.get("id"));
    }

    static Map<String, Object> hostAnswer(Req req, Map<String, Object> event) {
        Db.Table answers = req.server.db.table("host_answers");
        Map<String, Object> answer = answers.find("event_id", event.get("id"));
        if (answer == null) {
            answer = answers.insert("event_id", event.get("id"), "status", "accepted", "extra_guests", new ArrayList<>());
        }
        return answer;
    }

    static Map<String, Object> invitee(Req req, Map<String, Object> guest) {
        Map<String, Object> account = req.server.db.table("accounts").get(str(guest.get("account_id")));
        Object picture = guest.get("image");
        if (str(picture).isEmpty() && account != null) {
            picture = account.get("image");
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", guest.get("id"));
        row.put("status", str(guest.get("status")).isEmpty() ? "pending" : guest.get("status"));
        row.put("invitee_name", str(guest.get("name")));
        row.put("invitee_photo", req.media(picture));
        row.put("invitee_email", str(guest.get("email")));
        row.put("invitee_mobile", str(guest.get("mobile")));
        row.put("to_accountuser", str(guest.get("account_id")));
        row.put("is_default_account", String.valueOf(account != null));
        row.put("is_co_host", String.valueOf("1".equals(guest.get("co_host"))));
        row.put("event_extra_guest_list", guest.get("extra_guests") == null ? new ArrayList<>() : guest.get("extra_guests"));
        return row;
    }

    static Map<String, Object> sameGuest(Req req, Map<String, Object> event, Map<String, Object> guest) {
        for (Map<String, Object> other : guests(req, event)) {
            if (sameAs(other, guest)) {
                return other;
            }
        }
        return null;
    }

    static boolean sameAs(Map<String, Object> a, Map<String, Object> b) {
        String key = str(a.get("contact_id")), email = str(a.get("email")), mobile = str(a.get("mobile"));
        return (!key.isEmpty() && key.equals(b.get("contact_id")))
                || (!email.isEmpty() && email.equalsIgnoreCase(str(b.get("email"))))
                || (email.isEmpty() && !mobile.isEmpty() && mobile.equals(b.get("mobile")));
    }

    static Map<String, Object> ownFriend(Req req, String id) {
        Map<String, Object> friend = req.server.db.table("plzcomers").get(id);
        if (friend == null || !str(friend.get("owner_id")).equals(req.user().get("id"))) {
            throw new StubServer.Fail("This friend is not in your list.");
        }
        return friend;
    }

    /** The key the app selects a friend by, apart from phone contacts' own ids. */
    static String friendKey(Map<String, Object> friend) {
        return "plz-" + friend.get("id");
    }

    static Map<String, Object> accountOf(Req req, Object email, Object mobile) {
        for (Map<String, Object> account : req.server.db.table("accounts").all()) {
            if ((!str(email).isEmpty() && str(email).equalsIgnoreCase(str(account.get("email"))))
                    || (!str(mobile).isEmpty() && str(mobile).equals(str(account.get("mobile"))))) {
                return account;
            }
        }
        return null;
    }

    static String answer(String answer) {
        String status = answer.trim().toLowerCase();
        if (!status.equals("accepted") && !status.equals("declined") && !status.equals("pending") && !status.equals("maybe")) {
            throw new StubServer.Fail("Unknown answer: " + answer);
        }
        return status;
    }

    /** A base64 picture kept as media, as its full URL. */
    static String image(Req req, String base64) {
        byte[] bytes;
        try {
            bytes = java.util.Base64.getMimeDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            throw new StubServer.Fail("The picture could not be read.");
        }
        return req.server.url() + req.server.db.saveMedia(bytes, "picture.jpg");
    }


    static String flag(Object value) {
        return String.valueOf("true".equals(str(value)) || "1".equals(str(value)));
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> asMap(Object value) {
        if (!(value instanceof Map)) {
            throw new StubServer.Fail("Malformed JSON");
        }
        return (Map<String, Object>) value;
    }
}
