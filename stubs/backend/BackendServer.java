package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.MultipartReader;
import okio.Okio;

/**
 * Stands in for the app's backend (every endpoint of app.remove.network.ApiService, plus
 * ipinfo.io/json), on 127.0.0.1. Each answer is computed from the request; routes match by path
 * suffix, so the absolute URLs work whatever host they named. JSON keys are those of the models
 * in ixvelio.app.remove.network.model and ixvelio.app.remove.data.
 *
 * Token rule: the api/v* routes need "Authorization: Bearer <JWT>", HS256-signed with the app's
 * api_key read as Base64 (as jjwt's signWith(SignatureAlgorithm, String) does) and with an "exp"
 * claim (seconds) still ahead; otherwise 401. register_token.php, transaction.php, /json and
 * /files/ need nothing.
 *
 * Sessions: detection and erase keep the uploaded preview per session id (an upload always
 * starts a new session), so later calls may send the session id instead of the image;
 * save_large_image keeps the full-size original the same way. Parts not read: lang, canvas_expanded, folder_id, sub_folder.
 */
public final class BackendServer implements AutoCloseable {

    /** One request as received, with the status it was answered with. */
    public static final class RecordedRequest {
        public final String method;
        public final String path;
        public final String query;
        public final int status;
        private final Headers headers;

        RecordedRequest(String method, String path, String query, int status, Headers headers) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.status = status;
            this.headers = headers;
        }

        /** The first value of a header, by name in any case, or null. */
        public String header(String name) {
            return headers.getFirst(name);
        }
    }

    private static final class Session {
        BufferedImage original;
        BufferedImage current;
        BufferedImage large;
        final Map<String, boolean[]> objects = new LinkedHashMap<>();
    }

    private static final class HttpError extends Exception {
        final int status;

        HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private static final String[][] STYLES = {
        {"sepia", "Sepia"}, {"invert", "Invert"}, {"grayscale", "Grayscale"}, {"posterize", "Posterize"},
    };

    private final Gson gson = new Gson();
    private final byte[] signingKey;
    private final HttpServer server;
    private final ExecutorService executor;
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final Map<String, BufferedImage> restyleInputs = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    private final List<Map<String, String>> registered = new CopyOnWriteArrayList<>();
    private final List<Map<String, String>> transactions = new CopyOnWriteArrayList<>();
    private final AtomicInteger ids = new AtomicInteger();

    /**
     * Starts serving on 127.0.0.1 at the port (0: any free one). apiKey is the app's
     * R.string.api_key text, the key its tokens are signed with.
     */
    public BackendServer(int port, String apiKey) throws IOException {
        this.signingKey = Base64.getMimeDecoder().decode(apiKey);
        for (String[] style : STYLES) {
            files.put("style_" + style[0] + ".png", ImageOps.png(ImageOps.filter(sample(), style[0])));
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** "http://127.0.0.1:<port>/", with the trailing slash a base endpoint needs. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public List<RecordedRequest> requests() {
        return Collections.unmodifiableList(requests);
    }

    /** The form fields of each register_token.php call. */
    public List<Map<String, String>> registered() {
        return Collections.unmodifiableList(registered);
    }

    /** The form fields of each transaction.php call. */
    public List<Map<String, String>> transactions() {
        return Collections.unmodifiableList(transactions);
    }

    @Override
    public void close() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        int status = 200;
        String contentType = "application/json";
        byte[] body;
        try {
            byte[] file = file(path);
            if (file != null) {
                contentType = "image/png";
                body = file;
            } else {
                body = answer(exchange, method, path).getBytes(StandardCharsets.UTF_8);
            }
        } catch (HttpError e) {
            status = e.status;
            body = error(e.getMessage()).getBytes(StandardCharsets.UTF_8);
        } catch (IOException | RuntimeException e) {
            status = 400;
            body = error(String.valueOf(e.getMessage())).getBytes(StandardCharsets.UTF_8);
        }
        requests.add(new RecordedRequest(method, path, query, status, exchange.getRequestHeaders()));
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Served files (/files/<name>), or null for the other routes. */
    private byte[] file(String path) throws HttpError {
        int at = path.indexOf("/files/");
        if (at < 0) {
            return null;
        }
        byte[] file = files.get(path.substring(at + "/files/".length()));
        if (file == null) {
            throw new HttpError(404, "no such file");
        }
        return file;
    }

    private String answer(HttpExchange exchange, String method, String path) throws IOException, HttpError {
        if (path.endsWith("/register_token.php")) {
            registered.add(form(exchange, method));
            return "{}";
        }
        if (path.endsWith("/transaction.php")) {
            transactions.add(form(exchange, method));
            return "{}";
        }
        if (path.endsWith("/json")) {
            expect(method, "GET");
            return ipInfo(exchange);
        }
        if (path.contains("/api/v")) {
            checkToken(exchange);
        }
        if (path.endsWith("/api/v6/erase")) {
            return erase(multipart(exchange, method));
        }
        if (path.endsWith("/api/v6/ai_detection")) {
            return detect(multipart(exchange, method));
        }
        if (path.endsWith("/api/v2/enhance") || path.endsWith("/api/v2/pro/enhance")) {
            return enhance(multipart(exchange, method));
        }
        if (path.endsWith("/api/v1/restyle/styles")) {
            expect(method, "GET");
            return styles();
        }
        if (path.endsWith("/api/v1/restyle")) {
            return restyle(multipart(exchange, method));
        }
        if (path.endsWith("/api/v6/save_large_image")) {
            return saveLarge(multipart(exchange, method));
        }
        throw new HttpError(404, "no route for " + path);
    }

    // ==================== Endpoints ====================

    /**
     * Parts: image_file (the preview; may be left out when session_id names a known session),
     * session_id, mask_file (a mask image: non-black, non-transparent pixels are erased),
     * mask_base (the mask of earlier erases, same rule), mask_objects (JSON [{"box": [l, t, r, b],
     * "mask": base64}], each mask drawn into its box), edge_correction ("true": the mask grows by
     * a pixel). Masks other than the objects' are scaled to the image. The erase is applied to the
     * session's original with all masks together, so a mask_base from an undo goes back too.
     * deleted_ids: the session's detected objects at least half covered by this call's new masks.
     */
    private String erase(Map<String, byte[]> parts) throws IOException, HttpError {
        String sessionId = session(text(parts, "session_id"), parts.get("image_file"));
        Session session = sessions.get(sessionId);
        int width = session.original.getWidth();
        int height = session.original.getHeight();
        boolean[] added = new boolean[width * height];
        if (parts.containsKey("mask_file")) {
            orInto(added, ImageOps.maskOf(ImageOps.decode(parts.get("mask_file")), width, height));
        }
        String objects = text(parts, "mask_objects");
        if (!objects.isEmpty()) {
            for (JsonElement element : JsonParser.parseString(objects).getAsJsonArray()) {
                JsonObject object = element.getAsJsonObject();
                JsonArray box = object.getAsJsonArray("box");
                ImageOps.markBox(added, width, height, ImageOps.decodeBase64(object.get("mask").getAsString()),
                        box.get(0).getAsInt(), box.get(1).getAsInt(), box.get(2).getAsInt(), box.get(3).getAsInt());
            }
        }
        boolean[] mask = added.clone();
        if (parts.containsKey("mask_base")) {
            orInto(mask, ImageOps.maskOf(ImageOps.decode(parts.get("mask_base")), width, height));
        }
        if (!contains(mask)) {
            throw new HttpError(400, "no mask");
        }
        if (Boolean.parseBoolean(text(parts, "edge_correction"))) {
            mask = ImageOps.grow(mask, width, height);
        }
        BufferedImage edited = ImageOps.fill(session.original, mask);
        session.current = edited;
        List<String> deleted = new ArrayList<>();
        for (Map.Entry<String, boolean[]> object : session.objects.entrySet()) {
            int inside = 0;
            int total = 0;
            boolean[] pixels = object.getValue();
            for (int i = 0; i < pixels.length; i++) {
                if (pixels[i]) {
                    total++;
                    inside += added[i] ? 1 : 0;
                }
            }
            if (total > 0 && inside * 2 >= total) {
                deleted.add(object.getKey());
            }
        }
        Map<String, Object> image = new LinkedHashMap<>();
        image.put("image_id", "i" + ids.incrementAndGet());
        image.put("image", ImageOps.base64Png(edited));
        image.put("mask", ImageOps.base64Png(ImageOps.maskImage(mask, width, height)));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("session_id", sessionId);
        answer.put("edited_image", image);
        answer.put("deleted_ids", deleted);
        return gson.toJson(answer);
    }

    /**
     * Parts: image_file (may be left out when the session is known), object_info_json (JSON,
     * may hold "session_id") or session_id. Reports the regions that differ from the background
     * (ImageOps.regions) of the session's latest image (after its last erase): box [l, t, r, b]
     * (right and bottom exclusive), mask (base64 PNG of the box, opaque white on the region),
     * type "person" when the box is at least 1.5 times as tall as wide, else "other",
     * object_name (the type, or "object"), accuracy (the share of the box the region fills),
     * mask_id. A new scan replaces the session's objects.
     */
    private String detect(Map<String, byte[]> parts) throws IOException, HttpError {
        String sessionId = text(parts, "session_id");
        String info = text(parts, "object_info_json");
        if (sessionId.isEmpty() && info.startsWith("{")) {
            JsonElement id = JsonParser.parseString(info).getAsJsonObject().get("session_id");
            sessionId = id == null || id.isJsonNull() ? "" : id.getAsString();
        }
        sessionId = session(sessionId, parts.get("image_file"));
        Session session = sessions.get(sessionId);
        int width = session.current.getWidth();
        List<Map<String, Object>> objects = new ArrayList<>();
        session.objects.clear();
        for (ImageOps.Region region : ImageOps.regions(session.current)) {
            String id = String.valueOf(ids.incrementAndGet());
            boolean[] pixels = new boolean[width * session.current.getHeight()];
            for (int y = 0; y < region.height(); y++) {
                for (int x = 0; x < region.width(); x++) {
                    pixels[(region.top + y) * width + region.left + x] = region.pixels[y * region.width() + x];
                }
            }
            session.objects.put(id, pixels);
            String type = region.height() >= 1.5 * region.width() ? "person" : "other";
            Map<String, Object> object = new LinkedHashMap<>();
            object.put("box", new float[] {region.left, region.top, region.right, region.bottom});
            object.put("mask_id", id);
            BufferedImage mask = ImageOps.maskImage(region.pixels, region.width(), region.height());
            object.put("mask", ImageOps.base64Png(mask));
            object.put("type", type);
            object.put("object_name", type.equals("person") ? "person" : "object");
            object.put("accuracy", String.format(Locale.ROOT, "%.2f",
                    region.area / (double) (region.width() * region.height())));
            objects.add(object);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("session_id", sessionId);
        answer.put("objects", objects);
        return gson.toJson(answer);
    }

    /**
     * Parts: image_file (or input_image), download_capacity (or zoom_factor): 1, 2 or 4. Scales
     * the image by the factor (bicubic) and answers its URL on this server. Faces: the regions
     * detection classes as person, each with its box [x, y, width, height] in output pixels and
     * one variant a model (num_of_models): the scaled region through each style's filter.
     * Unreadable input or another factor gives 200 with "error", as the model has it.
     */
    private String enhance(Map<String, byte[]> parts) {
        Map<String, Object> answer = new LinkedHashMap<>();
        String factorText = text(parts, "download_capacity");
        if (factorText.isEmpty()) {
            factorText = text(parts, "zoom_factor");
        }
        byte[] input = parts.containsKey("image_file") ? parts.get("image_file") : parts.get("input_image");
        int factor;
        try {
            factor = Integer.parseInt(factorText.trim());
        } catch (NumberFormatException e) {
            factor = 0;
        }
        if (factor != 1 && factor != 2 && factor != 4) {
            answer.put("error", "download_capacity must be 1, 2 or 4, not " + factorText);
            return gson.toJson(answer);
        }
        BufferedImage image;
        try {
            image = ImageOps.decode(input == null ? new byte[0] : input);
        } catch (IOException e) {
            answer.put("error", "no readable image_file");
            return gson.toJson(answer);
        }
        BufferedImage scaled = ImageOps.scale(image, image.getWidth() * factor, image.getHeight() * factor);
        String name = "e" + ids.incrementAndGet() + ".png";
        files.put(name, ImageOps.png(scaled));
        answer.put("output_images", new ArrayList<>(List.of(baseUrl() + "files/" + name)));
        answer.put("num_of_models", STYLES.length);
        List<Map<String, Object>> faces = new ArrayList<>();
        for (ImageOps.Region region : ImageOps.regions(image)) {
            if (region.height() < 1.5 * region.width()) {
                continue;
            }
            int[] box = {region.left * factor, region.top * factor, region.width() * factor, region.height() * factor};
            BufferedImage crop = scaled.getSubimage(box[0], box[1], box[2], box[3]);
            List<String> variants = new ArrayList<>();
            for (String[] style : STYLES) {
                String variant = "f" + ids.incrementAndGet() + ".png";
                files.put(variant, ImageOps.png(ImageOps.filter(crop, style[0])));
                variants.add(baseUrl() + "files/" + variant);
            }
            Map<String, Object> face = new LinkedHashMap<>();
            face.put("face_id", faces.size());
            face.put("faces", variants);
            face.put("box", box);
            faces.add(face);
        }
        answer.put("additional_faces", faces);
        return gson.toJson(answer);
    }

    private String styles() {
        List<Map<String, Object>> styles = new ArrayList<>();
        for (String[] style : STYLES) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", style[0]);
            item.put("name", style[1]);
            item.put("thumbnail", baseUrl() + "files/style_" + style[0] + ".png");
            styles.add(item);
        }
        return gson.toJson(entry("styles", styles));
    }

    /**
     * Parts: image_file (or input_image) the first time, image_id (or userInput) afterwards for
     * the image kept under that id; style (or style_id): one of the listed ids. Answers the image
     * id and the filtered image as base64 PNG.
     */
    private String restyle(Map<String, byte[]> parts) throws IOException, HttpError {
        String style = text(parts, "style");
        if (style.isEmpty()) {
            style = text(parts, "style_id");
        }
        if (!files.containsKey("style_" + style + ".png")) {
            throw new HttpError(400, "unknown style " + style);
        }
        String imageId = text(parts, "image_id");
        if (imageId.isEmpty()) {
            imageId = text(parts, "userInput");
        }
        byte[] input = parts.containsKey("image_file") ? parts.get("image_file") : parts.get("input_image");
        BufferedImage image;
        if (input != null) {
            image = ImageOps.decode(input);
            imageId = "r" + ids.incrementAndGet();
            restyleInputs.put(imageId, image);
        } else {
            image = restyleInputs.get(imageId);
            if (image == null) {
                throw new HttpError(400, "no image_file and no known image_id");
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("image_id", imageId);
        answer.put("output_image", ImageOps.base64Png(ImageOps.filter(image, style)));
        return gson.toJson(answer);
    }

    /**
     * Parts: session_id, image_file (the full-size original; may be left out once the session
     * holds one), preview_file (the edited preview), mask_file (the preview's erase mask; without
     * it the original comes back unchanged), download_capacity (optional: the longest side of
     * the answer, when smaller than the original's). The preview's change is scaled onto the
     * original inside the mask (ImageOps.applyPreview).
     */
    private String saveLarge(Map<String, byte[]> parts) throws IOException, HttpError {
        String sessionId = text(parts, "session_id");
        Session session = sessions.get(sessionId);
        if (session == null) {
            session = new Session();
            if (!sessionId.isEmpty()) {
                sessions.put(sessionId, session);
            }
        }
        if (parts.containsKey("image_file")) {
            session.large = ImageOps.decode(parts.get("image_file"));
        }
        if (session.large == null) {
            throw new HttpError(400, "no image_file and none kept for session " + sessionId);
        }
        BufferedImage result = session.large;
        if (parts.containsKey("mask_file")) {
            if (!parts.containsKey("preview_file")) {
                throw new HttpError(400, "mask_file without preview_file");
            }
            result = ImageOps.applyPreview(result, ImageOps.decode(parts.get("preview_file")),
                    ImageOps.decode(parts.get("mask_file")));
        }
        String capacity = text(parts, "download_capacity");
        int longest = Math.max(result.getWidth(), result.getHeight());
        if (capacity.matches("\\d+") && Integer.parseInt(capacity) > 0 && Integer.parseInt(capacity) < longest) {
            double ratio = Integer.parseInt(capacity) / (double) longest;
            result = ImageOps.scale(result, Math.max(1, (int) Math.round(result.getWidth() * ratio)),
                    Math.max(1, (int) Math.round(result.getHeight() * ratio)));
        }
        return gson.toJson(entry("large_image_to_save", ImageOps.base64Png(result)));
    }

    /** This machine's locale stands for the caller's location. */
    private String ipInfo(HttpExchange exchange) {
        Map<String, Object> answer = new LinkedHashMap<>();
        // For a local caller this is the loopback address, where ipinfo.io reports the public
        // address the request reaches it from; the city, region, loc and org fields that ipinfo.io
        // also returns are not sent here.
        answer.put("ip", exchange.getRemoteAddress().getAddress().getHostAddress());
        answer.put("country", Locale.getDefault().getCountry());
        answer.put("timezone", TimeZone.getDefault().getID());
        return gson.toJson(answer);
    }

    // ==================== Requests ====================

    private void checkToken(HttpExchange exchange) throws HttpError {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (authorization == null || !authorization.startsWith("Bearer ")) {
            throw new HttpError(401, "missing token");
        }
        String[] jwt = authorization.substring("Bearer ".length()).trim().split("\\.");
        if (jwt.length != 3) {
            throw new HttpError(401, "malformed token");
        }
        try {
            Base64.Decoder decoder = Base64.getUrlDecoder();
            JsonObject header = JsonParser.parseString(new String(decoder.decode(jwt[0]), StandardCharsets.UTF_8))
                    .getAsJsonObject();
            if (!"HS256".equals(header.get("alg").getAsString())) {
                throw new HttpError(401, "token not HS256");
            }
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(signingKey, "HmacSHA256"));
            byte[] expected = mac.doFinal((jwt[0] + "." + jwt[1]).getBytes(StandardCharsets.US_ASCII));
            if (!MessageDigest.isEqual(expected, decoder.decode(jwt[2]))) {
                throw new HttpError(401, "bad token signature");
            }
            JsonObject claims = JsonParser.parseString(new String(decoder.decode(jwt[1]), StandardCharsets.UTF_8))
                    .getAsJsonObject();
            JsonElement exp = claims.get("exp");
            if (exp == null || exp.getAsLong() * 1000 <= System.currentTimeMillis()) {
                throw new HttpError(401, "token expired");
            }
        } catch (HttpError e) {
            throw e;
        } catch (Exception e) {
            throw new HttpError(401, "unreadable token");
        }
    }

    private Map<String, String> form(HttpExchange exchange, String method) throws IOException, HttpError {
        expect(method, "POST");
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (!pair.isEmpty()) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                fields.put(URLDecoder.decode(name, StandardCharsets.UTF_8),
                        URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    /** The parts of a multipart body by name (text parts as UTF-8 bytes). */
    private Map<String, byte[]> multipart(HttpExchange exchange, String method) throws IOException, HttpError {
        expect(method, "POST");
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type == null ? "" : type);
        if (type == null || !type.startsWith("multipart/") || !boundary.find()) {
            throw new HttpError(400, "not a multipart body");
        }
        byte[] body = exchange.getRequestBody().readAllBytes();
        Map<String, byte[]> parts = new LinkedHashMap<>();
        Pattern namePattern = Pattern.compile("\\bname=\"([^\"]*)\"");
        try (MultipartReader reader = new MultipartReader(
                Okio.buffer(Okio.source(new ByteArrayInputStream(body))), boundary.group(1))) {
            MultipartReader.Part part;
            while ((part = reader.nextPart()) != null) {
                String disposition = part.headers().get("Content-Disposition");
                Matcher name = namePattern.matcher(disposition == null ? "" : disposition);
                byte[] content = part.body().readByteArray();
                if (name.find()) {
                    parts.put(name.group(1), content);
                }
            }
        }
        return parts;
    }

    private static String text(Map<String, byte[]> parts, String name) {
        byte[] value = parts.get(name);
        return value == null ? "" : new String(value, StandardCharsets.UTF_8).trim();
    }

    private static void expect(String method, String expected) throws HttpError {
        if (!expected.equals(method)) {
            throw new HttpError(405, method + " not allowed");
        }
    }

    /** The id of the known session, or of a new one holding the uploaded image. */
    private String session(String sessionId, byte[] image) throws IOException, HttpError {
        if (image == null) {
            if (!sessions.containsKey(sessionId)) {
                throw new HttpError(400, "no image_file and no known session_id");
            }
            return sessionId;
        }
        Session session = new Session();
        session.original = ImageOps.decode(image);
        session.current = session.original;
        String id = "s" + ids.incrementAndGet();
        sessions.put(id, session);
        return id;
    }

    private static void orInto(boolean[] into, boolean[] mask) {
        for (int i = 0; i < into.length; i++) {
            into[i] |= mask[i];
        }
    }

    private static boolean contains(boolean[] mask) {
        for (boolean marked : mask) {
            if (marked) {
                return true;
            }
        }
        return false;
    }

    /** A one-entry JSON object (Gson on Java 17 can't read the JDK's immutable collections). */
    private static Map<String, Object> entry(String key, Object value) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put(key, value);
        return map;
    }

    private String error(String message) {
        return gson.toJson(entry("error", message));
    }

    /** A colour wheel-like gradient that the style previews are made from. */
    private static BufferedImage sample() {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < 96; y++) {
            for (int x = 0; x < 96; x++) {
                image.setRGB(x, y, 0xff000000 | (x * 255 / 95) << 16 | (y * 255 / 95) << 8 | ((x + y) * 255 / 190));
            }
        }
        return image;
    }
}
