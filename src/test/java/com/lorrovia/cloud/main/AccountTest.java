/*
 * Drives the account screens through Robolectric against the in-process stub backend, starting
 * each flow from the screen that leads to it: phone login, profile edits, phone change, address,
 * about pages, feedback with a picture, settings and logout, interest labels and phone binding.
 * setUp starts the stub and clears the session singleton, so tests do not share a login. The
 * static helpers follow the next started activity by building it from its own intent, type into
 * fields, click and then run the main looper, and round-trip rows through the shared input page.
 * Network answers arrive later than the clicks, so results are awaited by polling.
 */
package com.lorrovia.cloud.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.api.UserApi2;
import app.network.client.HttpClient;
import app.session.SessionManager;
import app.util.SpUtil;
import com.lorrovia.cloud.main.common.ConfigManager;
import com.lorrovia.cloud.main.bean.WxLoginBean;
import com.lorrovia.cloud.main.ui.activity.HomeActivity;
import com.lorrovia.cloud.main.ui.activity.common.InputActivity;
import com.lorrovia.cloud.main.ui.activity.course.InterestLabelActivity;
import com.lorrovia.cloud.main.ui.activity.mine.AddressInfoActivity;
import com.lorrovia.cloud.main.ui.activity.mine.ChangePhoneActivity;
import com.lorrovia.cloud.main.ui.activity.mine.SettingActivity;
import com.lorrovia.cloud.main.ui.activity.mine.SuggestionActivity;
import com.lorrovia.cloud.main.ui.activity.mine.UserInfoActivity;
import com.lorrovia.cloud.main.ui.activity.mine.about.AboutActivity;
import com.lorrovia.cloud.main.ui.activity.mine.about.AboutDetailActivity;
import com.lorrovia.cloud.main.ui.subject.BindPhoneActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import com.lorrovia.cloud.main.ui.activity.login.LoginGuideActivity;
import com.lorrovia.cloud.main.ui.activity.login.PhoneVerifyActivity;
import com.lorrovia.live.StubBackend;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The account jobs, each from where the user reaches it, against the in-process stub backend. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * The stub's default user, whose nickname the login test checks.
     */
    static final String PHONE = "13800000000";

    @Before
    public void setUp() throws Exception {
        StubBackend.start();
        SessionManager.INSTANCE.clearToken();
        SessionManager.INSTANCE.setUserInfo(null);
    }

    /**
     * Polls until the latest toast has exactly this text; an earlier toast with the same text also
     * satisfies it, which is why changePhoneShowsOnProfile resets toasts.
     */
    static void waitForToast(String text) throws Exception {
        StubBackend.waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Builds the target from the very intent the source started, so extras the source passed
        // reach it; the class check fails fast if another screen was opened.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Sets the text directly with no key events; text-change listeners still run.
     */
    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Runs the work the click posted to the main looper before the test looks at the result.
        ShadowLooper.idleMainLooper();
    }

    /** Logs in as the login screen does (token, then user). */
    static void login(String phone) throws Exception {
        StubBackend.logIn(phone);
        // blockingFirst waits for the single user answer before it is stored in the session.
        SessionManager.INSTANCE.setUserInfo(HttpClient.getInstance().create(UserApi2.class).getUserInfo().blockingFirst().getData());
    }

    static View row(Activity a, int listId, int position) {
        RecyclerView list = a.findViewById(listId);
        // Lays the list out first; findViewHolderForAdapterPosition returns null for rows that
        // have no view yet.
        StubBackend.layOut(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String rowValue(Activity a, int listId, int position) {
        View row = row(a, listId, position);
        // The profile list names its value view tvValue, the other lists tv_value.
        TextView value = row.findViewById(listId == R.id.rvUserInfo ? R.id.tvValue : R.id.tv_value);
        return value.getText().toString();
    }

    /** Taps a row that opens the input page, types text there, confirms and hands the result back. */
    static void input(Activity a, int listId, int position, String text) {
        row(a, listId, position).performClick();
        // The row starts the input page for a result; the test builds that page from the same
        // intent.
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        InputActivity page = Robolectric.buildActivity(InputActivity.class, started.intent).setup().get();
        type(page, R.id.et_content, text);
        click(page, R.id.tv_confirm);
        // The page is built on its own, so its result intent is handed back to the caller by hand
        // as RESULT_OK.
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(page).getResultIntent());
        // Lets the caller apply the result and redraw its list before the next read.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void phoneLoginFromMineTab() throws Exception {
        // reached from the Mine tab's header while logged out (MineFragment view_user_info)
        LoginGuideActivity guide = Robolectric.buildActivity(LoginGuideActivity.class).setup().get();
        click(guide, R.id.tv_login); // agreement not ticked: stays
        assertEquals("请先阅读并同意用户服务协议和隐私政策", ShadowToast.getTextOfLatestToast());
        ((CheckBox) guide.findViewById(R.id.cb_agreement)).setChecked(true);
        click(guide, R.id.tv_agree1); // WeChat: no client here
        assertEquals("未安装微信或微信版本过低", ShadowToast.getTextOfLatestToast());
        click(guide, R.id.tv_login);

        PhoneVerifyActivity verify = next(guide, PhoneVerifyActivity.class);
        type(verify, R.id.et_phone, PHONE);
        click(verify, R.id.count_down);
        waitForToast("验证码已发送");
        String code = StubBackend.smsCode(PHONE);
        // Picks a code that cannot match the sent one: 111111 if the sent code is 000000,
        // otherwise 000000.
        type(verify, R.id.et_verify, code.equals("000000") ? "111111" : "000000");
        click(verify, R.id.tv_verify_code);
        waitForToast("验证码错误");
        // A rejected code must leave the session without a token.
        assertEquals("", SessionManager.INSTANCE.getToken());

        type(verify, R.id.et_verify, code);
        click(verify, R.id.tv_verify_code);
        // Waits for the screen to finish before checking the toast, token and user the successful
        // login left behind.
        StubBackend.waitFor("verify finishing", verify::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(SessionManager.INSTANCE.hasToken());
        assertEquals("学员小李", SessionManager.INSTANCE.getUserInfoLiveData().getValue().getNickName());
    }

    @Test
    public void profileNicknameSaved() throws Exception {
        // A different phone from the login test, so the stub's user starts with another nickname.
        login("13900000000");
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // Row 1 of the profile list holds the nickname.
        assertEquals("学员小王", rowValue(info, R.id.rvUserInfo, 1));
        input(info, R.id.rvUserInfo, 1, "新昵称");
        assertEquals("新昵称", rowValue(info, R.id.rvUserInfo, 1));
        click(info, R.id.tvSave);
        StubBackend.waitFor("info finishing", info::isFinishing);
        // Asks the stub again after saving, so the nickname is checked on the server side and not
        // just on screen.
        assertEquals("新昵称", HttpClient.getInstance().create(UserApi2.class).getUserInfo().blockingFirst().getData().getNickName());
    }

    @Test
    public void changePhoneShowsOnProfile() throws Exception {
        login("13700000001");
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        row(info, R.id.rvUserInfo, 2).performClick();
        ChangePhoneActivity change = next(info, ChangePhoneActivity.class);
        for (String phone : new String[] {"13700000001", "13700000002"}) { // old phone, then new
            // Clears the previous round's toast so the wait below matches only this round's code
            // being sent.
            ShadowToast.reset();
            type(change, R.id.et_phone, phone);
            click(change, R.id.count_down_view);
            waitForToast("验证码已发送");
            type(change, R.id.et_code, StubBackend.smsCode(phone));
            click(change, R.id.tv_next);
        }
        StubBackend.waitFor("change finishing", change::isFinishing);
        // The profile row is read only after the main looper has run, once the session holds the
        // new phone.
        assertEquals("13700000002", SessionManager.INSTANCE.getUserInfo().getPhone());
        ShadowLooper.idleMainLooper();
        assertEquals("13700000002", rowValue(info, R.id.rvUserInfo, 2));
    }

    @Test
    public void addressSavedAndShownOnProfile() throws Exception {
        login("13700000003");
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        row(info, R.id.rvUserInfo, 3).performClick();
        AddressInfoActivity address = next(info, AddressInfoActivity.class);
        // Saving before anything is entered is refused with the phone error toast.
        click(address, R.id.bt_add);
        assertEquals(address.getString(R.string.main_phone_error), ShadowToast.getTextOfLatestToast());
        input(address, R.id.recycler_view, 0, "张三");
        input(address, R.id.recycler_view, 1, "1370000000"); // ten digits: refused
        assertEquals(address.getString(R.string.main_phone_error), ShadowToast.getTextOfLatestToast());
        input(address, R.id.recycler_view, 1, "13700000003");
        row(address, R.id.recycler_view, 2).performClick(); // the area wheels, first entries of area.json
        ShadowLooper.idleMainLooper();
        // Confirms the dialog without turning the wheels; the row text it produces is kept to
        // compare with the profile later.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        String area = rowValue(address, R.id.recycler_view, 2);
        input(address, R.id.recycler_view, 3, "中关村大街2号");
        click(address, R.id.bt_add);
        StubBackend.waitFor("address finishing", address::isFinishing);
        // The session user carries the saved address once the screen finishes.
        assertEquals("张三", SessionManager.INSTANCE.getUserInfo().getAddress().getName());
        ShadowLooper.idleMainLooper();
        assertEquals(area, rowValue(info, R.id.rvUserInfo, 3));

        address = Robolectric.buildActivity(AddressInfoActivity.class).setup().get(); // edit, then leave unsaved
        input(address, R.id.recycler_view, 0, "李四");
        // The unsaved edit must not reach the session's address.
        assertEquals("张三", SessionManager.INSTANCE.getUserInfo().getAddress().getName());
    }

    @Test
    public void aboutPagesAndCustomerService() throws Exception {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Row 6 of the settings list opens the about screen.
        row(setting, R.id.rvSetting, 6).performClick();
        AboutActivity about = next(setting, AboutActivity.class);
        click(about, R.id.tvPrivacy);
        AboutDetailActivity detail = next(about, AboutDetailActivity.class);
        WebView web = detail.findViewById(R.id.webView);
        // The page body comes from the stub later, so the test polls until the WebView has been
        // given data.
        StubBackend.waitFor("page loaded", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("隐私政策"));
        click(about, R.id.tvContactService); // the kf answer arrives, but no WeChat client here
        waitForToast("请先安装微信后再联系客服");
    }

    @Test
    public void suggestionWithPictureUploaded() throws Exception {
        login("13800000000");
        SuggestionActivity page = Robolectric.buildActivity(SuggestionActivity.class).setup().get();
        click(page, R.id.tv_submit);
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
        row(page, R.id.rv_picture, 0).performClick(); // the add tile opens the gallery
        ShadowActivity.IntentForResult gallery = shadowOf(page).getNextStartedActivityForResult();
        // Only checks that some activity resolves the gallery intent; the gallery itself is not
        // run, and its answer is built below.
        assertNotNull("the gallery is declared in the manifest", page.getPackageManager().resolveActivity(gallery.intent, 0));
        File png = File.createTempFile("pic", ".png");
        Files.write(png.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia media = new LocalMedia();
        media.setPath(png.getPath());
        // PictureSelector.putIntentResult wraps the picked media in a result intent, delivered as
        // the gallery's answer.
        shadowOf(page).receiveResult(gallery.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
        type(page, R.id.et_suggestion, "希望增加夜间模式");
        click(page, R.id.tv_submit);
        // The success toast is awaited before checking that the page is finishing.
        waitForToast("提交成功，感谢您的反馈");
        assertTrue(page.isFinishing());
    }

    @Test
    public void settingsTogglePersistsAndLogoutClearsSession() throws Exception {
        login("13800000000");
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity setting = controller.get();
        // The current value is read first so the test works whichever way the flag starts.
        boolean wifiOnly = ConfigManager.INSTANCE.getMConfigBean().isOnlyWifiPlay();
        row(setting, R.id.rvSetting, 0).performClick();
        // The stored GLOBAL_CONFIG JSON is read only after pause and stop, and must hold the
        // flipped flag.
        controller.pause().stop();
        assertTrue(((String) SpUtil.INSTANCE.get("GLOBAL_CONFIG", "")).contains("\"isOnlyWifiPlay\":" + !wifiOnly));

        setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting, R.id.tvLogout);
        // Confirms the logout dialog, then runs the looper so the session clearing and the
        // navigation happen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSubmit).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(SessionManager.INSTANCE.hasToken());
        // The default x tells a missing key from one holding an empty string; the test expects the
        // key to hold an empty string.
        assertEquals("", SpUtil.INSTANCE.get("SP_TOKEN", "x"));
        assertEquals(null, SessionManager.INSTANCE.getUserInfo());
        // Logout ends by starting the home screen.
        assertEquals(HomeActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void interestLabelsSaved() throws Exception {
        login("13800000000");
        InterestLabelActivity page = Robolectric.buildActivity(InterestLabelActivity.class).setup().get();
        ViewGroup labels = page.findViewById(R.id.flow_layout);
        // The stub offers three labels, which fill the flow layout only after they are loaded.
        StubBackend.waitFor("labels", () -> labels.getChildCount() == 3);
        labels.getChildAt(1).performClick(); // 设计, next to the saved 编程
        click(page, R.id.tv_submit);
        StubBackend.waitFor("page finishing", page::isFinishing);
        // After the second label is picked and saved, the session user contains type "2" and the
        // page returns RESULT_OK.
        assertTrue(SessionManager.INSTANCE.getUserInfo().containsType("2"));
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }

    @Test
    public void bindPhone() throws Exception {
        UserApi2 api = HttpClient.getInstance().create(UserApi2.class);
        // Logs in through the WeChat endpoint and saves only the token, leaving the user unset for
        // the bind screen.
        SessionManager.INSTANCE.saveToken(api.loginWithWx(new WxLoginBean("bind-test", "WX_APP")).blockingFirst().getData());
        BindPhoneActivity page = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        type(page, app.resource.ViewIds.etPhone, "13600000001");
        click(page, app.resource.ViewIds.cdVerifyCode);
        waitForToast("获取验证码成功");
        type(page, app.resource.ViewIds.etVerifyCode, StubBackend.smsCode("13600000001"));
        click(page, app.resource.ViewIds.tvBind);
        StubBackend.waitFor("page finishing", page::isFinishing);
        // After the bind screen finishes, the user is awaited and must carry the bound phone.
        StubBackend.waitFor("user info", () -> SessionManager.INSTANCE.getUserInfo() != null);
        assertEquals("13600000001", SessionManager.INSTANCE.getUserInfo().getPhone());
    }
}
