/*
 * Uses the shared AdManager.ratingDialog, which must be set before a click.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

/** Closes the rating dialog and leaves the screen. */
public class LaterButtonListener implements View.OnClickListener {
    private final Activity activity;

    public LaterButtonListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AdManager.ratingDialog.dismiss();
        // The dialog is dismissed first, so it is not left attached to the screen being finished.
        activity.finish();
    }
}
