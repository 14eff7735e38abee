package elrenia.media.music.mp3player.musicapp.musicplayer.Utils.ui.activities;

import androidx.appcompat.app.AppCompatActivity;

/** A plain screen, titled by its manifest label. */
public class SearchActivity extends AppCompatActivity {
}
