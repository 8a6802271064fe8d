package com.lanteto.adoptmepetsfakecall.Applications;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import constants.AdConstants;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The config server for tests, on CONFIG_URL's host and port: CONFIG_URL answers stubs/ad_config.json
 * while startConfig is set (else 500), /error answers 500 with that config, /nokey the config without
 * primaryKey, and /KEY the config with primaryKey KEY.
 */
final class ConfigServer {
    private static HttpServer server;
    private static boolean startConfig;

    static void start(boolean serveStartConfig) throws IOException {
        startConfig = serveStartConfig;
        URL url = new URL(AdConstants.CONFIG_URL);
        server = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
        server.createContext("/", ConfigServer::answer);
        server.start();
    }

    static void stop() {
        server.stop(0);
    }

    static String url(String key) throws IOException {
        return new URL(new URL(AdConstants.CONFIG_URL), "/" + key).toString();
    }

    /** Applies the config at url(key) to the app, with every ad load that it starts. */
    static MyApplication1 configured(MyApplication1 app, String key) throws Exception {
        app.fetchRemoteConfig(url(key));
        settle();
        return app;
    }

    /** Waits for the config downloads started so far, then runs what they post to the main looper. */
    static void settle() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String config = new String(Files.readAllBytes(Paths.get("stubs/ad_config.json")), "UTF-8");
        boolean start = path.equals(new URL(AdConstants.CONFIG_URL).getPath());
        int status = path.equals("/error") || start && !startConfig ? 500 : 200;
        if (path.equals("/nokey")) {
            config = config.replace("\"primaryKey\": \"admob\",", "");
        } else if (!start && status == 200) {
            config = config.replace("\"primaryKey\": \"admob\"", "\"primaryKey\": \"" + path.substring(1) + "\"");
        }
        byte[] body = config.getBytes("UTF-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
