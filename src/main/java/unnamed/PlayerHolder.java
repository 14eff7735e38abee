/*
 * Holds the bound MusicService statically so any screen can reach it. Each call does nothing while
 * no screen has bound it.
 */
package unnamed;

import java.util.List;

import elrenia.media.music.mp3player.musicapp.musicplayer.Utils.service.MusicService;

/** The bound MusicService, and the calls the screens make on it. */
public class PlayerHolder {
    public static final int NO_AUDIO_ID = -4;
    /**
     * AbsSlidingMusicPanelActivity sets this on bind and clears it on disconnect and on destroy.
     */
    public static MusicService service;

    public static void play(List<SongInfo> songs, int position, boolean startPlaying) {
        // A call made before the bind completes is dropped, not queued for later.
        if (service != null) {
            service.openQueue(songs, position, startPlaying);
        }
    }

    public static void enqueue(List<SongInfo> songs, boolean startPlaying) {
        if (service != null) {
            service.enqueue(songs, startPlaying);
        }
    }

    /** The player's audio session id, or NO_AUDIO_ID when no service is bound. */
    public static int fetchAudioId() {
        // With a service bound, the id is read from its MediaPlayer on every call.
        return service == null ? NO_AUDIO_ID : service.player.getAudioSessionId();
    }
}
