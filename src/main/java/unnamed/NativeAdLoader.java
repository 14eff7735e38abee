/*
 * A shared loader puts a native ad into a frame. It shows a shimmer while AdLoader works, inflates
 * the ad layout into the frame on load, and stops the shimmer on load or failure. A close hides
 * the frame.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

/** Loads a native ad into a frame, shimmering while it loads. */
public class NativeAdLoader {
    private static NativeAdLoader instance;

    /**
     * The instance is created lazily, and synchronized so two threads cannot both create one.
     */
    public static synchronized NativeAdLoader getInstance() {
        if (instance == null) {
            instance = new NativeAdLoader();
        }
        return instance;
    }

    public void loadNativeAd(final Activity activity, String unitId, final int layoutRes, final FrameLayout frame,
                             final ShimmerFrameLayout shimmer) {
        // The shimmer is shown before the request, so it is visible even when the result comes at
        // once.
        shimmer.setVisibility(View.VISIBLE);
        shimmer.startShimmer();
        AdLoader.load(unitId, new AdEventListener() {
            @Override
            public void onLoaded() {
                stopShimmer(shimmer);
                // The layout is added to the frame's children, so a second load into the same
                // frame adds a second copy.
                activity.getLayoutInflater().inflate(layoutRes, frame);
            }

            @Override
            public void onClosed() {
                frame.setVisibility(View.GONE);
            }

            @Override
            public void onFailed(AdLoadFailure failure) {
                // On failure the frame stays visible but empty; only the shimmer is hidden.
                stopShimmer(shimmer);
            }
        });
    }

    /**
     * The animation is stopped as well as hidden, so it does not keep running out of sight.
     */
    private static void stopShimmer(ShimmerFrameLayout shimmer) {
        shimmer.stopShimmer();
        shimmer.setVisibility(View.GONE);
    }
}
