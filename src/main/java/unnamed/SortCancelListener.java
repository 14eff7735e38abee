/*
 * Closes the sort dialog on a click and leaves the current tab's song order as it was.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

public class SortCancelListener implements View.OnClickListener {
    private final AlertDialog dialog;

    public SortCancelListener(Activity activity, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
