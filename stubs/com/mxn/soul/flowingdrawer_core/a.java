package com.mxn.soul.flowingdrawer_core;

/** Stand-in for the FlowingDrawer library's listener holder; its callers give d no methods. */
public class a {
    public interface d {
    }
}
