/*
 * A StarListener fixed at three: it fills the first three stars, empties the rest, and tags the
 * rate button with 3.
 */
package unnamed;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

public class StarThreeListener extends StarListener {
    public StarThreeListener(TextView rateButton, Activity activity, ImageView... stars) {
        super(3, rateButton, stars);
    }
}
