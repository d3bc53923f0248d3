/*
 * Part of the server stand-in (see StubServer): the home list (events, invitations, past events),
 * drafts, the home message cards and the event page (summary, invitation, add to calendar); the
 * guests' answers are GuestApi's. Uses the shared tables events and guests (see Db) and keeps:
 *  message_cards: is_country_card, message_title, message_text, button_text, button_link,
 *                 background_img, is_video, category_id, event_type_id (a card with both ids
 *                 offers a quick event)
 *  closed_cards: account_id, card_id
 *  calendar_adds: account_id, event_id
 * Read here: the proposed dates of a poll event in poll_dates (CreateApi), the host's own answer
 * in host_answers (GuestApi: event_id, status; "accepted" while it has no row), the optional event
 * fields can_guest_see_guest_list (default "true") and event_type_icon, and the optional guest fields qr_code, qr_code_image, is_ticket_active (the guest's pass).
 */
package stubserver;


import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubserver.StubServer.ok;
import static stubserver.Db.str;

public class EventApi {

    static final int PAGE_SIZE = 10;

    static void register(StubServer server) {
        Db.Table cards = server.db.table("message_cards");
        cards.insert("is_country_card", "true", "message_title", "Where do you live?",
                "message_text", "Choose your country and we show you the parties and ideas from where you are.",
                "button_text", "", "button_link", "", "background_img", "", "is_video", "false", "category_id", "", "event_type_id", "");
        cards.insert("is_country_card", "false", "message_title", "See how it works",
                "message_text", "A one minute video on inviting your guests and planning together.",
                "button_text", "Watch the video", "button_link", "https://www.app-home.example/video/how-it-works",
                "background_img", "", "is_video", "true", "category_id", "", "event_type_id", "");
        cards.insert("is_country_card", "false", "message_title", "Party ideas",
                "message_text", "Themes, games and menus from other hosts.",
                "button_text", "Get inspired", "button_link", "https://www.app-home.example/ideas",
                "background_img", "", "is_video", "false", "category_id", "", "event_type_id", "");

        server.route("/api/view/all/", EventApi::viewAll);
        server.route("/api/get/all/my/draft/events/", EventApi::drafts);
        server.route("/api/delete/event/", EventApi::deleteDraft);
        server.route("/api/save/user/country/", EventApi::saveCountry);
        server.route("/api/remove/user/message/card/", EventApi::closeCard);
        server.route("/api/get/event/summary/data/", EventApi::summary);
        server.route("/api/get/event/invitation/information/", EventApi::invitation);
        server.route("/api/add/to/calendar/", EventApi::addToCalendar);
    }

    // ---- home list ----

    static Map<String, Object> viewAll(Req req) throws Exception {
        Map<String, Object> user = req.user();
        String filter = req.param("filter");
        if (!filter.equals("all") && !filter.equals("my_events") && !filter.equals("my_invitations") && !filter.equals("past_events")) {
            throw new StubServer.Fail("Unknown filter: " + filter);
        }
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> event : req.server.db.table("events").all()) {
            String status = str(event.get("status"));
            if (!status.equals("sent") && !status.equals("cancelled")) {
                continue;
            }
            boolean own = isHost(event, user);
            boolean invited = guestRow(req.server, event, user) != null;
            boolean past = isPast(req.server, event);
            if ((filter.equals("my_events") && own && !past) || (filter.equals("my_invitations") && invited && !past)
                    || (filter.equals("all") && (own || invited) && !past) || (filter.equals("past_events") && (own || invited) && past)) {
                found.add(event);
            }
        }
        Comparator<Map<String, Object>> byStart = Comparator.comparing(e -> {
            LocalDateTime start = start(e);
            return start == null ? LocalDateTime.MAX : start;
        });
        found.sort(filter.equals("past_events") ? byStart.reversed() : byStart);

        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> event : page(found, req.param("pagenumber"))) {
            rows.add(homeRow(req, event, user));
        }
        int drafts = 0;
        for (Map<String, Object> event : req.server.db.table("events").where("host_id", user.get("id"))) {
            if ("draft".equals(event.get("status"))) {
                drafts++;
            }
        }
        int unread = 0;
        for (Map<String, Object> n : req.server.db.table("notifications").where("account_id", user.get("id"))) {
            if (!"true".equals(n.get("read"))) {
                unread++;
            }
        }
        return ok("number_of_pages", String.valueOf(pages(found.size())),
                "app_text", Collections.singletonList(AppApi.texts(req.lang())),
                "all_my", rows,
                "draft_event_count", String.valueOf(drafts),
                "notification_count", String.valueOf(unread),
                "user_message_card", messageCard(req.server, user));
    }

    static Map<String, Object> homeRow(Req req, Map<String, Object> event, Map<String, Object> user) {
        boolean own = isHost(event, user);
        Map<String, Object> host = req.server.db.table("accounts").get(str(event.get("host_id")));
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("event_id", event.get("id"));
        row.put("event_name", str(event.get("name")));
        row.put("is_unread_chat", "false");
        putCounts(req.server, event, row);
        row.put("event_duration", timeText(req.server, event));
        row.put("accountuser_photo", host == null ? "" : req.media(host.get("image")));
        row.put("background_img", req.media(event.get("image")));
        row.put("is_own_event", String.valueOf(own));
        row.put("event_completed", String.valueOf(isPast(req.server, event)));
        row.put("event_invite_status", inviteStatus(req.server, event, user));
        row.put("view_party", text(req, "view_party", "View party"));
        row.put("event_start_time", str(event.get("start_time")));
        row.put("multiple_date", String.valueOf(isPoll(event)));
        row.put("event_date", str(event.get("date")));
        row.put("event_timezone", ZoneId.systemDefault().getId());
        WallApi.putDots(req.server.db, WallApi.member(req.server.db, user, event), row);
        Map<String, Object> settings = new LinkedHashMap<>();
        settings.put("can_guest_see_guest_list", canGuestSeeGuestList(event));
        row.put("event_settings", settings);
        List<Map<String, Object>> actions = actions(req.server, event, own);
        row.put("event_action_length", String.valueOf(actions.size()));
        row.put("event_action", actions);
        return row;
    }

    /** The tip pages of one home row: what the host or the guest can do next with this event. */
    static List<Map<String, Object>> actions(StubServer server, Map<String, Object> event, boolean own) {
        List<Map<String, Object>> actions = new ArrayList<>();
        if ("cancelled".equals(event.get("status")) || isPast(server, event)) {
            return actions;
        }
        if (own) {
            if (server.db.table("guests").where("event_id", event.get("id")).isEmpty()) {
                actions.add(action("Invite your guests", "Share the event or add guests from your friends and contacts.",
                        "How to invite", "https://www.app-home.example/tips/invite"));
            }
            if (isPoll(event)) {
                actions.add(action("Pick the date", "See which of the proposed dates suits your guests best.",
                        "About date polls", "https://www.app-home.example/tips/polls"));
            }
            actions.add(action("Make a wishlist", "Link a wishlist to the event so your guests know what to bring.",
                    "About wishlists", "https://www.app-home.example/tips/wishlists"));
        } else {
            actions.add(action("Answer the host", "Let the host know if you are coming.",
                    "About invitations", "https://www.app-home.example/tips/answer"));
            actions.add(action("Say hello on the wall", "Post a greeting for the host and the other guests.",
                    "About the wall", "https://www.app-home.example/tips/wall"));
        }
        return actions;
    }

    static Map<String, Object> action(String name, String text, String button, String link) {
        Map<String, Object> action = new LinkedHashMap<>();
        action.put("action_name", name);
        action.put("action_text", text);
        action.put("button_text", button);
        action.put("button_link", link);
        return action;
    }

    /** The first card for this account: the country card while it has no country, else the first it has not closed. */
    static Map<String, Object> messageCard(StubServer server, Map<String, Object> user) {
        Map<String, Object> reply = new LinkedHashMap<>();
        for (Map<String, Object> card : server.db.table("message_cards").all()) {
            boolean countryCard = "true".equals(card.get("is_country_card"));
            if (countryCard ? str(user.get("country")).isEmpty() : !closed(server, user, card)) {
                Map<String, Object> data = new LinkedHashMap<>(card);
                data.remove("id");
                reply.put("id", card.get("id"));
                reply.put("message_card_data", data);
                break;
            }
        }
        return reply;
    }

    static boolean closed(StubServer server, Map<String, Object> user, Map<String, Object> card) {
        for (Map<String, Object> row : server.db.table("closed_cards").where("account_id", user.get("id"))) {
            if (str(row.get("card_id")).equals(str(card.get("id")))) {
                return true;
            }
        }
        return false;
    }

    static Map<String, Object> saveCountry(Req req) {
        Map<String, Object> user = req.user();
        user.put("country", req.need("country", "Please choose your country."));
        user.put("country_code", req.param("countrycode"));
        return ok();
    }

    static Map<String, Object> closeCard(Req req) {
        Map<String, Object> user = req.user();
        Map<String, Object> card = req.server.db.table("message_cards").get(req.param("cardId"));
        if (card == null) {
            throw new StubServer.Fail("This message is no longer available.");
        }
        if ("true".equals(card.get("is_country_card"))) {
            throw new StubServer.Fail("Please choose your country.");
        }
        if (!closed(req.server, user, card)) {
            req.server.db.table("closed_cards").insert("account_id", user.get("id"), "card_id", card.get("id"));
        }
        return ok();
    }

    // ---- drafts ----

    static Map<String, Object> drafts(Req req) {
        Map<String, Object> user = req.user();
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> event : req.server.db.table("events").where("host_id", user.get("id"))) {
            if ("draft".equals(event.get("status"))) {
                found.add(0, event);
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> event : page(found, req.param("page_number"))) {
            Map<String, Object> type = new LinkedHashMap<>();
            type.put("icon", str(event.get("event_type_icon")));
            type.put("name", str(event.get("event_type")));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", event.get("id"));
            row.put("name", str(event.get("name")));
            row.put("event_created_on", createdText(event));
            row.put("event_type", type);
            rows.add(row);
        }
        return ok("number_of_pages", String.valueOf(pages(found.size())), "all_my_drafts", rows);
    }

    static Map<String, Object> deleteDraft(Req req) {
        Map<String, Object> user = req.user();
        Map<String, Object> event = req.server.db.table("events").get(req.param("draft_id"));
        if (event == null || !"draft".equals(event.get("status")) || !isHost(event, user)) {
            throw new StubServer.Fail("This draft no longer exists.");
        }
        req.server.db.table("events").remove(str(event.get("id")));
        req.server.db.table("guests").removeWhere("event_id", event.get("id"));
        return ok();
    }

    // ---- the event page ----

    static Map<String, Object> summary(Req req) {
        Map<String, Object> user = req.user();
        Map<String, Object> event = req.server.db.table("events").get(req.param("event_id"));
        if (event == null) {
            throw new StubServer.Fail("This event no longer exists.");
        }
        if (!isHost(event, user) && guestRow(req.server, event, user) == null) {
            throw new StubServer.Fail("You are not invited to this event.");
        }
        return ok("event_summary", eventSummary(req, event, user));
    }

    static Map<String, Object> invitation(Req req) {
        Map<String, Object> user = req.user();
        Map<String, Object> guest = req.server.db.table("guests").get(req.param("invitation_id"));
        Map<String, Object> event = guest == null ? null : req.server.db.table("events").get(str(guest.get("event_id")));
        if (event == null) {
            throw new StubServer.Fail("This invitation no longer exists.");
        }
        if (!str(guest.get("account_id")).equals(str(user.get("id"))) && !isHost(event, user)) {
            throw new StubServer.Fail("You are not invited to this event.");
        }
        return ok("event_summary", eventSummary(req, event, user));
    }

    static Map<String, Object> eventSummary(Req req, Map<String, Object> event, Map<String, Object> user) {
        StubServer server = req.server;
        Map<String, Object> host = server.db.table("accounts").get(str(event.get("host_id")));
        Map<String, Object> guest = guestRow(server, event, user);
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("event_id", event.get("id"));
        s.put("event_name", str(event.get("name")));
        s.put("message", str(event.get("message")));
        s.put("background_img", req.media(event.get("image")));
        s.put("event_type", str(event.get("event_type")));
        s.put("host_name", host == null ? "" : str(host.get("name")));
        s.put("host_photo", host == null ? "" : req.media(host.get("image")));
        s.put("is_own_event", String.valueOf(isHost(event, user)));
        s.put("is_co_host", String.valueOf(isCoHost(server, event, user)));
        s.put("invitation_id", guest == null ? "" : guest.get("id"));
        s.put("invite_status", inviteStatus(server, event, user));
        s.put("event_completed", String.valueOf(isPast(server, event)));
        s.put("event_date", str(event.get("date")));
        s.put("event_date_on", dateText(event.get("date")));
        s.put("event_time", timeRange(event.get("start_time"), event.get("end_time")));
        s.put("event_location", str(event.get("location")));
        s.put("latitude", str(event.get("latitude")));
        s.put("longitude", str(event.get("longitude")));
        List<Map<String, Object>> links = new ArrayList<>();
        if (event.get("links") instanceof List) {
            for (Object link : (List<?>) event.get("links")) {
                Map<String, Object> l = new LinkedHashMap<>();
                if (link instanceof Map) {
                    l.put("link_name", str(((Map<?, ?>) link).get("link_name")));
                    l.put("link_url", str(((Map<?, ?>) link).get("link_url")));
                } else {
                    l.put("link_name", str(link));
                    l.put("link_url", str(link));
                }
                links.add(l);
            }
        }
        s.put("event_links", links);
        s.put("multiple_date", String.valueOf(isPoll(event)));
        List<Map<String, Object>> dates = new ArrayList<>();
        for (Map<String, Object> d : server.db.table("poll_dates").where("event_id", event.get("id"))) {
            Map<String, Object> date = new LinkedHashMap<>();
            date.put("id", d.get("id"));
            date.put("event_date", date(d.get("date")) == null ? "" : date(d.get("date")).toString());
            date.put("event_date_on", dateText(d.get("date")));
            date.put("event_time_on", timeRange(d.get("start_time"), d.get("end_time")));
            dates.add(date);
        }
        s.put("event_choice_dates", dates);
        putCounts(server, event, s);
        s.put("can_guest_see_guest_list", canGuestSeeGuestList(event));
        s.put("event_wall_notification", "false");
        s.put("event_media_notification", "false");
        s.put("event_wishlist_notification", "false");
        s.put("qr_code", guest == null ? "" : str(guest.get("qr_code")));
        s.put("qr_code_image", guest == null ? "" : str(guest.get("qr_code_image")));
        s.put("is_ticket_active", guest == null ? "" : str(guest.get("is_ticket_active")));
        s.put("calendar_added", String.valueOf(calendarAdded(server, event, user)));
        return s;
    }

    static Map<String, Object> addToCalendar(Req req) {
        Map<String, Object> user = req.user();
        Map<String, Object> event = req.server.db.table("events").get(req.param("event_id"));
        if (event == null || (!isHost(event, user) && guestRow(req.server, event, user) == null)) {
            throw new StubServer.Fail("This event no longer exists.");
        }
        LocalDateTime start = start(event);
        if (start == null) {
            throw new StubServer.Fail("The date of this event has not been chosen yet.");
        }
        if (!calendarAdded(req.server, event, user)) {
            req.server.db.table("calendar_adds").insert("account_id", user.get("id"), "event_id", event.get("id"));
        }
        ZoneId zone = ZoneId.systemDefault();
        Map<String, Object> calendar = new LinkedHashMap<>();
        calendar.put("title", str(event.get("name")));
        calendar.put("description", str(event.get("message")));
        calendar.put("location", str(event.get("location")));
        calendar.put("begin_time", String.valueOf(start.atZone(zone).toInstant().toEpochMilli()));
        calendar.put("end_time", String.valueOf(end(event).atZone(zone).toInstant().toEpochMilli()));
        return ok("calendar_event", calendar);
    }

    // ---- helpers ----

    static boolean calendarAdded(StubServer server, Map<String, Object> event, Map<String, Object> user) {
        for (Map<String, Object> row : server.db.table("calendar_adds").where("account_id", user.get("id"))) {
            if (str(row.get("event_id")).equals(str(event.get("id")))) {
                return true;
            }
        }
        return false;
    }

    static boolean isHost(Map<String, Object> event, Map<String, Object> user) {
        return str(event.get("host_id")).equals(str(user.get("id")));
    }

    static boolean isCoHost(StubServer server, Map<String, Object> event, Map<String, Object> user) {
        Map<String, Object> guest = guestRow(server, event, user);
        return guest != null && "1".equals(str(guest.get("co_host")));
    }

    /** The user's invitation to event, or null. */
    static Map<String, Object> guestRow(StubServer server, Map<String, Object> event, Map<String, Object> user) {
        for (Map<String, Object> guest : server.db.table("guests").where("event_id", event.get("id"))) {
            if (!str(guest.get("account_id")).isEmpty() && str(guest.get("account_id")).equals(str(user.get("id")))) {
                return guest;
            }
        }
        return null;
    }

    /** INVITED for the host, CANCELLED for a cancelled event, else the guest's answer. */
    static String inviteStatus(StubServer server, Map<String, Object> event, Map<String, Object> user) {
        if ("cancelled".equals(event.get("status"))) {
            return "CANCELLED";
        }
        if (isHost(event, user)) {
            return "INVITED";
        }
        Map<String, Object> guest = guestRow(server, event, user);
        return guest == null ? "" : str(guest.get("status")).toUpperCase(Locale.ROOT);
    }

    /** The host and every guest are invited; the host's own answer counts like a guest's. */
    static void putCounts(StubServer server, Map<String, Object> event, Map<String, Object> row) {
        List<Map<String, Object>> guests = server.db.table("guests").where("event_id", event.get("id"));
        Map<String, Object> host = server.db.table("host_answers").find("event_id", event.get("id"));
        String hostStatus = host == null ? "accepted" : str(host.get("status"));
        int accepted = hostStatus.equals("accepted") ? 1 : 0;
        int declined = hostStatus.equals("declined") ? 1 : 0;
        for (Map<String, Object> guest : guests) {
            accepted += "accepted".equals(guest.get("status")) ? 1 : 0;
            declined += "declined".equals(guest.get("status")) ? 1 : 0;
        }
        row.put("invited_count", String.valueOf(guests.size() + 1));
        row.put("accepted_count", String.valueOf(accepted));
        row.put("declined_count", String.valueOf(declined));
    }

    static String canGuestSeeGuestList(Map<String, Object> event) {
        return event.get("can_guest_see_guest_list") == null ? "true" : str(event.get("can_guest_see_guest_list"));
    }

    static boolean isPoll(Map<String, Object> event) {
        return "true".equals(event.get("is_poll"));
    }

    /** A dated event is past once it has ended; a poll without a chosen date never is. */
    static boolean isPast(StubServer server, Map<String, Object> event) {
        LocalDateTime end = end(event);
        return end != null && end.isBefore(LocalDateTime.now());
    }

    static LocalDateTime start(Map<String, Object> event) {
        LocalDate date = date(event.get("date"));
        if (date == null) {
            return null;
        }
        LocalTime time = time(event.get("start_time"));
        return date.atTime(time == null ? LocalTime.MIDNIGHT : time);
    }

    static LocalDateTime end(Map<String, Object> event) {
        LocalDateTime start = start(event);
        if (start == null) {
            return null;
        }
        LocalTime endTime = time(event.get("end_time"));
        if (endTime == null) {
            return time(event.get("start_time")) == null ? start.toLocalDate().atTime(LocalTime.MAX) : start.plusHours(1);
        }
        LocalDateTime end = start.toLocalDate().atTime(endTime);
        return end.isAfter(start) ? end : end.plusDays(1);
    }

    static LocalDate date(Object value) {
        for (String pattern : new String[]{"yyyy-M-d", "d-M-yyyy", "d/M/yyyy"}) {
            try {
                return LocalDate.parse(str(value).trim(), DateTimeFormatter.ofPattern(pattern));
            } catch (DateTimeParseException e) {
                // the next form
            }
        }
        return null;
    }

    static LocalTime time(Object value) {
        for (String pattern : new String[]{"H:mm", "H:mm:ss", "h:mm a"}) {
            try {
                return LocalTime.parse(str(value).trim().toUpperCase(Locale.ROOT), DateTimeFormatter.ofPattern(pattern, Locale.ENGLISH));
            } catch (DateTimeParseException e) {
                // the next form
            }
        }
        return null;
    }

    static String dateText(Object value) {
        LocalDate date = date(value);
        return date == null ? "" : date.format(DateTimeFormatter.ofPattern("EEEE d MMMM yyyy", Locale.ENGLISH));
    }

    static String timeRange(Object start, Object end) {
        LocalTime from = time(start), to = time(end);
        if (from == null) {
            return "";
        }
        return from.format(DateTimeFormatter.ofPattern("HH:mm")) + (to == null ? "" : " - " + to.format(DateTimeFormatter.ofPattern("HH:mm")));
    }

    /** The home row's time line: the date and time, or the proposed dates of a poll. */
    static String timeText(StubServer server, Map<String, Object> event) {
        LocalDateTime start = start(event);
        if (start == null) {
            int dates = server.db.table("poll_dates").where("event_id", event.get("id")).size();
            return dates == 0 ? "" : dates + " proposed dates";
        }
        String time = timeRange(event.get("start_time"), event.get("end_time"));
        return start.format(DateTimeFormatter.ofPattern("EEE d MMM yyyy", Locale.ENGLISH)) + (time.isEmpty() ? "" : ", " + time);
    }

    static String createdText(Map<String, Object> event) {
        try {
            return LocalDateTime.parse(str(event.get("created"))).format(DateTimeFormatter.ofPattern("d MMM yyyy", Locale.ENGLISH));
        } catch (DateTimeParseException e) {
            LocalDate date = date(event.get("created"));
            return date == null ? str(event.get("created")) : date.format(DateTimeFormatter.ofPattern("d MMM yyyy", Locale.ENGLISH));
        }
    }

    static <T> List<T> page(List<T> all, String number) {
        int page;
        try {
            page = Math.max(1, Integer.parseInt(number.trim()));
        } catch (NumberFormatException e) {
            page = 1;
        }
        int from = Math.min(all.size(), (page - 1) * PAGE_SIZE);
        return all.subList(from, Math.min(all.size(), from + PAGE_SIZE));
    }

    static int pages(int count) {
        return Math.max(1, (count + PAGE_SIZE - 1) / PAGE_SIZE);
    }

    static String text(Req req, String key, String fallback) {
        try {
            Object text = AppApi.texts(req.lang()).get(key);
            return text == null ? fallback : str(text);
        } catch (java.io.IOException e) {
            return fallback;
        }
    }
}
