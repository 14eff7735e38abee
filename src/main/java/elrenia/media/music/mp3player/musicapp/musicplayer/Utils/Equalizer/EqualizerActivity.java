package elrenia.media.music.mp3player.musicapp.musicplayer.Utils.Equalizer;

import androidx.appcompat.app.AppCompatActivity;

/** A plain screen, titled by its manifest label. */
public class EqualizerActivity extends AppCompatActivity {
}
