/*
 * Robolectric tests for the language picker. A stored code pre-checks its row, a tap moves the
 * check, and save writes the code and a selection flag and then goes to the intro or to the main
 * screen. The static openedFromSplash decides how the picker behaves on back, so it is set before
 * each launch.
 */
package elrenia.media.music.mp3player.musicapp.musicplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CheckedTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppConfig;
import unnamed.AppPreferences;

import elrenia.media.music.mp3player.musicapp.musicplayer.Utils.NewAds.languages.LanguageActivity;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {
    /**
     * Built on the test app's context, so it shares preference files with the activities under
     * test.
     */
    private final AppPreferences prefs = new AppPreferences(TestApp.app());

    private static LanguageActivity open(boolean fromSplash) {
        // Set before the activity is built, because the picker reads it while being created.
        AppConfig.openedFromSplash = fromSplash;
        LanguageActivity picker = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        TestApp.idle();
        return picker;
    }

    private static CheckedTextView row(LanguageActivity picker, int position) {
        // Only rows the RecyclerView has laid out have a holder, so positions beyond the visible
        // rows would return null here.
        return (CheckedTextView) picker.languageList.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void theChosenLanguageIsSavedAndTheIntroOpens() {
        // Writes "fr" straight into the file and key the picker reads, so the row at position 2
        // starts checked.
        prefs.context.getSharedPreferences("mypref" + prefs.context.getPackageName(), 0).edit().putString("mylanguage", "fr").commit();
        LanguageActivity picker = open(true);
        assertEquals("English", row(picker, 0).getText().toString());
        assertTrue(row(picker, 2).isChecked() && !row(picker, 1).isChecked());
        assertEquals(View.GONE, picker.findViewById(R.id.relative_ads_views).getVisibility());

        // Idling lets the list rebind, so the old row is seen to lose its check.
        row(picker, 1).performClick();
        TestApp.idle();
        assertTrue(row(picker, 1).isChecked() && !row(picker, 2).isChecked());
        picker.saveButton.performClick();
        // Row 1 saves as "es", which confirms the order English, then "es", then "fr".
        assertEquals("es", prefs.getLanguage());
        assertTrue(prefs.getFlag("isLanguageSelected"));
        assertEquals(".Utils.NewAds.features.FeatureActivity", shadowOf(picker).getNextStartedActivity().getComponent().getShortClassName());
        assertTrue(picker.isFinishing());

        // With the intro already done, save goes straight to the main screen.
        prefs.setFlag("isIntroChecked");
        picker = open(false);
        picker.saveButton.performClick();
        assertEquals(".Utils.ui.activities.MainActivity", shadowOf(picker).getNextStartedActivity().getComponent().getShortClassName());
    }

    @Test
    public void backIsHiddenAndClosesTheTaskOnlyWhenOpenedFromTheSplash() {
        LanguageActivity picker = open(true);
        // Opened from the splash, there is no visible back button and system back finishes the
        // picker. Opened otherwise, the button shows and closes it.
        assertEquals(View.GONE, picker.backButton.getVisibility());
        picker.onBackPressed();
        assertTrue(picker.isFinishing());

        picker = open(false);
        assertEquals(View.VISIBLE, picker.backButton.getVisibility());
        picker.backButton.performClick();
        assertTrue(picker.isFinishing());
    }
}
