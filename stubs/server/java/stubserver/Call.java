package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * One request to the stub back end, read the ways the app sends them: query and form parameters,
 * a multipart form (its files in {@link #files}), or a JSON envelope {"sign":..,"oauth":{"userId":..},
 * "body":{..}} sent as it is, URL-encoded, or AES-encrypted (Base64) with the key of the setting.
 * {@link #params} holds the query and form parameters and the envelope's body fields (or the whole
 * JSON object when it has no "body").
 */
public class Call {

    public final String method;
    public final String path;
    /** Header values by lower-case name. */
    public final Map<String, String> headers = new LinkedHashMap<>();
    public final JsonObject params = new JsonObject();
    /** The whole JSON sent, or null. */
    public final JsonObject json;
    /** Uploaded files of a multipart form, by field name. */
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    /** True when the body came AES-encrypted: the answer goes back encrypted as well. */
    public final boolean encrypted;
    final String key;

    Call(HttpExchange exchange, byte[] body, String key) {
        this.key = key;
        method = exchange.getRequestMethod();
        path = exchange.getRequestURI().getPath();
        for (Map.Entry<String, List<String>> h : exchange.getRequestHeaders().entrySet()) {
            headers.put(h.getKey().toLowerCase(), h.getValue().isEmpty() ? "" : h.getValue().get(0));
        }
        form(exchange.getRequestURI().getRawQuery());
        String type = headers.getOrDefault("content-type", "");
        String text = new String(body, StandardCharsets.UTF_8).trim();
        JsonObject sent = null;
        boolean aes = false;
        if (type.startsWith("multipart/")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        } else if (!text.isEmpty()) {
            sent = object(text);
            if (sent == null) {
                sent = object(decode(text));
            }
            if (sent == null) {
                sent = object(aes(text, key, false));
                aes = sent != null;
            }
            if (sent == null) {
                form(text);
            }
        }
        json = sent;
        encrypted = aes;
        if (sent != null) {
            JsonElement inner = sent.get("body");
            JsonObject fields = inner != null && inner.isJsonObject() ? inner.getAsJsonObject() : sent;
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                params.add(field.getKey(), field.getValue());
            }
        }
    }

    /** A parameter as text, or null when it was not sent. */
    public String str(String name) {
        JsonElement value = params.get(name);
        if (value == null || value.isJsonNull()) {
            return null;
        }
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    /** A parameter as text, or the fallback when it was not sent or is empty. */
    public String str(String name, String fallback) {
        String value = str(name);
        return value == null || value.isEmpty() ? fallback : value;
    }

    /** A parameter as a whole number, or the fallback when it was not sent or is no number. */
    public int integer(String name, int fallback) {
        try {
            return (int) Double.parseDouble(str(name));
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** The user the app sends: the envelope's oauth.userId, else the "userId" parameter, else "". */
    public String userId() {
        if (json != null && json.has("oauth") && json.get("oauth").isJsonObject()) {
            JsonElement id = json.getAsJsonObject("oauth").get("userId");
            if (id != null && !id.isJsonNull() && !id.getAsString().isEmpty()) {
                return id.getAsString();
            }
        }
        return str("userId", "");
    }

    /** The user's token: the "token" header or parameter, else "". */
    public String token() {
        String header = headers.get("token");
        return header != null && !header.isEmpty() ? header : str("token", "");
    }

    @Override
    public String toString() {
        return method + " " + path + " " + params;
    }

    /** AES (the JDK's default mode, as the app's AesUtil) with the key's bytes, Base64 text; "" when it cannot. */
    static String aes(String text, String key, boolean encrypt) {
        try {
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(), "AES"));
            return encrypt ? Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)))
                    : new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    private void form(String query) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            if (!name.isEmpty()) {
                params.addProperty(name, eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
    }

    private void multipart(byte[] body, String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = attribute(head, "name");
            if (name == null) {
                continue;
            }
            if (attribute(head, "filename") != null) {
                files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
                params.addProperty(name, attribute(head, "filename"));
            } else {
                params.addProperty(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String head, String name) {
        int at = head.indexOf(" " + name + "=\"");
        if (at < 0) {
            at = head.indexOf(";" + name + "=\"");
        }
        if (at < 0) {
            return null;
        }
        int start = at + name.length() + 3;
        return head.substring(start, head.indexOf('"', start));
    }

    private static JsonObject object(String text) {
        if (!text.startsWith("{")) {
            return null;
        }
        try {
            return JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }
}
