package com.mxn.soul.flowingdrawer_core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the FlowingDrawer library, which no registry serves. Its first child is the
 * content and its second the menu, shown over the content while the drawer is open. The method
 * names are the ones its callers use: h opens the menu, o closes it.
 */
public class FlowingDrawer extends FrameLayout {
    public int touchMode;
    public a.d stateListener;

    public FlowingDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        o(false);
    }

    /**
     * h and o ignore animate and never notify stateListener, unlike the library, which animates
     * the menu and reports its state.
     */
    public void h(boolean animate) {
        getChildAt(1).setVisibility(VISIBLE);
    }

    public void o(boolean animate) {
        getChildAt(1).setVisibility(GONE);
    }

    public void setTouchMode(int mode) {
        touchMode = mode;
    }

    public void setOnDrawerStateChangeListener(a.d listener) {
        stateListener = listener;
    }
}
