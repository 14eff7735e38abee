/*
 * A settings page made of one list-style text row. Tapping it opens the language screen after
 * marking that the screen was not opened from the splash.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import elrenia.media.music.mp3player.musicapp.musicplayer.R;
import elrenia.media.music.mp3player.musicapp.musicplayer.Utils.NewAds.languages.LanguageActivity;

/** The settings page: one row, Language, which opens the language picker as a normal screen. */
public class SettingsFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The platform's one-line list item is the page's whole view; it is not attached to the
        // container here.
        TextView language = (TextView) inflater.inflate(android.R.layout.simple_list_item_1, container, false);
        language.setText(R.string.language);
        language.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is cleared before the screen starts, so LanguageActivity can read how
                // it was opened.
                AppConfig.openedFromSplash = false;
                startActivity(new Intent(getActivity(), LanguageActivity.class));
            }
        });
        return language;
    }
}
