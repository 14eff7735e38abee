/*
 * Interstitials are requested through AdLoader, and the caller's callback runs once the ad is
 * closed or has failed. The shared adShowing flag marks the time between a load and a close. The
 * static prefs, editor and rating dialog fields are filled elsewhere and read by the rating button
 * listeners.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;

/** Interstitials, the rating dialog's state, and whether ads are shown at all. */
public class AdManager extends AppConfig {
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor prefsEditor;
    public static Dialog ratingDialog;

    public interface AdCallback {
        void onAdFinished();
    }

    public static boolean isAdEnabled(Context context) {
        // Ads count as enabled whenever a network is connected; no other setting is checked.
        return isNetworkAvailable(context);
    }

    /** Shows an interstitial; the callback runs once it is closed or when none could be had. */
    public static void showInterstitial(Activity activity, String unitId, final AdCallback callback) {
        AdLoader.load(unitId, new AdEventListener() {
            @Override
            public void onLoaded() {
                // adShowing is set only on load; a failure leaves it as it was.
                adShowing = true;
            }

            @Override
            public void onClosed() {
                adShowing = false;
                // The flag is cleared before the callback, so the callback sees no ad showing.
                callback.onAdFinished();
            }

            @Override
            public void onFailed(AdLoadFailure failure) {
                callback.onAdFinished();
            }
        });
    }
}
