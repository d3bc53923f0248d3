/*
 * Part of the server stand-in (see StubServer): wishlists, their items, reservations and the
 * partner catalogue (inspiration). Reads the shared tables accounts, events and guests (see Db)
 * and keeps:
 *  wishlists: owner_id, name
 *  wishlist_events (a wishlist linked to an event): wishlist_id, event_id
 *  wishlist_items: wishlist_id, name, price, link, info, image, gift_link, multiple_item
 *                  ("true"/"false"), partner_item_id ("" unless added from the catalogue)
 *  reservations: item_id, account_id, event_id, reserved_on
 * The partner catalogue (categories, their sub categories and tags, sort orders, products) is
 * data: stubs/server/data/partner_catalogue.json. Optional event fields read here (default
 * "true"): can_guest_post_on_wall, can_guest_upload_image, can_guest_send_message,
 * can_guest_see_guest_list and event_*_notification.
 */
package stubserver;


import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubserver.StubServer.ok;
import static stubserver.Db.str;

public class WishlistApi {

    static final int PAGE_SIZE = 10;

    private final StubServer server;
    private final Db db;
    private final Map<String, Object> catalogue;

    @SuppressWarnings("unchecked")
    private WishlistApi(StubServer server) throws IOException {
        this.server = server;
        this.db = server.db;
        String path = AppApi.DATA + "/partner_catalogue.json";
        catalogue = (Map<String, Object>) Json.read(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
    }

    static void register(StubServer server) {
        WishlistApi api;
        try {
            api = new WishlistApi(server);
        } catch (IOException e) {
            throw new IllegalStateException("Server data missing: partner_catalogue.json", e);
        }
        server.route("/api/get/all/my/wishlists/", api::allWishlists);
        server.route("/api/event/wishlists/", api::eventWishlists);
        server.route("/api/save/wishlist/", api::saveWishlist);
        server.route("/api/edit/wishlist/", api::editWishlist);
        server.route("/api/remove/wishlist/", api::removeWishlist);
        server.route("/api/wishlist/link/to/event/", api::linkEvent);
        server.route("/api/wishlist/unlink/to/event/", api::unlinkEvent);
        server.route("/api/view/wishlist/", api::viewWishlist);
        server.route("/api/view/wishlist/item/", api::itemDetail);
        server.route("/api/save/wishlist/item/", api::saveItem);
        server.route("/api/edit/wishlist/item/", api::editItem);
        server.route("/api/remove/wishlist/item/", api::removeItem);
        server.route("/api/fetch/wishlist/item/link/", api::fetchLink);
        server.route("/api/reserve/item/", api::reserve);
        server.route("/api/revoke/item/", api::revoke);
        server.route("/api/search/wishlist/item/", api::searchItems);
        server.route("/api/view/inspiration/list/", api::inspirationList);
        server.route("/api/view/partner/item/category/", api::categoryList);
        server.route("/api/view/partner/item/", api::viewPartnerItem);
        server.route("/api/search/partner/item/", api::searchPartnerItems);
        server.route("/api/map/partner/item/", api::mapPartnerItem);
        server.route("/api/unmap/partner/item/", api::unmapPartnerItem);
    }

    // ---- wishlists

    Map<String, Object> allWishlists(Req req) {
        Map<String, Object> user = req.user();
        List<Map<String, Object>> mine = db.table("wishlists").where("owner_id", user.get("id"));
        int page = Math.max(1, number(req.param("pageNumber"), 1));
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> wishlist : page(mine, page)) {
            rows.add(summary(wishlist, user));
        }
        return ok("number_of_pages", String.valueOf(pages(mine.size())), "all_my_wishlists", rows);
    }

    Map<String, Object> eventWishlists(Req req) {
        Map<String, Object> user = req.user();
        Map<String, Object> event = event(req.param("event_id"));
        if (!isHost(event, user) && guest(event, user) == null) {
            throw new StubServer.Fail("You are not invited to this event.");
        }
        List<Object> eventLists = new ArrayList<>();
        List<Object> userLists = new ArrayList<>();
        for (Map<String, Object> link : db.table("wishlist_events").where("event_id", event.get("id"))) {
            Map<String, Object> wishlist = db.table("wishlists").get((String) link.get("wishlist_id"));
            if (wishlist != null) {
                eventLists.add(summary(wishlist, user));
            }
        }
        // only who may link (the host and co-hosts) is offered their other wishlists
        if (isHost(event, user)) {
            for (Map<String, Object> wishlist : db.table("wishlists").where("owner_id", user.get("id"))) {
                if (link(wishlist, event) == null) {
                    userLists.add(summary(wishlist, user));
                }
            }
        }
        Map<String, Object> settings = new LinkedHashMap<>();
        for (String key : new String[]{"can_guest_post_on_wall", "can_guest_upload_image", "can_guest_send_message", "can_guest_see_guest_list"}) {
            settings.put(key, flag(event, key));
        }
        Map<String, Object> eventJson = new LinkedHashMap<>();
        eventJson.put("id", event.get("id"));
        eventJson.put("name", str(event.get("name")));
        eventJson.put("background_img", str(event.get("image")));
        eventJson.put("event_settings", settings);
        for (String key : new String[]{"event_email_notification", "event_update_notification", "event_media_notification",
                "event_wall_notification", "event_wishlist_notification"}) {
            eventJson.put(key, flag(event, key));
        }
        return ok("event", eventJson, "event_type", str(event.get("event_type")), "user_image", str(user.get("image")),
                "user_wishlists", userLists, "event_wishlists", eventLists);
    }

    Map<String, Object> saveWishlist(Req req) {
        Map<String, Object> user = req.user();
        String name = req.need("wishlist_name", "Please enter a name for the wishlist.");
        Map<String, Object> event = null;
        if (!req.param("event_id").isEmpty()) {
            event = event(req.param("event_id"));
            if (!isHost(event, user)) {
                throw new StubServer.Fail("Only the host can add a wishlist to this event.");
            }
        }
        Map<String, Object> wishlist = db.table("wishlists").insert("owner_id", user.get("id"), "name", name);
        if (event != null) {
            db.table("wishlist_events").insert("wishlist_id", wishlist.get("id"), "event_id", event.get("id"));
            NotificationApi.notifyMembers(db, event, user.get("id"), "EVENT_WISHLIST", user.get("name") + " added the wishlist " + wishlist.get("name") + " to " + event.get("name"), "wishlist_id", wishlist.get("id"));
        }
        return ok("wishlist", summary(wishlist, user));
    }

    Map<String, Object> editWishlist(Req req) {
        Map<String, Object> user = req.user();
        Map<String, Object> wishlist = ownWishlist(req.param("wishlist_id"), user);
        wishlist.put("name", req.need("wishlist_changed_name", "Please enter a name for the wishlist."));
        return ok("wishlist", summary(wishlist, user));
    }

    Map<String, Object> removeWishlist(Req req) {
        Map<String, Object> wishlist = ownWishlist(req.param("wishlist_id"), req.user());
        for (Map<String, Object> item : db.table("wishlist_items").where("wishlist_id", wishlist.get("id"))) {
            deleteItem(item);
        }
        db.table("wishlist_events").removeWhere("wishlist_id", wishlist.get("id"));
        db.table("wishlists").remove((String) wishlist.get("id"));
        return ok("msg", "The wishlist is deleted.");
    }

    Map<String, Object> linkEvent(Req req) {
        Map<String, Object> user = req.user();
        Map<String, Object> wishlist = ownWishlist(req.param("wishlistId"), user);
        Map<String, Object> event = event(req.param("eventId"));
        if (!isHost(event, user)) {
            throw new StubServer.Fail("Only the host can link a wishlist to this event.");
        }
        if (link(wishlist, event) != null) {
            throw new StubServer.Fail("This wishlist is already linked to the event.");
        }
        db.table("wishlist_events").insert("wishlist_id", wishlist.get("id"), "event_id", event.get("id"));
        NotificationApi.notifyMembers(db, event, user.get("id"), "EVENT_WISHLIST", user.get("name") + " added the wishlist " + wishlist.get("name") + " to " + event.get("name"), "wishlist_id", wishlist.get("id"));
        return ok("msg", "The wishlist is linked to the event.");
    }

    Map<String, Object> unlinkEvent(Req req) {
        Map<String, Object> user = req.user();
        Map<String, Object> wishlist = wishlist(req.param("wishlistId"));
        Map<String, Object> event = event(req.param("eventId"));
        Map<String, Object> link = link(wishlist, event);
        if (link == null) {
            throw new StubServer.Fail("This wishlist is not linked to the event.");
        }
        if (!isOwner(wishlist, user) && !isHost(event, user)) {
            throw new StubServer.Fail("Only the host or the wishlist's owner can unlink it.");
        }
        db.table("wishlist_events").remove((String) link.get("id"));
        return ok("msg", "The wishlist is unlinked from the event.");
    }

    Map<String, Object> viewWishlist(Req req) {
        Map<String, Object> user = req.user();
        Map<String, Object> wishlist = visibleWishlist(req.param("wishlist_id"), user);
        List<Object> unreserved = new ArrayList<>();
        List<Object> reserved = new ArrayList<>();
        for (Map<String, Object> item : db.table("wishlist_items").where("wishlist_id", wishlist.get("id"))) {
            boolean taken = !reservations(item).isEmpty();
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", item.get("id"));
            row.put("wishlist_item_name", item.get("name"));
            row.put("wishlist_item_image", item.get("image"));
            row.put("wishlist_item_price", item.get("price"));
            row.put("reserved_users_text", reservedText(item, wishlist, user));
            row.put("wishlist_item_link", item.get("link"));
            row.put("wishlist_item_info", item.get("info"));
            row.put("is_item_reserved", String.valueOf(taken));
            (taken ? reserved : unreserved).add(row);
        }
        List<?> partnerItems = (List<?>) catalogue.get("items");
        return ok("is_having_inspiration_list", String.valueOf(isOwner(wishlist, user) && !partnerItems.isEmpty()),
                "wishlist", summary(wishlist, user), "unreserved_wishlistitems", unreserved, "reserved_wishlistitems", reserved);
    }

    Map<String, Object> searchItems(Req req) {
        Map<String, Object> user = req.user();
        Map<String, Object> wishlist = visibleWishlist(req.param("wishlist_id"), user);
        String text = req.param("searchcontent").trim().toLowerCase(Locale.ROOT);
        List<Object> found = new ArrayList<>();
        for (Map<String, Object> item : db.table("wishlist_items").where("wishlist_id", wishlist.get("id"))) {
            if (str(item.get("name")).toLowerCase(Locale.ROOT).contains(text) || str(item.get("info")).toLowerCase(Locale.ROOT).contains(text)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", item.get("id"));
                row.put("wishlist_item_name", item.get("name"));
                row.put("wishlist_item_image", item.get("image"));
                row.put("wishlist_item_price", item.get("price"));
                row.put("reserved_users_count", String.valueOf(reservations(item).size()));
                row.put("wishlist_item_link", item.get("link"));
                row.put("wishlist_item_info", item.get("info"));
                found.add(row);
            }
        }
        return ok("wishlists", summary(wishlist, user), "search_wishlistitems", found);
    }

    // ---- items

    Map<String, Object> itemDetail(Req req) {
        Map<String, Object> user = req.user();
        Map<String, Object> item = item(req.param("wishlist_item_id"));
        Map<String, Object> wishlist = visibleWishlist((String) item.get("wishlist_id"), user);
        List<Map<String, Object>> siblings = db.table("wishlist_items").where("wishlist_id", wishlist.get("id"));
        int at = siblings.indexOf(item);
        List<Map<String, Object>> taken = reservations(item);
        boolean mine = false;
        List<Object> reservers = new ArrayList<>();
        for (Map<String, Object> reservation : taken) {
            boolean byMe = reservation.get("account_id").equals(user.get("id"));
            mine |= byMe;
            Map<String, Object> account = db.table("accounts").get((String) reservation.get("account_id"));
            String name = account == null ? "" : str(account.get("name"));
            int space = name.indexOf(' ');
            Map<String, Object> accountUser = new LinkedHashMap<>();
            accountUser.put("first_name", space < 0 ? name : name.substring(0, space));
            accountUser.put("last_name", space < 0 ? "" : name.substring(space + 1));
            accountUser.put("photo", account == null ? "" : str(account.get("image")));
            accountUser.put("is_default_account", String.valueOf(account == null || str(account.get("image")).isEmpty()));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", reservation.get("id"));
            row.put("reserved_on", reservation.get("reserved_on"));
            row.put("is_item_reserved_by_me", String.valueOf(byMe));
            row.put("accountuser", accountUser);
            reservers.add(row);
        }
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("id", item.get("id"));
        detail.put("wishlist_item_name", item.get("name"));
        detail.put("wishlist_item_info", item.get("info"));
        detail.put("wishlist_item_gift_link", item.get("gift_link"));
        detail.put("wishlist_item_price", item.get("price"));
        detail.put("wishlist_item_link", item.get("link"));
        detail.put("wishlist_item_image", item.get("image"));
        detail.put("is_item_reserved_by_me", String.valueOf(mine));
        detail.put("multiple_item", item.get("multiple_item"));
        detail.put("is_item_reserved", String.valueOf(!taken.isEmpty()));
        detail.put("reserved_users_count", String.valueOf(taken.size()));
        // the owner learns that a wish is taken, not by whom
        detail.put("reserved_users_list", isOwner(wishlist, user) ? new ArrayList<>() : reservers);
        return ok("previous_wishlist_item_id", at > 0 ? siblings.get(at - 1).get("id") : "",
                "next_wishlist_item_id", at + 1 < siblings.size() ? siblings.get(at + 1).get("id") : "",
                "wishlist_item", detail);
    }

    Map<String, Object> saveItem(Req req) {
        Map<String, Object> wishlist = ownWishlist(req.param("wishlist_id"), req.user());
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("wishlist_id", wishlist.get("id"));
        item.put("gift_link", "");
        item.put("partner_item_id", "");
        item.put("image", "");
        fillItem(item, req);
        db.table("wishlist_items").insert(item);
        NotificationApi.notifyWishlist(db, wishlist, wishlist.get("owner_id"), "EVENT_WISHLIST_ITEM", "A new wish is on " + wishlist.get("name") + ": " + item.get("name"));
        return ok("msg", "The wish is added to " + wishlist.get("name") + ".", "wishlist_name", wishlist.get("name"), "wishlist_item_id", item.get("id"));
    }

    Map<String, Object> editItem(Req req) {
        Map<String, Object> item = item(req.param("wishlist_item_id"));
        Map<String, Object> wishlist = ownWishlist((String) item.get("wishlist_id"), req.user());
        fillItem(item, req);
        return ok("msg", "The wish is saved.", "wishlist_name", wishlist.get("name"), "wishlist_item_id", item.get("id"));
    }

    private void fillItem(Map<String, Object> item, Req req) {
        String name = req.need("wishlist_item_name", "Please give your wish a title.");
        String price = req.param("wishlist_item_price").trim();
        if (!price.isEmpty() && !price.matches("\\d+([.,]\\d{1,2})?")) {
            throw new StubServer.Fail("Please enter the price as a number.");
        }
        item.put("name", name);
        item.put("price", price);
        item.put("link", req.param("wishlist_item_link").trim());
        item.put("info", req.param("wishlist_item_info").trim());
        item.put("multiple_item", String.valueOf(req.param("multiple_item").equals("true")));
        if (!req.param("imageBytes").isEmpty()) {
            byte[] bytes = Base64.getMimeDecoder().decode(req.param("imageBytes"));
            String file = req.param("file_name").isEmpty() ? "wish.jpg" : req.param("file_name");
            item.put("image", server.url() + db.saveMedia(bytes, file));
        } else if (!req.param("wishlist_item_image").isEmpty()) {
            item.put("image", req.param("wishlist_item_image"));
        }
    }

    Map<String, Object> removeItem(Req req) {
        Map<String, Object> item = item(req.param("wishlist_item_id"));
        ownWishlist((String) item.get("wishlist_id"), req.user());
        deleteItem(item);
        return ok("msg", "The wish is deleted.");
    }

    /**
     * Reads the shop page at the link when it is on this machine (its og:title or title, og:image
     * and price); otherwise, or when the page can't be read, hands the link back alone so the
     * user enters the name and price.
     */
    Map<String, Object> fetchLink(Req req) {
        ownWishlist(req.param("wishlist_id"), req.user());
        String link = req.need("wishListLink", "Please enter a link.");
        String html = readPage(link);
        if (html != null) {
            String name = meta(html, "og:title");
            if (name.isEmpty()) {
                Matcher title = Pattern.compile("<title[^>]*>(.*?)</title>", Pattern.DOTALL | Pattern.CASE_INSENSITIVE).matcher(html);
                name = title.find() ? unescape(title.group(1).trim()) : "";
            }
            String price = meta(html, "product:price:amount");
            if (price.isEmpty()) {
                price = meta(html, "price");
            }
            Matcher number = Pattern.compile("\\d+([.,]\\d{1,2})?").matcher(price);
            price = number.find() ? number.group() : "";
            String image = meta(html, "og:image");
            if (!image.isEmpty()) {
                image = URI.create(withScheme(link)).resolve(image).toString();
            }
            if (!name.isEmpty()) {
                return ok("wishlist_item_link", link, "wishlist_item_name", name, "wishlist_item_price", price, "wishlist_item_image", image);
            }
        }
        return ok("msg", "We could not read that page. Please add the name and price yourself.", "wishlist_item_link", link,
                "wishlist_item_name", "", "wishlist_item_price", "", "wishlist_item_image", "");
    }

    /** The page's text, read only from this machine (this server's own media directly); null otherwise. */
    private String readPage(String link) {
        try {
            URI uri = URI.create(withScheme(link));
            String host = uri.getHost();
            if (host == null || !(host.equals("127.0.0.1") || host.equals("localhost"))) {
                return null;
            }
            if (uri.getPort() == URI.create(server.url()).getPort()) {
                // this server answers one request at a time: its own pages are read directly
                String path = uri.getPath();
                byte[] bytes = path.startsWith("/media/") ? db.media(path.substring("/media/".length())) : null;
                return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
            }
            HttpURLConnection http = (HttpURLConnection) uri.toURL().openConnection();
            http.setConnectTimeout(3000);
            http.setReadTimeout(3000);
            if (http.getResponseCode() != 200) {
                return null;
            }
            try (InputStream in = http.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }

    private static String withScheme(String link) {
        return link.matches("(?i)https?://.*") ? link : "http://" + link;
    }

    /** The content of the page's meta tag whose property, name or itemprop is key, or "". */
    private static String meta(String html, String key) {
        Matcher tags = Pattern.compile("<meta\\s[^>]*>", Pattern.CASE_INSENSITIVE).matcher(html);
        while (tags.find()) {
            String tag = tags.group();
            Matcher named = Pattern.compile("(?:property|name|itemprop)\\s*=\\s*[\"']([^\"']*)[\"']", Pattern.CASE_INSENSITIVE).matcher(tag);
            Matcher content = Pattern.compile("content\\s*=\\s*[\"']([^\"']*)[\"']", Pattern.CASE_INSENSITIVE).matcher(tag);
            if (named.find() && named.group(1).equalsIgnoreCase(key) && content.find()) {
                return unescape(content.group(1).trim());
            }
        }
        return "";
    }

    private static String unescape(String s) {
        return s.replace("&quot;", "\"").replace("&#39;", "'").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&");
    }

    // ---- reservations

    Map<String, Object> reserve(Req req) {
        Map<String, Object> user = req.user();
        Map<String, Object> item = item(req.param("wishlist_item_id"));
        Map<String, Object> wishlist = wishlist((String) item.get("wishlist_id"));
        if (isOwner(wishlist, user)) {
            throw new StubServer.Fail("You cannot reserve a wish on your own wishlist.");
        }
        visibleWishlist((String) wishlist.get("id"), user);
        List<Map<String, Object>> taken = reservations(item);
        for (Map<String, Object> reservation : taken) {
            if (reservation.get("account_id").equals(user.get("id"))) {
                throw new StubServer.Fail("You have already reserved this wish.");
            }
        }
        if (!taken.isEmpty() && !"true".equals(item.get("multiple_item"))) {
            throw new StubServer.Fail("Someone has already reserved this wish.");
        }
        db.table("reservations").insert("item_id", item.get("id"), "account_id", user.get("id"), "event_id", req.param("event_id"),
                "reserved_on", LocalDate.now().format(DateTimeFormatter.ofPattern("d MMM yyyy", Locale.ENGLISH)));
        return ok("msg", "The wish is reserved for you.");
    }

    Map<String, Object> revoke(Req req) {
        Map<String, Object> user = req.user();
        Map<String, Object> reservation = db.table("reservations").get(req.param("reserver_id"));
        if (reservation == null) {
            throw new StubServer.Fail("This reservation does not exist.");
        }
        if (!reservation.get("account_id").equals(user.get("id"))) {
            throw new StubServer.Fail("You can only revoke your own reservation.");
        }
        db.table("reservations").remove((String) reservation.get("id"));
        return ok("msg", "Your reservation is revoked.");
    }

    // ---- partner catalogue

    Map<String, Object> inspirationList(Req req) {
        req.user();
        String wishlistId = req.param("wishlist_id");
        List<Object> popular = new ArrayList<>();
        for (Map<String, Object> product : products()) {
            if ("true".equals(product.get("popular"))) {
                popular.add(partnerJson(product, wishlistId));
            }
        }
        List<Object> categories = new ArrayList<>();
        for (Map<String, Object> category : list(catalogue.get("categories"))) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", category.get("id"));
            row.put("item_category_name", category.get("item_category_name"));
            row.put("partner_item_category_image", category.get("partner_item_category_image"));
            categories.add(row);
        }
        return ok("popular_partner_items", popular, "partner_item_categories", categories);
    }

    Map<String, Object> categoryList(Req req) {
        req.user();
        Map<String, Object> category = category(req.param("partner_item_category_id"));
        List<Map<String, Object>> found = inCategory(category, req.param("sort_by"), req.param("filter_tags"));
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> product : page(found, Math.max(1, number(req.param("pagenumber"), 1)))) {
            rows.add(partnerJson(product, req.param("wishlist_id")));
        }
        List<Object> subCategories = new ArrayList<>();
        for (Map<String, Object> sub : list(category.get("sub_categories"))) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", sub.get("id"));
            row.put("item_sub_category_name", sub.get("item_sub_category_name"));
            row.put("partner_item_tags", sub.get("partner_item_tags"));
            subCategories.add(row);
        }
        return ok("number_of_pages", String.valueOf(pages(found.size())), "partner_items", rows,
                "partner_item_sorting", catalogue.get("sortings"), "partner_item_sub_category", subCategories);
    }

    Map<String, Object> viewPartnerItem(Req req) {
        req.user();
        Map<String, Object> product = product(req.param("partner_item_id"));
        // the neighbours come from the list the product was opened from
        List<Map<String, Object>> context;
        if (!req.param("partner_item_category_id").isEmpty()) {
            context = inCategory(category(req.param("partner_item_category_id")), req.param("sort_by"), req.param("filter_tags"));
        } else if (!req.param("search_keyword").isEmpty()) {
            context = search(req.param("search_keyword"));
        } else {
            context = new ArrayList<>();
            for (Map<String, Object> p : products()) {
                if ("true".equals(p.get("popular"))) {
                    context.add(p);
                }
            }
        }
        int at = context.indexOf(product);
        return ok("previous_partner_item_id", at > 0 ? context.get(at - 1).get("id") : "",
                "next_partner_item_id", at >= 0 && at + 1 < context.size() ? context.get(at + 1).get("id") : "",
                "partner_item", partnerJson(product, req.param("wishlist_id")));
    }

    Map<String, Object> searchPartnerItems(Req req) {
        req.user();
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> product : search(req.param("searchcontent"))) {
            rows.add(partnerJson(product, req.param("wishlist_id")));
        }
        return ok("partner_items", rows);
    }

    Map<String, Object> mapPartnerItem(Req req) {
        Map<String, Object> wishlist = ownWishlist(req.param("wishlist_id"), req.user());
        Map<String, Object> product = product(req.param("partner_item_id"));
        if (mapped(wishlist.get("id"), product.get("id")) != null) {
            throw new StubServer.Fail("This product is already on your wishlist.");
        }
        db.table("wishlist_items").insert("wishlist_id", wishlist.get("id"), "name", product.get("partner_item_name"),
                "price", product.get("partner_item_price"), "link", product.get("partner_item_link"),
                "info", product.get("partneritem_description"), "image", product.get("partner_item_image"),
                "gift_link", product.get("partner_item_gift_link"), "multiple_item", "false", "partner_item_id", product.get("id"));
        return ok("msg", "The product is added to " + wishlist.get("name") + ".");
    }

    Map<String, Object> unmapPartnerItem(Req req) {
        Map<String, Object> wishlist = ownWishlist(req.param("wishlist_id"), req.user());
        Map<String, Object> product = product(req.param("partner_item_id"));
        Map<String, Object> item = mapped(wishlist.get("id"), product.get("id"));
        if (item == null) {
            throw new StubServer.Fail("This product is not on your wishlist.");
        }
        deleteItem(item);
        return ok("msg", "The product is removed from " + wishlist.get("name") + ".");
    }

    private List<Map<String, Object>> inCategory(Map<String, Object> category, String sortBy, String filterTags) {
        // tags of one sub category are alternatives; every sub category with a chosen tag must match
        Map<String, List<String>> groups = new LinkedHashMap<>();
        for (String tag : filterTags.split("[+ ,]+")) {
            if (!tag.isEmpty()) {
                groups.computeIfAbsent(subCategoryOf(category, tag), g -> new ArrayList<>()).add(tag);
            }
        }
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> product : products()) {
            if (!product.get("category_id").equals(category.get("id"))) {
                continue;
            }
            boolean matches = true;
            for (List<String> group : groups.values()) {
                boolean any = false;
                for (Object tag : (List<?>) product.get("tags")) {
                    any |= group.contains(String.valueOf(tag));
                }
                matches &= any;
            }
            if (matches) {
                found.add(product);
            }
        }
        if (!sortBy.isEmpty()) {
            String order = null;
            for (Map<String, Object> sorting : list(catalogue.get("sortings"))) {
                if (str(sorting.get("item_sorting_name")).toUpperCase(Locale.ROOT).replace(" ", "_").equals(sortBy)) {
                    order = str(sorting.get("partner_item_sorting_value"));
                }
            }
            if (order == null) {
                throw new StubServer.Fail("Unknown sort order.");
            }
            Comparator<Map<String, Object>> byPrice = Comparator.comparingDouble(p -> Double.parseDouble(str(p.get("partner_item_price"))));
            Comparator<Map<String, Object>> byName = Comparator.comparing(p -> str(p.get("partner_item_name")).toLowerCase(Locale.ROOT));
            found.sort(order.equals("price_asc") ? byPrice : order.equals("price_desc") ? byPrice.reversed() : byName);
        }
        return found;
    }

    private String subCategoryOf(Map<String, Object> category, String tag) {
        for (Map<String, Object> sub : list(category.get("sub_categories"))) {
            for (Map<String, Object> t : list(sub.get("partner_item_tags"))) {
                if (t.get("id").equals(tag)) {
                    return str(sub.get("id"));
                }
            }
        }
        return "tag " + tag;
    }

    private List<Map<String, Object>> search(String text) {
        String needle = text.trim().toLowerCase(Locale.ROOT);
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> product : products()) {
            if (str(product.get("partner_item_name")).toLowerCase(Locale.ROOT).contains(needle)
                    || str(product.get("partneritem_description")).toLowerCase(Locale.ROOT).contains(needle)) {
                found.add(product);
            }
        }
        return found;
    }

    private Map<String, Object> partnerJson(Map<String, Object> product, String wishlistId) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (String key : new String[]{"id", "partner_item_name", "partneritem_description", "partner_item_price",
                "partner_item_link", "partner_item_gift_link", "partner_item_image"}) {
            row.put(key, product.get(key));
        }
        row.put("is_item_already_mapped", String.valueOf(!wishlistId.isEmpty() && mapped(wishlistId, product.get("id")) != null));
        return row;
    }

    private Map<String, Object> mapped(Object wishlistId, Object productId) {
        for (Map<String, Object> item : db.table("wishlist_items").where("wishlist_id", wishlistId)) {
            if (productId.equals(item.get("partner_item_id"))) {
                return item;
            }
        }
        return null;
    }

    private List<Map<String, Object>> products() {
        return list(catalogue.get("items"));
    }

    private Map<String, Object> product(String id) {
        for (Map<String, Object> product : products()) {
            if (product.get("id").equals(id)) {
                return product;
            }
        }
        throw new StubServer.Fail("This product is no longer available.");
    }

    private Map<String, Object> category(String id) {
        for (Map<String, Object> category : list(catalogue.get("categories"))) {
            if (category.get("id").equals(id)) {
                return category;
            }
        }
        throw new StubServer.Fail("This category does not exist.");
    }

    // ---- helpers

    private Map<String, Object> summary(Map<String, Object> wishlist, Map<String, Object> user) {
        List<Map<String, Object>> items = db.table("wishlist_items").where("wishlist_id", wishlist.get("id"));
        String image = "";
        for (Map<String, Object> item : items) {
            if (image.isEmpty()) {
                image = str(item.get("image"));
            }
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", wishlist.get("id"));
        row.put("wishlist_name", wishlist.get("name"));
        row.put("wishlist_image", image);
        row.put("wishlist_item_count", String.valueOf(items.size()));
        row.put("is_own_wishlist", String.valueOf(isOwner(wishlist, user)));
        return row;
    }

    /** Who reserved the wish: names for the guests, a count for the owner; "" when nobody. */
    private String reservedText(Map<String, Object> item, Map<String, Object> wishlist, Map<String, Object> user) {
        List<Map<String, Object>> taken = reservations(item);
        if (taken.isEmpty()) {
            return "";
        }
        if (isOwner(wishlist, user)) {
            return taken.size() == 1 ? "Reserved by a guest" : "Reserved by " + taken.size() + " guests";
        }
        List<String> names = new ArrayList<>();
        for (Map<String, Object> reservation : taken) {
            Map<String, Object> account = db.table("accounts").get((String) reservation.get("account_id"));
            names.add(reservation.get("account_id").equals(user.get("id")) ? "you" : account == null ? "a guest" : str(account.get("name")));
        }
        return "Reserved by " + String.join(", ", names);
    }

    private List<Map<String, Object>> reservations(Map<String, Object> item) {
        return db.table("reservations").where("item_id", item.get("id"));
    }

    private void deleteItem(Map<String, Object> item) {
        for (Map<String, Object> reservation : reservations(item)) {
            db.table("reservations").remove((String) reservation.get("id"));
        }
        db.table("wishlist_items").remove((String) item.get("id"));
    }

    private Map<String, Object> wishlist(String id) {
        Map<String, Object> wishlist = db.table("wishlists").get(id);
        if (wishlist == null) {
            throw new StubServer.Fail("This wishlist does not exist.");
        }
        return wishlist;
    }

    private Map<String, Object> ownWishlist(String id, Map<String, Object> user) {
        Map<String, Object> wishlist = wishlist(id);
        if (!isOwner(wishlist, user)) {
            throw new StubServer.Fail("Only the wishlist's owner can change it.");
        }
        return wishlist;
    }

    /** The wishlist when user owns it or is the host or a guest of an event it is linked to. */
    private Map<String, Object> visibleWishlist(String id, Map<String, Object> user) {
        Map<String, Object> wishlist = wishlist(id);
        if (isOwner(wishlist, user)) {
            return wishlist;
        }
        for (Map<String, Object> link : db.table("wishlist_events").where("wishlist_id", wishlist.get("id"))) {
            Map<String, Object> event = db.table("events").get((String) link.get("event_id"));
            if (event != null && (isHost(event, user) || guest(event, user) != null)) {
                return wishlist;
            }
        }
        throw new StubServer.Fail("This wishlist is only shared with the guests of its events.");
    }

    private Map<String, Object> item(String id) {
        Map<String, Object> item = db.table("wishlist_items").get(id);
        if (item == null) {
            throw new StubServer.Fail("This wish does not exist any more.");
        }
        return item;
    }

    private Map<String, Object> event(String id) {
        Map<String, Object> event = db.table("events").get(id);
        if (event == null) {
            throw new StubServer.Fail("This event does not exist.");
        }
        return event;
    }

    private Map<String, Object> link(Map<String, Object> wishlist, Map<String, Object> event) {
        for (Map<String, Object> link : db.table("wishlist_events").where("wishlist_id", wishlist.get("id"))) {
            if (link.get("event_id").equals(event.get("id"))) {
                return link;
            }
        }
        return null;
    }

    private static boolean isOwner(Map<String, Object> wishlist, Map<String, Object> user) {
        return wishlist.get("owner_id").equals(user.get("id"));
    }

    /** The host, or a guest made co-host. */
    private boolean isHost(Map<String, Object> event, Map<String, Object> user) {
        Map<String, Object> guest = guest(event, user);
        return String.valueOf(event.get("host_id")).equals(user.get("id")) || (guest != null && "1".equals(guest.get("co_host")));
    }

    private Map<String, Object> guest(Map<String, Object> event, Map<String, Object> user) {
        for (Map<String, Object> guest : db.table("guests").where("event_id", event.get("id"))) {
            if (user.get("id").equals(guest.get("account_id"))) {
                return guest;
            }
        }
        return null;
    }

    private static String flag(Map<String, Object> row, String key) {
        return row.get(key) == null ? "true" : String.valueOf(row.get(key));
    }


    private static int number(String value, int otherwise) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static int pages(int rows) {
        return (rows + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    private static <T> List<T> page(List<T> rows, int page) {
        int from = Math.min(rows.size(), (page - 1) * PAGE_SIZE);
        return rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE));
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Object value) {
        return (List<Map<String, Object>>) value;
    }
}
