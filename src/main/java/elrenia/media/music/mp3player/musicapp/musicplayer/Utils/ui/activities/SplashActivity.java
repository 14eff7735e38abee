/*
 * Launch screen that applies the stored language, resets static ad and navigation flags, then
 * decides where to go. With a network it sets up remote configuration with a zero minimum fetch
 * interval and starts a fetch whose success and failure listeners receive this activity. Offline
 * it waits 2500 ms and calls openNextScreen. openNextScreen sends a user with no chosen language
 * to LanguageActivity; otherwise it opens FeatureActivity or MainActivity, depending on whether
 * the intro was completed.
 */
package elrenia.media.music.mp3player.musicapp.musicplayer.Utils.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.AppConfig;
import unnamed.AppPreferences;
import unnamed.ApplySettingsTask;
import unnamed.ConfigComponent;
import unnamed.ConfigFailureListener;
import unnamed.ConfigSettings;
import unnamed.ConfigSuccessListener;
import unnamed.LocaleHelper;
import unnamed.RemoteConfig;
import unnamed.ServiceApp;
import unnamed.TaskUtils;

import elrenia.media.music.mp3player.musicapp.musicplayer.R;
import elrenia.media.music.mp3player.musicapp.musicplayer.Utils.NewAds.features.FeatureActivity;
import elrenia.media.music.mp3player.musicapp.musicplayer.Utils.NewAds.languages.LanguageActivity;

public class SplashActivity extends AppCompatActivity {
    public static final int ZERO = 0;

    public AppPreferences preferences;
    public boolean languageSelected=false;
    public boolean introChecked =false;

    public String splashTag="JJJJJJ_SPLASH";

    public int delay=0;

    public RemoteConfig remoteConfig;

    public Handler handler = new Handler();



    @Override
    public void onCreate(Bundle savedInstanceState) {
        preferences=new AppPreferences(this);
        // Flags are read once at creation; openNextScreen uses these copies, not fresh reads.
        languageSelected = preferences.getFlag("isLanguageSelected");
        introChecked = preferences.getFlag("isIntroChecked");

        String currentLang = preferences.getLanguage();
        // Applied before super.onCreate and setContentView; an empty stored language falls back to
        // "en".
        LocaleHelper.setLocale(this,currentLang.equalsIgnoreCase("")?"en":currentLang);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splesh);

        // Static flags are reset on each launch so values from an earlier session do not carry
        // over; openNextScreen sets openedFromSplash again when it routes to LanguageActivity.
        AppConfig.openedFromSplash = false;
        AppConfig.adShowing = false;
        AppConfig.adRequested = false;


        if (AppConfig.isNetworkAvailable(this)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ServiceApp firebaseApp = ServiceApp.getInstance();
                    firebaseApp.ensureReady();
                    remoteConfig = ((ConfigComponent)firebaseApp.components.get(ConfigComponent.class)).getDefault();
                    ConfigSettings.Builder builder = new ConfigSettings.Builder();
                    // A zero interval lets each fetch go to the server rather than reuse a
                    // recently fetched result.
                    builder.minimumFetchInterval = ZERO;
                    ConfigSettings firebaseRemoteConfigSettings = new ConfigSettings(builder);
                    remoteConfig.initialize();

                    TaskUtils.call(new ApplySettingsTask(remoteConfig, firebaseRemoteConfigSettings), remoteConfig.executor);

                    remoteConfig.fetch()
                            .addSuccessListener(SplashActivity.this, new ConfigSuccessListener(SplashActivity.this))
                            .addFailureListener(new ConfigFailureListener(SplashActivity.this));

                }
            });

        } else {
            // Offline there is no fetch to wait for, so a fixed 2.5 second pause keeps the splash
            // visible before routing.
            delay=2500;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    openNextScreen();
                }
            }, delay);
        }

    }

    /**
     * Routing: no language chosen opens LanguageActivity with openedFromSplash set; language
     * chosen with the intro done opens MainActivity; language chosen without the intro opens
     * FeatureActivity. This activity is not finished here.
     */
    public void openNextScreen() {
        if (languageSelected) {
            if (introChecked) {
                startActivity(new Intent(SplashActivity.this, MainActivity.class).putExtra("found_value", 0));
            } else {
                startActivity(new Intent(SplashActivity.this, FeatureActivity.class).putExtra("found_value", 0));
            }
        } else {
            AppConfig.openedFromSplash = true;
            startActivity(new Intent(this, LanguageActivity.class));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A splash closed within the offline delay opens nothing.
        handler.removeCallbacksAndMessages(null);
    }


}
