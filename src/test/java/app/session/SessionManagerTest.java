/*
 * Tests how the session singleton handles a token saved in SpUtil under SP_TOKEN, against the stub
 * backend. setUp clears the token and user first because the singleton keeps them between tests.
 */
package app.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import app.util.SpUtil;
import com.dranorix.lib.util.gson.GsonHelper;
import com.lorrovia.cloud.main.bean.TokenBean;
import com.lorrovia.live.StubBackend;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The session kept across starts: a saved token is refreshed and the user fetched; an expired one is dropped. */
@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {
    private final SessionManager session = SessionManager.INSTANCE;

    @Before
    public void setUp() throws Exception {
        StubBackend.start();
        session.clearToken();
        session.setUserInfo(null);
    }

    @Test
    public void savedTokenIsRefreshedAndUserFetchedAtStart() throws Exception {
        TokenBean saved = GsonHelper.fromJson2(StubBackend.login("13800000000"), TokenBean.class);
        // One hour ahead (3,600,000 ms), so the saved token is still valid when read back.
        saved.setLoginValidity(System.currentTimeMillis() + 3_600_000);
        SpUtil.INSTANCE.put("SP_TOKEN", GsonHelper.toJson2(saved));
        session.clearToken(); // the token in memory is gone, as after a restart...
        SpUtil.INSTANCE.put("SP_TOKEN", GsonHelper.toJson2(saved)); // ...while the saved one stays

        // The user arrives after this call returns, so the test polls for it below.
        session.applyAuthHeader();

        StubBackend.waitFor("the user", () -> session.getUserInfo() != null);
        assertEquals("学员小李", session.getUserInfo().getNickName());
        TokenBean refreshed = GsonHelper.fromJson2((String) SpUtil.INSTANCE.get("SP_TOKEN", ""), TokenBean.class);
        // The refreshed token must replace the saved one and carry a validity still in the future.
        assertNotEquals(saved.getToken(), refreshed.getToken());
        assertTrue(refreshed.getLoginValidity() > System.currentTimeMillis());
    }

    @Test
    public void expiredTokenIsDropped() {
        TokenBean expired = new TokenBean("old", 60);
        // One millisecond in the past already counts as expired.
        expired.setLoginValidity(System.currentTimeMillis() - 1);
        SpUtil.INSTANCE.put("SP_TOKEN", GsonHelper.toJson2(expired));

        // restoreToken answers an empty string for an expired token and also empties the saved
        // copy.
        assertEquals("", session.restoreToken());
        assertEquals("", SpUtil.INSTANCE.get("SP_TOKEN", ""));
        assertEquals(false, session.hasToken());
    }
}
