/*
 * Part of the server stand-in (see StubServer): date polls. The proposed dates of a poll event are
 * CreateApi's poll_dates (event_id, date yyyy-MM-dd, start_time, end_time); the guests' answers are
 * kept here in:
 *  poll_votes: poll_date_id, account_id, status ("accepted", "declined", "pending" = maybe)
 * A guest with no vote on a date counts as pending there. The host's pick gives the event that
 * date and its times and closes the poll (is_poll "false", the proposed dates and votes go).
 */
package stubserver;


import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubserver.StubServer.ok;
import static stubserver.Db.str;

public class PollApi {

    static void register(StubServer server) {
        // Poll_Status(event_id, currentpage, recordcount): the dates with their counts when
        // currentpage is empty, else currentpage is a date's id and recordcount the answer to
        // list ("" = all, ACCEPTED, DECLINED, PENDING).
        server.route("/api/event/best/day/invitee/list/", req -> {
            if (req.param("currentpage").isEmpty()) {
                return dates(req);
            }
            return voters(req, req.param("currentpage"), req.param("recordcount"));
        });
        server.route("/api/update/best/date/status/", req -> vote(req));
        server.route("/api/select/best/date/", req -> pick(req));
    }

    /** The proposed dates of an open poll, each with its counts, for its host and its guests. */
    static Map<String, Object> dates(Req req) {
        Map<String, Object> user = req.user();
        Map<String, Object> event = openPoll(req, member(req, req.param("event_id"), user));
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> date : req.server.db.table("poll_dates").where("event_id", event.get("id"))) {
            LocalDate day = LocalDate.parse(str(date.get("date")));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", date.get("id"));
            row.put("event_date", day.toString());
            row.put("event_date_on", day.format(DateTimeFormatter.ofPattern("MMM dd, yyyy", Locale.ENGLISH)));
            row.put("event_start_time_on", CreateApi.blankAsNull(date.get("start_time")));
            row.put("event_end_time_on", CreateApi.blankAsNull(date.get("end_time")));
            row.put("event_pending_count", String.valueOf(count(req, event, date, "pending")));
            row.put("event_accepted_count", String.valueOf(count(req, event, date, "accepted")));
            row.put("event_declined_count", String.valueOf(count(req, event, date, "declined")));
            row.put("is_past_event", String.valueOf(day.isBefore(LocalDate.now())));
            rows.add(row);
        }
        return ok("is_own_event", String.valueOf(EventApi.isHost(event, user)), "event_choice_dates", rows);
    }

    /** The event's invitees with their answer on one date, those with the asked answer only. */
    static Map<String, Object> voters(Req req, String dateId, String answer) {
        Map<String, Object> event = openPoll(req, member(req, req.param("event_id"), req.user()));
        Map<String, Object> date = date(req, event, dateId);
        String filter = answer.isEmpty() ? "" : status(answer);
        List<Object> invitees = new ArrayList<>();
        for (Map<String, Object> guest : GuestApi.guests(req, event)) {
            String status = answerOf(req, date, guest);
            if (filter.isEmpty() || filter.equals(status)) {
                Map<String, Object> invitee = GuestApi.invitee(req, guest);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("to_accountuser", invitee.get("to_accountuser"));
                row.put("invitee_name", invitee.get("invitee_name"));
                row.put("invitee_photo", invitee.get("invitee_photo"));
                row.put("invitee_email", invitee.get("invitee_email"));
                row.put("guest_status", status.toUpperCase(Locale.ROOT));
                invitees.add(row);
            }
        }
        // The host's detail screen and the guest's vote section read the counts under their own names.
        Map<String, Object> counts = new LinkedHashMap<>();
        for (String status : new String[]{"accepted", "pending", "declined"}) {
            String n = String.valueOf(count(req, event, date, status));
            counts.put("event_" + status + "_count", n);
            counts.put(status + "_count", n);
        }
        return ok("invitee_list", invitees, "event_best_date", counts);
    }

    /** A guest's answer for one proposed date: ACCEPTED (yes), DECLINED (no) or PENDING (maybe). */
    static Map<String, Object> vote(Req req) {
        Map<String, Object> user = req.user();
        Map<String, Object> event = GuestApi.event(req, req.param("event_id"));
        if (GuestApi.guestOf(req, event, user) == null) {
            throw new StubServer.Fail("Only the guests of this event vote on its dates.");
        }
        Map<String, Object> date = date(req, openPoll(req, event), req.param("date_id"));
        String status = status(req.param("status"));
        Db.Table votes = req.server.db.table("poll_votes");
        for (Map<String, Object> old : votes.where("poll_date_id", date.get("id"))) {
            if (str(old.get("account_id")).equals(str(user.get("id")))) {
                votes.remove(str(old.get("id")));
            }
        }
        votes.insert("poll_date_id", date.get("id"), "account_id", user.get("id"), "status", status);
        return GuestApi.msg("Your answer is saved.");
    }

    /** The host picks the final date: the event gets it, the poll closes and the guests are told. */
    static Map<String, Object> pick(Req req) {
        Map<String, Object> user = req.user();
        Map<String, Object> event = GuestApi.event(req, req.param("event_id"));
        if (!EventApi.isHost(event, user)) {
            throw new StubServer.Fail("Only the host can choose the date.");
        }
        Map<String, Object> date = date(req, openPoll(req, event), req.param("date_id"));
        event.put("date", date.get("date"));
        event.put("start_time", str(date.get("start_time")));
        event.put("end_time", str(date.get("end_time")));
        event.put("is_poll", "false");
        Db db = req.server.db;
        for (Map<String, Object> proposed : db.table("poll_dates").removeWhere("event_id", event.get("id"))) {
            db.table("poll_votes").removeWhere("poll_date_id", proposed.get("id"));
        }

        String when = EventApi.timeText(req.server, event);
        String notice = str(user.get("name")) + " has chosen the date of " + str(event.get("name")) + ": " + when + ".";
        List<Object> sms = new ArrayList<>();
        for (Map<String, Object> guest : GuestApi.guests(req, event)) {
            if (!str(guest.get("account_id")).isEmpty()) {
                NotificationApi.notify(db, guest.get("account_id"), event.get("id"), "EVENT_UPDATE", notice);
            } else if (!str(guest.get("email")).isEmpty()) {
                db.table("emails").insert("to", guest.get("email"), "event_id", event.get("id"), "type", "EVENT_UPDATE",
                        "message", notice, "created", LocalDateTime.now().toString());
            } else if (!str(guest.get("mobile")).isEmpty()) {
                Map<String, Object> text = new LinkedHashMap<>();
                text.put("message", notice);
                text.put("number", guest.get("mobile"));
                sms.add(text);
            }
        }
        return ok("msg", "The date is chosen.", "sms_permission", String.valueOf(!sms.isEmpty()), "sms_notification", sms);
    }

    // ---- helpers

    /** The event, when the caller hosts it or is invited to it. */
    static Map<String, Object> member(Req req, String eventId, Map<String, Object> user) {
        Map<String, Object> event = GuestApi.event(req, eventId);
        if (!GuestApi.manages(req, event, user) && GuestApi.guestOf(req, event, user) == null) {
            throw new StubServer.Fail("You are not invited to this event.");
        }
        return event;
    }

    static Map<String, Object> openPoll(Req req, Map<String, Object> event) {
        if (!EventApi.isPoll(event)) {
            throw new StubServer.Fail("The date of this event has already been chosen.");
        }
        return event;
    }

    static Map<String, Object> date(Req req, Map<String, Object> event, String id) {
        Map<String, Object> date = req.server.db.table("poll_dates").get(id);
        if (date == null || !str(date.get("event_id")).equals(str(event.get("id")))) {
            throw new StubServer.Fail("This date is no longer proposed.");
        }
        return date;
    }

    static String status(String answer) {
        switch (answer) {
            case "ACCEPTED":
                return "accepted";
            case "DECLINED":
                return "declined";
            case "PENDING":
                return "pending";
            default:
                throw new StubServer.Fail("Please answer yes, no or maybe.");
        }
    }

    /** The guest's answer on the date; "pending" while they have not voted. */
    static String answerOf(Req req, Map<String, Object> date, Map<String, Object> guest) {
        String account = str(guest.get("account_id"));
        if (!account.isEmpty()) {
            for (Map<String, Object> vote : req.server.db.table("poll_votes").where("poll_date_id", date.get("id"))) {
                if (str(vote.get("account_id")).equals(account)) {
                    return str(vote.get("status"));
                }
            }
        }
        return "pending";
    }

    static int count(Req req, Map<String, Object> event, Map<String, Object> date, String status) {
        int n = 0;
        for (Map<String, Object> guest : GuestApi.guests(req, event)) {
            n += status.equals(answerOf(req, date, guest)) ? 1 : 0;
        }
        return n;
    }
}
