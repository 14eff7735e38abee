/*
 * Robolectric tests for the main screen's back-press chain, using a CAB callback that logs create
 * and finish events. The first press closes an open contextual bar, the next collapses an expanded
 * sliding panel, the next shows the rating dialog, and once a rating is saved a press shows the
 * exit dialog instead. The star buttons, rate, later and close actions are checked through
 * AdManager's static ratingDialog. A reset before each test keeps one test's dialog from leaking
 * into the next.
 */
package elrenia.media.music.mp3player.musicapp.musicplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdManager;
import unnamed.CabHelper;

import elrenia.media.music.mp3player.musicapp.musicplayer.Utils.ui.activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class BackTest {
    /**
     * Filled in call order, so the final assertion checks the order of create and finish events as
     * well as their count.
     */
    private final List<String> cabEvents = new ArrayList<>();
    private final CabHelper.Callback callback = new CabHelper.Callback() {
        @Override
        public void onCabCreated(CabHelper cab, Menu menu) {
            // Logs the inflated menu's size; menu_header gives "created 2".
            cabEvents.add("created " + menu.size());
        }

        @Override
        public boolean onCabItemClicked(MenuItem item) {
            return true;
        }

        @Override
        public void onCabFinished(CabHelper cab) {
            cabEvents.add("finished");
        }
    };

    /**
     * ratingDialog is static, so it is cleared here and each test sees only the dialog its own
     * activity creates.
     */
    @Before
    public void noRatingDialogYet() {
        AdManager.ratingDialog = null;
    }

    /**
     * Requires the rating dialog to exist already; otherwise this throws NullPointerException.
     */
    private static void tap(int id) {
        AdManager.ratingDialog.findViewById(id).performClick();
    }

    /**
     * n is a zero-based index, so star(1) is star_2. Returns the drawable resource the ImageView
     * was last given.
     */
    private static int star(int n) {
        int id = new int[]{R.id.star_1, R.id.star_2, R.id.star_3, R.id.star_4, R.id.star_5}[n];
        return shadowOf(((ImageView) AdManager.ratingDialog.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void backClosesTheBarThenThePanelThenAsksForARatingThenToExit() {
        MainActivity activity = TestApp.main(new Intent());
        // Clicking the toolbar's ImageButton, its navigation control, closes this first bar
        // without a back press.
        CabHelper closed = activity.startCab(R.menu.menu_header, callback);
        Toolbar bar = activity.findViewById(R.id.cab_stub);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) {
                bar.getChildAt(i).performClick();
            }
        }
        assertTrue(!closed.active);
        // Starting a second bar finishes the first, which accounts for the second "finished" in
        // the log.
        CabHelper first = activity.startCab(R.menu.menu_header, callback);
        CabHelper cab = activity.startCab(R.menu.menu_header, callback);
        assertTrue(!first.active && cab.active);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // With a bar open, back only closes the bar and hides the stub toolbar.
        activity.onBackPressed();
        assertTrue(!cab.active);
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals("[created 2, finished, created 2, finished, created 2, finished]", cabEvents.toString());

        // With no bar open, back collapses the expanded panel rather than leaving.
        activity.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        activity.onBackPressed();
        assertEquals(SlidingUpPanelLayout.PanelState.COLLAPSED, activity.getPanelState());

        activity.onBackPressed();
        // Idling lets the rating dialog's posted work run before it is inspected.
        TestApp.idle();
        Dialog rating = AdManager.ratingDialog;
        assertTrue(rating.isShowing());
        assertEquals(View.GONE, rating.findViewById(R.id.shimmer_container_native).getVisibility());
        // Four stars then two: the last tap wins, so the second star is filled, the third is
        // empty, and the tag is 2.
        tap(R.id.star_4);
        tap(R.id.star_2);
        assertEquals(R.drawable.star_filled, star(1));
        assertEquals(R.drawable.star_empty, star(2));
        assertEquals(2, rating.findViewById(R.id.btn_rate).getTag());
        // A low rating ends with a thanks toast, closes the dialog, and sets Rate in the
        // "RateDialog" preferences.
        tap(R.id.btn_rate);
        assertEquals(activity.getString(R.string.thanks), ShadowToast.getTextOfLatestToast());
        assertTrue(!rating.isShowing());
        assertTrue(activity.getSharedPreferences("RateDialog", 0).getBoolean("Rate", false));

        // Once Rate is saved, back shows the exit dialog, tagged "TAG", instead of the rating
        // dialog. Its positive button finishes the activity.
        activity.onBackPressed();
        TestApp.idle();
        DialogFragment exit = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("TAG");
        assertNotNull(exit);
        ((android.app.AlertDialog) exit.getDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        TestApp.idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fourStarsOpenTheStoreLaterLeavesAndCloseDismisses() {
        MainActivity activity = TestApp.main(new Intent());
        activity.onBackPressed();
        tap(R.id.star_4);
        assertEquals(R.drawable.star_filled, star(3));
        tap(R.id.btn_rate);
        assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());

        activity.getSharedPreferences("RateDialog", 0).edit().clear().commit();
        activity.onBackPressed();
        assertTrue(AdManager.ratingDialog.isShowing());
        tap(R.id.close_rate);
        assertTrue(!AdManager.ratingDialog.isShowing() && !activity.isFinishing());
        activity.onBackPressed();
        tap(R.id.btn_later);
        assertTrue(!AdManager.ratingDialog.isShowing() && activity.isFinishing());
    }

    @Test
    public void aRecreatedMainScreenShowsItsOwnRatingDialog() {
        TestApp.main(new Intent());
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        screen.get().onBackPressed();
        tap(R.id.close_rate);
        screen.recreate();
        screen.get().onBackPressed();
        tap(R.id.btn_later);
        assertTrue(screen.get().isFinishing());
    }
}
