/*
 * A helper shows a contextual toolbar. The caller sets the menu, close icon and background, then
 * calls start, which finds or inflates the toolbar, fills it and reports through the callback. The
 * close icon or a call to finish hides the toolbar and tells the callback. The active field tells
 * callers whether the bar is showing.
 */
package unnamed;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;

import androidx.appcompat.widget.Toolbar;

/**
 * A contextual action bar in the screen's ViewStub: a toolbar with a menu and a close icon, shown
 * from start() until finish().
 */
public class CabHelper {
    public interface Callback {
        void onCabCreated(CabHelper cab, Menu menu);

        boolean onCabItemClicked(MenuItem item);

        void onCabFinished(CabHelper cab);
    }

    /**
     * The activity where stubId is looked up.
     */
    public final Activity activity;
    /**
     * On the first start this id is expected to find a ViewStub; later it may find the inflated
     * toolbar itself.
     */
    public final int stubId;
    /**
     * This is true from the end of start until finish.
     */
    public boolean active;
    public Toolbar toolbar;
    private int menuRes;
    private int closeDrawableRes;
    private int backgroundColor;
    private Callback callback;

    public CabHelper(Activity activity, int stubId) {
        this.activity = activity;
        this.stubId = stubId;
    }

    /**
     * The setters store values only; they take effect at the next start, so they must be called
     * before it.
     */
    public void setMenu(int menuRes) {
        this.menuRes = menuRes;
    }

    public void setCloseDrawableRes(int closeDrawableRes) {
        this.closeDrawableRes = closeDrawableRes;
    }

    public void setBackgroundColor(int color) {
        this.backgroundColor = color;
    }

    public CabHelper start(final Callback callback) {
        this.callback = callback;
        View view = activity.findViewById(stubId);
        // The first start inflates the stub into a Toolbar; a view found later that is not a stub
        // is cast and used as is.
        toolbar = view instanceof ViewStub ? (Toolbar) ((ViewStub) view).inflate() : (Toolbar) view;
        // The menu is cleared before inflating so a second start does not add the items twice.
        toolbar.getMenu().clear();
        toolbar.inflateMenu(menuRes);
        toolbar.setNavigationIcon(closeDrawableRes);
        toolbar.setBackgroundColor(backgroundColor);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Item clicks go straight to the callback, and its result tells the toolbar
                // whether the click was handled.
                return callback.onCabItemClicked(item);
            }
        });
        toolbar.setVisibility(View.VISIBLE);
        active = true;
        // The callback runs last, when the toolbar is visible and active is already true.
        callback.onCabCreated(this, toolbar.getMenu());
        return this;
    }

    /**
     * finish needs an earlier start, because it uses the toolbar and callback that start set.
     */
    public void finish() {
        toolbar.setVisibility(View.GONE);
        active = false;
        callback.onCabFinished(this);
    }
}
