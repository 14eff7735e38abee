/*
 * Shared fixture for the Robolectric tests: a media provider over an in-memory SQLite database, a
 * network switch, a permission trimmer, and builders for the bound MusicService and for
 * MainActivity. player() must run before main(), since it registers the binder that the activity's
 * bindService receives. main() then registers a fresh provider, clears PlayerHolder.service, runs
 * AsyncTasks inline and idles the looper, so the activity's results are in place when it returns.
 */
package elrenia.media.music.mp3player.musicapp.musicplayer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import unnamed.PlayerHolder;

import elrenia.media.music.mp3player.musicapp.musicplayer.Utils.service.MusicService;
import elrenia.media.music.mp3player.musicapp.musicplayer.Utils.ui.activities.MainActivity;

/** What the tests share: a MediaStore holding four songs and a playlist, the bound player, the main screen. */
public final class TestApp {
    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Runs only the tasks due now on the paused main looper; delayed posts stay queued until a
     * test advances the clock.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void online(boolean connected) {
        // Null network info means no active network, so connectivity checks report offline.
        NetworkInfo network = connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null;
        shadowOf((ConnectivityManager) app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(network);
    }

    /** Songs in insertion order: Bravo, Alpha, Charlie (music) and Ringtone (not music). */
    public static class Media extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // An in-memory database, so each provider instance, and so each main() call, starts
            // from these same rows.
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, title, artist, album, album_id INTEGER, artist_id INTEGER, _data, date_added INTEGER, is_music INTEGER)");
            // Names rotate so that each of Alpha, Bravo and Charlie is a title, an artist and an
            // album; newest first by date_added is Alpha, Charlie, Bravo.
            db.execSQL("INSERT INTO audio VALUES (1, 'Bravo', 'Charlie', 'Alpha', 10, 20, '/sdcard/Music/bravo.mp3', 100, 1),"
                    + " (2, 'Alpha', 'Bravo', 'Charlie', 11, 21, '/sdcard/Music/alpha.mp3', 300, 1),"
                    + " (3, 'Charlie', 'Alpha', 'Bravo', 10, 21, '/sdcard/Music/charlie.mp3', 200, 1),"
                    + " (4, 'Ringtone', 'System', 'Tones', 12, 22, '/sdcard/Ringtones/ring.mp3', 50, 0)");
            db.execSQL("CREATE TABLE members (playlist_id INTEGER, audio_id INTEGER, play_order INTEGER)");
            db.execSQL("INSERT INTO members VALUES (7, 3, 1), (7, 1, 2)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Playlist URIs read the members table with the id from the fourth path segment, e.g.
            // 7 in external/audio/playlists/7/members, ignoring the caller's selection; other URIs
            // query audio by selection alone, so an id in the path filters nothing.
            if (uri.getPathSegments().contains("playlists")) {
                return db.query("members", projection, "playlist_id = ?", new String[]{uri.getPathSegments().get(3)}, null, null, sortOrder);
            }
            return db.query("audio", projection, selection, args, null, null, sortOrder);
        }

        /**
         * The provider is read-only: insert gives null, and delete and update report no rows.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Robolectric grants the app every permission its manifest asks for: this asks for none. */
    public static void denyPermissions() {
        // Edits the live package info, so later permission checks see none requested.
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).requestedPermissions = new String[0];
    }

    /** Makes the service the one MainActivity binds to. */
    public static MusicService player() {
        MusicService service = Robolectric.setupService(MusicService.class);
        // Any bindService for MusicService now connects to this instance's binder.
        shadowOf(app()).setComponentNameAndServiceForBindService(new ComponentName(app(), MusicService.class), service.onBind(null));
        return service;
    }

    /** The main screen over the media provider, its pages built. */
    public static MainActivity main(Intent intent) {
        Robolectric.setupContentProvider(Media.class, "media");
        PlayerHolder.service = null;
        // AsyncTasks run synchronously on the calling thread, so their results land before idle()
        // returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // setup() takes the activity through create, start and resume; idle() then runs the work
        // it posted.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return activity;
    }
}
