/*
 * Checks where SplashActivity sends the user, given the stored flags and the network state, and
 * which locale it applies. launch() builds a splash, runs the main looper's due tasks and returns
 * the intent of the activity it started.
 */
package elrenia.media.music.mp3player.musicapp.musicplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Locale;

import unnamed.AppConfig;
import unnamed.AppPreferences;

import elrenia.media.music.mp3player.musicapp.musicplayer.Utils.ui.activities.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private final AppPreferences prefs = new AppPreferences(TestApp.app());

    private static Intent launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestApp.idle();
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstLaunchOpensTheLanguagePickerOnlineAndOfflineAfterTwoAndAHalfSeconds() {
        // With no flags stored and the network up, the language picker opens at once, and the
        // default language is English.
        assertEquals(".Utils.NewAds.languages.LanguageActivity", launch().getComponent().getShortClassName());
        assertTrue(AppConfig.openedFromSplash);
        assertEquals("en", Locale.getDefault().getLanguage());

        TestApp.online(false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Offline the move is delayed: nothing has started at 2400 ms, and the picker starts once
        // 2500 ms have passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2400));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(".Utils.NewAds.languages.LanguageActivity", shadowOf(splash).getNextStartedActivity().getComponent().getShortClassName());
    }

    @Test
    public void storedFlagsRouteToTheIntroThenTheMainScreenInTheStoredLanguage() {
        prefs.setFlag("isLanguageSelected");
        // The stored language is read from preferences file "mypref" plus the package name, key
        // "mylanguage".
        TestApp.app().getSharedPreferences("mypref" + TestApp.app().getPackageName(), 0).edit().putString("mylanguage", "fr").commit();
        // A chosen language without the intro flag leads to the intro screen, in French.
        assertEquals(".Utils.NewAds.features.FeatureActivity", launch().getComponent().getShortClassName());
        assertEquals("fr", Locale.getDefault().getLanguage());

        prefs.setFlag("isIntroChecked");
        Intent next = launch();
        assertEquals(".Utils.ui.activities.MainActivity", next.getComponent().getShortClassName());
        // Both flags lead to the main screen with found_value 0, and the splash is expected to
        // clear the flag the picker route set.
        assertEquals(0, next.getIntExtra("found_value", -1));
        assertTrue(!AppConfig.openedFromSplash);
    }
}
