/*
 * Lets the user pick the app language from a list, shows a native ad when online with an ad id
 * set, and saves the choice. Saving writes the language code, sets the "isLanguageSelected" flag
 * read by the splash screen and applies the locale. It then opens MainActivity if the intro was
 * already completed, or FeatureActivity otherwise. The adapter's click callback and the save
 * handler share the chosen position through selectedIndex. When reached from the splash screen,
 * the back arrow is hidden and back leaves the app.
 */
package elrenia.media.music.mp3player.musicapp.musicplayer.Utils.NewAds.languages;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import unnamed.AppConfig;
import unnamed.AppPreferences;
import unnamed.BaseActivity;
import unnamed.LanguageAdapter;
import unnamed.LanguageClickListener;
import unnamed.LanguageItem;
import unnamed.LocaleHelper;

import elrenia.media.music.mp3player.musicapp.musicplayer.R;
import elrenia.media.music.mp3player.musicapp.musicplayer.Utils.NewAds.ads.nativeAds.NativeAdView;
import elrenia.media.music.mp3player.musicapp.musicplayer.Utils.NewAds.features.FeatureActivity;
import elrenia.media.music.mp3player.musicapp.musicplayer.Utils.ui.activities.MainActivity;

public class LanguageActivity extends BaseActivity {
    public ImageView backButton;

    public LanguageAdapter adapter;
    public RecyclerView languageList;
    public ImageView saveButton;
    /**
     * Position in languages, which also becomes the adapter's list at the end of onCreate, so
     * tapped positions and the save lookup refer to the same entries.
     */
    public int selectedIndex = 0;
    public ArrayList<LanguageItem> languages = new ArrayList<>();
    public ArrayList<LanguageItem> languageItems = new ArrayList<>();
    public String currentLanguage = "";
    public AppPreferences preferences;
    public boolean introChecked = false;
    public NativeAdView nativeAdView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        backButton = findViewById(R.id.iv_back);
        languageList = findViewById(R.id.rv_langauge);
        saveButton = findViewById(R.id.save);

        preferences = new AppPreferences(this);
        introChecked = preferences.getFlag("isIntroChecked");

        // Both lists are filled from the same source; the adapter starts on languageItems and is
        // switched to languages after preselection.
        languages.addAll(AppConfig.getLanguages());
        currentLanguage = preferences.getLanguage();
        languageItems.addAll(AppConfig.getLanguages());
        nativeAdView=findViewById(R.id.MyNativeAds);

        RelativeLayout relativeadsview = findViewById(R.id.relative_ads_views);
        // Without a network, or with an empty native ad id, the ad container is hidden up front;
        // otherwise AdStateListener hides it later if the ad fails or closes.
        if (AppConfig.isNetworkAvailable(this) && !AppConfig.nativeAdId.equals("")) {
            nativeAdView.loadAd(this,AppConfig.nativeAdId,new AdStateListener(relativeadsview));
        } else {
            relativeadsview.setVisibility(View.GONE);

        }

        // On the path from the splash screen the back arrow is hidden; the hardware back button
        // still exits, see onBackPressed.
        if (AppConfig.openedFromSplash)
            backButton.setVisibility(View.GONE);
        else
            backButton.setVisibility(View.VISIBLE);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selectedIndex indexes into languages: preselected below, then set by each tap.
                String languageCode = languages.get(selectedIndex).code;
                // The code is written straight into the "mypref" plus package name preferences
                // under "mylanguage" with commit, which writes synchronously before the value is
                // read back below.
                try {
                    SharedPreferences.Editor editor = preferences.context.getSharedPreferences("mypref" + preferences.context.getPackageName(), MODE_PRIVATE)
                            .edit();
                    editor.putString("mylanguage", languageCode);
                    editor.commit();
                } catch (Exception e) {
                    // if the write fails the previously stored language stays
                }
                // currentLanguage comes from AppPreferences rather than from languageCode, so the
                // locale applied next follows what the preference store returns.
                currentLanguage = preferences.getLanguage();
                preferences.setFlag("isLanguageSelected");

                LocaleHelper.setLocale(LanguageActivity.this,currentLanguage);

                Intent i;
                if (introChecked) {
                    i = new Intent(LanguageActivity.this, MainActivity.class);
                } else {
                    i = new Intent(LanguageActivity.this, FeatureActivity.class);
                }

                // found_value 0 is the same extra the splash screen passes when it opens these
                // screens directly.
                i.putExtra("found_value", 0);


                startActivity(i);
                finish();
            }
        });

        adapter = new LanguageAdapter(this, languageItems, selectedIndex, new LanguageClickListener() {
            @Override
            public void onLanguageClick(int position) {
                adapter.select(position);
                selectedIndex = position;
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        languageList.setLayoutManager(layoutManager);
        languageList.setAdapter(adapter);

        // preselect the stored language
        selectedIndex = 0;
        // Preselection: if no code matches currentLanguage, as when the stored language is empty,
        // index 0 stays selected; if several match, the last one wins.
        for (int i = 0; i < languages.size(); i++) {
            if (languages.get(i) instanceof LanguageItem && currentLanguage.equalsIgnoreCase(languages.get(i).code)) {
                selectedIndex = i;
            }
        }
        // Hands the adapter the languages list and the found index, so later taps and
        // selectedIndex track the same positions.
        adapter.items = languages;
        adapter.selectedPosition = selectedIndex;
        adapter.refresh();
    }

    @Override
    public void onBackPressed() {
        // From the splash path, finishAffinity closes this screen together with the splash beneath
        // it in the task, so back exits the app instead of returning to the splash; otherwise back
        // works as usual.
        if (AppConfig.openedFromSplash)
            finishAffinity();
        else
            super.onBackPressed();
    }
}
