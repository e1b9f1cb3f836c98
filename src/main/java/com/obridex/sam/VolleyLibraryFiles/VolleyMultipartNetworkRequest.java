package com.obridex.sam.VolleyLibraryFiles;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * A multipart/form-data POST: the text fields come from getParams(), the files from
 * getByteData() (part name to DataPart), and the raw response goes to the listener.
 */
public class VolleyMultipartNetworkRequest extends Request<NetworkResponse> {

    private static final String LINE_END = "\r\n";
    private static final String TWO_HYPHENS = "--";

    private final String boundary = "SAMBoundary" + UUID.randomUUID().toString().replace("-", "");
    private final Response.Listener<NetworkResponse> listener;
    private final Activity activity;
    private final String apiKeyName;

    public VolleyMultipartNetworkRequest(int method, String url,
                                         Response.Listener<NetworkResponse> listener,
                                         Response.ErrorListener errorListener) {
        this(method, url, listener, errorListener, null, null);
    }

    public VolleyMultipartNetworkRequest(int method, String url, Activity activity,
                                         Response.Listener<NetworkResponse> listener,
                                         Response.ErrorListener errorListener) {
        this(method, url, listener, errorListener, activity, null);
    }

    /**
     * @param apiKeyName the user-data key of the app's account whose value is sent as the
     *                   X-AppApiKey header, unless getHeaders() is overridden.
     */
    public VolleyMultipartNetworkRequest(int method, String url,
                                         Response.Listener<NetworkResponse> listener,
                                         Response.ErrorListener errorListener,
                                         Activity activity, String apiKeyName) {
        super(method, url, errorListener);
        this.listener = listener;
        this.activity = activity;
        this.apiKeyName = apiKeyName;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        if (activity == null || apiKeyName == null) {
            return super.getHeaders();
        }
        Map<String, String> headers = new HashMap<>();
        AccountManager accountManager = AccountManager.get(activity);
        Account[] accounts = accountManager.getAccountsByType("com.obridex.sam");
        String apiKey = accounts.length > 0 ? accountManager.getUserData(accounts[0], apiKeyName) : null;
        headers.put("X-AppApiKey", apiKey == null ? "" : apiKey);
        return headers;
    }

    /** The file parts, by part name; none by default. */
    protected Map<String, DataPart> getByteData() throws AuthFailureError {
        return null;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data;boundary=" + boundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try {
            Map<String, String> params = getParams();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    write(body, TWO_HYPHENS + boundary + LINE_END);
                    write(body, "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"" + LINE_END);
                    write(body, "Content-Type: text/plain; charset=UTF-8" + LINE_END + LINE_END);
                    write(body, (entry.getValue() == null ? "" : entry.getValue()) + LINE_END);
                }
            }
            Map<String, DataPart> files = getByteData();
            if (files != null) {
                for (Map.Entry<String, DataPart> entry : files.entrySet()) {
                    DataPart part = entry.getValue();
                    if (part == null) {
                        continue;
                    }
                    write(body, TWO_HYPHENS + boundary + LINE_END);
                    write(body, "Content-Disposition: form-data; name=\"" + entry.getKey()
                            + "\"; filename=\"" + part.fileName + "\"" + LINE_END);
                    write(body, "Content-Type: " + part.type + LINE_END + LINE_END);
                    if (part.content != null) {
                        body.write(part.content);
                    }
                    write(body, LINE_END);
                }
            }
            write(body, TWO_HYPHENS + boundary + TWO_HYPHENS + LINE_END);
        } catch (IOException e) {
            throw new AuthFailureError("Could not build the multipart body", e);
        }
        return body.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String text) throws IOException {
        out.write(text.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }

    /** One file part: its file name, its bytes and its content type (from the name if not given). */
    public static class DataPart {
        private final String fileName;
        private final byte[] content;
        private final String type;

        public DataPart(String fileName, byte[] content) {
            this(fileName, content, null);
        }

        public DataPart(String fileName, byte[] content, String type) {
            this.fileName = fileName == null ? "file" : fileName;
            this.content = content;
            String guessed = URLConnection.guessContentTypeFromName(this.fileName);
            this.type = type != null ? type : guessed != null ? guessed : "application/octet-stream";
        }
    }
}
