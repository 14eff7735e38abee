package elrenia.media.music.mp3player.musicapp.musicplayer.Utils.mp3cutter.Dialogs;

import androidx.appcompat.app.AppCompatActivity;

/** A plain screen, titled by its manifest label. */
public class MyWorkActivity extends AppCompatActivity {
}
