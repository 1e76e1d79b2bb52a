package com.melsania.calculatorwithallunitconvertor.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Blocking HTTP calls to the app catalog server; call them off the main thread. The server's base
 * URL is the system property catalog.url, by default the catalog's own address.
 */
public class CallAPI {

    public static final String DEFAULT_CATALOG_URL = "http://appcatalog.example/webix/";

    public interface ResultCallBack {
        /**
         * Callbacks run on the thread that called callGet, before callGet returns.
         */
        void onSuccess(int code, String response);

        void onFailure(int code, String response);

        void onCancelled();
    }

    /**
     * GETs baseUrl + path, where an empty baseUrl means the catalog server. A 2xx answer goes to
     * onSuccess, any other to onFailure; no answer at all is onFailure with code -1, and an
     * interrupted call is onCancelled.
     */
    public static void callGet(String baseUrl, String path, boolean useCaches, ResultCallBack callBack) {
        // Only an empty baseUrl selects the catalog; a null baseUrl throws.
        String base = baseUrl.isEmpty() ? System.getProperty("catalog.url", DEFAULT_CATALOG_URL) : baseUrl;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(base + path).openConnection();
            connection.setUseCaches(useCaches);
            // Each timeout is 15000 ms: at most 15 s to connect, then at most 15 s for any single
            // stalled read.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            int code = connection.getResponseCode();
            boolean success = code >= 200 && code < 300;
            // getErrorStream can be null, for example when there is no body; read() turns that
            // into "".
            String body = read(success ? connection.getInputStream() : connection.getErrorStream());
            if (success) {
                callBack.onSuccess(code, body);
            } else {
                callBack.onFailure(code, body);
            }
        } catch (InterruptedIOException e) {
            // A timeout is a SocketTimeoutException, a subclass of InterruptedIOException. It
            // lands here with the thread not interrupted, so it goes to onFailure(-1), not
            // onCancelled.
            if (Thread.currentThread().isInterrupted()) {
                callBack.onCancelled();
            } else {
                callBack.onFailure(-1, e.toString());
            }
        } catch (IOException e) {
            callBack.onFailure(-1, e.toString());
        } finally {
            if (connection != null) {
                // Runs on every path, including after a callback throws.
                connection.disconnect();
            }
        }
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        try {
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
        }
        // The body is decoded as UTF-8 whatever charset the server declares.
        return out.toString("UTF-8");
    }
}
