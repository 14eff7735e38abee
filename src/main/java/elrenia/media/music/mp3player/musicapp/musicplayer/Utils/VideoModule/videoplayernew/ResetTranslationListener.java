/*
 * Returns a view to its laid-out vertical position when an animation ends by clearing its Y
 * translation, whatever offset the animation left behind.
 */
package elrenia.media.music.mp3player.musicapp.musicplayer.Utils.VideoModule.videoplayernew;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ResetTranslationListener extends AnimatorListenerAdapter {

    private final View targetView;

    public ResetTranslationListener(View view) {
        this.targetView = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        targetView.setTranslationY(0f);
    }
}
