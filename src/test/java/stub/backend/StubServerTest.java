/*
 * Drives the stub server through its JSON API. A class-wide setup starts the server once and
 * builds the base URL from the number start returns, and call sends each request and parses the
 * reply body as a JSON object. smsCode and login chain the verification and login endpoints into a
 * token that the tests then send as the Authorization header. The tests check the API's own code
 * field in the body, never the HTTP status. Each test logs in under its own phone numbers, and the
 * tests rely on the server's seeded data, such as one earlier comment on course 1 and 21 buyers of
 * subject 1.
 */
package stub.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorrovia.live.StubBackend;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Starts the stub backend in-process and talks to it over HTTP as the app does. */
public class StubServerTest {
    static String base;
    static final HttpClient http = HttpClient.newHttpClient();

    @BeforeClass
    public static void start() throws Exception {
        base = "http://127.0.0.1:" + StubServer.start(0);
    }

    @AfterClass
    public static void stop() {
        StubServer.stop();
    }

    static JsonObject call(String method, String path, String token, String body) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(base + path))
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body))
                .header("Content-Type", "application/json");
        if (token != null) b.header("Authorization", token);
        return JsonParser.parseString(http.send(b.build(), HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject();
    }

    /** Asks the server to send the phone a code; answers the code it printed in its log. */
    static String smsCode(String phone) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Only output written through System.out while the request runs is captured; autoflush
        // makes each print reach the buffer at once.
        System.setOut(new PrintStream(log, true, "UTF-8"));
        try {
            assertEquals(200, call("POST", "/api/v1/verification/" + phone, null, null).get("code").getAsInt());
        } finally {
            // Restoring in finally keeps stdout from staying captured when the assertion fails.
            System.setOut(out);
        }
        // The code must be exactly six digits right after this phone's prefix; finding none fails
        // the test.
        Matcher m = Pattern.compile("SMS code for " + phone + ": (\\d{6})").matcher(log.toString("UTF-8"));
        assertTrue(m.find());
        return m.group(1);
    }

    /** Logs in with the code the server printed in its log. */
    static String login(String phone) throws Exception {
        String code = smsCode(phone);
        // A wrong code must be refused with 40003, and the real code must still be accepted on the
        // next try.
        assertEquals(40003, call("POST", "/api/v1/login", null, "{\"phone\":\"" + phone + "\",\"code\":\"x\"}").get("code").getAsInt());
        JsonObject res = call("POST", "/api/v1/login", null, "{\"phone\":\"" + phone + "\",\"code\":\"" + code + "\",\"from\":\"android\"}");
        assertEquals(200, res.get("code").getAsInt());
        return res.getAsJsonObject("data").get("token").getAsString();
    }

    @Test
    public void loginThenCommentThenListIt() throws Exception {
        // Without a token the user endpoint answers 40013.
        assertEquals(40013, call("GET", "/api/v1/user", null, null).get("code").getAsInt());
        String token = login("13800000000");
        assertEquals("学员小李", call("GET", "/api/v1/user", token, null).getAsJsonObject("data").get("nick_name").getAsString());

        assertEquals(200, call("POST", "/api/v1/user/course/1/comment", token, "{\"comment\":\"很好\",\"star\":4}").get("code").getAsInt());
        JsonObject page = call("GET", "/api/v1/user/course/1/comment/all?page=1&limit=20", token, null).getAsJsonObject("data");
        // Two in total: the comment just posted plus the one already on course 1.
        assertEquals(2, page.getAsJsonObject("paging").get("total").getAsInt());
        // The first entry must be the comment just posted, so the list is expected newest first.
        JsonObject newest = page.getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("很好", newest.get("comment").getAsString());
        assertEquals("学员小李", newest.getAsJsonObject("user").get("nick_name").getAsString());
    }

    @Test
    public void paidCourseMakesAnUnpaidOrder() throws Exception {
        String token = login("13700000000");
        JsonObject buy = call("POST", "/api/v1/user/course/buy/2", token, null).getAsJsonObject("data");
        assertTrue(buy.get("need_pay").getAsBoolean());
        String no = buy.get("order_no").getAsString();
        assertEquals("pending", call("GET", "/api/v1/user/order/" + no + "/detail", token, null).getAsJsonObject("data").get("status").getAsString());
        // A pending order must not count as bought.
        assertEquals(false, call("GET", "/api/v1/user/course/2", token, null).getAsJsonObject("data").get("hasBuy").getAsBoolean());
        // Unlike course 2, buying course 1 needs no payment.
        assertTrue(call("POST", "/api/v1/user/course/buy/1", token, null).getAsJsonObject("data").get("need_pay").getAsBoolean() == false);
    }

    @Test
    public void subjectShowsThePriceItsOrderChargesAtEachLadderTier() throws Exception {
        // seed: 21 buyers, 399 until 30 buyers, then 499; 599 is the original
        for (int buyer = 3; buyer <= 12; buyer++) {
            // Pads one-digit buyers: buyer 3 gives 13700000003 and buyer 12 gives 13700000012.
            String token = login("137000000" + (buyer < 10 ? "0" : "") + buyer);
            JsonObject subject = call("GET", "/api/v1/user/subject/1", token, null).getAsJsonObject("data");
            // Buyer 3 sees the 21 seeded buyers and gets 39900. After buyers 3 to 11 have paid
            // there are 30, so buyer 12 gets 49900.
            assertEquals(buyer < 12 ? 39900 : 49900, subject.get("price").getAsInt());
            assertEquals(59900, subject.get("discount_price").getAsInt());
            String no = call("POST", "/api/v1/user/subject/buy/1", token, "{\"buy_all\":true}").getAsJsonObject("data").get("order_no").getAsString();
            JsonObject order = call("GET", "/api/v1/user/order/" + no + "/detail", token, null).getAsJsonObject("data");
            // The order must charge exactly the price the subject showed.
            assertEquals(subject.get("price").getAsInt(), order.get("total_amount").getAsInt());
            // Paying is what raises the buyer count that the next pass expects.
            StubBackend.payAtStub(no, true);
        }
    }

    @Test
    public void phoneChangeTakesTheRightCodeAfterAWrongOne() throws Exception {
        String token = login("13700000013");
        // Both codes are requested before the change: old for the current phone, code for the new
        // one.
        String old = smsCode("13700000013"), code = smsCode("13600000013");
        String wrong = "{\"phone\":\"13600000013\",\"old_code\":\"" + old + "\",\"code\":\"x\"}";
        assertEquals(40003, call("PUT", "/api/v1/user/account/phone", token, wrong).get("code").getAsInt());
        // Only the rejected "x" is swapped for the real code; old_code stays the same.
        String right = wrong.replace("\"x\"", "\"" + code + "\"");
        JsonObject res = call("PUT", "/api/v1/user/account/phone", token, right);
        assertEquals(200, res.get("code").getAsInt());
        assertEquals("13600000013", res.getAsJsonObject("data").get("phone").getAsString());
    }
}
