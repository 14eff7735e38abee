/*
 * Fetches an album's songs by matching the MediaStore album id column.
 */
package unnamed;

import android.content.Context;
import android.provider.MediaStore;

import java.util.List;

public class AlbumLoader {
    public static class Album {
        public List<SongInfo> songs;
    }

    public static Album getAlbum(Context context, long albumId) {
        Album album = new Album();
        // The id is passed as a selection argument rather than put into the query string.
        album.songs = SongQuery.fromCursor(SongQuery.query(context, MediaStore.Audio.Media.ALBUM_ID + "=?",
                new String[]{String.valueOf(albumId)}));
        return album;
    }
}
