/*
 * Loads audio rows from the device's shared media table and turns them into SongInfo objects.
 * Callers build a cursor with query, giving a selection and its arguments, and hand it to
 * fromCursor, which reads the columns by position and closes the cursor. searchAll chains the two
 * steps for a substring match on three text columns. PROJECTION fixes the column order that
 * fromCursor's indices depend on, so the two must change together.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

/** Reads songs from MediaStore's audio table. */
public class SongQuery {
    /**
     * The order here is the contract for fromCursor: index 0 is the id, 1 to 4 are title, artist,
     * album and path, and 5 is the date added.
     */
    public static final String[] PROJECTION = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.DATE_ADDED};

    public static Cursor query(Context context, String selection, String[] selectionArgs) {
        // A null sort order leaves row order to the provider, so lists start unsorted until
        // SortableFragment.sortBy is applied.
        return context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, PROJECTION,
                selection, selectionArgs, null);
    }

    /** The cursor's songs, closing it; none for a null cursor. */
    public static List<SongInfo> fromCursor(Cursor cursor) {
        List<SongInfo> songs = new ArrayList<>();
        if (cursor == null) {
            return songs;
        }
        while (cursor.moveToNext()) {
            SongInfo song = new SongInfo();
            // These indices must match PROJECTION; moving a column there without moving it here
            // puts values into the wrong fields.
            song.id = cursor.getLong(0);
            song.title = text(cursor, 1);
            song.artist = text(cursor, 2);
            song.album = text(cursor, 3);
            song.data = text(cursor, 4);
            song.dateAdded = cursor.getLong(5);
            songs.add(song);
        }
        // The cursor is closed only after the loop has read every row, so the caller must not
        // reuse it.
        cursor.close();
        return songs;
    }

    private static String text(Cursor cursor, int column) {
        String value = cursor.getString(column);
        // Null text becomes the empty string, so labels never read "null" and sorting with
        // compareToIgnoreCase never meets a null key.
        return value == null ? "" : value;
    }

    /** Songs whose title, artist or album contains the text. */
    public static List<SongInfo> searchAll(Context context, String text) {
        // Wrapping in % turns LIKE into a substring match, so "rock" becomes "%rock%". The same
        // pattern is bound to all three placeholders.
        String pattern = "%" + text + "%";
        return fromCursor(query(context, MediaStore.Audio.Media.TITLE + " LIKE ? OR " + MediaStore.Audio.Media.ARTIST
                + " LIKE ? OR " + MediaStore.Audio.Media.ALBUM + " LIKE ?", new String[]{pattern, pattern, pattern}));
    }
}
