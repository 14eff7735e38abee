package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad network, which is not rebuilt: every request is answered "no fill" through
 * onFailed, on the main thread.
 */
public class AdLoader {
    public static final int NO_FILL = 3;

    public static void load(final String unitId, final AdEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onFailed(new AdLoadFailure(NO_FILL, "No fill for " + unitId));
            }
        });
    }
}
