/*
 * Part of the server stand-in (see StubServer): creating an event. The categories and their event
 * types come from data/categories.json, each type with pictures drawn at start. The steps create
 * and update rows of the shared events table (status "draft" until step 2 sends it). Its own
 * tables:
 *  categories: categoryname, categorydesc, category_image (path)
 *  event_types: category_id, name, code, event_type_image, default_event_image (paths),
 *               event_type_short_desc, event_type_desc, default_event_message, shop_link,
 *               event_type_steps_desc, event_type_video, steps (list), images (list of paths)
 *  poll_dates (the proposed dates of a poll): event_id, date (yyyy-MM-dd), start_time, end_time
 *  event_options (one row an event): event_id, is_captured_image, extra_guests, tickets,
 *               maximum_signup ("true"/"false" flags, the limit as text)
 * Read here: poll_votes (poll_date_id, account_id, status "accepted"/"declined") for the counts
 * of each proposed date, and guests for the invitations and the SMS notices of an update.
 */
package stubserver;


import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import static stubserver.StubServer.ok;
import static stubserver.Db.str;

public class CreateApi {

    static final String MAX_SIGNUP_LIMIT = "500";
    static final Pattern WEB_URL = Pattern.compile("^((https?|ftp)://)?([a-zA-Z0-9-]+\\.)+[a-zA-Z]{2,}(:\\d+)?([/?#].*)?$");

    static void register(StubServer server) {
        loadCategories(server.db);
        server.route("/api/category/list/", CreateApi::categoryList);
        server.route("/api/selected/category/", CreateApi::eventTypes);
        server.route("/api/selected/event/type/", CreateApi::typeImages);
        server.route("/api/load/create/event/name/", CreateApi::loadStep1);
        server.route("/api/create/event/name/", CreateApi::step1);
        server.route("/api/load/create/event/step-2/", CreateApi::loadStep2);
        server.route("/api/create/event/placeanddate/", CreateApi::step2);
        server.route("/api/create/quick/event/", CreateApi::quickEvent);
    }

    // ---- categories and event types ----

    @SuppressWarnings("unchecked")
    static void loadCategories(Db db) {
        String json;
        try {
            json = new String(Files.readAllBytes(Paths.get(AppApi.DATA, "categories.json")), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("Server data missing: categories.json", e);
        }
        for (Object c : (List<Object>) Json.read(json)) {
            Map<String, Object> category = (Map<String, Object>) c;
            String name = (String) category.get("categoryname");
            Map<String, Object> row = db.table("categories").insert("categoryname", name,
                    "categorydesc", category.get("categorydesc"),
                    "category_image", picture(db, name, (String) category.get("color")));
            for (Object t : (List<Object>) category.get("types")) {
                Map<String, Object> type = new LinkedHashMap<>((Map<String, Object>) t);
                List<Object> images = new ArrayList<>();
                for (Object color : (List<Object>) type.remove("colors")) {
                    images.add(picture(db, type.get("name") + "-" + (images.size() + 1), (String) color));
                }
                type.put("category_id", row.get("id"));
                type.put("event_type_image", images.get(0));
                type.put("default_event_image", images.get(0));
                type.put("images", images);
                db.table("event_types").insert(type);
            }
        }
    }

    /** A picture of one colour (a PNG kept as media), standing in for the type's artwork. */
    static String picture(Db db, String name, String color) {
        BufferedImage image = new BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.decode(color));
        g.fillRect(0, 0, 120, 80);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return db.saveMedia(png.toByteArray(), name.toLowerCase(Locale.ROOT) + ".png");
    }

    static Map<String, Object> categoryList(Req req) {
        req.user();
        List<Object> categories = new ArrayList<>();
        for (Map<String, Object> category : req.server.db.table("categories").all()) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", category.get("id"));
            row.put("categoryname", category.get("categoryname"));
            row.put("categorydesc", category.get("categorydesc"));
            row.put("category_image", req.server.url() + category.get("category_image"));
            row.put("event_type_list", typeList(req, category.get("id")));
            categories.add(row);
        }
        return ok("category", "Choose a category", "type_text", "Choose the type of event",
                "choose_event", "What are you inviting to?", "see_in_shop", "See in shop",
                "all_my_categories", categories);
    }

    static Map<String, Object> eventTypes(Req req) {
        req.user();
        Map<String, Object> category = req.server.db.table("categories").get(req.param("category_id"));
        if (category == null) {
            throw new StubServer.Fail("This category does not exist.");
        }
        return ok("category_name", category.get("categoryname"), "type_text", "Choose the type of event",
                "choose_event", "What are you inviting to?", "see_in_shop", "See in shop",
                "event_type_list", typeList(req, category.get("id")));
    }

    static List<Object> typeList(Req req, Object categoryId) {
        List<Object> types = new ArrayList<>();
        for (Map<String, Object> type : req.server.db.table("event_types").where("category_id", categoryId)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", type.get("id"));
            row.put("name", type.get("name"));
            row.put("event_type_image", req.server.url() + type.get("event_type_image"));
            row.put("default_event_image", req.server.url() + type.get("default_event_image"));
            row.put("event_type_short_desc", type.get("event_type_short_desc"));
            row.put("event_type_desc", type.get("event_type_desc"));
            row.put("default_event_message", type.get("default_event_message"));
            putTypeInfo(req, row, type);
            types.add(row);
        }
        return types;
    }

    /** package_details, event_type_steps_desc, more_obj and event_type_steps_dict, as JSON texts. */
    static void putTypeInfo(Req req, Map<String, Object> row, Map<String, Object> type) {
        Map<String, Object> packageDetails = new LinkedHashMap<>();
        if (!str(type.get("shop_link")).isEmpty()) {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("shop_link", type.get("shop_link"));
            packageDetails.put("package_json_info", Json.write(info));
        }
        row.put("package_details", Json.write(packageDetails));
        row.put("event_type_steps_desc", type.get("event_type_steps_desc"));
        Map<String, Object> more = new LinkedHashMap<>();
        more.put("event_type_logo", req.server.url() + type.get("event_type_image"));
        more.put("event_type_video", type.get("event_type_video"));
        row.put("more_obj", Json.write(more));
        row.put("event_type_steps_dict", Json.write(type.get("steps")));
    }

    /** The pictures offered for an event type. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> typeImages(Req req) {
        req.user();
        Map<String, Object> type = req.server.db.table("event_types").get(req.param("event_type_id"));
        if (type == null) {
            throw new StubServer.Fail("Please choose an event type first.");
        }
        List<Object> images = new ArrayList<>();
        for (Object path : (List<Object>) type.get("images")) {
            Map<String, Object> image = new LinkedHashMap<>();
            image.put("id", String.valueOf(images.size() + 1));
            image.put("image", req.server.url() + path);
            images.add(image);
        }
        return ok("event_type", type.get("name"), "images", images);
    }

    // ---- step 1: name, message, type, picture, links ----

    static Map<String, Object> loadStep1(Req req) {
        Map<String, Object> event = ownEvent(req, req.param("event_id"));
        Map<String, Object> type = req.server.db.table("event_types").get(str(event.get("event_type_id")));
        Map<String, Object> category = req.server.db.table("categories").get(str(event.get("category_id")));
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("id", event.get("id"));
        e.put("name", str(event.get("name")));
        e.put("msg_content", str(event.get("message")));
        e.put("event_type_code", type == null ? "" : type.get("code"));
        e.put("event_type_id", str(event.get("event_type_id")));
        e.put("event_type_name", type == null ? "" : type.get("name"));
        e.put("event_category_name", category == null ? "" : category.get("categoryname"));
        e.put("event_category_id", str(event.get("category_id")));
        e.put("event_type_desc", type == null ? "" : type.get("event_type_desc"));
        e.put("event_type_image", type == null ? "" : req.server.url() + type.get("event_type_image"));
        e.put("background_img", str(event.get("image")));
        e.put("is_captured_image", str(options(req.server.db, event).get("is_captured_image")));
        e.put("party_started", String.valueOf(partyStarted(req.server.db, event)));
        e.put("edit_msg", "Your guests have already answered, so the event type can no longer be changed.");
        if (type != null) {
            putTypeInfo(req, e, type);
        }
        List<Object> links = links(event);
        return ok("link_length", String.valueOf(links.size()), "see_in_shop", "See in shop", "event", e,
                "event_link_list", links);
    }

    @SuppressWarnings("unchecked")
    static List<Object> links(Map<String, Object> event) {
        return event.get("links") == null ? new ArrayList<>() : (List<Object>) event.get("links");
    }

    static Map<String, Object> step1(Req req) {
        Map<String, Object> user = req.user();
        String action = req.param("action");
        if (!action.equals("next") && !action.equals("save") && !action.equals("update")) {
            throw new StubServer.Fail("Unknown action: " + action);
        }
        Map<String, Object> type = req.server.db.table("event_types").get(req.need("event_type", "Please choose the type of event."));
        if (type == null) {
            throw new StubServer.Fail("This event type does not exist.");
        }
        String name = req.param("event_name").trim();
        if (name.isEmpty() && !action.equals("save")) {
            throw new StubServer.Fail("Please enter the name of the event.");
        }
        List<Object> links = new ArrayList<>();
        for (Object l : Json.list(req.param("event_urls"))) {
            @SuppressWarnings("unchecked")
            Map<String, Object> link = (Map<String, Object>) l;
            String url = str(link.get("link_url")).trim();
            if (!WEB_URL.matcher(url).matches()) {
                throw new StubServer.Fail("The link " + url + " is not a valid web address.");
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("link_url", url);
            row.put("link_name", str(link.get("link_name")));
            row.put("link_position", str(link.get("link_position")));
            links.add(row);
        }
        if (links.size() > 5) {
            throw new StubServer.Fail("An invitation can have at most five links.");
        }
        Map<String, Object> event = req.param("event_id").isEmpty() ? null : ownEvent(req, req.param("event_id"));
        if (event == null) {
            event = req.server.db.table("events").insert("host_id", user.get("id"), "status", "draft",
                    "location", "", "latitude", "", "longitude", "", "date", "", "start_time", "", "end_time", "",
                    "is_poll", "false", "created", LocalDateTime.now().toString());
        } else if (action.equals("update") && !"sent".equals(event.get("status"))) {
            throw new StubServer.Fail("Only a sent event can be updated.");
        }
        event.put("name", name);
        event.put("message", req.param("msg_content"));
        event.put("event_type_id", type.get("id"));
        event.put("event_type", type.get("name"));
        event.put("event_type_icon", req.server.url() + type.get("event_type_image"));
        event.put("category_id", req.param("category_id").isEmpty() ? type.get("category_id") : req.param("category_id"));
        event.put("links", links);
        setImage(req, event, req.param("background_Img"), req.param("image_captured"));
        String address = str(event.get("location"));
        return ok("event_id", event.get("id"), "address", address.isEmpty() ? str(user.get("address")) : address);
    }

    /** Keeps the picture: a captured one arrives as a data URI and is stored as media. */
    static void setImage(Req req, Map<String, Object> event, String image, String captured) {
        if (image.isEmpty() || image.equals("null")) {
            return;
        }
        if (image.startsWith("data:")) {
            byte[] bytes = Base64.getMimeDecoder().decode(image.substring(image.indexOf(',') + 1).trim());
            image = req.server.url() + req.server.db.saveMedia(bytes, "event-" + event.get("id") + ".jpg");
        }
        event.put("image", image);
        options(req.server.db, event).put("is_captured_image", String.valueOf(Boolean.parseBoolean(captured)));
    }

    // ---- step 2: date or poll, place, options; send, save, update ----

    static Map<String, Object> loadStep2(Req req) {
        Map<String, Object> event = ownEvent(req, req.param("event_id"));
        Map<String, Object> options = options(req.server.db, event);
        List<Object> dates = new ArrayList<>();
        for (Map<String, Object> poll : req.server.db.table("poll_dates").where("event_id", event.get("id"))) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", poll.get("id"));
            row.put("event_date", poll.get("date"));
            row.put("event_date_on", LocalDate.parse(str(poll.get("date"))).format(DateTimeFormatter.ofPattern("EEE d MMM yyyy", Locale.ENGLISH)));
            row.put("event_start_time_on", blankAsNull(poll.get("start_time")));
            row.put("event_end_time_on", blankAsNull(poll.get("end_time")));
            row.put("event_accepted_count", String.valueOf(votes(req.server.db, poll, "accepted")));
            row.put("event_declined_count", String.valueOf(votes(req.server.db, poll, "declined")));
            dates.add(row);
        }
        boolean started = partyStarted(req.server.db, event);
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("party_started", String.valueOf(started));
        e.put("date_edit_msg", "Your guests have already answered, so the dates can no longer be changed.");
        e.put("is_extra_guest_available", str(options.get("extra_guests")).isEmpty() ? "false" : options.get("extra_guests"));
        e.put("is_ticket_available", str(options.get("tickets")).isEmpty() ? "false" : options.get("tickets"));
        e.put("maximum_signup", str(options.get("maximum_signup")).isEmpty() ? "0" : options.get("maximum_signup"));
        e.put("maximum_signup_limit", MAX_SIGNUP_LIMIT);
        e.put("event_date", blankAsNull(event.get("date")));
        e.put("background_img", str(event.get("image")));
        e.put("event_start_time", blankAsNull(event.get("start_time")));
        e.put("event_start_time_on", blankAsNull(event.get("start_time")));
        e.put("event_end_time", blankAsNull(event.get("end_time")));
        e.put("event_end_time_on", blankAsNull(event.get("end_time")));
        e.put("invite_length", String.valueOf(req.server.db.table("guests").where("event_id", event.get("id")).size()));
        e.put("event_location", str(event.get("location")));
        return ok("event_choice_dates", dates, "event", e);
    }

    static Map<String, Object> step2(Req req) {
        Map<String, Object> user = req.user();
        Map<String, Object> event = ownEvent(req, req.param("event_id"));
        String status = req.param("status_next");
        if (!status.equals("done") && !status.equals("save") && !status.equals("update") && !status.equals("db_update")) {
            throw new StubServer.Fail("Unknown status: " + status);
        }
        boolean update = status.equals("update") || status.equals("db_update");
        if (update && !"sent".equals(event.get("status"))) {
            throw new StubServer.Fail("Only a sent event can be updated.");
        }
        if (!status.equals("save") && req.param("event_location").trim().isEmpty()) {
            throw new StubServer.Fail("Please enter the address of the event.");
        }
        if (status.equals("done") && str(event.get("name")).isEmpty()) {
            throw new StubServer.Fail("Please enter the name of the event.");
        }
        List<Object> proposed = Json.list(req.param("event_time_array"));
        if (!proposed.isEmpty() && proposed.size() < 2) {
            throw new StubServer.Fail("Please choose at least two dates for your guests to vote on.");
        }
        if (proposed.size() > 6) {
            throw new StubServer.Fail("You can propose at most six dates.");
        }
        List<Map<String, Object>> pollRows = new ArrayList<>();
        for (Object p : proposed) {
            @SuppressWarnings("unchecked")
            Map<String, Object> day = (Map<String, Object>) p;
            String[] time = str(day.get("event_time")).split("-", 2);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("event_id", event.get("id"));
            row.put("date", date(str(day.get("event_date"))));
            row.put("start_time", time[0].trim());
            row.put("end_time", time.length > 1 ? time[1].trim() : "");
            pollRows.add(row);
        }
        boolean poll = !pollRows.isEmpty();
        String date = poll ? "" : date(req.param("event_date"));
        if (partyStarted(req.server.db, event) && (poll != "true".equals(event.get("is_poll"))
                || (!poll && !date.equals(str(event.get("date")))) || (poll && !sameDates(req.server.db, event, pollRows)))) {
            throw new StubServer.Fail("Your guests have already answered, so the dates can no longer be changed.");
        }
        Map<String, Object> options = options(req.server.db, event);
        if ("true".equals(options.get("tickets")) && !Boolean.parseBoolean(req.param("ticket"))
                && !req.server.db.table("guests").where("event_id", event.get("id")).isEmpty() && update) {
            throw new StubServer.Fail("Passes have already been issued for this event.");
        }
        int max;
        try {
            max = Integer.parseInt(req.param("max").trim().isEmpty() ? "0" : req.param("max").trim());
        } catch (NumberFormatException e) {
            throw new StubServer.Fail("Please enter the number of guests as a number.");
        }
        if (max < 0 || max > Integer.parseInt(MAX_SIGNUP_LIMIT)) {
            throw new StubServer.Fail("The number of guests must be between 0 and " + MAX_SIGNUP_LIMIT + ".");
        }

        if (!poll || !sameDates(req.server.db, event, pollRows)) {
            req.server.db.table("poll_dates").removeWhere("event_id", event.get("id"));
            for (Map<String, Object> row : pollRows) {
                req.server.db.table("poll_dates").insert(row);
            }
        }
        event.put("is_poll", String.valueOf(poll));
        event.put("date", date);
        event.put("start_time", poll ? "" : req.param("event_start_time").trim());
        event.put("end_time", poll ? "" : req.param("event_end_time").trim());
        event.put("location", req.param("event_location").trim());
        options.put("extra_guests", String.valueOf(Boolean.parseBoolean(req.param("company"))));
        options.put("tickets", String.valueOf(Boolean.parseBoolean(req.param("ticket"))));
        options.put("maximum_signup", String.valueOf(max));
        setImage(req, event, req.param("background_img"), req.param("is_capture"));

        List<Object> sms = new ArrayList<>();
        if (status.equals("done")) {
            event.put("status", "sent");
        } else if (status.equals("update")) {
            String notice = str(user.get("name")) + " has updated " + str(event.get("name")) + ". Open the invitation to see what is new.";
            for (Map<String, Object> guest : req.server.db.table("guests").where("event_id", event.get("id"))) {
                if (!str(guest.get("account_id")).isEmpty()) {
                    req.server.db.table("notifications").insert("account_id", guest.get("account_id"), "event_id", event.get("id"),
                            "type", "EVENT_UPDATE", "message", notice, "created", LocalDateTime.now().toString());
                } else if (!str(guest.get("mobile")).isEmpty()) {
                    Map<String, Object> text = new LinkedHashMap<>();
                    text.put("message", notice);
                    text.put("number", guest.get("mobile"));
                    sms.add(text);
                }
            }
        }
        return ok("event_id", event.get("id"), "sms_permission", String.valueOf(!sms.isEmpty()), "sms_notification", sms);
    }

    static boolean sameDates(Db db, Map<String, Object> event, List<Map<String, Object>> rows) {
        List<Map<String, Object>> old = db.table("poll_dates").where("event_id", event.get("id"));
        if (old.size() != rows.size()) {
            return false;
        }
        for (int i = 0; i < rows.size(); i++) {
            if (!str(old.get(i).get("date")).equals(rows.get(i).get("date"))) {
                return false;
            }
        }
        return true;
    }

    // ---- quick event from a home card ----

    static Map<String, Object> quickEvent(Req req) {
        Map<String, Object> user = req.user();
        Map<String, Object> type = req.server.db.table("event_types").get(req.param("event_type_id_api"));
        if (type == null) {
            throw new StubServer.Fail("This event type does not exist.");
        }
        Map<String, Object> event = req.server.db.table("events").insert("host_id", user.get("id"),
                "name", type.get("name"), "message", type.get("default_event_message"),
                "category_id", req.param("category_id_api").isEmpty() ? type.get("category_id") : req.param("category_id_api"),
                "event_type_id", type.get("id"), "event_type", type.get("name"),
                "event_type_icon", req.server.url() + type.get("event_type_image"),
                "image", req.server.url() + type.get("default_event_image"), "links", new ArrayList<>(),
                "location", "", "latitude", "", "longitude", "", "date", "", "start_time", "", "end_time", "",
                "is_poll", "false", "status", "draft", "created", LocalDateTime.now().toString());
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("event_id", event.get("id"));
        return ok("event_json", json);
    }

    // ---- helpers ----

    static Map<String, Object> ownEvent(Req req, String id) {
        Map<String, Object> user = req.user();
        Map<String, Object> event = req.server.db.table("events").get(id);
        if (event == null || !str(event.get("host_id")).equals(str(user.get("id")))) {
            throw new StubServer.Fail("This event does not exist.");
        }
        if ("cancelled".equals(event.get("status"))) {
            throw new StubServer.Fail("This event has been cancelled.");
        }
        return event;
    }

    static Map<String, Object> options(Db db, Map<String, Object> event) {
        Map<String, Object> options = db.table("event_options").find("event_id", event.get("id"));
        return options != null ? options : db.table("event_options").insert("event_id", event.get("id"),
                "is_captured_image", "false", "extra_guests", "false", "tickets", "false", "maximum_signup", "0");
    }

    /** Once a guest has answered, the type and the dates are fixed. */
    static boolean partyStarted(Db db, Map<String, Object> event) {
        for (Map<String, Object> guest : db.table("guests").where("event_id", event.get("id"))) {
            String status = str(guest.get("status"));
            if (status.equals("accepted") || status.equals("declined") || status.equals("maybe")) {
                return true;
            }
        }
        return false;
    }

    static int votes(Db db, Map<String, Object> poll, String status) {
        int count = 0;
        for (Map<String, Object> vote : db.table("poll_votes").where("poll_date_id", poll.get("id"))) {
            count += status.equals(vote.get("status")) ? 1 : 0;
        }
        return count;
    }

    /** The app writes a day as year-month-day, padded or not; kept as yyyy-MM-dd. */
    static String date(String text) {
        try {
            return LocalDate.parse(text.trim(), DateTimeFormatter.ofPattern("yyyy-M-d")).toString();
        } catch (DateTimeParseException e) {
            throw new StubServer.Fail("Please choose a valid date.");
        }
    }

    static Object blankAsNull(Object value) {
        return str(value).isEmpty() ? null : value;
    }
}
