package com.lorrovia.live;

import app.network.client.HttpClient;
import app.network.client.ServiceLocator;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorrovia.cloud.main.ui.live.LiveSocketClient;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.AccessibleObject;
import java.net.URI;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Map;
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
    private static String token = "";
    private static final java.net.http.HttpClient client = java.net.http.HttpClient.newHttpClient();

    /** A condition a test waits for. */
    public interface Check {
        boolean holds() throws Exception;
    }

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
        String answer = client.send(
                HttpRequest.newBuilder(URI.create(url + "api/v1/login"))
                        .header("Content-Type", "application/json")
                        .POST(HttpRequest.BodyPublishers.ofString(body)).build(),
                HttpResponse.BodyHandlers.ofString()).body();
        return com.google.gson.JsonParser.parseString(answer).getAsJsonObject().get("data").toString();
    }

    /** Logs the phone in as the login screen leaves the session: the token saved, later {@link #http} calls sent with it. */
    public static String logIn(String phone) throws Exception {
        start();
        token = com.google.gson.JsonParser.parseString(login(phone)).getAsJsonObject().get("token").getAsString();
        app.session.SessionManager.INSTANCE.saveToken(new com.lorrovia.cloud.main.bean.TokenBean(token, 7200));
        return token;
    }

    /** Calls the stub directly (as the logged-in user, if any); returns the answer's body. */
    public static String http(String method, String path, String body) throws Exception {
        return client.send(
                HttpRequest.newBuilder(URI.create(url + path))
                        .header("Content-Type", "application/json").header("Authorization", token)
                        .method(method, HttpRequest.BodyPublishers.ofString(body == null ? "" : body)).build(),
                HttpResponse.BodyHandlers.ofString()).body();
    }

    /** Lays the view out on a 1080x1920 screen, so its lists bind the rows they show. */
    public static void layOut(android.view.View view) {
        view.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** Pulls the refresh layout up, as a user asks a list for its next page. */
    public static void pullUp(android.view.View swipe) {
        float[][] moves = {{android.view.MotionEvent.ACTION_DOWN, 600}, {android.view.MotionEvent.ACTION_MOVE, 300}, {android.view.MotionEvent.ACTION_UP, 100}};
        for (float[] m : moves) swipe.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, (int) m[0], 100f, m[1], 0));
    }

    /** Runs the main looper until the check holds; fails after a minute (the app's requests run on threads of their own). */
    public static void waitFor(String what, Check check) throws Exception {
        long end = System.currentTimeMillis() + 60_000;
        while (true) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            if (check.holds()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            Thread.sleep(20);
        }
    }

    /**
     * Plays the pay provider's notice (test code only): the order paid and what it buys granted in the stub's store.
     * With paid false it undoes that (the order pending, its newest grant gone), for a class whose other tests read the seed's buyers.
     */
    @SuppressWarnings("unchecked")
    public static void payAtStub(String no, boolean paid) throws Exception {
        Object stub = access(StubServer.class.getDeclaredField("last")).get(null);
        synchronized (stub) {
            Map<String, JsonArray> db = (Map<String, JsonArray>) access(StubServer.class.getDeclaredField("db")).get(stub);
            for (JsonElement e : db.get("orders")) {
                JsonObject order = e.getAsJsonObject();
                if (!no.equals(order.get("order_no").getAsString())) continue;
                order.addProperty("status", paid ? "paid" : "pending");
                String user = order.get("user_id").getAsString(), type = order.get("type").getAsString(), source = order.get("source_id").getAsString();
                if (paid) access(StubServer.class.getDeclaredMethod("grant", String.class, String.class, String.class, JsonObject.class))
                        .invoke(stub, user, type, source, order.get("extra") instanceof JsonObject ? order.getAsJsonObject("extra") : null);
                JsonArray bought = db.get("purchases");
                for (int i = bought.size() - 1; !paid && i >= 0; i--) {
                    JsonObject p = bought.get(i).getAsJsonObject();
                    if (user.equals(p.get("user_id").getAsString()) && type.equals(p.get("type").getAsString()) && source.equals(p.get("source_id").getAsString())) {
                        bought.remove(i);
                        break;
                    }
                }
            }
        }
    }

    private static <T extends AccessibleObject> T access(T member) {
        member.setAccessible(true);
        return member;
    }

    /** Asks the stub to send an SMS code to the phone and returns the code it printed in its log. */
    public static String smsCode(String phone) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true, "UTF-8"));
        try {
            client.send(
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
