/*
 * Screens bind the service, load songs with openQueue or enqueue, and jump with playAt. The
 * service keeps the queue, the current index and one MediaPlayer across those calls. Every playAt
 * that gets past its range check resets the player, prepares the chosen file and then runs
 * metaChangedListener so a screen can refresh. When a song ends, onCompletion moves on to the next
 * index, which stops the queue quietly after its last song.
 */
package elrenia.media.music.mp3player.musicapp.musicplayer.Utils.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

import unnamed.SongInfo;

/** Plays a queue of songs with one MediaPlayer, for the screens bound to it. */
public class MusicService extends Service implements MediaPlayer.OnCompletionListener {
    /** 1: songs found by a search are added to the queue instead of replacing it. */
    public int playMode = 0;
    /**
     * The queue is cleared and refilled only by openQueue, and enqueue only appends to it;
     * position indexes into it.
     */
    public final ArrayList<SongInfo> queue = new ArrayList<>();
    /**
     * This is -1 until the first successful playAt, and it stays unchanged when playAt gets an
     * index out of range.
     */
    public int position = -1;
    public MediaPlayer player;
    /**
     * This runs after every playAt that passes the range check, even when the file failed to load;
     * the sliding panel screen sets it on bind.
     */
    public Runnable metaChangedListener;

    /**
     * The binder hands out this same service instance, so bound screens share its queue and
     * player.
     */
    public class LocalBinder extends Binder {
        public MusicService getService() {
            return MusicService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        player = new MediaPlayer();
        // Completion callbacks arrive here and move to the next song.
        player.setOnCompletionListener(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // A new binder is built for each bind, but every one returns the same service.
        return new LocalBinder();
    }

    @Override
    public void onDestroy() {
        player.release();
        super.onDestroy();
    }

    /**
     * The old queue is dropped before the new songs go in, so startPosition indexes the new list.
     * With songs A, B, C and startPosition 1, B is played.
     */
    public void openQueue(List<SongInfo> songs, int startPosition, boolean startPlaying) {
        queue.clear();
        queue.addAll(songs);
        playAt(startPosition, startPlaying);
    }

    public void enqueue(List<SongInfo> songs, boolean startPlaying) {
        // The size taken before appending is the index of the first new song. With 5 queued songs
        // and 3 added, first is 5.
        int first = queue.size();
        queue.addAll(songs);
        // Playback jumps to the new songs only when asked and nothing is playing. An empty list
        // puts first past the end, and playAt then does nothing.
        if (startPlaying && !player.isPlaying()) {
            playAt(first, true);
        }
    }

    public void playAt(int index, boolean startPlaying) {
        // An index out of range changes nothing and does not call the listener.
        if (index < 0 || index >= queue.size()) {
            return;
        }
        position = index;
        // The reset is needed before setDataSource, which MediaPlayer accepts only in its idle
        // state.
        player.reset();
        try {
            player.setDataSource(queue.get(index).data);
            // prepare is synchronous, so the file is read on the calling thread.
            player.prepare();
            if (startPlaying) {
                player.start();
            }
        } catch (Exception e) {
            // an unreadable file leaves the player idle; the song still counts as the current one
        }
        if (metaChangedListener != null) {
            metaChangedListener.run();
        }
    }

    public void pause() {
        if (player.isPlaying()) {
            player.pause();
        }
    }

    public SongInfo getCurrentSong() {
        return position >= 0 && position < queue.size() ? queue.get(position) : null;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // At the end of a 3-song queue the position is 2, playAt(3) fails the range check, and
        // playback stops on the last song.
        playAt(position + 1, true);
    }
}
