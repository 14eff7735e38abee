/*
 * A base screen wraps its content in a sliding panel and binds MusicService on create. The
 * subclass builds its layout in createContentView, normally through wrapSlidingMusicPanel, which
 * sets slidingPanel and panelTitle. On bind, the service is stored in PlayerHolder and its
 * song-change hook is pointed at onPlayingMetaChanged, which rewrites the panel title. Panel state
 * changes are forwarded to onPanelExpanded and onPanelCollapsed for subclasses to override.
 */
package elrenia.media.music.mp3player.musicapp.musicplayer.Utils.ui.activities.base;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import unnamed.PlayerHolder;
import unnamed.SongInfo;

import elrenia.media.music.mp3player.musicapp.musicplayer.R;
import elrenia.media.music.mp3player.musicapp.musicplayer.Utils.service.MusicService;

/**
 * A screen whose content sits above a sliding panel showing the playing song. It binds
 * MusicService, publishes it in PlayerHolder and then calls onServiceConnected(); each song change
 * calls onPlayingMetaChanged().
 */
public abstract class AbsSlidingMusicPanelActivity extends AppCompatActivity implements SlidingUpPanelLayout.PanelSlideListener {
    /**
     * This is set only by wrapSlidingMusicPanel; getPanelState and collapsePanel need it to have
     * run first.
     */
    public SlidingUpPanelLayout slidingPanel;
    /**
     * onPlayingMetaChanged writes this, so the content view must come from wrapSlidingMusicPanel.
     */
    public TextView panelTitle;

    public final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // A binder of another type is ignored, leaving PlayerHolder.service unchanged and the
            // hook uncalled.
            if (binder instanceof MusicService.LocalBinder) {
                // The service is published before the hook runs, so onServiceConnected and
                // onPlayingMetaChanged can read it through PlayerHolder.
                PlayerHolder.service = ((MusicService.LocalBinder) binder).getService();
                // This replaces any listener set by another screen, so only the last screen bound
                // gets song changes.
                PlayerHolder.service.metaChangedListener = new Runnable() {
                    @Override
                    public void run() {
                        onPlayingMetaChanged();
                    }
                };
                AbsSlidingMusicPanelActivity.this.onServiceConnected();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clearing the holder makes PlayerHolder calls no-ops and makes the panel title show
            // the no-song text.
            PlayerHolder.service = null;
        }
    };

    public abstract View createContentView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is set before binding, so panelTitle exists when the connection calls
        // back.
        setContentView(createContentView());
        bindService(new Intent(this, MusicService.class), connection, BIND_AUTO_CREATE);
    }

    @Override
    protected void onDestroy() {
        unbindService(connection);
        // Clearing the holder on destroy stops later PlayerHolder calls from reaching a service
        // this screen no longer holds.
        PlayerHolder.service = null;
        super.onDestroy();
    }

    /** Puts the layout into the panel layout's content area and returns the panel layout. */
    public View wrapSlidingMusicPanel(int layoutRes) {
        // The panel layout is inflated with no parent because it becomes the whole content view.
        slidingPanel = (SlidingUpPanelLayout) getLayoutInflater().inflate(R.layout.sliding_music_panel_layout, null);
        // Passing the container as parent attaches the subclass layout inside the panel's content
        // area.
        getLayoutInflater().inflate(layoutRes, (ViewGroup) slidingPanel.findViewById(R.id.content_container));
        panelTitle = slidingPanel.findViewById(R.id.panel_title);
        // The screen itself receives the slide and state callbacks that follow.
        slidingPanel.addPanelSlideListener(this);
        return slidingPanel;
    }

    public SlidingUpPanelLayout.PanelState getPanelState() {
        return slidingPanel.getPanelState();
    }

    public void collapsePanel() {
        slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }

    public void onPanelExpanded(View panel) {
    }

    public void onPanelCollapsed(View panel) {
    }

    @Override
    public void onPanelSlide(View panel, float slideOffset) {
    }

    @Override
    public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
        // Only the settled EXPANDED and COLLAPSED states are forwarded; other states such as
        // dragging are ignored.
        if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
            onPanelExpanded(panel);
        } else if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
            onPanelCollapsed(panel);
        }
    }

    /**
     * The default on bind is to show the current song right away.
     */
    public void onServiceConnected() {
        onPlayingMetaChanged();
    }

    public void onPlayingMetaChanged() {
        SongInfo song = PlayerHolder.service == null ? null : PlayerHolder.service.getCurrentSong();
        // A song shows as "title - artist", for example "Song - Band". No service, or a position
        // outside the queue, shows the no_song string.
        panelTitle.setText(song == null ? getString(R.string.no_song) : song.title + " - " + song.artist);
    }
}
