package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import elrenia.media.music.mp3player.musicapp.musicplayer.R;

/**
 * Four or five stars open the store page (market:, then the web page); fewer are thanked. Either
 * way the rating is recorded and the dialog closes.
 */
public class RateButtonListener implements View.OnClickListener {
    /**
     * Reads the star count from the clicked view's tag. Four or more opens the store, anything
     * less shows a thank-you toast, and both record the rating and close the dialog.
     */
    private final Activity activity;

    public RateButtonListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A view with no tag counts as 0 stars; a tag must be an Integer, or the cast fails.
        int stars = v.getTag() == null ? 0 : (Integer) v.getTag();
        // With a tag of 4 or 5 the store opens; 1 to 3 only show the toast.
        if (stars >= 4) {
            try {
                // The market scheme needs a store app; without one, the catch opens the web page
                // instead.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
            } catch (ActivityNotFoundException e) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
            }
        } else {
            Toast.makeText(activity, R.string.thanks, Toast.LENGTH_SHORT).show();
        }
        // The "Rate" flag goes through the shared AdManager editor, which must be set before a
        // click.
        AdManager.prefsEditor.putBoolean("Rate", true).apply();
        AdManager.ratingDialog.dismiss();
    }
}
