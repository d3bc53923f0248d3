/* Part of the server stand-in (see StubServer): one request's form fields and its caller. */
package stubserver;

import java.util.Map;

public class Req {
    public final StubServer server;
    public final String path;
    public final Map<String, String> params;

    Req(StubServer server, String path, Map<String, String> params) {
        this.server = server;
        this.path = path;
        this.params = params;
    }

    /** The field's value, "" when absent. */
    public String param(String name) {
        String value = params.get(name);
        return value == null ? "" : value;
    }

    /** The field's value; refused with msg when empty. */
    public String need(String name, String msg) {
        String value = param(name).trim();
        if (value.isEmpty()) {
            throw new StubServer.Fail(msg);
        }
        return value;
    }

    /** The signed-in account that the "token" field names; refused when there is none. */
    public Map<String, Object> user() {
        Map<String, Object> account = server.db.table("accounts").find("token", param("token"));
        if (param("token").isEmpty() || account == null) {
            throw new StubServer.Fail("401", "Your session has expired. Please sign in again.");
        }
        return account;
    }

    /** A picture's address: a path the server keeps gets the server's address. */
    public String media(Object image) {
        String path = image == null ? "" : String.valueOf(image);
        return path.startsWith("/") ? server.url() + path : path;
    }

    /** The language asked for: "da" or "en". */
    public String lang() {
        return param("lang").equals("da") ? "da" : "en";
    }
}
