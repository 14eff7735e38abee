/*
 * The video page of the main pager. It is one centered TextView showing the R.string.video text,
 * built in code with no inflated layout.
 */
package unnamed;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import elrenia.media.music.mp3player.musicapp.musicplayer.R;

public class VideoFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflater and container are not used, and the view is created directly against the
        // fragment's context.
        TextView page = new TextView(requireContext());
        page.setGravity(Gravity.CENTER);
        page.setText(R.string.video);
        return page;
    }
}
