/*
 * Checks how MainActivity turns a launch intent into the player's queue and position over
 * TestApp.Media's rows. The intent may be a search, a media or file URI, or a playlist, album or
 * artist listing. Each request builds a new activity bound to this test's one MusicService, so
 * later requests in a test start from the queue earlier ones left.
 */
package elrenia.media.music.mp3player.musicapp.musicplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.SearchManager;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import elrenia.media.music.mp3player.musicapp.musicplayer.Utils.service.MusicService;
import elrenia.media.music.mp3player.musicapp.musicplayer.Utils.ui.activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class PlayRequestsTest {
    private final MusicService service = TestApp.player();

    /** Opens the main screen with the request; answers the queue's titles, the current one marked. */
    private String play(Intent request) {
        TestApp.main(request);
        return queue();
    }

    private String queue() {
        StringBuilder queue = new StringBuilder();
        for (int i = 0; i < service.queue.size(); i++) {
            // For queue Bravo, Alpha, Charlie at position 1 this builds "Bravo *Alpha Charlie ",
            // trimmed below.
            queue.append(i == service.position ? "*" : "").append(service.queue.get(i).title).append(' ');
        }
        return queue.toString().trim();
    }

    private static Intent search(String query, String artist, String title) {
        return new Intent(MediaStore.INTENT_ACTION_MEDIA_PLAY_FROM_SEARCH).putExtra(SearchManager.QUERY, query)
                .putExtra(MediaStore.EXTRA_MEDIA_ARTIST, artist).putExtra(MediaStore.EXTRA_MEDIA_TITLE, title);
    }

    @Test
    public void playFromSearchMatchesArtistAndTitleThenFallsThroughToSearchAll() {
        // Robolectric's media player only accepts data sources it has media info for, here 1000 ms
        // long and ready at once, so Charlie can start playing.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/Music/charlie.mp3"), new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Artist " ALPHA " and title "charlie" match only the Charlie row despite case and spaces;
        // the query matches nothing.
        assertEquals("*Charlie", play(search("anything", " ALPHA ", "charlie")));
        assertTrue(service.player.isPlaying());
        // "harl" is in Bravo's artist, Alpha's album and Charlie's title, and all three are
        // expected in provider order.
        assertEquals("*Bravo Alpha Charlie", play(search("harl", null, null)));
        // "bravo" is also Bravo's title and Charlie's album, yet only Alpha, whose artist it is,
        // is expected.
        assertEquals("*Alpha", play(search("bravo", null, null)));
    }

    @Test
    public void aMediaIdUriOrAFilePathPlaysThatSong() {
        assertEquals("*Alpha", play(new Intent(Intent.ACTION_VIEW, Uri.parse("content://media/external/audio/media/2"))));
        assertEquals("*Charlie", play(new Intent(Intent.ACTION_VIEW, Uri.parse("file:///sdcard/Music/charlie.mp3"))));
    }

    @Test
    public void playlistAlbumAndArtistPlayFromTheGivenPosition() {
        // Playlist 7 lists Charlie then Bravo by play_order, and position 1 makes Bravo current.
        assertEquals("Charlie *Bravo", play(new Intent(Intent.ACTION_VIEW).setType("vnd.android.cursor.dir/playlist")
                .putExtra("playlistId", 7L).putExtra("position", 1)));
        // Album id 10 holds Bravo and Charlie; position 1 makes Charlie current.
        assertEquals("Bravo *Charlie", play(new Intent(Intent.ACTION_VIEW).setType("vnd.android.cursor.dir/albums")
                .putExtra("album", "10").putExtra("position", 1)));
        // Artist id 21 has Alpha and Charlie; without a position the first is current.
        assertEquals("*Alpha Charlie", play(new Intent(Intent.ACTION_VIEW).setType("vnd.android.cursor.dir/artists")
                .putExtra("artistId", 21L)));
        // An album that is not a number is expected to leave the artist request's queue as it was.
        assertEquals("*Alpha Charlie", play(new Intent(Intent.ACTION_VIEW).setType("vnd.android.cursor.dir/albums").putExtra("album", "ten")));
    }

    @Test
    public void inPlayMode1SearchResultsAreQueuedBehindThePlayingSong() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/Music/alpha.mp3"), new ShadowMediaPlayer.MediaInfo(1000, 0));
        MainActivity first = TestApp.main(new Intent(Intent.ACTION_VIEW, Uri.parse("content://media/external/audio/media/2")));
        // The activity is expected to drop the handled URI from its intent.
        assertEquals(null, first.getIntent().getData());
        assertTrue(service.player.isPlaying());
        service.playMode = 1;
        // In play mode 1 the song matching artist Charlie and title Bravo goes behind Alpha, which
        // stays current; the panel shows Alpha's title and artist.
        MainActivity activity = TestApp.main(search("x", "Charlie", "Bravo"));
        assertEquals("*Alpha Bravo", queue());
        assertEquals("Alpha - Bravo", activity.panelTitle.getText().toString());
    }
}
