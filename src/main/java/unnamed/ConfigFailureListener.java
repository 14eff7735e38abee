/*
 * When the remote config fetch fails, the splash screen still moves on, so a failed fetch never
 * leaves it stuck.
 */
package unnamed;

import elrenia.media.music.mp3player.musicapp.musicplayer.Utils.ui.activities.SplashActivity;

/** Routes the splash on when the remote config could not be fetched. */
public class ConfigFailureListener implements ConfigTask.FailureListener {
    private final SplashActivity activity;

    public ConfigFailureListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        // The exception is dropped; the next screen opens just as it does on success.
        activity.openNextScreen();
    }
}
