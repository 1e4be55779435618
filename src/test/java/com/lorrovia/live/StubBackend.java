package com.lorrovia.live;

import app.network.client.HttpClient;
import app.network.client.ServiceLocator;
import com.lorrovia.cloud.main.ui.live.LiveSocketClient;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.URI;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import stub.backend.StubServer;

/**
 * The stub backend for the app's tests: started in-process once on a free port, the app's HttpClient
 * and ServiceLocator pointed at it, the live-room socket at its socket channel. Call {@link #start()} in a test's @Before (after Robolectric made
 * the Application, whose onCreate points them at the settings' URL).
 */
public final class StubBackend {
    private static String url;

    private StubBackend() {
    }

    /** Starts the stub (once) and points the app's network client at it; returns its base URL. */
    public static String start() throws IOException {
        if (url == null) {
            url = "http://127.0.0.1:" + StubServer.start(0) + "/";
            LiveSocketClient.setSocketUrl("http://127.0.0.1:" + StubServer.startSocket(0) + "/");
        }
        HttpClient.init(url, false);
        ServiceLocator.INSTANCE.init(url, false);
        return url;
    }

    /** Logs the phone in at the stub with the SMS code it printed; returns the token answer's data (JSON). */
    public static String login(String phone) throws Exception {
        String body = "{\"phone\":\"" + phone + "\",\"code\":\"" + smsCode(phone) + "\",\"from\":\"android\"}";
        String answer = java.net.http.HttpClient.newHttpClient().send(
                HttpRequest.newBuilder(URI.create(url + "api/v1/login"))
                        .header("Content-Type", "application/json")
                        .POST(HttpRequest.BodyPublishers.ofString(body)).build(),
                HttpResponse.BodyHandlers.ofString()).body();
        return com.google.gson.JsonParser.parseString(answer).getAsJsonObject().get("data").toString();
    }

    /** Asks the stub to send an SMS code to the phone and returns the code it printed in its log. */
    public static String smsCode(String phone) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true, "UTF-8"));
        try {
            java.net.http.HttpClient.newHttpClient().send(
                    HttpRequest.newBuilder(URI.create(url + "api/v1/verification/" + phone))
                            .POST(HttpRequest.BodyPublishers.noBody()).build(),
                    HttpResponse.BodyHandlers.ofString());
        } finally {
            System.setOut(out);
        }
        Matcher m = Pattern.compile("SMS code for " + phone + ": (\\d+)").matcher(log.toString(StandardCharsets.UTF_8));
        if (!m.find()) {
            throw new AssertionError("the stub printed no SMS code for " + phone);
        }
        return m.group(1);
    }
}
