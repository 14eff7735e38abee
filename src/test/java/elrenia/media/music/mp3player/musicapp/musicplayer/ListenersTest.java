/*
 * Robolectric checks for two small listeners. One puts a view back at translationY 0 when its
 * animation ends. The other hides an ad container when the ad closes or fails to load, and leaves
 * it visible when the ad loads.
 */
package elrenia.media.music.mp3player.musicapp.musicplayer;

import static org.junit.Assert.assertEquals;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AdLoadFailure;

import elrenia.media.music.mp3player.musicapp.musicplayer.Utils.NewAds.languages.AdStateListener;
import elrenia.media.music.mp3player.musicapp.musicplayer.Utils.VideoModule.videoplayernew.ResetTranslationListener;

@RunWith(RobolectricTestRunner.class)
public class ListenersTest {
    @Test
    public void theViewIsBackInPlaceWhenItsAnimationEnds() {
        View view = new View(TestApp.app());
        // Animates from 0 to 300, so a final value of 0 can only come from the listener's reset.
        ObjectAnimator slide = ObjectAnimator.ofFloat(view, "translationY", 0f, 300f);
        slide.addListener(new ResetTranslationListener(view));
        slide.start();
        // Idling runs the animation to its end, which fires the end callback.
        TestApp.idle();
        assertEquals(0f, view.getTranslationY(), 0f);
    }

    @Test
    public void theAdContainerHidesWhenTheAdClosesOrFailsNotWhenItLoads() {
        RelativeLayout container = new RelativeLayout(TestApp.app());
        AdStateListener listener = new AdStateListener(container);
        listener.onLoaded();
        // A new view starts visible, so this shows that onLoaded does not hide it.
        assertEquals(View.VISIBLE, container.getVisibility());
        listener.onClosed();
        assertEquals(View.GONE, container.getVisibility());
        // Made visible again so the failure case is shown to hide the container by itself. The
        // code and message are arbitrary inputs.
        container.setVisibility(View.VISIBLE);
        listener.onFailed(new AdLoadFailure(3, "no fill"));
        assertEquals(View.GONE, container.getVisibility());
    }
}
