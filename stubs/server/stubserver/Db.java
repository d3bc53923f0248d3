/*
 * Part of the server stand-in (see StubServer): the in-memory data, as tables of rows. Values are
 * text ("true"/"false" for flags) unless a list is said. Tables shared by several areas:
 *  accounts: name, email, password, country, country_code, mobile, token, email_verified,
 *            mobile_verified, image, address, zip, latitude, longitude, language, time_format
 *  events: host_id, name, message, category_id, event_type_id, event_type, image, links (list),
 *          location, latitude, longitude, date, start_time, end_time, is_poll, status
 *          ("draft", "sent", "cancelled"), created
 *  guests (one invitation each): event_id, account_id ("" for a phone contact), name, email,
 *          mobile, status ("pending", "accepted", "declined", "maybe"), co_host ("0"/"1")
 *  notifications: account_id, event_id, type, message, created
 */
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Db {

    /** Rows (name -> value) with a unique "id", kept in insertion order; the tests read them while the server writes. */
    public static class Table {
        private final Map<String, Map<String, Object>> rows = new LinkedHashMap<>();
        private int next = 1;

        public synchronized Map<String, Object> insert(Map<String, Object> row) {
            String id = String.valueOf(next++);
            row.put("id", id);
            rows.put(id, row);
            return row;
        }

        public synchronized Map<String, Object> insert(Object... fields) {
            Map<String, Object> row = new LinkedHashMap<>();
            for (int i = 0; i + 1 < fields.length; i += 2) {
                row.put((String) fields[i], fields[i + 1]);
            }
            return insert(row);
        }

        public synchronized Map<String, Object> get(String id) {
            return rows.get(id);
        }

        public synchronized Map<String, Object> remove(String id) {
            return rows.remove(id);
        }

        public synchronized List<Map<String, Object>> all() {
            return new ArrayList<>(rows.values());
        }

        /** The rows whose field name equals value (compared as text). */
        public synchronized List<Map<String, Object>> where(String name, Object value) {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> row : rows.values()) {
                if (String.valueOf(row.get(name)).equals(String.valueOf(value))) {
                    found.add(row);
                }
            }
            return found;
        }

        /** Removes the rows whose field name equals value, and returns them. */
        public synchronized List<Map<String, Object>> removeWhere(String name, Object value) {
            List<Map<String, Object>> found = where(name, value);
            for (Map<String, Object> row : found) {
                rows.remove(String.valueOf(row.get("id")));
            }
            return found;
        }

        /** The first row whose field name equals value, or null. */
        public synchronized Map<String, Object> find(String name, Object value) {
            List<Map<String, Object>> found = where(name, value);
            return found.isEmpty() ? null : found.get(0);
        }
    }

    /** A field's value as text ("" when absent). */
    public static String str(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    private final Map<String, Table> tables = new HashMap<>();
    private final Map<String, byte[]> media = new HashMap<>();

    public synchronized Table table(String name) {
        return tables.computeIfAbsent(name, n -> new Table());
    }

    /** Keeps an uploaded file and returns the path it is served at ("/media/<n>-<name>"). */
    public synchronized String saveMedia(byte[] bytes, String name) {
        String key = (media.size() + 1) + "-" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        media.put(key, bytes);
        return "/media/" + key;
    }

    public synchronized byte[] media(String key) {
        return media.get(key);
    }
}
