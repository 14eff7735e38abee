/*
 * Each star button gets one of these with its own count, so a click redraws the whole row and the
 * last click wins.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import elrenia.media.music.mp3player.musicapp.musicplayer.R;

/** Fills the first count stars, empties the rest, and records the count on the rate button. */
public class StarListener implements View.OnClickListener {
    /**
     * The rating this listener stands for. It works as a count of filled stars, not as an index.
     */
    private final int count;
    private final TextView rateButton;
    private final ImageView[] stars;

    public StarListener(int count, TextView rateButton, ImageView... stars) {
        this.count = count;
        this.rateButton = rateButton;
        this.stars = stars;
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < stars.length; i++) {
            // Stars before index count are filled and the rest are emptied. With count 2 and five
            // stars, indices 0 and 1 are filled and 2 to 4 are empty.
            stars[i].setImageResource(i < count ? R.drawable.star_filled : R.drawable.star_empty);
        }
        // The rating is stored as a boxed Integer tag on the rate button, which is where BackTest
        // reads it back.
        rateButton.setTag(count);
    }
}
