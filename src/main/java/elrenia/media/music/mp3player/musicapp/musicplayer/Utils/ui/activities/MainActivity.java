/*
 * Hosts the main screen: a drawer with a sliding player panel around a three-page pager (songs,
 * video, settings), which is built in a background task only once the listed permissions are
 * granted. onCreate picks between the permission layout and the content layout. When offline, it
 * also registers a connectivity receiver that repeats that choice later. clickManger routes
 * drawer, header and tab clicks by view id, and several routes share pagerAdapter as the "pages
 * built" flag. onServiceConnected turns an incoming voice search, file or media URI, playlist,
 * album or artist into playback once the music service is bound. onBackPressed shows a rating
 * dialog held in a static AdManager field, which onDestroy clears.
 */
package elrenia.media.music.mp3player.musicapp.musicplayer.Utils.ui.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.mxn.soul.flowingdrawer_core.FlowingDrawer;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.BannerAdListener;
import unnamed.CabHelper;
import unnamed.CabProvider;
import unnamed.AdManager;
import unnamed.CloseRateListener;
import unnamed.RateButtonListener;
import unnamed.StarTwoListener;
import unnamed.StarThreeListener;
import unnamed.StarFourListener;
import unnamed.StarFiveListener;
import unnamed.StarOneListener;
import unnamed.SongInfo;
import unnamed.NetworkUtils;
import unnamed.SongQuery;
import unnamed.PlayerHolder;
import unnamed.SortCancelListener;
import unnamed.SortConfirmListener;
import unnamed.RateDialogFragment;
import unnamed.ArtistLoader;
import unnamed.VideoFragment;
import unnamed.AlbumLoader;
import unnamed.MainPagerAdapter;
import unnamed.NativeAdLoader;
import unnamed.LaterButtonListener;
import unnamed.PlaylistLoader;
import unnamed.SongsFragment;
import unnamed.SettingsFragment;
import unnamed.SortableFragment;
import unnamed.ExcludedFragment;

import elrenia.media.music.mp3player.musicapp.musicplayer.R;
import elrenia.media.music.mp3player.musicapp.musicplayer.Utils.Equalizer.EqualizerActivity;
import elrenia.media.music.mp3player.musicapp.musicplayer.Utils.NewAds.ads.bannerAds.BannerAdView;
import elrenia.media.music.mp3player.musicapp.musicplayer.Utils.NewMp3cutter.MusicListActivity;
import elrenia.media.music.mp3player.musicapp.musicplayer.Utils.drivemode.AndroidBuildingMusicPlayerActivity;
import elrenia.media.music.mp3player.musicapp.musicplayer.Utils.mp3cutter.Dialogs.MyWorkActivity;
import elrenia.media.music.mp3player.musicapp.musicplayer.Utils.service.MusicService;
import elrenia.media.music.mp3player.musicapp.musicplayer.Utils.ui.activities.base.AbsSlidingMusicPanelActivity;
import elrenia.media.music.mp3player.musicapp.musicplayer.Utils.ui.newupdate.NonScrollableVP;

/**
 * Listens to page changes of its own pager to keep the tab icons in step, and supplies the
 * contextual action bar through startCab.
 */
public class MainActivity extends AbsSlidingMusicPanelActivity implements ViewPager.OnPageChangeListener, CabProvider {
   /**
    * Bound by ButterKnife in onCreate; it has no adapter until PagerSetupTask's onPostExecute
    * attaches one.
    */
   @BindView(R.id.pager)
   public NonScrollableVP pager;
   /**
    * The contextual bar most recently started by startCab; onBackPressed closes it first while it
    * is active.
    */
   public CabHelper cabHelper;
   public FlowingDrawer drawer;
   public FrameLayout bottomAdContainer;
   public ImageView musicIcon,videoIcon,settingIcon,menuAnchor;
   public RelativeLayout contentLayout,fragmentLayout;
   /**
    * Filled by PagerSetupTask in the order songs, video, settings, so indices 0, 1 and 2 match the
    * pager positions used by clickManger and updateTabIcons.
    */
   public ArrayList<Fragment> fragments = new ArrayList<>();
   /**
    * Page to open first, read from the "found_value" extra with 0 as default; onPostExecute reads
    * it again.
    */
   public int startPage = 0;
   /**
    * Stays null until the first PagerSetupTask runs; click handlers, the receiver and the task
    * itself test it for null to see whether the pages still need building.
    */
   public MainPagerAdapter pagerAdapter;
   /**
    * Created and registered only on the offline path of onCreate, so onDestroy unregisters it only
    * when it is non-null.
    */
   public NetworkChangeReceiver networkReceiver;
   /**
    * Holds the result of the latest hasPermissions call.
    */
   public boolean permissionsGranted;
   /**
    * Set in onCreate and passed to AdManager.showInterstitial as the host activity by the drawer
    * routes.
    */
   public static MainActivity instance;
    /**
     * Visible while the pages are built; onPostExecute hides it.
     */
    public ProgressBar progressBar;


   /**
    * Dispatches a click by view id. Branches that end in return skip the closing drawer.o(true)
    * call. Others fall through to it: mp3 cutter, drive mode, equalizer, privacy, rate, share and
    * the three tab ids. An unknown id returns without touching the drawer.
    */
   public void clickManger(View v) {
     int id = v.getId();
      if (id == R.id.img_drawer) {
         drawer.h(true);
         return;
      } else if (id == R.id.img_sq) {
         // Like most routes below, an expanded player panel is collapsed before another screen or
         // page is shown.
         if(getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED){
            collapsePanel();
         }
         startActivity(new Intent(MainActivity.this, SearchActivity.class));
         return;
      } else if (id == R.id.img_point) {
         if (getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
            collapsePanel();
         }
          PopupMenu popupMenu;

                    // The header menu depends on two pagers. On page 0, an inner SongsFragment
                    // page above 2 (for example 3) gets the rate/privacy popup, and inner pages 0
                    // to 2 get the sort dialog. Any other main page always gets the popup.
                    if (pager.getCurrentItem() == 0) {
                        if (SongsFragment.pager.getCurrentItem() > 2) {
                            popupMenu = new PopupMenu(this, menuAnchor);
                            popupMenu.getMenuInflater().inflate(R.menu.menu_header, popupMenu.getMenu());

                            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                @Override
                                public boolean onMenuItemClick(MenuItem item) {
                                    if (item.getItemId() == R.id.rate) {
                                        // The store app URI is tried first, then the web store URL
                                        // if that start throws. A toast follows only if both fail.
                                        // The flags open the store in its own new task with no
                                        // history entry.
                                        Uri uri = Uri.parse("market://details?id=" + getPackageName());
                                        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                                        myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                                                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                                        try {
                                            startActivity(myAppLinkToMarket);
                                        } catch (Exception e) {
                                            try {
                                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                                            } catch (Exception e1) {
                                                Toast.makeText(MainActivity.this, "Please Install Browser", Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    } else {
                                        // Any popup item other than rate opens the privacy page;
                                        // only ActivityNotFoundException is caught here, while the
                                        // rate branch catches any exception.
                                        try {
                                            Intent myAppLinkToPrivacy = new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy-policy.example/"));
                                            startActivity(myAppLinkToPrivacy);
                                        } catch (ActivityNotFoundException e) {
                                            Toast.makeText(MainActivity.this, "Please Install Browser", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                    return true;
                                }
                            });
                            popupMenu.show();
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(this);
                            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_short, null);
                            RadioGroup radioGroup = dialogView.findViewById(R.id.radioGroup);
                            TextView text_ok = dialogView.findViewById(R.id.txt_ok);
                            TextView text_cancel = dialogView.findViewById(R.id.txt_cancel);
                            TextView text_artist = dialogView.findViewById(R.id.txt_artist);
                            TextView text_album = dialogView.findViewById(R.id.txt_album);
                            TextView text_bitrate = dialogView.findViewById(R.id.txt_bitrate);
                            RadioButton r_artist = dialogView.findViewById(R.id.r_artist);
                            RadioButton r_album = dialogView.findViewById(R.id.r_album);
                            RadioButton r_date = dialogView.findViewById(R.id.r_date);
                            // The fragment at the inner pager's current position decides the
                            // options shown. If it is not sortable, not yet added, or is an
                            // ExcludedFragment, the artist, album and date choices and their
                            // labels are hidden.
                            Fragment fragment = SongsFragment.adapter.fragments.get(SongsFragment.pager.getCurrentItem());
                            if (!(fragment instanceof SortableFragment) || !fragment.isAdded() || fragment instanceof ExcludedFragment) {
                                r_artist.setVisibility(View.GONE);
                                r_album.setVisibility(View.GONE);
                                r_date.setVisibility(View.GONE);
                                text_artist.setVisibility(View.GONE);
                                text_album.setVisibility(View.GONE);
                                text_bitrate.setVisibility(View.GONE);
                            }

                            builder.setView(dialogView);
                            final AlertDialog alertDialog = builder.create();
                            alertDialog.show();
                            // The window background is made transparent after show, so only the
                            // inflated layout's own drawing is visible around the content.
                            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            // Both listeners receive the dialog so they can close it, and the
                            // confirm listener also gets the radio group to read the chosen
                            // option.
                            text_ok.setOnClickListener(new SortConfirmListener(this, radioGroup, alertDialog));
                            text_cancel.setOnClickListener(new SortCancelListener(this, alertDialog));
                        }
                    } else {
                        popupMenu = new PopupMenu(this, menuAnchor);
                        popupMenu.getMenuInflater().inflate(R.menu.menu_header, popupMenu.getMenu());
                        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                if (item.getItemId() == R.id.rate) {
                                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                                    Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                                    myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                                    try {
                                        startActivity(myAppLinkToMarket);
                                    } catch (Exception e) {
                                        try {
                                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                                        } catch (Exception e1) {
                                            Toast.makeText(MainActivity.this, "Please Install Browser", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                } else {
                                    try {
                                        Intent myAppLinkToPrivacy = new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy-policy.example/"));
                                        startActivity(myAppLinkToPrivacy);
                                    } catch (ActivityNotFoundException e) {
                                        Toast.makeText(MainActivity.this, "Please Install Browser", Toast.LENGTH_SHORT).show();
                                    }
                                }
                                return true;
                            }
                        });
                        popupMenu.show();
                    }
          return;

        } else if (id == R.id.linear_my_work) {
           // Playback is paused before leaving; PlayerHolder.service is null when no service is
           // bound, hence the check.
           MusicService mMusicService = PlayerHolder.service;
           if (mMusicService != null) {
              mMusicService.pause();
           }

           Intent intent = new Intent(MainActivity.this, MyWorkActivity.class);
           // The new screen starts only in onAdFinished, after the interstitial flow ends. This
           // branch then returns, so its drawer call happens only inside the callback.
           AdManager.showInterstitial(instance, "YOUR_INTERSTITIAL_AD_UNIT_ID", new AdManager.AdCallback() {
              @Override
              public void onAdFinished() {
                 startActivity(intent);
                 drawer.o(true);
              }
           });
           return;
         } else if (id == R.id.linear_mp3_cuttor1) {
           // Pauses and collapses like the routes around it, but does not return, so the final
           // drawer call runs at once and again from the ad callback.
           MusicService mMusicService = PlayerHolder.service;
           if (mMusicService != null) {
              mMusicService.pause();
           }
           if (getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
              collapsePanel();
           }
              Intent intent = new Intent(MainActivity.this, MusicListActivity.class);
              AdManager.showInterstitial(instance, "YOUR_INTERSTITIAL_AD_UNIT_ID", new AdManager.AdCallback() {
                 @Override
                 public void onAdFinished() {
                    startActivity(intent);
                    drawer.o(true);
                 }
              });

         } else if (id == R.id.linear_drive_mode) {
           if (getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
              collapsePanel();
           }
              // The drive screen leaves playback running, unlike the work and cutter routes, which
              // pause it first.
              Intent intent = new Intent(MainActivity.this, AndroidBuildingMusicPlayerActivity.class);
              AdManager.showInterstitial(instance, "YOUR_INTERSTITIAL_AD_UNIT_ID", new AdManager.AdCallback() {
                 @Override
                 public void onAdFinished() {
                    startActivity(intent);
                    drawer.o(true);
                 }
              });

         } else if (id == R.id.linear_equalizer) {
           if (getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
              collapsePanel();
           }
           // When fetchAudioId returns NO_AUDIO_ID, a toast is shown instead of opening the equalizer.
           NetworkUtils.audioId = PlayerHolder.fetchAudioId();
           if (NetworkUtils.audioId == PlayerHolder.NO_AUDIO_ID) {
              Toast.makeText(MainActivity.this, getResources().getString(R.string.no_audio_ID), Toast.LENGTH_LONG).show();
           } else {
              Intent intent = new Intent(MainActivity.this, EqualizerActivity.class);
              AdManager.showInterstitial(instance, "YOUR_INTERSTITIAL_AD_UNIT_ID", new AdManager.AdCallback() {
                 @Override
                 public void onAdFinished() {
                    startActivity(intent);
                    drawer.o(true);
                 }
              });
           }

         } else if (id == R.id.linear_privacy_policy) {

            // Opens the privacy page only when connected; when offline, the click does nothing but
            // reach the final drawer call.
            if (NetworkUtils.isConnected(MainActivity.this)) {
                Uri ur = Uri.parse("https://privacy-policy.example/");
                Intent in = new Intent(Intent.ACTION_VIEW, ur);
                startActivity(in);

            }
         } else if (id == R.id.linear_app_rate) {
           // When connected, the store app URI is tried first; an ActivityNotFoundException falls
           // back to the web store URL.
           if (NetworkUtils.isConnected(MainActivity.this)) {
               try {
                  Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                  startActivity(myAppLinkToMarket);
               } catch (ActivityNotFoundException e) {
                  Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                  startActivity(myAppLinkToMarket);
               }

            } else {
               Toast.makeText(this, "Please Connect The Internet", Toast.LENGTH_SHORT).show();
            }
         } else if (id == R.id.linear_app_share) {
           if (NetworkUtils.isConnected(MainActivity.this)) {
               // Sends a plain-text ACTION_SEND with the app link straight to startActivity,
               // without a chooser, and only when connected.
               Intent sendIntent = new Intent();
               sendIntent.setAction(Intent.ACTION_SEND);
               sendIntent.putExtra(Intent.EXTRA_TEXT, "Music player was designed to bring better experience to user when they listen to music and video, using this app : https://app-link.example/player");
               sendIntent.setType("text/plain");
               startActivity(sendIntent);

            } else {
               Toast.makeText(this, "Please Connect The Internet", Toast.LENGTH_SHORT).show();
            }
         }
        else if (id == R.id.linear_home) {
           if (getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
              collapsePanel();
           }
            // Switches pages without animation. If the pages were never built, a setup task
            // starts, and its onPostExecute later moves the pager to the "found_value" page (0 by
            // default).
            pager.setCurrentItem(0, false);
            if (pagerAdapter == null)
               new PagerSetupTask().execute();
            return;
         } else if (id == R.id.linear_playlist) {
           // This branch and the next three only collapse the panel and return, so they change no
           // page and skip the final drawer call.
           if (getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
              collapsePanel();
           }
            return;
         } else if (id == R.id.linear_albums) {
           if (getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
              collapsePanel();
           }
            return;
         } else if (id == R.id.linear_artist) {
           if (getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
              collapsePanel();
           }
            return;
         } else if (id == R.id.linear_genrace) {
           if (getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
              collapsePanel();
           }
            return;
         } else if (id == R.id.linear_video) {
           if (getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
              collapsePanel();
           }
            pager.setCurrentItem(1, false);
            if (pagerAdapter == null)
               new PagerSetupTask().execute();
            return;
         } else if (id == R.id.linear_setting) {
           if (getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
              collapsePanel();
           }
            pager.setCurrentItem(2, false);
            if (pagerAdapter == null)
               new PagerSetupTask().execute();
            return;
         }else if (id == R.id.linear_homes) {
           if (getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
              collapsePanel();
           }
            // These three tab ids change the page with the pager's default smooth scroll and do
            // not check pagerAdapter. They then fall through to the final drawer call.
            pager.setCurrentItem(0);
         }
         else if (id == R.id.linear_video_player) {
           if (getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
              collapsePanel();
           }
            pager.setCurrentItem(1);
         }
         else if (id == R.id.linear_settings) {
           if (getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
              collapsePanel();
           }
            pager.setCurrentItem(2);
         } else {
            return;
         }

      // Reached only by branches that did not return above.
      drawer.o(true);
   }

    @Override
    public void onBackPressed() {
        // Back handling runs in priority order: first close an active contextual bar, then
        // collapse an expanded panel, and only then show rating UI. The activity itself is never
        // finished here.
        if (cabHelper != null && cabHelper.active) {
            cabHelper.finish();
        } else if (getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
           collapsePanel();
        } else {
            FragmentManager manager = getSupportFragmentManager();
            // The "RateDialog" preferences and an editor are stored in AdManager's static fields
            // on every pass that reaches this point. "Rate" reads false until something writes it.
            AdManager.prefs = getSharedPreferences("RateDialog", MODE_PRIVATE);
            AdManager.prefsEditor = AdManager.prefs.edit();
            boolean israte = AdManager.prefs.getBoolean("Rate", false);

            // With Rate false, the custom full-screen dialog is shown; with Rate true, a new
            // RateDialogFragment is shown instead.
            if (!israte) {
                // The dialog is kept in a static field on AdManager and built once per activity,
                // as onDestroy clears it. Later back presses reuse it.
                if (AdManager.ratingDialog == null) {

                    AdManager.ratingDialog = new Dialog(this, R.style.full_screen_dialog1);
                    AdManager.ratingDialog.setCanceledOnTouchOutside(true);
                    AdManager.ratingDialog.setCancelable(true);
                    AdManager.ratingDialog.setContentView(R.layout.dialog_rate_new);
                    // Width is the screen width times 1.0, so 1080 px stays 1080, and height
                    // matches the parent.
                    int width = (int) (getResources().getDisplayMetrics().widthPixels * 1.0);
                    int height = ViewGroup.LayoutParams.MATCH_PARENT;
                    AdManager.ratingDialog.getWindow().setLayout(width, height);
                    TextView btnrateus = AdManager.ratingDialog.findViewById(R.id.btn_rate);
                    TextView btnrateLater = AdManager.ratingDialog.findViewById(R.id.btn_later);
                    ImageView starOne = AdManager.ratingDialog.findViewById(R.id.star_1);
                    ImageView starTwo = AdManager.ratingDialog.findViewById(R.id.star_2);
                    ImageView starThree = AdManager.ratingDialog.findViewById(R.id.star_3);
                    ImageView starFour = AdManager.ratingDialog.findViewById(R.id.star_4);
                    ImageView starFive = AdManager.ratingDialog.findViewById(R.id.star_5);
                    ImageView closeRate = AdManager.ratingDialog.findViewById(R.id.close_rate);
                    RelativeLayout adContainer = AdManager.ratingDialog.findViewById(R.id.relative_ads_views);


                    // A native ad is loaded into the placeholder with its shimmer container only
                    // when ads are enabled and a non-empty native ad id is set. Otherwise the
                    // whole ad area is hidden.
                    if (AdManager.isAdEnabled(this) && !AdManager.nativeAdId.equals(""))
                    {
                        FrameLayout frameLayout = AdManager.ratingDialog.findViewById(R.id.fl_adplaceholder);
                        ShimmerFrameLayout container = AdManager.ratingDialog.findViewById(R.id.shimmer_container_native);

                        NativeAdLoader.getInstance().loadNativeAd(MainActivity.this, AdManager.nativeAdId, R.layout.custom_native_ratedialog_free_size, frameLayout, container);

                    } else {
                        adContainer.setVisibility(View.GONE);

                    }

                    closeRate.setOnClickListener(new CloseRateListener());
                    // Each star listener gets the rate button, this activity and all five star
                    // views, not just its own star.
                    starOne.setOnClickListener(new StarOneListener(btnrateus, MainActivity.this,starOne,starTwo,starThree,starFour,starFive));
                    starTwo.setOnClickListener(new StarTwoListener(btnrateus, MainActivity.this,starOne,starTwo,starThree,starFour,starFive));
                    starThree.setOnClickListener(new StarThreeListener(btnrateus, MainActivity.this,starOne,starTwo,starThree,starFour,starFive));
                    starFour.setOnClickListener(new StarFourListener(btnrateus, MainActivity.this,starOne,starTwo,starThree,starFour,starFive));
                    starFive.setOnClickListener(new StarFiveListener(btnrateus, MainActivity.this,starOne,starTwo,starThree,starFour,starFive));
                    btnrateLater.setOnClickListener(new LaterButtonListener(MainActivity.this));
                    btnrateus.setOnClickListener(new RateButtonListener(this));
                    AdManager.ratingDialog.show();
                } else {
                    // On reuse, a dialog that is still showing is dismissed and shown again; any
                    // exception from either call is swallowed.
                    try {
                        if (AdManager.ratingDialog.isShowing()) {
                            AdManager.ratingDialog.dismiss();
                        }
                        AdManager.ratingDialog.show();
                    } catch (Exception e) {
                    }

                }

            } else {
                // A new fragment is created and shown on each back press that reaches this branch.
                RateDialogFragment ratingFragment = new RateDialogFragment();
                ratingFragment.show(manager, "TAG");
            }
        }
    }
    @Override
   public void onCreate(Bundle icicle) {
      // super.onCreate runs first so that ButterKnife, which searches the decor view, finds the
      // pager in an already-attached layout.
      super.onCreate(icicle);
      ButterKnife.bind(this, getWindow().getDecorView());
      // instance is assigned before any click can reach the ad routes that pass it to AdManager.
      instance = this;

       progressBar = findViewById(R.id.progress_m);
       contentLayout = findViewById(R.id.relative_layout);
       fragmentLayout = findViewById(R.id.relative_fragment);

       musicIcon = findViewById(R.id.iv_music);
       videoIcon = findViewById(R.id.iv_video);
       settingIcon = findViewById(R.id.iv_setting);
       menuAnchor = findViewById(R.id.img_sq);

       drawer = findViewById(R.id.drawerlayout);
       drawer.setTouchMode(1);

      drawer.setOnDrawerStateChangeListener(new com.mxn.soul.flowingdrawer_core.a.d() {});


      // Read here for the initial page; PagerSetupTask reads the same extra again when it
      // finishes.
      startPage = getIntent().getIntExtra("found_value", 0);

       // Both network branches make the same permission split. The offline branch also registers a
       // receiver that repeats the split when connectivity returns.
       ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
       NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
       boolean isConnected = activeNetwork != null &&
               activeNetwork.isConnected();
       if (isConnected) {
           // Without every permission, fragmentLayout is shown in place of the content, and no
           // pages are built, so pagerAdapter stays null.
           if (!hasPermissions()) {
               fragmentLayout.setVisibility(View.VISIBLE);
               contentLayout.setVisibility(View.GONE);

           } else {
               fragmentLayout.setVisibility(View.GONE);
               contentLayout.setVisibility(View.VISIBLE);
               loadPages();

           }

       } else {
           try {
               // A second check through NetworkUtils guards the registration. The receiver listens
               // for Wi-Fi state and connectivity changes, and a failed registration is ignored.
               if (!NetworkUtils.isConnected(MainActivity.this)) {
                   networkReceiver = new NetworkChangeReceiver();
                   IntentFilter intentFilter = new IntentFilter();
                   intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
                   intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                   MainActivity.this.registerReceiver(networkReceiver, intentFilter);
               }
           } catch (Exception e) {
           }
           if (!hasPermissions()) {
               fragmentLayout.setVisibility(View.VISIBLE);
               contentLayout.setVisibility(View.GONE);

           } else {
               fragmentLayout.setVisibility(View.GONE);
               contentLayout.setVisibility(View.VISIBLE);
               loadPages();

           }

       }



      bottomAdContainer = findViewById(R.id.relative_bottom1);

       // The banner loads only when a non-empty banner id is set and ads are enabled; otherwise
       // the whole bottom container is hidden.
       if (!AdManager.bannerAdId.equals("") && AdManager.isAdEnabled(this))
       {

           BannerAdView bannerAdView = findViewById(R.id.bannerView);
           bannerAdView.loadAd(MainActivity.this, "YOUR_BANNER_AD_UNIT_ID", new BannerAdListener() {
               @Override
               public void onAdLoaded() {

               }
           });
      }else {
           bottomAdContainer.setVisibility(View.GONE);
       }

   }

   @Override
   public void onServiceConnected() {
      super.onServiceConnected();
       boolean consumed = false;
       Intent intent = getIntent();
       if (intent != null) {
           Uri uri = intent.getData();
           String mimeType = intent.getType();
           NetworkUtils.audioId = PlayerHolder.fetchAudioId();
           // A voice search tries lookups from most to least specific: artist+album+title,
           // artist+title, album+title, artist, album, title, then the raw query as artist, album,
           // title, and finally searchAll. For example, artist "Foo" and title "Bar" with no album
           // skip the first query and match ["foo","bar"] exactly in the second.
           if (intent.getAction() != null && intent.getAction().equals(MediaStore.INTENT_ACTION_MEDIA_PLAY_FROM_SEARCH)) {
               consumed = true;
               Bundle extras = intent.getExtras();
               String query = extras.getString(SearchManager.QUERY, null);
               String artist = extras.getString(MediaStore.EXTRA_MEDIA_ARTIST, null);
               String album = extras.getString(MediaStore.EXTRA_MEDIA_ALBUM, null);
               String title = extras.getString(MediaStore.EXTRA_MEDIA_TITLE, null);

               List<SongInfo> songs = new ArrayList<>();

               if (artist != null && album != null && title != null) {
                   songs = SongQuery.fromCursor(SongQuery.query(this,
                           "lower(artist) = ? AND lower(album) = ? AND lower(title) = ?",
                           new String[]{artist.toLowerCase().trim(), album.toLowerCase().trim(), title.toLowerCase().trim()}));
               }

               if (songs.isEmpty()) {
                   if (artist != null && title != null) {
                       songs = SongQuery.fromCursor(SongQuery.query(this,
                               "lower(artist) = ? AND lower(title) = ?",
                               new String[]{artist.toLowerCase().trim(), title.toLowerCase().trim()}));
                   }
                   if (songs.isEmpty()) {
                       if (album != null && title != null) {
                           songs = SongQuery.fromCursor(SongQuery.query(this,
                                   "lower(album) = ? AND lower(title) = ?",
                                   new String[]{album.toLowerCase().trim(), title.toLowerCase().trim()}));
                       }
                       if (songs.isEmpty()) {
                           if (artist != null) {
                               songs = SongQuery.fromCursor(SongQuery.query(this,
                                       "lower(artist) = ?", new String[]{artist.toLowerCase().trim()}));
                           }
                           if (songs.isEmpty()) {
                               if (album != null) {
                                   songs = SongQuery.fromCursor(SongQuery.query(this,
                                           "lower(album) = ?", new String[]{album.toLowerCase().trim()}));
                               }
                               if (songs.isEmpty()) {
                                   if (title != null) {
                                       songs = SongQuery.fromCursor(SongQuery.query(this,
                                               "lower(title) = ?", new String[]{title.toLowerCase().trim()}));

                                   }
                                   if (songs.isEmpty()) {
                                       songs = SongQuery.fromCursor(SongQuery.query(this,
                                               "lower(artist) = ?", new String[]{query.toLowerCase().trim()}));

                                       if (songs.isEmpty()) {
                                           songs = SongQuery.fromCursor(SongQuery.query(this,
                                                   "lower(album) = ?", new String[]{query.toLowerCase().trim()}));

                                           if (songs.isEmpty()) {
                                               songs = SongQuery.fromCursor(SongQuery.query(this,
                                                       "lower(title) = ?", new String[]{query.toLowerCase().trim()}));
                                               if (songs.isEmpty()) {
                                                   songs = SongQuery.searchAll(this, query);
                                               }
                                           }
                                       }
                                   }
                               }
                           }
                       }
                   }
               }
               // When the service exists and its playMode is 1, the results are enqueued;
               // otherwise they replace the queue and play from index 0.
               if (PlayerHolder.service != null && PlayerHolder.service.playMode == 1) {
                   PlayerHolder.enqueue(songs, true);
               } else {
                   PlayerHolder.play(songs, 0, true);
               }
           }
           // A non-empty data URI is handled only when the service exists, yet it is marked
           // consumed either way. The mime-type branches are reached only when there is no such
           // URI.
           if (uri != null && uri.toString().length() > 0) {
               if (PlayerHolder.service != null) {
                   List<SongInfo> songs = null;
                   if (uri != null && uri.getScheme() != null && uri.getAuthority() != null) {
                       if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
                           String id = null;
                           // Media document ids have the form "type:number", so "audio:42" gives
                           // "42". A MediaStore URI such as .../audio/media/42 gives "42" as its
                           // last segment.
                           if (uri.getAuthority().equals("com.android.providers.media.documents")) {
                               id = DocumentsContract.getDocumentId(uri).split(":")[1];
                           } else if (uri.getAuthority().equals(MediaStore.AUTHORITY)) {
                               id = uri.getLastPathSegment();
                           }
                           if (id != null) {
                               songs = SongQuery.fromCursor(SongQuery.query(PlayerHolder.service,
                                       MediaStore.Audio.Media._ID + "=?",
                                       new String[]{id}));
                           }
                       }
                   }
                   if (songs == null) {
                       File file = null;
                       // For an external storage document, the path after the first colon is taken
                       // relative to external storage, so ".../primary:Music/a.mp3" becomes
                       // "<storage>/Music/a.mp3".
                       if (uri.getAuthority() != null && uri.getAuthority().equals("com.android.externalstorage.documents")) {
                           file = new File(Environment.getExternalStorageDirectory(), uri.getPath().split(":", 2)[1]);
                       }
                       if (file == null) {
                           // Resolve the file path through the content resolver
                           String data = null;
                           Cursor cursor = null;
                           try {
                               // Any failure in the "_data" lookup leaves data null, and the
                               // cursor is closed in every case.
                               cursor = PlayerHolder.service.getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
                               if (cursor != null && cursor.moveToFirst()) {
                                   data = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                               }
                           } catch (Exception e) {
                           } finally {
                               if (cursor != null) {
                                   cursor.close();
                               }
                           }
                           if (data != null) {
                               file = new File(data);
                           }
                       }
                       if (file == null && uri.getPath() != null) {
                           file = new File(uri.getPath());
                       }
                       // The file is matched by exact absolute path in MediaStore DATA; a file
                       // that is not indexed gives an empty list, and nothing plays.
                       if (file != null) {
                           songs = SongQuery.fromCursor(SongQuery.query(PlayerHolder.service,
                                   MediaStore.Audio.Media.DATA + "=?",
                                   new String[]{file.getAbsolutePath()}));
                       }
                   }
                   if (songs != null && !songs.isEmpty()) {
                       PlayerHolder.play(songs, 0, true);
                   }
               }
               consumed = true;
           } else if ("vnd.android.cursor.dir/playlist".equals(mimeType)) {
               // Playlist, album and artist intents share one shape: an id from readIdExtra, a
               // "position" extra defaulting to 0, and playback of that item's songs. A negative
               // id leaves the intent unconsumed.
               long playlistId = readIdExtra(intent, "playlistId", "playlist");
               NetworkUtils.audioId = PlayerHolder.fetchAudioId();
               if (playlistId >= 0) {
                   int pos = intent.getIntExtra("position", 0);
                   List<SongInfo> songs = new ArrayList<>(PlaylistLoader.load(this, playlistId));
                   PlayerHolder.play(songs, pos, true);
                   consumed = true;
               }
           } else if ("vnd.android.cursor.dir/albums".equals(mimeType)) {
               NetworkUtils.audioId = PlayerHolder.fetchAudioId();
               long albumId = readIdExtra(intent, "albumId", "album");
               if (albumId >= 0) {
                   int pos = intent.getIntExtra("position", 0);
                   // Album songs come from AlbumLoader's songs field, and artist songs come from
                   // ArtistLoader's getSongs.
                   List<SongInfo> songs = AlbumLoader.getAlbum(this, albumId).songs;
                   PlayerHolder.play(songs, pos, true);
                   consumed = true;
               }
           } else if ("vnd.android.cursor.dir/artists".equals(mimeType)) {
               NetworkUtils.audioId = PlayerHolder.fetchAudioId();
               long artistId = readIdExtra(intent, "artistId", "artist");
               if (artistId >= 0) {
                   int pos = intent.getIntExtra("position", 0);
                   List<SongInfo> songs = ArtistLoader.getArtist(this, artistId).getSongs();
                   PlayerHolder.play(songs, pos, true);
                   consumed = true;
               }
           }
       }

       if (consumed) {
           // The consumed intent is replaced rather than cleared, so getIntent stays non-null for
           // later callers such as onPostExecute.
           setIntent(new Intent());
       }
   }


   @Override
   public CabHelper startCab(int menuRes, CabHelper.Callback callback) {
      if (cabHelper != null && cabHelper.active) {
         cabHelper.finish();
      }
      CabHelper cab = new CabHelper(this, R.id.cab_stub);
      cab.setMenu(menuRes);
      cab.setCloseDrawableRes(R.drawable.ic_close_white_24dp);
      cab.setBackgroundColor(getResources().getColor(R.color.colorHower));
      cab.start(callback);
      cabHelper = cab;
      return cabHelper;
   }


    @Override
    public View createContentView() {
       // The drawer layout is inflated without a parent, and the pager layout, wrapped by the base
       // class's sliding music panel, is placed inside its frame_viwe container.
       View view = getLayoutInflater().inflate(R.layout.activity_main_drawer_layout, null);
       ViewGroup drawerContent = view.findViewById(R.id.frame_viwe);
       drawerContent.addView(wrapSlidingMusicPanel(R.layout.include_viewpager));
        return view;
    }


   /**
    * All listed permissions must be granted. On API 33 and above, the
    * media-audio, media-video and notification permissions replace external storage read and
    * write. The result is also cached in permissionsGranted.
    */
   public final boolean hasPermissions() {

      PackageManager manager = getPackageManager();

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
          int readAudio = manager.checkPermission("android.permission.READ_MEDIA_AUDIO", getPackageName());
          int readVideo = manager.checkPermission("android.permission.READ_MEDIA_VIDEO", getPackageName());
          int readState = manager.checkPermission("android.permission.READ_PHONE_STATE", getPackageName());
          int readContacts = manager.checkPermission("android.permission.READ_CONTACTS", getPackageName());
          int writeContacts = manager.checkPermission("android.permission.WRITE_CONTACTS", getPackageName());
          int notification = manager.checkPermission("android.permission.POST_NOTIFICATIONS", getPackageName());

          // Checks are made per package through PackageManager. A single denial makes the result
          // false; for example, on API 33 with everything granted except notifications, the result
          // is false.
          permissionsGranted = readAudio == PackageManager.PERMISSION_GRANTED && readVideo == PackageManager.PERMISSION_GRANTED &&
                  readState == PackageManager.PERMISSION_GRANTED && readContacts == PackageManager.PERMISSION_GRANTED &&
                  writeContacts == PackageManager.PERMISSION_GRANTED && notification == PackageManager.PERMISSION_GRANTED;

      } else {
          int readExternal = manager.checkPermission("android.permission.READ_EXTERNAL_STORAGE", getPackageName());
          int writeExternal = manager.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", getPackageName());
          int readState = manager.checkPermission("android.permission.READ_PHONE_STATE", getPackageName());
          int readContacts = manager.checkPermission("android.permission.READ_CONTACTS", getPackageName());
          int writeContacts = manager.checkPermission("android.permission.WRITE_CONTACTS", getPackageName());

          permissionsGranted = readExternal == PackageManager.PERMISSION_GRANTED && writeExternal == PackageManager.PERMISSION_GRANTED &&
                  readState == PackageManager.PERMISSION_GRANTED && readContacts == PackageManager.PERMISSION_GRANTED &&
                  writeContacts == PackageManager.PERMISSION_GRANTED;
      }
      return permissionsGranted;
   }

   @Override
   public void onPlayingMetaChanged() {
      super.onPlayingMetaChanged();
   }

   @Override
   public void onPanelExpanded(View view) {
      super.onPanelExpanded(view);
   }

   @Override
   public void onPanelCollapsed(View view) {
      super.onPanelCollapsed(view);
   }

   @Override
   public void onResume() {
      super.onResume();


   }

   @Override
   public void onStop() {
      super.onStop();

   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // The rating dialog belongs to this activity, so the next one builds its own.
      AdManager.ratingDialog = null;
      // The receiver exists only if onCreate registered it, so it is unregistered only in that
      // case.
      if (networkReceiver != null)
         unregisterReceiver(networkReceiver);

   }

   @Override
   public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

   }

   @Override
   public void onPageSelected(int position) {
      // The listener is added only in onPostExecute, so page changes update the icons only after
      // setup.
      updateTabIcons(position);
   }

   @Override
   public void onPageScrollStateChanged(int state) {
   }

   /**
    * Builds the three fragments and the adapter in doInBackground and attaches them on the main
    * thread in onPostExecute.
    */
   public class PagerSetupTask extends AsyncTask <Void, Void, Void>
   {
      @Override
      public Void doInBackground (Void...params)
   {
            // Tasks run one at a time; once the pages exist, a later task stops here.
            if (pagerAdapter != null) {
               // A cancelled AsyncTask runs onCancelled instead of onPostExecute, so a redundant
               // task neither reattaches the adapter nor resets the page.
               cancel(false);
               return null;
            }
            fragments.add(new SongsFragment());
            fragments.add(new VideoFragment());
            fragments.add(new SettingsFragment());

            pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragments);

            return null;

      }

      @Override
      public void onPostExecute (Void aVoid)
   {
            super.onPostExecute(aVoid);
          progressBar.setVisibility(View.GONE);

          pager.setAdapter(pagerAdapter);
            // The offscreen limit equals the page count (3), so no page is torn down when another
            // is shown.
            pager.setOffscreenPageLimit(pagerAdapter.getCount());
            startPage = getIntent().getIntExtra("found_value", 0);
            // The page comes from the current intent, so "found_value" = 1 opens video and marks
            // its icon. A consumed intent has been replaced and yields 0.
            pager.setCurrentItem(startPage, false);
            updateTabIcons(startPage);

            pager.addOnPageChangeListener(MainActivity.this);
      }
   }

    public void loadPages() {
        // Icons show page 0 right away; onPostExecute sets them again for the page actually
        // opened.
        updateTabIcons(0);
        new PagerSetupTask().execute();
    }
    public void updateTabIcons(int currentPage) {
        // Only positions 0 to 2 change the icons; any other value leaves them as they are.
        switch (currentPage) {
            case 0:
                musicIcon.setImageResource(R.drawable.music_select_new);
                videoIcon.setImageResource(R.drawable.video_new);
                settingIcon.setImageResource(R.drawable.setting_new);
                break;
            case 1:
                musicIcon.setImageResource(R.drawable.music_new);
                videoIcon.setImageResource(R.drawable.video_select_new);
                settingIcon.setImageResource(R.drawable.setting_new);
                break;
            case 2:
                musicIcon.setImageResource(R.drawable.music_new);
                videoIcon.setImageResource(R.drawable.video_new);
                settingIcon.setImageResource(R.drawable.setting_select_new);
                break;
            default:
                break;
        }
    }

    /**
     * The long extra wins when it is non-negative. Otherwise the string extra is parsed: a missing
     * id with "17" gives 17, and "abc" or a missing name leaves -1, which callers treat as absent.
     */
    public final long readIdExtra(Intent intent, String idKey, String nameKey) {
        long id = intent.getLongExtra(idKey, -1);
        if (id < 0) {
            String name = intent.getStringExtra(nameKey);
            if (name != null) {
                try {
                    id = Long.parseLong(name);
                } catch (NumberFormatException e) {
                    // ignored
                }
            }
        }
        return id;
    }
    /**
     * Registered by onCreate only when it starts offline; on each broadcast it reruns the
     * permission split once a network is available and confirmed.
     */
    public class NetworkChangeReceiver extends BroadcastReceiver {
        public boolean firstReceive = true;
        @Override
        public void onReceive(final Context context, final Intent intent) {
            try{
                if (firstReceive) {
                    firstReceive = false;
                }
                // check internet connection
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
                NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                // Either Wi-Fi or mobile being available counts, and NetworkUtils must then
                // confirm a connection. Any exception in these checks is swallowed, leaving the
                // layouts as they were.
                boolean connected = wifi.isAvailable() || mobile.isAvailable();

                if (connected) {
                    if(NetworkUtils.isConnected(context)){
                        // This applies the same permission split as onCreate, loading pages only
                        // when everything is granted and they are not built yet.
                        if (hasPermissions()) {
                            fragmentLayout.setVisibility(View.GONE);
                            contentLayout.setVisibility(View.VISIBLE);
                            if (pagerAdapter == null)
                               loadPages();

                        } else {
                            fragmentLayout.setVisibility(View.VISIBLE);
                            contentLayout.setVisibility(View.GONE);

                        }
                    }
                }
            }catch (Exception e) {
            }
        }
    }

}
