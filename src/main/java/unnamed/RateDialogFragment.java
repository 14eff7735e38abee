/*
 * An exit confirmation dialog: the positive button finishes the host screen, and the negative
 * button only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import elrenia.media.music.mp3player.musicapp.musicplayer.R;

/** The exit dialog shown on back once the app is rated: exit finishes the screen, cancel stays. */
public class RateDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is built in onCreateDialog, so DialogFragment recreates it after a
        // configuration change.
        return new AlertDialog.Builder(requireActivity())
                .setMessage(R.string.exit_message)
                .setPositiveButton(R.string.exit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The host activity is read at click time; the dialog only exists while
                        // attached, so requireActivity succeeds.
                        requireActivity().finish();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
    }
}
