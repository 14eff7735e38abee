/*
 * Mutable record for one audio row, filled by SongQuery.fromCursor.
 */
package unnamed;

public class SongInfo {
    public long id;
    public String title;
    public String artist;
    public String album;
    public String data;
    public long dateAdded;
}
