/*
 * A StarListener fixed at one: it fills only the first star, empties the others, and tags the rate
 * button with 1.
 */
package unnamed;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

public class StarOneListener extends StarListener {
    public StarOneListener(TextView rateButton, Activity activity, ImageView... stars) {
        super(1, rateButton, stars);
    }
}
