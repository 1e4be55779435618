/*
 * Robolectric tests that drive the course player, offline downloads and my downloads through their
 * screens against the stub backend. Each test starts as a logged-in user. openCourse waits until
 * the course menu shows a known section, and rows are found by their visible text through
 * viewsWithText, rowOf and downloadButton. playUntil moves the paused main-looper clock forward
 * while the player's stream thread works. field() reads private player state such as the rate and
 * the URL by reflection. Purchases and payments are set up directly at the stub, and Wi-Fi is
 * faked through the ConnectivityManager shadow.
 */
package com.lorrovia.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;
import app.network.client.HttpClient;
import com.lorrovia.cloud.main.bean.CourseMenuBean;
import com.lorrovia.cloud.main.bean.VideoBean;
import com.lorrovia.cloud.main.db.CourseInfoBeanDao;
import com.lorrovia.cloud.main.db.DownloadResBeanDao;
import com.lorrovia.cloud.main.db.SectionInfoDao;
import com.lorrovia.cloud.main.db.bean.DownloadResBean;
import com.lorrovia.cloud.main.ui.activity.LocalVideoPlayerActivity;
import com.lorrovia.cloud.main.ui.activity.course.CourseDetailActivity;
import com.lorrovia.cloud.main.ui.activity.course.CourseViewModel;
import com.lorrovia.cloud.main.ui.activity.mine.MyDownloadActivity;
import com.lorrovia.cloud.main.ui.contract.VodPlayerContract;
import com.dranorix.lib_media.vod.PlayerControllerView;
import com.dranorix.lib_media.vod.VideoPlayerView;
import com.tencent.rtmp.TXVodPlayer;
import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** Course player, offline downloads and my downloads, run through their screens against the stub backend. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // a tall screen, so the course menu and download rows are laid out
public class VideoJobsTest {
    @Before
    public void logIn() throws Exception {
        // Saves the token in the session and in StubBackend, whose http calls send it as
        // Authorization.
        StubBackend.logIn("13800000000");
    }

    @Test
    public void playingASectionReportsProgressAndTheStudyLogReachesTheStub() throws Exception {
        StubBackend.http("POST", "api/v1/user/course/buy/1", "{}"); // the free course is joined
        // Keeps the controller so the screen can be paused and stopped later.
        ActivityController<CourseDetailActivity> screen = openCourse("1");
        CourseDetailActivity activity = screen.get();
        activity.findViewById(R.id.iv_start).performClick();
        View goOn = activity.findViewById(R.id.play_lay); // asked first when not on Wi-Fi
        // The prompt exists only off Wi-Fi; when it is present, tapping it confirms playing on
        // mobile data.
        if (goOn != null) goOn.performClick();
        VodPlayerContract.P player = CourseDetailActivity.Launcher.getPlayer(activity);
        // Waits until the time label reads three seconds played.
        playUntil(() -> viewWithText(activity.getWindow().getDecorView(), "00:03") != null);
        ((VideoPlayerView) activity.findViewById(R.id.player_view)).getControllerView().findViewById(R.id.playButtonPortrait).performClick(); // playing: the tap pauses
        // Runs three more seconds of clock after the pause; the position must still be 3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertEquals(3, player.getCurrentPosition());
        // The study log reached the stub once the latest section it reports is 111.
        StubBackend.waitFor("the study log", () -> StubBackend.http("GET", "api/v1/user/latestSection", null).contains("111"));
        // Leaving the screen sends the play time; the stub must hold 3, the paused position.
        screen.pause().stop();
        StubBackend.waitFor("the play time", () -> StubBackend.http("GET", "api/v1/user/videoPlayTime?course_id=1&file_id=f111", null)
                .contains("\"timestamp\":3"));
    }

    @Test
    public void aTrialSectionOfAnUnboughtCourseStopsAtItsLimit() throws Exception {
        // The logged-in user has not bought course 2, so its sections play only as trials.
        CourseDetailActivity activity = openCourse("2").get();
        VodPlayerContract.P player = CourseDetailActivity.Launcher.getPlayer(activity);
        click(activity, "工程结构"); // a 10 s trial
        playUntil(() -> player.getCurrentPosition() > 0);
        // 30 s of clock, well past the 10 s trial. The position staying at 10 shows the limit
        // stopped it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(10, player.getCurrentPosition());
    }

    @Test
    public void fullScreenSpeedAndQualityReachThePlayer() throws Exception {
        StubBackend.http("POST", "api/v1/user/course/buy/1", "{}");
        CourseDetailActivity activity = openCourse("1").get();
        activity.findViewById(R.id.iv_start).performClick();
        View goOn = activity.findViewById(R.id.play_lay);
        if (goOn != null) goOn.performClick();
        // Reads the mVodController field of the presenter, then its player field, to reach the
        // TXVodPlayer that the checks below inspect.
        TXVodPlayer tx = (TXVodPlayer) field(field(CourseDetailActivity.Launcher.getPlayer(activity), "mVodController"), "player");
        playUntil(() -> tx.getCurrentPlaybackTime() > 0);
        PlayerControllerView controller = ((VideoPlayerView) activity.findViewById(R.id.player_view)).getControllerView();

        controller.findViewById(R.id.fullScreenButtonPortrait).performClick();
        // Full screen asks for landscape and stretches the player frame to the parent's height.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, activity.findViewById(R.id.fl_player).getLayoutParams().height);
        controller.findViewById(R.id.rateText).performClick(); // the speed and quality buttons are on the full-screen bar
        // Gives the speed list time to appear before the next click looks for its text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        click(activity, "2.0X");
        // The player's rate field must be exactly 2.0, hence the delta of 0.
        assertEquals(2.0f, (float) field(tx, "rate"), 0f);
        controller.findViewById(R.id.sharpnessText).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        click(activity, "清晰"); // SD, the first of the stub's play info
        // The URL itself is the failure message, so a wrong quality shows which file was picked.
        assertTrue((String) field(tx, "url"), ((String) field(tx, "url")).endsWith("/files/video/f111_sd.mp4"));

        activity.onBackPressed();
        // Back in full screen returns to portrait.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    }

    @Test
    public void aPlayErrorLeavesThePlayerInPortrait() throws Exception {
        CourseDetailActivity activity = openCourse("1").get();
        TextView title = ((VideoPlayerView) activity.findViewById(R.id.player_view)).getControllerView().findViewById(R.id.titleText);
        CourseDetailActivity.Launcher.getPlayer(activity).playLocalFile("http://127.0.0.1:1/f111.mp4"); // nothing answers: a network error
        // The error shows the play_ended text in the controller's title.
        StubBackend.waitFor("the error", () -> title.getText().toString().equals(activity.getString(R.string.play_ended)));
        assertNotEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
    }

    @Test
    public void aDownloadedSectionShowsInMyDownloadsPlaysOfflineAndIsDeletedWithItsCourse() throws Exception {
        StubBackend.http("POST", "api/v1/user/course/buy/1", "{}");
        CourseDetailActivity offWifi = openCourse("1").get();
        clickDownload(offWifi); // on mobile data, and downloads are Wi-Fi only by default
        // Off Wi-Fi the download is refused with main_download_failed.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.main_download_failed), ShadowToast.getTextOfLatestToast());
        // Lays the window out so the menu's rows are bound and the button can be found.
        StubBackend.layOut(offWifi.getWindow().getDecorView());
        assertEquals(View.VISIBLE, downloadButton(offWifi, "变量与类型").getVisibility()); // the row can be tapped again
        // A refused download stores no resource row.
        assertNull(DownloadResBeanDao.INSTANCE.queryResById("111"));

        onWifi();
        // A new screen on Wi-Fi, so its download check passes.
        clickDownload(openCourse("1").get());
        // Waits for both the finished resource and the course's own row, which are stored
        // separately.
        StubBackend.waitFor("the download", () -> {
            DownloadResBean res = DownloadResBeanDao.INSTANCE.queryResById("111");
            return res != null && res.getIsDownloadFinish() && CourseInfoBeanDao.INSTANCE.getCourseInfoById("1") != null;
        });
        File file = new File(DownloadResBeanDao.INSTANCE.queryResById("111").getPath());
        // 16 * 1024 = 16384 bytes is the whole file the stub serves.
        assertEquals(16 * 1024, file.length());
        assertNotNull(SectionInfoDao.INSTANCE.getSectionBySectionId("11"));

        MyDownloadActivity downloads = Robolectric.buildActivity(MyDownloadActivity.class).setup().get();
        StubBackend.waitFor("my downloads", () -> viewWithText(downloads.getWindow().getDecorView(), "Kotlin 入门") != null);
        // Opens the course in the list; after the idle, its sections are shown.
        click(downloads, "Kotlin 入门");
        ShadowLooper.idleMainLooper();
        click(downloads, "变量与类型");
        // The section's row starts LocalVideoPlayerActivity, which is built from the recorded
        // intent.
        Intent play = shadowOf(downloads).getNextStartedActivity();
        assertEquals(LocalVideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        LocalVideoPlayerActivity local = Robolectric.buildActivity(LocalVideoPlayerActivity.class, play).setup().get();
        // One second of offline play shows the file is readable.
        playUntil(() -> viewWithText(local.getWindow().getDecorView(), "00:01") != null);

        downloads.onBackPressed(); // back to the course list
        ShadowLooper.idleMainLooper();
        // Manage mode makes the list selectable, so tapping the course selects it.
        viewWithText(downloads.getWindow().getDecorView(), downloads.getString(R.string.main_manage)).performClick();
        click(downloads, "Kotlin 入门");
        downloads.findViewById(R.id.tvDelete).performClick();
        // tvSubmit confirms the deletion in the dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSubmit).performClick();
        // Deleting the course removes its resource rows, section rows, course row and file.
        StubBackend.waitFor("the deletion", () -> DownloadResBeanDao.INSTANCE.queryResById("111") == null
                && SectionInfoDao.INSTANCE.getSectionBySectionId("11") == null);
        assertNull(CourseInfoBeanDao.INSTANCE.getCourseInfoById("1"));
        assertFalse(file.exists());
        assertFalse(downloads.findViewById(R.id.tvDelete).isEnabled()); // nothing is left selected
    }

    @Test
    public void aCourseWhoseDetailFailedOnItsFirstDownloadIsStoredWithItsNext() throws Exception {
        // Another user's token replaces the one @Before saved.
        StubBackend.logIn("13700000041");
        String order = StubBackend.http("POST", "api/v1/user/course/buy/2", "{}");
        // The regex pulls order_no out of the buy answer. payAtStub then marks that order paid and
        // grants the course.
        StubBackend.payAtStub(order.replaceAll(".*\"order_no\":\"([^\"]+)\".*", "$1"), true);
        onWifi();
        CourseDetailActivity course = openCourse("2").get();
        openDownloadMenu(course);
        int toasts = ShadowToast.shownToastCount();
        // Points the client at a port where nothing answers, so the course's detail request fails
        // and shows a toast.
        HttpClient.init("http://127.0.0.1:1/", false); // the course's detail request fails
        downloadButton(course, "工程结构").performClick();
        // Compares against the count taken before the click, so earlier toasts do not count.
        StubBackend.waitFor("the failed detail", () -> ShadowToast.shownToastCount() > toasts);
        // Puts the client back on the stub, whose server is already running.
        StubBackend.start();

        downloadButton(course, "网络请求").performClick();
        // The second section's download stores the course row that the failed detail left out.
        StubBackend.waitFor("the course's row", () -> CourseInfoBeanDao.INSTANCE.getCourseInfoById("2") != null);
    }

    private static void onWifi() {
        // A connected Wi-Fi network as the active one, since downloads are Wi-Fi only by default.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void aChapterWithoutSectionsLeavesTheNextChaptersTheirOwn() throws Exception {
        CourseDetailActivity activity = openCourse("1").get();
        // The provider is scoped to the activity, so this is the same ViewModel its menu observes.
        CourseViewModel course = new ViewModelProvider(activity).get(CourseViewModel.class);
        List<VideoBean> chapters = new ArrayList<>(course.getCourseMenuLiveData().getValue().getChapters());
        VideoBean intro = new VideoBean();
        intro.setName("导学"); // a chapter the server sends with no sections
        chapters.add(0, intro);
        // A section-less chapter is put first; setValue runs on the main thread the test is on.
        course.getCourseMenuLiveData().setValue(new CourseMenuBean(chapters));
        StubBackend.layOut(activity.getWindow().getDecorView());
        click(activity, "第二章 进阶");
        StubBackend.layOut(activity.getWindow().getDecorView());
        // The second chapter must still open its own section after the empty one.
        assertNotNull(viewWithText(activity.getWindow().getDecorView(), "协程"));
    }

    /** Opens the menu's download mode and taps the first section's download button. */
    private static void clickDownload(CourseDetailActivity course) throws Exception {
        openDownloadMenu(course);
        downloadButton(course, "变量与类型").performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void openDownloadMenu(CourseDetailActivity course) throws Exception {
        // The click listener is set once the menu has loaded; tapping earlier would do nothing.
        StubBackend.waitFor("the menu", () -> course.findViewById(R.id.download_tv).hasOnClickListeners());
        course.findViewById(R.id.download_tv).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The download button of the section's row in the course's download menu. */
    private static View downloadButton(CourseDetailActivity course, String section) {
        // For each view showing the section name, walks up its parents until one holds a tvStatus.
        // The first one found is kept, and null means none was found.
        View download = null;
        for (View name : viewsWithText(course.getWindow().getDecorView(), section)) {
            for (View row = name; download == null && row.getParent() instanceof View; row = (View) row.getParent()) {
                download = row.findViewById(R.id.tvStatus);
            }
        }
        return download;
    }

    private ActivityController<CourseDetailActivity> openCourse(String id) throws Exception {
        // The course id goes in under KEY_ID.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class).putExtra("KEY_ID", id);
        ActivityController<CourseDetailActivity> screen = Robolectric.buildActivity(CourseDetailActivity.class, intent).setup();
        // Waits for the pager's adapter and for a section from course 1 or course 2 to be shown.
        StubBackend.waitFor("the course", () -> screen.get().findViewById(R.id.content_vp) != null
                && ((ViewPager) screen.get().findViewById(R.id.content_vp)).getAdapter() != null
                && (viewWithText(screen.get().getWindow().getDecorView(), "变量与类型") != null
                || viewWithText(screen.get().getWindow().getDecorView(), "工程结构") != null));
        return screen;
    }

    /** Lets the player's stand-in open its stream (a thread of its own) while the clock runs on. */
    private static void playUntil(BooleanSupplier played) throws InterruptedException {
        // At most 500 rounds, each 100 ms of looper clock and 10 ms of real sleep: 50 s of clock
        // and at least 5 s of real time.
        for (int i = 0; i < 500 && !played.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        // A last check after the loop, so running out of rounds fails with this message.
        assertTrue("the player reported no progress", played.getAsBoolean());
    }

    private static void click(Activity activity, String text) {
        View row = rowOf(activity, text);
        row.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The clickable row holding the text. */
    private static View rowOf(Activity activity, String text) {
        for (View view : viewsWithText(activity.getWindow().getDecorView(), text)) {
            // Starts at the text view itself and stops at the nearest ancestor with a click
            // listener. If there is none, the next matching view is tried.
            for (View row = view; row.getParent() instanceof View; row = (View) row.getParent()) {
                if (row.hasOnClickListeners()) return row;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    private static View viewWithText(View root, String text) {
        List<View> found = viewsWithText(root, text);
        return found.isEmpty() ? null : found.get(0);
    }

    private static List<View> viewsWithText(View view, String text) {
        List<View> found = new ArrayList<>();
        // A view that is INVISIBLE or GONE hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return found;
        // Matches on contains, so a longer text holding the given one also counts.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(viewsWithText(((ViewGroup) view).getChildAt(i), text));
            }
        }
        return found;
    }

    private static Object field(Object o, String name) throws Exception {
        // getDeclaredField looks only at the object's own class; a field inherited from a
        // superclass throws NoSuchFieldException.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}
