/*
 * Robolectric test for the three-page intro. selectedDot checks that at most one dot has the
 * selected drawable and returns its index, or -1 if none. The test moves through the pages, checks
 * the dot and the next button's visibility on each, and checks that next on the last page saves
 * the intro flag and opens the main screen.
 */
package elrenia.media.music.mp3player.musicapp.musicplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppPreferences;

import elrenia.media.music.mp3player.musicapp.musicplayer.Utils.NewAds.features.FeatureActivity;

@RunWith(RobolectricTestRunner.class)
public class IntroTest {
    private static int selectedDot(FeatureActivity intro) {
        View[] dots = {intro.firstDot, intro.secondDot, intro.thirdDot};
        int selected = -1;
        for (int i = 0; i < 3; i++) {
            // The assertion fails if a second dot is also marked selected, so exactly one
            // highlighted dot is enforced.
            if (shadowOf(dots[i].getBackground()).getCreatedFromResId() == R.drawable.selected_dot) {
                assertEquals(-1, selected);
                selected = i;
            }
        }
        return selected;
    }

    @Test
    public void dotsFollowThePagesAndNextOnTheLastPageOpensTheMainScreen() {
        FeatureActivity intro = Robolectric.buildActivity(FeatureActivity.class).setup().get();
        TestApp.idle();
        // The bottom banner stays hidden in the test run.
        assertEquals(View.GONE, intro.bottomBannerFrame.getVisibility());
        assertEquals(3, intro.pager.getAdapter().getItemCount());
        // Page 1 first, then 0, so the dot is seen to move back as well as forward. Smoothing is
        // off so the change applies at once.
        for (int page : new int[]{1, 0}) {
            intro.pager.setCurrentItem(page, false);
            assertEquals(page, selectedDot(intro));
            assertEquals(View.INVISIBLE, intro.nextButton.getVisibility());
        }
        // A click made on page 0 starts nothing.
        intro.nextButton.performClick();
        assertEquals(null, shadowOf(intro).getNextStartedActivity());

        intro.pager.setCurrentItem(2, false);
        assertEquals(2, selectedDot(intro));
        assertEquals(View.VISIBLE, intro.nextButton.getVisibility());
        intro.nextButton.performClick();
        // The flag is written before the main screen is started.
        assertTrue(new AppPreferences(intro).getFlag("isIntroChecked"));
        assertEquals(".Utils.ui.activities.MainActivity", shadowOf(intro).getNextStartedActivity().getComponent().getShortClassName());
        assertTrue(intro.isFinishing());
    }
}
