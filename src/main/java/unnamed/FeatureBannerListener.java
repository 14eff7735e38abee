/*
 * Hides the intro screen's bottom banner frame when the banner fails; a loaded banner leaves the
 * frame as it is.
 */
package unnamed;

import android.view.View;

import elrenia.media.music.mp3player.musicapp.musicplayer.Utils.NewAds.features.FeatureActivity;

/** Hides the intro's bottom banner frame when no banner comes. */
public class FeatureBannerListener extends BannerAdListener {
    private final FeatureActivity activity;

    public FeatureBannerListener(FeatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onFailed(AdLoadFailure failure) {
        // Only failure is handled; a closed banner, like in BannerAdListener, leaves the frame
        // alone.
        activity.bottomBannerFrame.setVisibility(View.GONE);
    }
}
