/*
 * Holds the last audio session id read and a connectivity check that defers to AppConfig.
 */
package unnamed;

import android.content.Context;

public class NetworkUtils {
    /** The player's audio session id as last read, PlayerHolder.NO_AUDIO_ID when there is none. */
    public static int audioId = PlayerHolder.NO_AUDIO_ID;

    public static boolean isConnected(Context context) {
        return AppConfig.isNetworkAvailable(context);
    }
}
