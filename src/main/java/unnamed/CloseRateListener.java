/*
 * Closes the shared rating dialog on click; AdManager.ratingDialog must already be set.
 */
package unnamed;

import android.view.View;

public class CloseRateListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        AdManager.ratingDialog.dismiss();
    }
}
