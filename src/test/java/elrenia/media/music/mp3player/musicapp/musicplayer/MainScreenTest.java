/*
 * Robolectric tests for the main screen's three pages, tab bar, drawer and network handling. The
 * found_value extra chooses the first page, and tab clicks switch pages and icons. Drawer items
 * start their screens, and opened() reads back the first intent started. Other tests cover a
 * missing player for the equalizer, going offline, the connectivity broadcast, denied permissions,
 * and the settings row.
 */
package elrenia.media.music.mp3player.musicapp.musicplayer;

import static elrenia.media.music.mp3player.musicapp.musicplayer.TestApp.idle;
import static elrenia.media.music.mp3player.musicapp.musicplayer.TestApp.main;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import elrenia.media.music.mp3player.musicapp.musicplayer.Utils.ui.activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Returns the resource id last set on the tab's ImageView, so selected and plain icons can be
     * told apart.
     */
    private static int icon(MainActivity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void opensOnFoundValuePageAndTabsSwitchPages() {
        // found_value 2 opens the settings page, with its tab icon selected and the music icon
        // plain.
        MainActivity activity = main(new Intent().putExtra("found_value", 2));
        assertEquals(2, activity.pager.getCurrentItem());
        assertEquals(R.drawable.setting_select_new, icon(activity, R.id.iv_setting));
        assertEquals(R.drawable.music_new, icon(activity, R.id.iv_music));

        activity.findViewById(R.id.linear_video_player).performClick();
        assertEquals(1, activity.pager.getCurrentItem());
        assertEquals(R.drawable.video_select_new, icon(activity, R.id.iv_video));
        activity.findViewById(R.id.linear_homes).performClick();
        assertEquals(0, activity.pager.getCurrentItem());
        assertEquals(R.drawable.music_select_new, icon(activity, R.id.iv_music));
        activity.findViewById(R.id.linear_setting).performClick();
        assertEquals(2, activity.pager.getCurrentItem());
        // relative_fragment is hidden once the pages are built. The denied-permissions test
        // expects it visible.
        assertEquals(View.GONE, activity.findViewById(R.id.relative_fragment).getVisibility());
    }

    private static String opened(MainActivity activity, int item) {
        // Idling first lets posted starts run. The intent is consumed, so each call sees only the
        // one it triggered.
        activity.findViewById(item).performClick();
        idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Explicit intents return their short class name; implicit ones return the action and
        // data, and absent data prints as "null".
        return next.getComponent() != null ? next.getComponent().getShortClassName() : next.getAction() + " " + next.getData();
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        MainActivity activity = main(new Intent());
        // Child 1 of the drawer is its menu panel, hidden until img_drawer is clicked and closed
        // again after an item is chosen.
        View menu = activity.drawer.getChildAt(1);
        assertEquals(View.GONE, menu.getVisibility());
        activity.findViewById(R.id.img_drawer).performClick();
        assertEquals(View.VISIBLE, menu.getVisibility());

        assertEquals(".Utils.mp3cutter.Dialogs.MyWorkActivity", opened(activity, R.id.linear_my_work));
        assertEquals(View.GONE, menu.getVisibility());
        assertEquals(".Utils.NewMp3cutter.MusicListActivity", opened(activity, R.id.linear_mp3_cuttor1));
        assertEquals(".Utils.drivemode.AndroidBuildingMusicPlayerActivity", opened(activity, R.id.linear_drive_mode));
        assertEquals(".Utils.ui.activities.SearchActivity", opened(activity, R.id.img_sq));
        assertEquals("android.intent.action.VIEW https://privacy-policy.example/", opened(activity, R.id.linear_privacy_policy));
        assertEquals("android.intent.action.VIEW market://details?id=" + activity.getPackageName(), opened(activity, R.id.linear_app_rate));
        assertEquals("android.intent.action.SEND null", opened(activity, R.id.linear_app_share));

        // no player bound: no audio session, so the equalizer is refused with a toast
        activity.findViewById(R.id.linear_equalizer).performClick();
        idle();
        assertEquals(activity.getString(R.string.no_audio_ID), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        // Offline, sharing is refused with a toast and no intent is started.
        TestApp.online(false);
        activity.findViewById(R.id.linear_app_share).performClick();
        assertEquals("Please Connect The Internet", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void equalizerOpensWhileThePlayerIsBound() {
        // The player must be bound before the activity is created, so an audio session exists.
        TestApp.player();
        assertEquals(".Utils.Equalizer.EqualizerActivity", opened(main(new Intent()), R.id.linear_equalizer));
    }

    @Test
    public void pagesBuiltOfflineStayThreeWhenTheNetworkReturns() {
        // Pages are built offline first. Coming back online sends the connectivity broadcast, and
        // the count must stay at 3 with the settings tab still selected, with no rebuild or
        // duplicates.
        TestApp.online(false);
        MainActivity activity = main(new Intent());
        activity.findViewById(R.id.linear_setting).performClick();
        TestApp.online(true);
        activity.sendBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertEquals(3, activity.pager.getAdapter().getCount());
        assertEquals(3, activity.fragments.size());
        assertEquals(R.drawable.setting_select_new, icon(activity, R.id.iv_setting));
    }

    @Test
    public void withoutPermissionsThePagesStayUnbuilt() {
        // With permissions denied, setup stops before any pages are built: the overlay stays
        // visible, the content is hidden, and pagerAdapter stays null.
        TestApp.denyPermissions();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.relative_fragment).getVisibility());
        assertEquals(View.GONE, activity.contentLayout.getVisibility());
        assertEquals(null, activity.pagerAdapter);
    }

    @Test
    public void settingsRowOpensTheLanguagePickerAsANormalScreen() {
        // The flag starts true, and opening the picker from settings must clear it so the picker
        // acts as a normal screen.
        unnamed.AppConfig.openedFromSplash = true;
        MainActivity activity = main(new Intent().putExtra("found_value", 2));
        View row = activity.pagerAdapter.fragments.get(2).getView();
        row.performClick();
        assertEquals(".Utils.NewAds.languages.LanguageActivity", shadowOf(activity).getNextStartedActivity().getComponent().getShortClassName());
        assertTrue(!unnamed.AppConfig.openedFromSplash);
    }
}
