/*
 * A StarListener fixed at five: it fills up to five of the given stars and tags the rate button
 * with 5.
 */
package unnamed;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

public class StarFiveListener extends StarListener {
    public StarFiveListener(TextView rateButton, Activity activity, ImageView... stars) {
        super(5, rateButton, stars);
    }
}
