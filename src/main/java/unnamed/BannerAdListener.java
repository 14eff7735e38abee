/*
 * Banner listeners here override only onAdLoaded; the other two callbacks do nothing unless a
 * subclass overrides them.
 */
package unnamed;

/** A banner's listener: only a load has to be handled; a closed or failed banner is ignored. */
public abstract class BannerAdListener extends AdEventListener {
    public abstract void onAdLoaded();

    @Override
    public void onLoaded() {
        onAdLoaded();
    }

    @Override
    public void onClosed() {
    }

    @Override
    public void onFailed(AdLoadFailure failure) {
    }
}
