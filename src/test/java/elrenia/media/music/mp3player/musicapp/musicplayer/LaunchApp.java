/*
 * Mimics a launcher start of the splash screen, lets its timers run, and then builds whichever
 * activity the splash started. It prints where the app landed, and it asserts nothing.
 */
package elrenia.media.music.mp3player.musicapp.musicplayer;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;

import elrenia.media.music.mp3player.musicapp.musicplayer.Utils.ui.activities.SplashActivity;

/**
 * Starts the app as the launcher does and follows it to the screen it lands on (the README's start
 * command; not one of the tests).
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    @Test
    public void start() throws Exception {
        // ACTION_MAIN with the launcher category matches how the home screen starts the app.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(TestApp.app(), SplashActivity.class);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // Advances the paused main looper by 2.5 seconds so the splash's delayed posts in that
        // window run. If the splash starts nothing within that time, next is null and the next
        // line throws NullPointerException.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        // The target class is loaded by name from the started intent. asSubclass throws if that
        // class is not an Activity.
        Activity landed = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        TestApp.idle();
        // Output goes to standard out, which is the only result of this run.
        System.out.println("Started " + splash.getLocalClassName() + ", landed on " + landed.getLocalClassName());
    }
}
