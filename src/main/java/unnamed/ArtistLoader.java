/*
 * Fetches an artist's songs by matching the MediaStore artist id column, and getSongs returns that
 * list.
 */
package unnamed;

import android.content.Context;
import android.provider.MediaStore;

import java.util.List;

public class ArtistLoader {
    public static class Artist {
        public List<SongInfo> songs;

        public List<SongInfo> getSongs() {
            return songs;
        }
    }

    public static Artist getArtist(Context context, long artistId) {
        Artist artist = new Artist();
        // The artist id is passed as a selection argument of the MediaStore query.
        artist.songs = SongQuery.fromCursor(SongQuery.query(context, MediaStore.Audio.Media.ARTIST_ID + "=?",
                new String[]{String.valueOf(artistId)}));
        return artist;
    }
}
