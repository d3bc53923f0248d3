/*
 * Part of the server stand-in (see StubServer): the signed-in user's profile and settings (More
 * tab): profile and picture, password, language, time format, consents, sign out, delete account.
 * Uses the accounts table (Db's comment) and its own table:
 *  consents: account_id, new_features, party_inspirations, special_promotions, my_contacts,
 *            push_message, sms_message ("true"/"false", all "false" until set)
 */
package stubserver;

import com.hbb20.CCPCountry;

import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.ok;

public class ProfileApi {

    static final List<String> CONSENTS = Arrays.asList("new_features", "party_inspirations", "special_promotions",
            "my_contacts", "push_message", "sms_message");

    /** The tables whose rows belong to an event (by event_id), and to an account (by account_id). */
    static final List<String> EVENT_ROWS = Arrays.asList("guests", "host_answers", "event_options", "event_settings",
            "event_user_settings", "coordinator_seen", "posts", "event_media", "chat_messages", "chat_notifications",
            "pushes", "notifications", "calendar_adds", "wishlist_events", "reservations");
    static final List<String> ACCOUNT_ROWS = Arrays.asList("consents", "notifications", "guests", "mails", "sms_codes",
            "social_logins", "closed_cards", "calendar_adds", "poll_votes", "posts", "event_media", "chat_messages",
            "chat_notifications", "pushes", "event_user_settings", "coordinator_seen", "reservations");

    /** The country that the sign-up screen's country picker starts on (the picker's own default). */
    static final String PICKER_START = "IN";

    static void register(StubServer server) {
        Db db = server.db;

        server.route("/api/get/user/information/", req -> {
            Map<String, Object> account = req.user();
            return ok("user_obj", userObj(account), "app_language", Arrays.asList(
                    language("1", "English", "en", true), language("2", "Dansk", "da", false)));
        });

        server.route("/api/save/user/information/", req -> {
            Map<String, Object> account = req.user();
            String name = req.need("str_name", "Please enter your name.");
            String email = req.need("str_email", "Please enter your email address.");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw new StubServer.Fail("Please enter a valid email address.");
            }
            Map<String, Object> other = db.table("accounts").find("email", email.toLowerCase());
            if (other != null && other != account) {
                throw new StubServer.Fail("This email address is already used by another account.");
            }
            boolean emailChanged = !email.equalsIgnoreCase(text(account, "email"));
            String mobile = req.param("str_mobilenumber").trim();
            boolean mobileChanged = !mobile.isEmpty() && !mobile.equals(text(account, "mobile"));
            account.put("name", name);
            account.put("email", email.toLowerCase());
            account.put("address", req.param("str_addresses"));
            account.put("country_code", req.param("str_country_code"));
            account.put("mobile", mobile);
            account.put("zip", req.param("str_zip"));
            account.put("country", req.param("str_country"));
            account.put("latitude", req.param("user_latitude"));
            account.put("longitude", req.param("user_longtitude"));
            account.put("image", photo(req, req.param("proimg_base64"), text(account, "image")));
            Map<String, Object> reply = ok("save_user_informations",
                    Collections.singletonMap("user_info", userObj(account)));
            reply.put("msg", "Your profile is saved.");
            if (mobileChanged) {
                account.put("mobile_verified", "false");
                AccountApi.sendCode(req, account, mobile, req.param("str_country_code"));
                Map<String, Object> sms = new LinkedHashMap<>();
                sms.put("number", mobile);
                sms.put("country_code", req.param("str_country_code"));
                reply.put("sms_notification", Collections.singletonList(sms));
            } else {
                reply.put("sms_notification", Collections.emptyList());
            }
            if (emailChanged) {
                account.put("email_verified", "false");
                AccountApi.sendMail(req, account, "verification");
                reply.put("is_email_verified", "false");
            }
            return reply;
        });

        server.route("/api/save/user/profile/picture/", req -> {
            Map<String, Object> account = req.user();
            if (!req.param("proimg_base64").startsWith("data:")) {
                throw new StubServer.Fail("Please choose a picture.");
            }
            account.put("image", photo(req, req.param("proimg_base64"), ""));
            Map<String, Object> reply = ok("profilepicture", account.get("image"));
            reply.put("msg", "Your profile picture is saved.");
            return reply;
        });

        server.route("/api/account/change/password/", req -> {
            Map<String, Object> account = req.user();
            if (!req.param("old_pwd").equals(text(account, "password"))) {
                throw new StubServer.Fail("Your old password is not correct.");
            }
            String password = req.need("new_pwd", "Please enter a new password.");
            if (!password.equals(req.param("confirm_pwd"))) {
                throw new StubServer.Fail("The new password and its confirmation do not match.");
            }
            account.put("password", password);
            Map<String, Object> reply = ok();
            reply.put("msg", "Your password is changed.");
            return reply;
        });

        server.route("/api/save/user/applanguage/", req -> {
            Map<String, Object> account = req.user();
            String lang = req.param("lang");
            if (!lang.equals("en") && !lang.equals("da")) {
                throw new StubServer.Fail("This language is not available.");
            }
            account.put("language", lang);
            return ok("app_text", Collections.singletonList(AppApi.texts(lang)), "save_user_language",
                    Collections.singletonMap("user_info", Collections.singletonMap("language", lang)));
        });

        server.route("/api/save/user/time/format/", req -> {
            Map<String, Object> account = req.user();
            String format = req.param("time_format");
            if (!format.equals("12hours") && !format.equals("24hours")) {
                throw new StubServer.Fail("This time format is not available.");
            }
            account.put("time_format", format);
            return ok("time_format", format);
        });

        server.route("/api/privacy/policy/", req -> {
            Map<String, Object> account = req.user();
            Map<String, Object> consents = new LinkedHashMap<>(consents(db, account));
            consents.remove("id");
            consents.remove("account_id");
            return ok("url", req.server.url() + "/api/my/data/?token=" + account.get("token"), "privacy_policy", consents);
        });

        server.route("/api/save/privacy/policy/", req -> {
            Map<String, Object> account = req.user();
            String key = req.param("message");
            if (!CONSENTS.contains(key)) {
                throw new StubServer.Fail("Unknown permission " + key + ".");
            }
            consents(db, account).put(key, String.valueOf(req.param("condition").equalsIgnoreCase("true")));
            return ok();
        });

        // "See all my data": everything the server keeps about the signed-in user.
        server.route("/api/my/data/", req -> {
            Map<String, Object> account = req.user();
            Map<String, Object> mine = new LinkedHashMap<>(account);
            mine.remove("password");
            mine.remove("token");
            return ok("account", mine, "consents", consents(db, account),
                    "events", db.table("events").where("host_id", account.get("id")),
                    "invitations", db.table("guests").where("account_id", account.get("id")));
        });

        server.route("/api/account/logout/", req -> {
            Map<String, Object> account = req.user();
            account.put("token", "");
            return ok("app_text", Collections.singletonList(AppApi.texts(req.lang())));
        });

        server.route("/api/delete/all/my/data/", req -> {
            Map<String, Object> account = req.user();
            if (!req.param("pwd").equals(text(account, "password"))) {
                throw new StubServer.Fail("The password is not correct.");
            }
            Object id = account.get("id");
            db.table("accounts").remove(String.valueOf(id));
            for (Map<String, Object> event : db.table("events").removeWhere("host_id", id)) {
                for (Map<String, Object> date : db.table("poll_dates").removeWhere("event_id", event.get("id"))) {
                    db.table("poll_votes").removeWhere("poll_date_id", date.get("id"));
                }
                for (String table : EVENT_ROWS) {
                    db.table(table).removeWhere("event_id", event.get("id"));
                }
            }
            for (Map<String, Object> wishlist : db.table("wishlists").removeWhere("owner_id", id)) {
                for (Map<String, Object> item : db.table("wishlist_items").removeWhere("wishlist_id", wishlist.get("id"))) {
                    db.table("reservations").removeWhere("item_id", item.get("id"));
                }
                db.table("wishlist_events").removeWhere("wishlist_id", wishlist.get("id"));
            }
            db.table("plzcomers").removeWhere("owner_id", id);
            for (String table : ACCOUNT_ROWS) {
                db.table(table).removeWhere("account_id", id);
            }
            Map<String, Object> reply = ok("app_text", Collections.singletonList(AppApi.texts(req.lang())));
            reply.put("msg", "Your account and all your data are deleted.");
            return reply;
        });
    }

    /** The profile as the app reads it (user_obj / user_info). */
    static Map<String, Object> userObj(Map<String, Object> account) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("photo", text(account, "image"));
        user.put("street1", text(account, "address"));
        user.put("email", text(account, "email"));
        user.put("name", text(account, "name"));
        user.put("country_code", dialCode(account));
        user.put("zipcode", text(account, "zip"));
        user.put("mobile", text(account, "mobile"));
        user.put("country", text(account, "country"));
        user.put("language", account.get("language") == null ? "en" : account.get("language"));
        user.put("time_format", account.get("time_format") == null ? "24hours" : account.get("time_format"));
        user.put("cover", "");
        user.put("latitude", text(account, "latitude"));
        user.put("longitude", text(account, "longitude"));
        return user;
    }

    /**
     * The account's dial code: the one it saved, else its country's (a name code such as DK, saved
     * at sign-up or from the home screen's country card), else that of the picker's first country.
     */
    static String dialCode(Map<String, Object> account) {
        String code = text(account, "country_code");
        if (code.matches("\\d+")) {
            return code;
        }
        String nameCode = code.isEmpty() ? text(account, "country_name_code") : code;
        for (String name : new String[]{nameCode, PICKER_START}) {
            for (CCPCountry country : CCPCountry.getLibraryMasterCountriesEnglish()) {
                if (country.getNameCode().equalsIgnoreCase(name)) {
                    return country.getPhoneCode();
                }
            }
        }
        throw new IllegalStateException("The country picker has no country " + PICKER_START);
    }

    static Map<String, Object> language(String id, String name, String code, boolean isDefault) {
        Map<String, Object> language = new LinkedHashMap<>();
        language.put("id", id);
        language.put("name", name);
        language.put("short_code", code);
        language.put("is_default", String.valueOf(isDefault));
        return language;
    }

    /** The account's consents row, made (all "false") on first use. */
    static Map<String, Object> consents(Db db, Map<String, Object> account) {
        Map<String, Object> row = db.table("consents").find("account_id", account.get("id"));
        if (row == null) {
            row = db.table("consents").insert("account_id", account.get("id"));
            for (String key : CONSENTS) {
                row.put(key, "false");
            }
        }
        return row;
    }

    /**
     * The picture's URL: a "data:image/...;base64, ..." value is stored and served by the server;
     * any other value (the current picture's URL) stays as sent, an empty one keeps current.
     */
    static String photo(Req req, String value, String current) {
        if (value.isEmpty()) {
            return current;
        }
        if (!value.startsWith("data:")) {
            return value;
        }
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(value.substring(value.indexOf(',') + 1).trim());
        } catch (IllegalArgumentException e) {
            bytes = new byte[0];
        }
        if (bytes.length == 0) {
            throw new StubServer.Fail("The picture could not be read.");
        }
        return req.server.url() + req.server.db.saveMedia(bytes, "profile.png");
    }

    static String text(Map<String, Object> row, String name) {
        Object value = row.get(name);
        return value == null ? "" : String.valueOf(value);
    }
}
