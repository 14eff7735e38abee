/*
 * Robolectric tests for the header's overflow button. On the songs page it opens a sort dialog
 * whose choice reorders the current tab; on another page it opens a popup with rate and privacy
 * items. The rows are read back by turning each tab's ListView into one "label; " string, and the
 * expected orders come from the three-song fixture the test app provides. Tapping a row is checked
 * against the player's queue.
 */
package elrenia.media.music.mp3player.musicapp.musicplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.RadioGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import unnamed.SongsFragment;
import unnamed.SortableFragment;

import elrenia.media.music.mp3player.musicapp.musicplayer.Utils.ui.activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class HeaderMenuTest {
    /**
     * On the songs page, clicking img_point opens the sort dialog, which is then taken from
     * Robolectric's latest-dialog record.
     */
    private static AlertDialog sortDialog(MainActivity activity) {
        activity.findViewById(R.id.img_point).performClick();
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    /**
     * Joins each adapter item with "; ", so three rows become "A - x; B - y; C - z; ".
     */
    private static String shown(int tab) {
        ListView list = (ListView) SongsFragment.adapter.fragments.get(tab).getView();
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            titles.append(list.getAdapter().getItem(i)).append("; ");
        }
        return titles.toString();
    }

    /**
     * Checks a radio button, confirms, and asserts that the dialog closed.
     */
    private static void sort(MainActivity activity, int radio) {
        AlertDialog dialog = sortDialog(activity);
        ((RadioGroup) dialog.findViewById(R.id.radioGroup)).check(radio);
        dialog.findViewById(R.id.txt_ok).performClick();
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void theSortDialogReordersTheCurrentTab() {
        MainActivity activity = TestApp.main(new Intent());
        // Unsorted provider order. The artist sort then orders by the part after the dash: Alpha,
        // Bravo, Charlie.
        assertEquals("Bravo - Charlie; Alpha - Bravo; Charlie - Alpha; ", shown(0));
        sort(activity, R.id.r_artist);
        assertEquals("Charlie - Alpha; Alpha - Bravo; Bravo - Charlie; ", shown(0));
        sort(activity, R.id.r_album);
        assertEquals("Bravo - Charlie; Charlie - Alpha; Alpha - Bravo; ", shown(0));
        // The date sort puts the newest first. r_name is not a special id, so it falls back to
        // sorting by title.
        sort(activity, R.id.r_date);
        assertEquals("Alpha - Bravo; Charlie - Alpha; Bravo - Charlie; ", shown(0));
        sort(activity, R.id.r_name);
        assertEquals("Alpha - Bravo; Bravo - Charlie; Charlie - Alpha; ", shown(0));

        AlertDialog dialog = sortDialog(activity);
        // Cancel closes the dialog and leaves the title order unchanged.
        dialog.findViewById(R.id.txt_cancel).performClick();
        assertTrue(!dialog.isShowing());
        assertEquals("Alpha - Bravo; Bravo - Charlie; Charlie - Alpha; ", shown(0));

        // On the other-audio tab the dialog hides the artist, album and date choices and their
        // labels, and keeps only the name choice.
        SongsFragment.pager.setCurrentItem(1);
        assertEquals("Ringtone; ", shown(1));
        dialog = sortDialog(activity);
        for (int id : new int[]{R.id.r_artist, R.id.r_album, R.id.r_date, R.id.txt_artist, R.id.txt_album, R.id.txt_bitrate}) {
            assertEquals(View.GONE, dialog.findViewById(id).getVisibility());
        }
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.r_name).getVisibility());
    }

    @Test
    public void aTapPlaysTheListFromThatRow() {
        // A bound player must exist before the activity, so that a tap has a service to start.
        TestApp.player();
        MainActivity activity = TestApp.main(new Intent());
        ListView list = (ListView) SongsFragment.adapter.fragments.get(0).getView();
        // Row 2 of the unsorted list is Charlie, and the whole list of three becomes the queue.
        list.performItemClick(null, 2, 0);
        assertEquals("Charlie", unnamed.PlayerHolder.service.getCurrentSong().title);
        assertEquals(3, unnamed.PlayerHolder.service.queue.size());
        assertTrue(SongsFragment.adapter.fragments.get(0) instanceof SortableFragment);
    }

    @Test
    public void elsewhereThePopupOffersRateAndPrivacy() {
        // found_value 1 opens another page, where img_point shows the popup instead of the sort
        // dialog.
        MainActivity activity = TestApp.main(new Intent().putExtra("found_value", 1));
        activity.findViewById(R.id.img_point).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        PopupMenu.OnMenuItemClickListener listener = shadowOf(popup).getOnMenuItemClickListener();
        listener.onMenuItemClick(popup.getMenu().findItem(R.id.rate));
        // peek leaves the intent queued so that the following get can read the same intent's data.
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).peekNextStartedActivity().getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
        listener.onMenuItemClick(popup.getMenu().findItem(R.id.privacy));
        assertEquals("https://privacy-policy.example/", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
