// Stand-in for RongCloud's IM server link over HTTP: the backend stand-in's im/connect, im/send and im/fetch.
package io.rong.imlib;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Posts form fields to baseUrl + "im/..." and reads the answer's envelope (code 0 with a result,
 * else msg). Plugged in with RongIMClient.setTransport(new HttpImTransport(baseUrl)).
 */
public class HttpImTransport implements ImTransport {
    private final String baseUrl;

    public HttpImTransport(String baseUrl) {
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
    }

    @Override
    public String connect(String token) throws IOException {
        JSONObject answer = call("im/connect", "token", token);
        JSONObject result = answer.optJSONObject("result");
        return answer.optInt("code", -1) == 0 && result != null ? result.optString("user_id", null) : null;
    }

    @Override
    public JSONObject send(String token, JSONObject record) throws IOException {
        JSONObject answer = call("im/send", "token", token, "record", record.toString());
        JSONObject result = answer.optJSONObject("result");
        if (answer.optInt("code", -1) != 0 || result == null) {
            throw new IOException(answer.optString("msg"));
        }
        return result;
    }

    @Override
    public List<JSONObject> fetch(String token, long afterId) throws IOException {
        JSONObject answer = call("im/fetch", "token", token, "after", String.valueOf(afterId));
        JSONArray result = answer.optJSONArray("result");
        if (answer.optInt("code", -1) != 0 || result == null) {
            throw new IOException(answer.optString("msg"));
        }
        List<JSONObject> records = new ArrayList<>();
        for (int i = 0; i < result.length(); i++) {
            records.add(result.optJSONObject(i));
        }
        return records;
    }

    /** fields: name, value, name, value, ... */
    private JSONObject call(String path, String... fields) throws IOException {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i + 1 < fields.length; i += 2) {
            form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(fields[i], "UTF-8"))
                    .append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + path).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(10000);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
            }
            return new JSONObject(new String(body.toByteArray(), StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw new IOException(e);
        } finally {
            connection.disconnect();
        }
    }
}
