/*
 * A StarListener fixed at four: it fills the first four stars, empties any after them, and tags
 * the rate button with 4.
 */
package unnamed;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

public class StarFourListener extends StarListener {
    public StarFourListener(TextView rateButton, Activity activity, ImageView... stars) {
        super(4, rateButton, stars);
    }
}
