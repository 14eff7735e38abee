package elrenia.media.music.mp3player.musicapp.musicplayer.Utils.NewMp3cutter;

import androidx.appcompat.app.AppCompatActivity;

/** A plain screen, titled by its manifest label. */
public class MusicListActivity extends AppCompatActivity {
}
