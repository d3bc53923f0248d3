/*
 * Part of the server stand-in (see StubServer): the event coordinator — wall posts, group and
 * private messages, the media tab and the event options (settings, notifications, copy, cancel).
 * Its own tables:
 *  posts: event_id, account_id, post_type (TEXT, IMAGE, VIDEO, MEDIA, WISHLIST, GUEST_STATUS,
 *         PENDING_/ACCEPTED_/DECLINED_GROUP_MESSAGE, PRIVATE_MESSAGE), event_post, images (list of
 *         URLs), videos (list of {video_url, image_url}), recipients (list of account ids; group
 *         and private messages only), wishlist_info (map, WISHLIST posts), created, updated
 *  event_media: event_id, account_id, media_type ("IMAGE", "VIDEO"), url, created
 *  event_settings: event_id, can_guest_post_on_wall, can_guest_upload_image,
 *         can_guest_send_message, can_guest_see_guest_list ("true"/"false"; all "true" until set)
 *  event_user_settings: event_id, account_id, update_notification ("true"/"false"),
 *         email_notification ("instant", "daily", "never")
 *  coordinator_seen: event_id, account_id, wall, media (the newest post / media id seen)
 * A member is the event's host or a guest whose account_id is the caller. A group or private
 * message is seen by its writer and its recipients only.
 */
package stubserver;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;

import static stubserver.StubServer.ok;

public class WallApi {

    static final int PAGE = 10;
    static final List<String> FLAGS = Arrays.asList("can_guest_post_on_wall", "can_guest_upload_image",
            "can_guest_send_message", "can_guest_see_guest_list");
    static final List<String> WALL_TYPES = Arrays.asList("TEXT", "IMAGE", "VIDEO");
    static final List<String> GROUP_TYPES = Arrays.asList("PENDING_GROUP_MESSAGE", "ACCEPTED_GROUP_MESSAGE", "DECLINED_GROUP_MESSAGE");
    static final List<String> EMAIL_CHOICES = Arrays.asList("instant", "daily", "never");
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("d MMM yyyy, HH:mm", Locale.ENGLISH);

    static void register(StubServer server) {
        Properties messages = AppApi.load(AppApi.DATA + "/messages.properties");
        Db db = server.db;

        server.route("/api/event/wall/", req -> {
            Member m = member(req);
            List<Map<String, Object>> visible = visiblePosts(db, m);
            Map<String, Object> seen = seen(db, m);
            Map<String, Object> event = eventJson(req, m, messages);
            int pages = (visible.size() + PAGE - 1) / PAGE;
            int from = 0;
            if (!req.param("message_id").isEmpty()) {
                for (int i = 0; i < visible.size(); i++) {
                    if (visible.get(i).get("id").equals(req.param("message_id"))) {
                        from = i + 1;
                    }
                }
            } else {
                from = (Math.max(1, Integer.parseInt(req.param("pagenumber").isEmpty() ? "1" : req.param("pagenumber"))) - 1) * PAGE;
            }
            List<Object> posts = new ArrayList<>();
            for (int i = from; i < Math.min(visible.size(), from + PAGE); i++) {
                posts.add(postJson(req, visible.get(i), m.user));
            }
            if (!visible.isEmpty()) {
                seen.put("wall", Math.max(num(seen.get("wall")), num(visible.get(0).get("id"))));
            }
            return top(req, m, messages, "number_of_pages", String.valueOf(pages), "event", event, "event_posts", posts);
        });

        server.route("/api/save/event/post/", req -> {
            Member m = member(req);
            String type = req.need("post_type", "Choose what to send.");
            String text = req.param("event_post").trim();
            boolean wall = WALL_TYPES.contains(type);
            if (!wall && !GROUP_TYPES.contains(type) && !type.equals("PRIVATE_MESSAGE")) {
                throw new StubServer.Fail("Unknown post type.");
            }
            if (wall && !m.allowed("can_guest_post_on_wall")) {
                throw new StubServer.Fail("The host does not let guests post on the wall.");
            }
            if (!wall && !m.allowed("can_guest_send_message")) {
                throw new StubServer.Fail("The host does not let guests send messages.");
            }
            Map<String, Object> post = db.table("posts").insert("event_id", m.eventId(), "account_id", m.userId(),
                    "post_type", type, "event_post", text, "images", new ArrayList<>(), "videos", new ArrayList<>(),
                    "recipients", new ArrayList<>(), "created", now(), "updated", now());
            try {
                attach(req, m, post, type);
                if (text.isEmpty() && ((List<?>) post.get("images")).isEmpty() && ((List<?>) post.get("videos")).isEmpty()) {
                    throw new StubServer.Fail("Write something first.");
                }
                List<Object> sms = new ArrayList<>();
                if (type.equals("PRIVATE_MESSAGE")) {
                    List<Object> tags = Json.list(req.param("hashTagList"));
                    if (tags.isEmpty()) {
                        throw new StubServer.Fail("Choose who gets the message.");
                    }
                    Set<String> members = new LinkedHashSet<>();
                    for (Map<String, Object> account : members(db, m)) {
                        members.add(hashTag(account));
                    }
                    Set<Object> to = new LinkedHashSet<>();
                    for (Object tag : tags) {
                        if (!members.contains(String.valueOf(tag)) || String.valueOf(tag).equals(hashTag(m.user))) {
                            throw new StubServer.Fail("You can only write to the members of this event.");
                        }
                        to.add(String.valueOf(tag).substring(1));
                    }
                    post.put("recipients", new ArrayList<>(to));
                } else if (!wall) {
                    String status = type.substring(0, type.indexOf('_')).toLowerCase(Locale.ROOT);
                    List<Object> to = new ArrayList<>();
                    for (Map<String, Object> guest : db.table("guests").where("event_id", m.eventId())) {
                        if (!guest.get("status").equals(status) || String.valueOf(guest.get("account_id")).equals(m.userId())) {
                            continue;
                        }
                        if (!String.valueOf(guest.get("account_id")).isEmpty()) {
                            to.add(guest.get("account_id"));
                        } else if (guest.get("mobile") != null && !String.valueOf(guest.get("mobile")).isEmpty()) {
                            Map<String, Object> one = new LinkedHashMap<>();
                            one.put("number", guest.get("mobile"));
                            one.put("message", m.user.get("name") + " (" + m.event.get("name") + "): " + text);
                            sms.add(one);
                        }
                    }
                    if (to.isEmpty() && sms.isEmpty()) {
                        throw new StubServer.Fail("There are no " + status + " guests to send this to.");
                    }
                    post.put("recipients", to);
                }
                NotificationApi.notifyPost(db, m.event, m.user, post);
                return ok("sms_permission", String.valueOf(!sms.isEmpty()), "sms_notification", sms,
                        "event_post", postJson(req, post, m.user));
            } catch (RuntimeException e) {
                db.table("posts").remove((String) post.get("id"));
                throw e;
            }
        });

        server.route("/api/edit/event/post/", req -> {
            Map<String, Object> post = db.table("posts").get(req.param("post_id"));
            if (post == null) {
                throw new StubServer.Fail("This post no longer exists.");
            }
            req.params.put("event_id", String.valueOf(post.get("event_id")));
            Member m = member(req);
            if (!post.get("account_id").equals(m.userId())) {
                throw new StubServer.Fail("You can only edit your own posts.");
            }
            if (!WALL_TYPES.contains(String.valueOf(post.get("post_type")))) {
                throw new StubServer.Fail("This post can't be edited.");
            }
            if (!m.allowed("can_guest_post_on_wall")) {
                throw new StubServer.Fail("The host does not let guests post on the wall.");
            }
            String type = req.param("postType").isEmpty() ? "TEXT" : req.param("postType");
            if (req.param("image").isEmpty()) {
                Map<String, Object> edited = new LinkedHashMap<>(post);
                edited.put("images", new ArrayList<>());
                edited.put("videos", new ArrayList<>());
                attach(req, m, edited, type);
                post.put("images", edited.get("images"));
                post.put("videos", edited.get("videos"));
                type = ((List<?>) post.get("videos")).isEmpty() ? (((List<?>) post.get("images")).isEmpty() ? "TEXT" : "IMAGE") : "VIDEO";
            } else {
                type = String.valueOf(post.get("post_type"));
            }
            if (req.param("event_post").trim().isEmpty() && type.equals("TEXT")) {
                throw new StubServer.Fail("Write something first.");
            }
            post.put("post_type", type);
            post.put("event_post", req.param("event_post").trim());
            post.put("updated", now());
            return ok("event_post", postJson(req, post, m.user));
        });

        server.route("/api/remove/event/post/", req -> {
            Map<String, Object> post = db.table("posts").get(req.param("post_id"));
            if (post == null) {
                throw new StubServer.Fail("This post no longer exists.");
            }
            req.params.put("event_id", String.valueOf(post.get("event_id")));
            Member m = member(req);
            if (!post.get("account_id").equals(m.userId()) && !m.own) {
                throw new StubServer.Fail("You can only delete your own posts.");
            }
            db.table("posts").remove((String) post.get("id"));
            return ok();
        });

        server.route("/api/event/users/list/", req -> {
            Member m = member(req);
            if (!m.allowed("can_guest_see_guest_list")) {
                throw new StubServer.Fail("The host keeps the guest list private.");
            }
            List<Object> hosts = new ArrayList<>(), invitees = new ArrayList<>();
            for (Map<String, Object> account : members(db, m)) {
                if (account.get("id").equals(m.userId())) {
                    continue;
                }
                Map<String, Object> one = new LinkedHashMap<>();
                one.put("user_name", account.get("name"));
                one.put("user_photo", req.media(account.get("image")));
                one.put("hash_tag", hashTag(account));
                (account.get("id").equals(m.event.get("host_id")) ? hosts : invitees).add(one);
            }
            return ok("host_list", hosts, "invitee_list", invitees);
        });

        server.route("/api/event/media/", req -> {
            Member m = member(req);
            Map<String, Object> seen = seen(db, m);
            Map<String, Object> event = eventJson(req, m, messages);
            List<Map<String, Object>> rows = db.table("event_media").where("event_id", m.eventId());
            Collections.reverse(rows);
            List<Object> media = new ArrayList<>();
            for (Map<String, Object> row : rows) {
                media.add(mediaJson(db, row, m));
            }
            if (!rows.isEmpty()) {
                seen.put("media", Math.max(num(seen.get("media")), num(rows.get(0).get("id"))));
            }
            return top(req, m, messages, "event", event, "event_media", media);
        });

        server.route("/api/save/event/media/", req -> {
            Member m = member(req);
            if (!m.allowed("can_guest_upload_image")) {
                throw new StubServer.Fail("The host does not let guests upload pictures.");
            }
            String type = req.param("media_type").equals("video") ? "VIDEO" : "IMAGE";
            if (req.param("imageBytes").isEmpty()) {
                throw new StubServer.Fail("Choose a picture or video to upload.");
            }
            String url = req.server.url() + db.saveMedia(Base64.getDecoder().decode(req.param("imageBytes")),
                    req.param("file_name").isEmpty() ? "upload" : req.param("file_name"));
            Map<String, Object> row = db.table("event_media").insert("event_id", m.eventId(), "account_id", m.userId(),
                    "media_type", type, "url", url, "created", now());
            List<Object> images = new ArrayList<>(), videos = new ArrayList<>();
            if (type.equals("VIDEO")) {
                videos.add(video(url));
            } else {
                images.add(url);
            }
            db.table("posts").insert("event_id", m.eventId(), "account_id", m.userId(), "post_type", "MEDIA",
                    "event_post", "", "images", images, "videos", videos, "recipients", new ArrayList<>(),
                    "created", now(), "updated", now());
            NotificationApi.notifyMembers(db, m.event, m.userId(), "EVENT_MEDIA", m.user.get("name") + " added to the media of " + m.event.get("name"));
            return ok("event_media", mediaJson(db, row, m));
        });

        server.route("/api/save/event/settings/", req -> {
            Member m = member(req);
            if (!m.own && !m.coHost) {
                throw new StubServer.Fail("Only the host can change the event's settings.");
            }
            Map<String, Object> settings = settings(db, m.eventId());
            for (String flag : FLAGS) {
                if (!req.param(flag).isEmpty()) {
                    if (!req.param(flag).equals("true") && !req.param(flag).equals("false")) {
                        throw new StubServer.Fail("Unknown setting value.");
                    }
                    settings.put(flag, req.param(flag));
                }
            }
            return ok("event_settings", flags(settings));
        });

        server.route("/api/save/event/update/notification/", req -> {
            Member m = member(req);
            String value = req.param("update_notification");
            if (!value.equals("true") && !value.equals("false")) {
                throw new StubServer.Fail("Unknown setting value.");
            }
            userSettings(db, m).put("update_notification", value);
            return ok("event_update_notification", value);
        });

        server.route("/api/save/event/coordinator/email/notification/", req -> {
            Member m = member(req);
            String value = req.param("email_notification");
            if (!EMAIL_CHOICES.contains(value)) {
                throw new StubServer.Fail("Unknown setting value.");
            }
            userSettings(db, m).put("email_notification", value);
            return ok("event_email_notification", value);
        });

        server.route("/api/copy/event/", req -> {
            Member m = member(req);
            if (!m.own) {
                throw new StubServer.Fail("Only the host can copy this event.");
            }
            Map<String, Object> copy = new LinkedHashMap<>(m.event);
            copy.remove("id");
            copy.put("status", "draft");
            copy.put("created", now());
            if (copy.get("links") instanceof List) {
                copy.put("links", new ArrayList<>((List<?>) copy.get("links")));
            }
            db.table("events").insert(copy);
            for (Map<String, Object> guest : db.table("guests").where("event_id", m.eventId())) {
                Map<String, Object> invite = new LinkedHashMap<>(guest);
                invite.remove("id");
                invite.put("event_id", copy.get("id"));
                invite.put("status", "pending");
                db.table("guests").insert(invite);
            }
            return ok("event_id", copy.get("id"));
        });

        server.route("/api/cancel/event/", req -> {
            Member m = member(req);
            if (!m.own) {
                throw new StubServer.Fail("Only the host can cancel this event.");
            }
            if ("cancelled".equals(m.event.get("status"))) {
                throw new StubServer.Fail("This event is already cancelled.");
            }
            m.event.put("status", "cancelled");
            String message = cancelMessage(m, messages, req.lang());
            for (Map<String, Object> guest : db.table("guests").where("event_id", m.eventId())) {
                if (!String.valueOf(guest.get("account_id")).isEmpty()) {
                    db.table("notifications").insert("account_id", guest.get("account_id"), "event_id", m.eventId(),
                            "type", "EVENT", "message", message, "created", now());
                }
            }
            return ok();
        });

        server.route("/api/send/test/invitation/", req -> {
            Member m = member(req);
            if (!m.own) {
                throw new StubServer.Fail("Only the host can send a test invitation.");
            }
            Map<String, Object> asGuest = new LinkedHashMap<>();
            asGuest.put("id", "test");
            asGuest.put("link_code", UUID.randomUUID().toString().substring(0, 8));
            asGuest.put("event_id", m.eventId());
            asGuest.put("name", m.user.get("name"));
            db.table("emails").insert("to", m.user.get("email"), "event_id", m.eventId(), "type", "TEST_INVITATION",
                    "message", GuestApi.invitationText(req, asGuest), "created", now());
            return ok("msg", "The test invitation is sent to " + m.user.get("email") + ".");
        });
    }

    /** The caller and the event (field event_id) they belong to; refused when not a member. */
    static class Member {
        Map<String, Object> user, event, guest, settings;
        boolean own, coHost;

        String userId() {
            return (String) user.get("id");
        }

        String eventId() {
            return (String) event.get("id");
        }

        /** The host and co-hosts may always; a guest when the event's setting flag allows. */
        boolean allowed(String flag) {
            return own || coHost || "true".equals(settings.get(flag));
        }
    }

    static Member member(Req req) {
        Map<String, Object> user = req.user();
        Map<String, Object> event = req.server.db.table("events").get(req.need("event_id", "No event given."));
        if (event == null) {
            throw new StubServer.Fail("This event no longer exists.");
        }
        return member(req.server.db, user, event);
    }

    static Member member(Db db, Map<String, Object> user, Map<String, Object> event) {
        Member m = new Member();
        m.user = user;
        m.event = event;
        m.own = m.userId().equals(String.valueOf(m.event.get("host_id")));
        for (Map<String, Object> guest : db.table("guests").where("event_id", m.eventId())) {
            if (m.userId().equals(String.valueOf(guest.get("account_id")))) {
                m.guest = guest;
            }
        }
        if (!m.own && m.guest == null) {
            throw new StubServer.Fail("You are not invited to this event.");
        }
        m.coHost = m.guest != null && "1".equals(String.valueOf(m.guest.get("co_host")));
        m.settings = settings(db, m.eventId());
        return m;
    }

    /** The host first, then the guests who have an account. */
    static List<Map<String, Object>> members(Db db, Member m) {
        List<Map<String, Object>> accounts = new ArrayList<>();
        Map<String, Object> host = db.table("accounts").get(String.valueOf(m.event.get("host_id")));
        if (host != null) {
            accounts.add(host);
        }
        for (Map<String, Object> guest : db.table("guests").where("event_id", m.eventId())) {
            Map<String, Object> account = db.table("accounts").get(String.valueOf(guest.get("account_id")));
            if (account != null && !accounts.contains(account)) {
                accounts.add(account);
            }
        }
        return accounts;
    }

    static String hashTag(Map<String, Object> account) {
        return "#" + account.get("id");
    }

    static Map<String, Object> settings(Db db, String eventId) {
        Map<String, Object> settings = db.table("event_settings").find("event_id", eventId);
        if (settings == null) {
            settings = db.table("event_settings").insert("event_id", eventId);
            for (String flag : FLAGS) {
                settings.put(flag, "true");
            }
        }
        return settings;
    }

    static Map<String, Object> flags(Map<String, Object> settings) {
        Map<String, Object> flags = new LinkedHashMap<>();
        for (String flag : FLAGS) {
            flags.put(flag, settings.get(flag));
        }
        return flags;
    }

    static Map<String, Object> userSettings(Db db, Member m) {
        for (Map<String, Object> row : db.table("event_user_settings").where("event_id", m.eventId())) {
            if (row.get("account_id").equals(m.userId())) {
                return row;
            }
        }
        return db.table("event_user_settings").insert("event_id", m.eventId(), "account_id", m.userId(),
                "update_notification", "true", "email_notification", "instant");
    }

    static Map<String, Object> seen(Db db, Member m) {
        for (Map<String, Object> row : db.table("coordinator_seen").where("event_id", m.eventId())) {
            if (row.get("account_id").equals(m.userId())) {
                return row;
            }
        }
        return db.table("coordinator_seen").insert("event_id", m.eventId(), "account_id", m.userId(), "wall", 0, "media", 0);
    }

    static boolean sees(Map<String, Object> post, Member m) {
        String type = String.valueOf(post.get("post_type"));
        return post.get("account_id").equals(m.userId()) || (!GROUP_TYPES.contains(type) && !type.equals("PRIVATE_MESSAGE"))
                || ((List<?>) post.get("recipients")).contains(m.userId());
    }

    /** The posts the member may see, newest first. */
    static List<Map<String, Object>> visiblePosts(Db db, Member m) {
        List<Map<String, Object>> visible = new ArrayList<>();
        for (Map<String, Object> post : db.table("posts").where("event_id", m.eventId())) {
            if (sees(post, m)) {
                visible.add(0, post);
            }
        }
        return visible;
    }

    /** Puts the upload (imageBytes) or the chosen GIF (media_gif) into the post's media. */
    static void attach(Req req, Member m, Map<String, Object> post, String type) {
        if (req.param("imageBytes").isEmpty() && req.param("media_gif").isEmpty()) {
            if (type.equals("IMAGE") || type.equals("VIDEO")) {
                throw new StubServer.Fail("Choose a picture, video or GIF first.");
            }
            return;
        }
        if (!m.allowed("can_guest_upload_image")) {
            throw new StubServer.Fail("The host does not let guests upload pictures.");
        }
        if (!req.param("imageBytes").isEmpty()) {
            String url = req.server.url() + req.server.db.saveMedia(Base64.getDecoder().decode(req.param("imageBytes")),
                    req.param("file_name").isEmpty() ? "upload" : req.param("file_name"));
            if (type.equals("VIDEO")) {
                post.put("videos", new ArrayList<>(Collections.singletonList(video(url))));
            } else {
                post.put("images", new ArrayList<>(Collections.singletonList(url)));
            }
        } else {
            post.put("images", new ArrayList<>(Collections.singletonList(req.param("media_gif"))));
        }
        post.put("post_type", ((List<?>) post.get("videos")).isEmpty() ? "IMAGE" : "VIDEO");
        if (GROUP_TYPES.contains(type) || type.equals("PRIVATE_MESSAGE")) {
            post.put("post_type", type);
        }
    }

    static Map<String, Object> video(String url) {
        Map<String, Object> video = new LinkedHashMap<>();
        video.put("video_url", url);
        video.put("image_url", "");
        return video;
    }

    static Map<String, Object> postJson(Req req, Map<String, Object> post, Map<String, Object> viewer) {
        Db db = req.server.db;
        Map<String, Object> author = db.table("accounts").get(String.valueOf(post.get("account_id")));
        String name = author == null ? "" : String.valueOf(author.get("name"));
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("photo", author == null ? "" : req.media(author.get("image")));
        user.put("first_name", name.contains(" ") ? name.substring(0, name.indexOf(' ')) : name);
        user.put("last_name", name.contains(" ") ? name.substring(name.indexOf(' ') + 1) : "");
        Map<String, Object> datas = new LinkedHashMap<>();
        datas.put("IMAGE", post.get("images"));
        datas.put("VIDEO", post.get("videos"));
        List<Object> privateUsers = new ArrayList<>();
        if ("PRIVATE_MESSAGE".equals(post.get("post_type"))) {
            for (Object id : (List<?>) post.get("recipients")) {
                Map<String, Object> account = db.table("accounts").get(String.valueOf(id));
                privateUsers.add(account == null ? "" : account.get("name"));
            }
        }
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", post.get("id"));
        json.put("is_own_post", String.valueOf(post.get("account_id").equals(viewer.get("id"))));
        json.put("accountuser", user);
        json.put("event_post", post.get("event_post"));
        json.put("post_created_on", shown(post.get("created")));
        json.put("post_updated_on", shown(post.get("updated")));
        json.put("post_type", post.get("post_type"));
        json.put("post_datas", datas);
        json.put("post_private_users", privateUsers);
        json.put("post_additional_datas", Collections.singletonMap("resend_private_message_hash_tag", author == null ? "" : hashTag(author)));
        json.put("event_post_info_text", "");
        json.put("wishlist_info", post.get("wishlist_info") instanceof Map ? post.get("wishlist_info") : new LinkedHashMap<>());
        return json;
    }

    static Map<String, Object> mediaJson(Db db, Map<String, Object> row, Member m) {
        Map<String, Object> author = db.table("accounts").get(String.valueOf(row.get("account_id")));
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", row.get("id"));
        json.put("media_type", row.get("media_type"));
        json.put("media_url", row.get("url"));
        json.put("image_url", row.get("media_type").equals("IMAGE") ? row.get("url") : "");
        json.put("uploaded_by", author == null ? "" : author.get("name"));
        json.put("is_own_media", String.valueOf(row.get("account_id").equals(m.userId())));
        json.put("created_on", shown(row.get("created")));
        return json;
    }

    /** The event as the coordinator reads it, with the caller's own notification choices and dots. */
    static Map<String, Object> eventJson(Req req, Member m, Properties messages) {
        Db db = req.server.db;
        Map<String, Object> e = m.event;
        Map<String, Object> mine = userSettings(db, m);
        int invited = 0, accepted = 0, pending = 0, declined = 0;
        for (Map<String, Object> guest : db.table("guests").where("event_id", m.eventId())) {
            invited++;
            accepted += "accepted".equals(guest.get("status")) ? 1 : 0;
            pending += "pending".equals(guest.get("status")) ? 1 : 0;
            declined += "declined".equals(guest.get("status")) ? 1 : 0;
        }
        String date = e.get("date") == null ? "" : String.valueOf(e.get("date"));
        LocalDate day = null;
        try {
            day = LocalDate.parse(date);
        } catch (RuntimeException ignored) {
            // a poll event or a draft without its date
        }
        Map<String, Object> ticket = new LinkedHashMap<>();
        ticket.put("qr_code_image", "");
        ticket.put("is_ticket_active", "");
        ticket.put("status", "");
        ticket.put("qr_code", "");
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", e.get("id"));
        json.put("name", e.get("name"));
        json.put("background_img", req.media(e.get("image")));
        json.put("event_settings", flags(m.settings));
        json.put("event_email_notification", mine.get("email_notification"));
        json.put("event_update_notification", mine.get("update_notification"));
        putDots(db, m, json);
        json.put("invited_count", String.valueOf(invited));
        json.put("accepted_count", String.valueOf(accepted));
        json.put("pending_count", String.valueOf(pending));
        json.put("declined_count", String.valueOf(declined));
        json.put("is_own_event", String.valueOf(m.own));
        json.put("is_co_host", String.valueOf(m.coHost));
        json.put("event_date", date);
        json.put("event_date_on", day == null ? date : day.format(DateTimeFormatter.ofPattern("EEE d MMM yyyy", Locale.ENGLISH)));
        json.put("party_started", String.valueOf(accepted + declined > 0));
        json.put("is_ticket_available", String.valueOf("true".equals(String.valueOf(e.get("is_ticket_available"))) || "true".equals(CreateApi.options(req.server.db, e).get("tickets"))));
        json.put("ticket_info", ticket);
        json.put("event_completed", String.valueOf(day != null && day.isBefore(LocalDate.now())));
        json.put("event_start_time_on", e.get("start_time") == null ? "" : e.get("start_time"));
        json.put("event_end_time_on", e.get("end_time") == null ? "" : e.get("end_time"));
        return json;
    }

    /** The coordinator's tab dots: a post or media on the wall that the member has not seen. */
    static void putDots(Db db, Member m, Map<String, Object> json) {
        Map<String, Object> seen = seen(db, m);
        boolean newPost = false, newMedia = false;
        for (Map<String, Object> post : visiblePosts(db, m)) {
            newPost |= num(post.get("id")) > num(seen.get("wall")) && !post.get("account_id").equals(m.userId());
        }
        for (Map<String, Object> row : db.table("event_media").where("event_id", m.eventId())) {
            newMedia |= num(row.get("id")) > num(seen.get("media")) && !row.get("account_id").equals(m.userId());
        }
        json.put("event_wall_notification", String.valueOf(newPost));
        json.put("event_wishlist_notification", "false");
        json.put("event_media_notification", String.valueOf(newMedia));
    }

    /** A coordinator reply: its fields plus the caller's and the event's summary fields. */
    static Map<String, Object> top(Req req, Member m, Properties messages, Object... fields) {
        Map<String, Object> reply = ok(fields);
        String status = String.valueOf(m.event.get("status"));
        reply.put("event_type", m.event.get("event_type") == null ? "" : m.event.get("event_type"));
        reply.put("user_image", req.media(m.user.get("image")));
        reply.put("summary_status", status.equals("cancelled") ? "CANCELLED" : status.equals("sent") ? "INVITED" : "DRAFT");
        reply.put("is_multiple_date", String.valueOf("true".equals(String.valueOf(m.event.get("is_poll")))));
        reply.put("user_name", m.user.get("name"));
        reply.put("cancel_event_msg", cancelMessage(m, messages, req.lang()));
        return reply;
    }

    static String cancelMessage(Member m, Properties messages, String lang) {
        String text = messages.getProperty("CANCEL_EVENT." + lang, messages.getProperty("CANCEL_EVENT.en"));
        return text.replace("#", String.valueOf(m.event.get("name")));
    }


    static int num(Object value) {
        return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(String.valueOf(value));
    }

    static String now() {
        return LocalDateTime.now().format(STAMP);
    }

    static String shown(Object stamp) {
        return LocalDateTime.parse(String.valueOf(stamp), STAMP).format(SHOWN);
    }
}
