/*
 * A sortable song list whose query keeps only rows whose MediaStore is-music flag is 0, each
 * labelled by title alone.
 */
package unnamed;

import android.provider.MediaStore;

/** Lists the audio that is not music, by title. */
public class ExcludedFragment extends SortableFragment {
    @Override
    public String selection() {
        return MediaStore.Audio.Media.IS_MUSIC + " = 0";
    }

    @Override
    public String label(SongInfo song) {
        return song.title;
    }
}
