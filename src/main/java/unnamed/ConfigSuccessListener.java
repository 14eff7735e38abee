/*
 * When the remote config fetch succeeds, the splash screen moves on to its next screen.
 */
package unnamed;

import java.util.Map;

import elrenia.media.music.mp3player.musicapp.musicplayer.Utils.ui.activities.SplashActivity;

/** Routes the splash on once the remote config has been fetched. */
public class ConfigSuccessListener implements ConfigTask.SuccessListener {
    private final SplashActivity activity;

    public ConfigSuccessListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Map<String, String> values) {
        // The fetched values are not read here; only the completion matters.
        activity.openNextScreen();
    }
}
