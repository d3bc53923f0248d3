/*
 * Part of the server stand-in (see StubServer): the GIF search service that API_Services.search
 * and trending call at API_Services.GIF_URL (base + "/gif"). Its entries are data in
 * stubs/server/data/gifs.txt; each is drawn as a small GIF (full size and tiny) when the server
 * starts and served from its media store. Pages are `pos` offsets; `next` is "" after the last.
 */
package stubserver;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

public class GifApi {

    static final int PAGE = 8;

    static void register(StubServer server) throws IOException {
        List<Map<String, Object>> entries = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get(AppApi.DATA, "gifs.txt"), StandardCharsets.UTF_8)) {
            if (line.trim().isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] f = line.split("\\|");
            Color colour = new Color(Integer.parseInt(f[2].trim(), 16));
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("id", f[0].trim());
            entry.put("tags", Arrays.asList(f[1].trim().split("\\s*,\\s*")));
            entry.put("media", Collections.singletonList(media(
                    server.url() + server.db.saveMedia(gif(colour, 120), f[0].trim() + ".gif"),
                    server.url() + server.db.saveMedia(gif(colour, 40), f[0].trim() + "-tiny.gif"))));
            entries.add(entry);
        }
        server.route("/gif/trending", req -> page(entries, req.param("pos")));
        server.route("/gif/search", req -> {
            String q = req.param("q").trim().toLowerCase(Locale.ROOT);
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> entry : entries) {
                for (Object tag : (List<?>) entry.get("tags")) {
                    if (tag.toString().contains(q)) {
                        found.add(entry);
                        break;
                    }
                }
            }
            return page(found, req.param("pos"));
        });
    }

    /** The reply as the GIF service gives it: results and the next page's position. */
    static Map<String, Object> page(List<Map<String, Object>> entries, String pos) {
        int from = pos.isEmpty() ? 0 : Integer.parseInt(pos);
        int to = Math.min(entries.size(), from + PAGE);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("results", from < to ? entries.subList(from, to) : Collections.emptyList());
        reply.put("next", to < entries.size() ? String.valueOf(to) : "");
        return reply;
    }

    static Map<String, Object> media(String gifUrl, String tinyUrl) {
        Map<String, Object> media = new LinkedHashMap<>();
        media.put("gif", Collections.singletonMap("url", gifUrl));
        media.put("tinygif", Collections.singletonMap("url", tinyUrl));
        return media;
    }

    /** A square GIF of the colour with a lighter disc, size pixels wide. */
    static byte[] gif(Color colour, int size) throws IOException {
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(colour);
        g.fillRect(0, 0, size, size);
        g.setColor(colour.brighter());
        g.fillOval(size / 4, size / 4, size / 2, size / 2);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "gif", out);
        return out.toByteArray();
    }
}
