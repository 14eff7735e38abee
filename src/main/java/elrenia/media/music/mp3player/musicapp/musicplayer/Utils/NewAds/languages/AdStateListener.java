/*
 * Hides the given ad container once its ad closes or fails to load, so no empty space is left; a
 * successful load leaves the container as laid out.
 */
package elrenia.media.music.mp3player.musicapp.musicplayer.Utils.NewAds.languages;

import android.view.View;
import android.widget.RelativeLayout;

import unnamed.AdEventListener;
import unnamed.AdLoadFailure;

public final class AdStateListener extends AdEventListener {

    private final RelativeLayout layout;

    public AdStateListener(RelativeLayout layout) {
        this.layout=layout;
    }

    @Override
    public void onClosed() {
        layout.setVisibility(View.GONE);
    }

    @Override
    public void onFailed(AdLoadFailure adError) {
        layout.setVisibility(View.GONE);
    }

    @Override
    public void onLoaded() {

    }
}
