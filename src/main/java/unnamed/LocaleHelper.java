/*
 * Switches the app's language by code, both for Locale lookups in the process and for resource
 * loading through the given context.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class LocaleHelper {
    /** Makes the language code the default locale and the context's resource locale. */
    public static void setLocale(Context context, String code) {
        Locale locale = new Locale(code);
        // The default locale changes for the whole process, not just this context.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        // Only resources read through this context pick up the change, so a screen already drawn
        // still shows the old strings until it is recreated.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
