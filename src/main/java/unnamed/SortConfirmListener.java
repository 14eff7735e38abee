/*
 * Runs when the sort dialog's confirm button is clicked. It looks up the visible tab through
 * SongsFragment's static pager and adapter and passes the checked radio id to sortBy.
 * SongsFragment must have created its view first, otherwise those statics are null.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

/** Sorts the songs page's current tab by the checked order and closes the sort dialog. */
public class SortConfirmListener implements View.OnClickListener {
    private final RadioGroup radioGroup;
    private final AlertDialog dialog;

    public SortConfirmListener(Activity activity, RadioGroup radioGroup, AlertDialog dialog) {
        this.radioGroup = radioGroup;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Maps the pager's current page index to a child fragment. With the tabs built in
        // SongsFragment, 0 is the music list and 1 is the other-audio tab.
        Fragment fragment = SongsFragment.adapter.fragments.get(SongsFragment.pager.getCurrentItem());
        // isAdded guards sortBy, because sortBy calls show(), which needs the list adapter created
        // in onCreateView.
        if (fragment instanceof SortableFragment && fragment.isAdded()) {
            ((SortableFragment) fragment).sortBy(radioGroup.getCheckedRadioButtonId());
        }
        // The dialog is dismissed whether or not a sort took place.
        dialog.dismiss();
    }
}
