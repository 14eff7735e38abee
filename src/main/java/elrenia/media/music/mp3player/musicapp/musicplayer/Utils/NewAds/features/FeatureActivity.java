/*
 * Shows a three-page swipeable introduction to the music, video and cutter features, with three
 * dot views marking the current page and a bottom banner ad. A page-change callback moves the
 * selected dot and shows the next button only on the last page. Tapping next there stores the
 * "isIntroChecked" flag, which the splash and language screens read to go straight to
 * MainActivity. It then opens MainActivity and closes this screen.
 */
package elrenia.media.music.mp3player.musicapp.musicplayer.Utils.NewAds.features;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;

import unnamed.AppConfig;
import unnamed.BaseActivity;
import unnamed.FeatureAdapter;
import unnamed.FeatureBannerListener;
import unnamed.FeatureItem;

import elrenia.media.music.mp3player.musicapp.musicplayer.R;
import elrenia.media.music.mp3player.musicapp.musicplayer.Utils.NewAds.ads.bannerAds.BannerAdView;
import elrenia.media.music.mp3player.musicapp.musicplayer.Utils.ui.activities.MainActivity;

public class FeatureActivity extends BaseActivity {
    public ViewPager2 pager;
    public TextView nextButton;
    public ArrayList<FeatureItem> pages= new ArrayList<>();
    /**
     * Page indicators for positions 0, 1 and 2; after each page change in that range exactly one
     * of them carries the selected_dot background.
     */
    public View firstDot,secondDot,thirdDot;

    public FrameLayout bottomBannerFrame;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feature);
        pager = findViewById(R.id.pager_feature);
        nextButton = findViewById(R.id.tv_next);
        firstDot = findViewById(R.id.view1);
        secondDot = findViewById(R.id.view2);
        thirdDot = findViewById(R.id.view3);
        bottomBannerFrame=findViewById(R.id.frame_bottom_banner);

        // The order of the pages fixes their positions: 0 music, 1 video, 2 cutter. The dot switch
        // and both checks for position 2 assume exactly these three entries.
        pages = new ArrayList<>();
        pages.add(new FeatureItem(R.drawable.ic_music_player,getResources().getString(R.string.music_title) , getString(R.string.music_desc)));
        pages.add(new FeatureItem(R.drawable.ic_video_player,getResources().getString(R.string.video_title) , getString(R.string.video_desc)));
        pages.add(new FeatureItem(R.drawable.ic_mp3_cutter,getResources().getString(R.string.cutter_title) , getString(R.string.cutter_desc)));

        pager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        FeatureAdapter adapter = new FeatureAdapter(this, pages);
        pager.setAdapter(adapter);

        showBottomBannerAd();

        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Example: swiping to position 1 gives the second dot selected_dot and the other
                // two un_selected_dot. A position outside 0 to 2 matches no case and leaves the
                // dots as they were.
                switch (position) {
                    case 0:
                        firstDot.setBackground(getResources().getDrawable(R.drawable.selected_dot));
                        secondDot.setBackground(getResources().getDrawable(R.drawable.un_selected_dot));
                        thirdDot.setBackground(getResources().getDrawable(R.drawable.un_selected_dot));

                        break;
                    case 1:
                        firstDot.setBackground(getResources().getDrawable(R.drawable.un_selected_dot));
                        secondDot.setBackground(getResources().getDrawable(R.drawable.selected_dot));
                        thirdDot.setBackground(getResources().getDrawable(R.drawable.un_selected_dot));

                        break;
                    case 2:
                        firstDot.setBackground(getResources().getDrawable(R.drawable.un_selected_dot));
                        secondDot.setBackground(getResources().getDrawable(R.drawable.un_selected_dot));
                        thirdDot.setBackground(getResources().getDrawable(R.drawable.selected_dot));

                        break;
                }

                // INVISIBLE rather than GONE keeps the button's space in the layout, so the
                // surrounding views do not shift as pages change.
                if (position == 2) {
                    nextButton.setVisibility(View.VISIBLE);
                } else {
                    nextButton.setVisibility(View.INVISIBLE);
                }
            }
        });


        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a tap while the last page is shown completes the intro; on any other page
                // the click does nothing.
                if (pager.getCurrentItem() == 2) {
                    // Stored before leaving so later launches route past this introduction
                    // straight to MainActivity.
                    prefs.setFlag("isIntroChecked");

                    Intent intent = new Intent(FeatureActivity.this, MainActivity.class);
                    startActivity(intent);
                    // Finishing removes the introduction from the back stack, so back from
                    // MainActivity does not return here.
                    finish();
                }
            }
        });

    }

    /**
     * An empty banner id means no ad is configured, and the whole bottom frame is hidden with GONE
     * so it takes no space. Otherwise the BannerAdView inside the layout loads with a listener
     * bound to this activity.
     */
    private void showBottomBannerAd() {
        if (!AppConfig.bannerAdId.equals("")) {
            BannerAdView bannerAdView = findViewById(R.id.bannerView);
            bannerAdView.loadAd(this, AppConfig.bannerAdId, new FeatureBannerListener(this));
        } else {
            bottomBannerFrame.setVisibility(View.GONE);
        }
    }
}
