/*
 * Rebuilds a playlist as full songs by reading its members in play order and running one song
 * query per member id.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

public class PlaylistLoader {
    /** The playlist's songs in play order. */
    public static List<SongInfo> load(Context context, long playlistId) {
        List<SongInfo> songs = new ArrayList<>();
        // Only the audio id column is fetched; each id is turned into a song below.
        Cursor members = context.getContentResolver().query(
                MediaStore.Audio.Playlists.Members.getContentUri("external", playlistId),
                new String[]{MediaStore.Audio.Playlists.Members.AUDIO_ID}, null, null,
                MediaStore.Audio.Playlists.Members.PLAY_ORDER);
        // A null cursor gives an empty list, not an error.
        if (members == null) {
            return songs;
        }
        while (members.moveToNext()) {
            // One query per member keeps play order. A member whose song no longer exists adds
            // nothing, so the list can be shorter than the playlist.
            songs.addAll(SongQuery.fromCursor(SongQuery.query(context, MediaStore.Audio.Media._ID + "=?",
                    new String[]{members.getString(0)})));
        }
        // The cursor is closed once every member has been read.
        members.close();
        return songs;
    }
}
