// Stand-in for the app's backend (no server exists): an HTTP server on this machine's loopback
// address with the endpoints of the app's ApiRepository. It keeps each user's synced progress and
// certificates, renders a certificate's PDF and image for the name, language and date it receives,
// and serves them. The tests and the start run it in-process; the app reaches it through its
// "api.base_url" setting.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.pdfbox.rendering.PDFRenderer;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

/**
 * Each endpoint reads its query string or JSON body, runs one of status, create, sync, sendCode or
 * verify, and answer sends the result as JSON with status 200, or with the number in a "status"
 * field, which error sets to 400 and which is removed before sending. Certificates depend on
 * progress in the shared maps: create and status accept a course only when the progress stored
 * under "userId:languageId", by sync or by a test directly, has courseCompleted 1 and wasPro 1.
 * The status checks run in a fixed order: missing user, existing certificate, course, quiz, pro.
 * create puts the rendered PDF and JPEG into files, which also holds a generated WAV tone from the
 * start; /files/ serves these by name and answers 404 for unknown names. The server listens on
 * port 0, so the system picks a free port, which baseUrl reports.
 */
public final class BackendServer implements Closeable {

    /** Synced progress of each "userId:languageId". */
    public final Map<String, JsonObject> progress = new ConcurrentHashMap<>();
    /** The certificate links of each "userId:languageId". */
    public final Map<String, JsonObject> certificates = new ConcurrentHashMap<>();
    /** The code sent to each mobile number and not yet used. */
    public final Map<String, String> codes = new ConcurrentHashMap<>();
    /** The files served under /files/. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    public final HttpServer server;

    public BackendServer() throws IOException {
        System.setProperty("java.awt.headless", "true");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/certificate/status", exchange -> answer(exchange, status(query(exchange))));
        server.createContext("/certificate/create", exchange -> answer(exchange, create(body(exchange))));
        server.createContext("/progress/sync", exchange -> answer(exchange, sync(body(exchange))));
        server.createContext("/mobile/code", exchange -> answer(exchange, sendCode(query(exchange))));
        server.createContext("/mobile/verify", exchange -> answer(exchange, verify(query(exchange))));
        server.createContext("/files/", this::file);
        files.put("certificate_importance.wav", tone());
        server.start();
    }

    /** The value for the app's "api.base_url" setting. */
    public String baseUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    public JsonObject status(Map<String, String> query) {
        String userId = query.getOrDefault("userId", "");
        String key = userId + ":" + query.get("languageId");
        JsonObject progressItem = progress.get(key);
        JsonObject answer = new JsonObject();
        String reason;
        if (userId.isEmpty()) {
            reason = "user_not_found";
        } else if (certificates.containsKey(key)) {
            reason = "certificate_already_created";
            JsonArray data = new JsonArray();
            data.add(certificates.get(key));
            answer.add("data", data);
        } else if (progressItem == null || progressItem.get("courseCompleted").getAsInt() != 1) {
            reason = "course_not_completed";
        } else if (!"1".equals(query.get("quizStatus"))) {
            reason = "quiz_not_completed";
        } else if (progressItem.get("wasPro").getAsInt() != 1) {
            reason = "user_not_pro";
        } else {
            reason = "certificate_not_created";
        }
        answer.addProperty("reason", reason);
        return answer;
    }

    /**
     * Renders the certificate; a 400 without a user or a name, and with the reason status gives
     * unless the synced progress shows the course completed by a pro learner.
     */
    public JsonObject create(JsonObject request) throws IOException {
        JsonObject data = request.getAsJsonObject("data");
        String userId = text(data, "userId");
        String name = text(data, "name");
        if (userId.isEmpty() || name.isEmpty()) {
            return error("A user and a name are required");
        }
        String key = userId + ":" + data.get("languageId").getAsInt();
        JsonObject progressItem = progress.get(key);
        if (progressItem == null || progressItem.get("courseCompleted").getAsInt() != 1) {
            return error("course_not_completed");
        } else if (progressItem.get("wasPro").getAsInt() != 1) {
            return error("user_not_pro");
        }
        String file = key.replace(':', '_');
        try (PDDocument document = new PDDocument()) {
            PDPage page = new PDPage(new PDRectangle(600, 400));
            document.addPage(page);
            try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                content.beginText();
                content.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA_BOLD), 28);
                content.newLineAtOffset(60, 300);
                content.showText("Certificate of Completion");
                content.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 18);
                content.newLineAtOffset(0, -70);
                content.showText(name);
                content.newLineAtOffset(0, -40);
                content.showText("has completed the courses of language " + data.get("languageId").getAsInt());
                content.newLineAtOffset(0, -40);
                content.showText("on " + text(data, "date"));
                content.endText();
            }
            ByteArrayOutputStream pdf = new ByteArrayOutputStream();
            document.save(pdf);
            files.put(file + ".pdf", pdf.toByteArray());
            ByteArrayOutputStream image = new ByteArrayOutputStream();
            ImageIO.write(new PDFRenderer(document).renderImage(0), "jpg", image);
            files.put(file + ".jpg", image.toByteArray());
        }
        JsonObject links = new JsonObject();
        links.addProperty("certImgLink", baseUrl() + "files/" + file + ".jpg");
        links.addProperty("certPDFLink", baseUrl() + "files/" + file + ".pdf");
        certificates.put(key, links);
        JsonObject answer = new JsonObject();
        answer.addProperty("certimagelink", links.get("certImgLink").getAsString());
        answer.addProperty("certpdflink", links.get("certPDFLink").getAsString());
        return answer;
    }

    /** Stores each language's progress; FAILED without a user. */
    public JsonObject sync(JsonObject request) {
        String userId = text(request, "userId");
        if (userId.isEmpty()) {
            return message("FAILED", "No user");
        }
        for (JsonElement item : request.getAsJsonArray("language")) {
            progress.put(userId + ":" + item.getAsJsonObject().get("languageId").getAsInt(), item.getAsJsonObject());
        }
        JsonObject data = new JsonObject();
        data.addProperty("updated_time", Instant.now().toString());
        JsonObject answer = message("SUCCESS", "Progress stored");
        answer.add("data", data);
        return answer;
    }

    /** Issues a code for the number (no SMS is sent: the stand-in only keeps it); a 400 without one. */
    public JsonObject sendCode(Map<String, String> query) {
        String mobile = query.getOrDefault("mobile", "");
        if (mobile.isEmpty()) {
            return error("A mobile number is required");
        }
        codes.put(mobile, String.format("%04d", new Random().nextInt(10_000)));
        return message("SUCCESS", "A code was sent to " + mobile);
    }

    /** Checks the code sent to the number; a 400 when it is wrong. */
    public JsonObject verify(Map<String, String> query) {
        String code = codes.get(query.getOrDefault("mobile", ""));
        if (code == null) {
            return message("FAILED", "No code was sent to this number");
        }
        if (!code.equals(query.get("code"))) {
            return error("The code is not correct");
        }
        codes.remove(query.get("mobile"));
        return message("SUCCESS", "Your mobile number is verified");
    }

    /** An answer sent with status 400. */
    private static JsonObject error(String reason) {
        JsonObject answer = message("FAILED", reason);
        answer.addProperty("status", 400);
        return answer;
    }

    private static JsonObject message(String message, String reason) {
        JsonObject answer = new JsonObject();
        answer.addProperty("message", message);
        answer.addProperty("reason", reason);
        return answer;
    }

    /** The video on why a certificate matters: one second of a 440 Hz tone (8 kHz, 8 bit, mono WAV). */
    private static byte[] tone() {
        ByteBuffer wav = ByteBuffer.allocate(44 + 8000).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + 8000).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes()).putInt(8000);
        for (int i = 0; i < 8000; i++) {
            wav.put((byte) (128 + 100 * Math.sin(2 * Math.PI * 440 * i / 8000)));
        }
        return wav.array();
    }

    private void file(HttpExchange exchange) throws IOException {
        byte[] bytes = files.get(exchange.getRequestURI().getPath().substring("/files/".length()));
        if (bytes == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().add("Content-Type", URLConnection.guessContentTypeFromName(exchange.getRequestURI().getPath()));
            send(exchange, 200, bytes);
        }
        exchange.close();
    }

    private void answer(HttpExchange exchange, JsonObject answer) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        int status = answer.has("status") ? answer.remove("status").getAsInt() : 200;
        send(exchange, status, new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
        exchange.close();
    }

    private static void send(HttpExchange exchange, int code, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject body(HttpExchange exchange) {
        return JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] parts = pair.split("=", 2);
            query.put(parts[0], parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }

    private static String text(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
