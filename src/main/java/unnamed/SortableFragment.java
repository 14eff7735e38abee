/*
 * Builds a plain ListView in code and fills it from a media query filtered by selection(). The
 * songs list and the adapter rows are kept in the same order, so a row position is also an index
 * into songs; show() restores that match after every reload or sort. A tap passes the whole list
 * and the tapped index to the player. sortBy reorders songs in place with a comparator chosen by
 * the sort dialog's radio id and then redraws.
 */
package unnamed;

import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import elrenia.media.music.mp3player.musicapp.musicplayer.R;

/** Lists the device's music; a tap plays the list from that row, and the list can be re-sorted. */
public class SortableFragment extends Fragment {
    /**
     * Replaced each time the view is created. A tap's position indexes this list, so it must stay
     * in step with the adapter rows.
     */
    public List<SongInfo> songs = new ArrayList<>();
    public ArrayAdapter<String> listAdapter;

    /**
     * Public and overridable: the filter keeps only rows whose music flag is non-zero.
     */
    public String selection() {
        return MediaStore.Audio.Media.IS_MUSIC + " != 0";
    }

    /**
     * The row text. Tests compare rows in the form "Title - Artist".
     */
    public String label(SongInfo song) {
        return song.title + " - " + song.artist;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(requireContext());
        listAdapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1);
        list.setAdapter(listAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The full list and the index go to the player, so the queue holds every shown
                // song. The tests tap row 2 of three and expect a queue of 3.
                PlayerHolder.play(songs, position, true);
            }
        });
        // The query runs on each view creation, so a rebuilt view drops any earlier sort and shows
        // provider order again.
        songs = SongQuery.fromCursor(SongQuery.query(requireContext(), selection(), null));
        show();
        return list;
    }

    /** Sorts by the sort dialog's radio id: artist, album or date added (newest first), else title. */
    public void sortBy(final int order) {
        Collections.sort(songs, new Comparator<SongInfo>() {
            @Override
            public int compare(SongInfo a, SongInfo b) {
                // Newest first because the arguments are swapped: with a=200 and b=100,
                // Long.compare(100, 200) is negative, so a sorts ahead.
                if (order == R.id.r_date) {
                    return Long.compare(b.dateAdded, a.dateAdded);
                }
                // Case-insensitive, and empty keys come first. Collections.sort is stable, so ties
                // keep their previous relative order.
                return key(a, order).compareToIgnoreCase(key(b, order));
            }
        });
        show();
    }

    /**
     * Any id other than artist or album, including r_name or an unknown id, falls back to the
     * title.
     */
    private static String key(SongInfo song, int order) {
        return order == R.id.r_artist ? song.artist : order == R.id.r_album ? song.album : song.title;
    }

    /**
     * Clears and refills the adapter from songs in order. It requires onCreateView to have run,
     * because listAdapter is null before then.
     */
    public void show() {
        listAdapter.clear();
        for (SongInfo song : songs) {
            listAdapter.add(label(song));
        }
    }
}
