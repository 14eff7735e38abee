/*
 * A StarListener fixed at two: it fills the first two stars, empties the rest, and tags the rate
 * button with 2.
 */
package unnamed;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

public class StarTwoListener extends StarListener {
    public StarTwoListener(TextView rateButton, Activity activity, ImageView... stars) {
        super(2, rateButton, stars);
    }
}
