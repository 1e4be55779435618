/*
 * A command-line entry that boots the app inside a Robolectric sandbox and reports each screen,
 * outside any test suite. main runs Host through JUnitCore, prints each failure's trace and exits
 * with a status that reflects the result. Host.launch is one sequence: start the stub, open the
 * launcher activity, get past the privacy dialog or the launch delay, open the next activity, then
 * select each tab in turn. Between steps, settle() drains the main looper while network answers
 * arrive. show() and save() then print the view tree and write a PNG. print() recurses only
 * through visible views that have a size.
 */
package com.lorrovia.live;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lorrovia.live.dialog.PrivacyAlertDialog;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app outside of a test run: main() hands {@link Host} to JUnit, whose
 * RobolectricTestRunner builds the sandbox (SDK from robolectric.properties, manifest and
 * resources from test_config.properties); Host starts the stub backend in-process, then the
 * manifest's launcher Activity, agrees to the privacy dialog of a first start, and prints the
 * view tree of each screen (the launch screen, the dialog, HomeActivity and each of its tabs),
 * saving a PNG of each under target/screenshots.
 *
 * <p>mvn -q test-compile exec:exec@run-app
 */
public final class RunApp {
    public static void main(String[] args) {
        // Running Host through JUnitCore is what makes RobolectricTestRunner build the sandbox
        // before launch() touches any Android class.
        Result result = new JUnitCore().run(Host.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // The exit status is 0 only when launch() passed, so a calling script can tell success
        // from failure.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Host {
        @Test
        public void launch() throws Exception {
            System.out.println("Stub backend: " + StubBackend.start());
            Context context = RuntimeEnvironment.getApplication();
            // The launch intent is the one the manifest declares for the launcher activity.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Class<? extends Activity> launcher =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
            settle();
            show(activity, launcher.getName(), "launch");

            // The first start shows the privacy dialog; agreeing opens HomeActivity.
            DialogFragment privacy = (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager()
                    .findFragmentByTag(PrivacyAlertDialog.class.getName());
            // No dialog means consent was already stored.
            if (privacy != null) {
                System.out.println("Dialog " + PrivacyAlertDialog.class.getName() + ":");
                // The dialog has its own window, so its tree is printed from that window's decor
                // rather than from the activity's content.
                print(privacy.getDialog().getWindow().getDecorView(), "  ");
                privacy.requireView().findViewById(R.id.agreeButton).performClick();
                System.out.println("Clicked #agreeButton");
            } else {
                // Advances the clock so the launch screen's delayed start of the next activity
                // runs.
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            }
            // Either the agree click or the delayed start has recorded this intent; it is built as
            // an activity like the launcher was.
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            Activity home = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            settle();
            show(home, next.getComponent().getClassName(), "home");

            // Each tab of the bottom navigation, its page's view tree.
            BottomNavigationView nav = home.findViewById(R.id.bottomNav);
            ViewPager pager = home.findViewById(R.id.homeViewPager);
            FragmentManager fm = ((FragmentActivity) home).getSupportFragmentManager();
            // Goes through every menu item, selecting each in turn so the pager shows its page.
            for (int i = 0; i < nav.getMenu().size(); i++) {
                nav.setSelectedItemId(nav.getMenu().getItem(i).getItemId());
                settle();
                // FragmentPagerAdapter tags the fragments it adds as "android:switcher:<pager
                // id>:<position>", so this finds the page now on screen.
                Fragment page = fm.findFragmentByTag("android:switcher:" + pager.getId() + ":" + pager.getCurrentItem());
                System.out.println("Tab \"" + nav.getMenu().getItem(i).getTitle() + "\": " + page.getClass().getName());
                print(page.requireView(), "  ");
                // Saves the whole window per tab as tab0.png, tab1.png and so on.
                save(home, "tab" + i);
            }
        }

        /** Runs the main looper while the app's network calls come back. */
        private static void settle() throws InterruptedException {
            // 20 rounds of idling plus 100 ms sleeps give about two seconds of wall time. Idling
            // runs only what is queued at that moment, and answers are posted later from other
            // threads.
            for (int i = 0; i < 20; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(100);
            }
        }

        private static void show(Activity activity, String name, String png) throws Exception {
            View decor = activity.getWindow().getDecorView();
            System.out.println("Started " + name + " (" + activity.getTitle() + "), screen "
                    + decor.getWidth() + "x" + decor.getHeight() + ":");
            print(activity.findViewById(android.R.id.content), "  ");
            save(activity, png);
        }

        private static void save(Activity activity, String name) throws Exception {
            View decor = activity.getWindow().getDecorView();
            // The bitmap matches the laid-out window, so it holds what was drawn at full size.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File png = new File("target/screenshots/" + name + ".png");
            // The folder is made relative to the working directory if it is missing.
            png.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + png.getAbsolutePath());
        }

        private static void print(View view, String indent) {
            // A hidden or zero-sized view is skipped together with its whole subtree.
            if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0 || view.getHeight() == 0) {
                return;
            }
            StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
            // Resource IDs carry a package byte in their top 8 bits (0x7f0a0012 >>> 24 is 0x7f),
            // while generated IDs are small and give 0. getResourceEntryName would throw on those.
            if (view.getId() != View.NO_ID && (view.getId() >>> 24) != 0) { // not generateViewId()
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                line.append(" \"").append(((TextView) view).getText()).append('"');
            }
            int[] xy = new int[2];
            // Coordinates are relative to the window rather than the parent, so nested rows can be
            // compared directly.
            view.getLocationInWindow(xy);
            line.append(" [").append(xy[0]).append(',').append(xy[1]).append(' ')
                    .append(view.getWidth()).append('x').append(view.getHeight()).append(']');
            System.out.println(line);
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    // Each level of depth adds two spaces of indent.
                    print(group.getChildAt(i), indent + "  ");
                }
            }
        }
    }
}
