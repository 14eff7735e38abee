/*
 * Holds static flags shared by every screen, the banner and native ad unit ids, a connectivity
 * check and the fixed list of offered languages.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;

/** Routing and ad state shared by the screens, the ad unit ids and the offered languages. */
public class AppConfig {
    /**
     * SettingsFragment sets this to false before it opens the language picker.
     */
    public static boolean openedFromSplash = false;
    /**
     * AdManager sets this on an interstitial load and clears it on close.
     */
    public static boolean adShowing = false;
    public static boolean adRequested = false;

    public static String bannerAdId = "YOUR_BANNER_AD_UNIT_ID";
    public static String nativeAdId = "YOUR_NATIVE_AD_UNIT_ID";

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // A missing active network counts as no connection.
        return network != null && network.isConnected();
    }

    public static ArrayList<LanguageItem> getLanguages() {
        // A new list is built on each call, so callers may change it. Positions follow this order,
        // with English at 0 and the last entry at 5.
        ArrayList<LanguageItem> languages = new ArrayList<>();
        languages.add(new LanguageItem("English", "en"));
        languages.add(new LanguageItem("Español", "es"));
        languages.add(new LanguageItem("Français", "fr"));
        languages.add(new LanguageItem("Deutsch", "de"));
        languages.add(new LanguageItem("Português", "pt"));
        languages.add(new LanguageItem("हिन्दी", "hi"));
        return languages;
    }
}
