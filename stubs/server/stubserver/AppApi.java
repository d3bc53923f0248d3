/* Part of the server stand-in (see StubServer): app texts, policy and fixed messages. */
package stubserver;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubserver.StubServer.ok;

/**
 * Serves the app's text table and the fixed messages. texts builds the text table again on each
 * call from the app's own string resources and, for the language "da", lays a Danish properties
 * file over it; the sign-in reply in AccountApi uses it as well. The fixed messages come from a
 * properties file that is read once, when the routes are registered.
 */
public class AppApi {

    /**
     * Both paths can be changed through system properties; the defaults are relative to the
     * working directory.
     */
    static final String DATA = System.getProperty("plzcome.server_data", "stubs/server/data");
    static final String APP_TEXTS = System.getProperty("plzcome.app_texts", "src/main/res/values/strings.xml");

    static void register(StubServer server) {
        // Read once here, so later edits to the file take effect only after a restart; a missing
        // file throws and stops registration.
        Properties messages = load(DATA + "/messages.properties");
        server.route("/api/plzcome/app/text/", req -> ok("app_text", java.util.Collections.singletonList(texts(req.lang()))));
        server.route("/api/static/privacy/policy/response/message/", req -> ok("static_message", staticMessage(messages, req.param("mode"), req.lang())));
        server.route("/api/static/response/message/", req -> ok("static_message", staticMessage(messages, req.param("mode"), req.lang())));
    }

    /** The message of mode as the app reads it: a JSON text {"message": ...}. */
    static String staticMessage(Properties messages, String mode, String lang) {
        // Falls back to English: mode "privacy" with lang "da" uses "privacy.da" if present, else
        // "privacy.en"; with neither present the route fails.
        String text = messages.getProperty(mode + "." + lang, messages.getProperty(mode + ".en"));
        if (text == null) {
            throw new StubServer.Fail("No message for " + mode);
        }
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("message", text);
        // The message is sent as a JSON text inside the reply, not as a nested object.
        return Json.write(message);
    }

    /** Every app text the server holds, in lang where it has that language's text. */
    static Map<String, Object> texts(String lang) throws IOException {
        Map<String, Object> texts = new LinkedHashMap<>();
        String xml = new String(Files.readAllBytes(Paths.get(APP_TEXTS)), StandardCharsets.UTF_8);
        // DOTALL lets a string element's text run over several lines; each name keeps the last
        // value found for it.
        Matcher m = Pattern.compile("<string name=\"([^\"]+)\"[^>]*>(.*?)</string>", Pattern.DOTALL).matcher(xml);
        while (m.find()) {
            // Undoes the resource file's backslash escapes and the three XML entities, in this
            // order.
            texts.put(m.group(1), m.group(2).replace("\\n", "\n").replace("\\'", "'").replace("\\\"", "\"").replace("&amp;", "&").replace("&lt;", "<").replace("&gt;", ">"));
        }
        if (lang.equals("da")) {
            for (Map.Entry<Object, Object> e : load(DATA + "/texts_da.properties").entrySet()) {
                // Danish entries replace the base text with the same name and add any names the
                // base lacks.
                texts.put((String) e.getKey(), e.getValue());
            }
        }
        return texts;
    }

    static Properties load(String path) {
        Properties properties = new Properties();
        try (InputStreamReader in = new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8)) {
            properties.load(in);
        } catch (IOException e) {
            // A missing or unreadable file surfaces as an unchecked error that names the path.
            throw new IllegalStateException("Server data missing: " + path, e);
        }
        return properties;
    }
}
