package unnamed;

/** Stand-in for the ad network's listener: what became of one ad request. */
public abstract class AdEventListener {
    public abstract void onLoaded();

    public abstract void onClosed();

    public abstract void onFailed(AdLoadFailure failure);
}
