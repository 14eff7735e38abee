/*
 * Touch handling is switched off entirely, so the pager changes pages only through calls made in
 * code.
 */
package elrenia.media.music.mp3player.musicapp.musicplayer.Utils.ui.newupdate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/** A ViewPager that changes page only when told to, never by swiping. */
public class NonScrollableVP extends ViewPager {
    public NonScrollableVP(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false keeps touches flowing to the child pages.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false consumes no drag, so a swipe never moves the page.
        return false;
    }
}
