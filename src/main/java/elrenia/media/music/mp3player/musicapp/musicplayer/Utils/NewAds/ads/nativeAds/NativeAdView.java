/*
 * A frame that asks AdLoader for a native ad by unit id and passes the load outcome straight to
 * the caller's listener.
 */
package elrenia.media.music.mp3player.musicapp.musicplayer.Utils.NewAds.ads.nativeAds;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.AdEventListener;
import unnamed.AdLoader;

/** Holds a native ad; the listener hears whether the unit loaded. */
public class NativeAdView extends FrameLayout {
    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The activity argument is not used; only the unit id and listener reach AdLoader.
     */
    public void loadAd(Activity activity, String unitId, AdEventListener listener) {
        AdLoader.load(unitId, listener);
    }
}
