/*
 * Lets a fragment ask its screen to start a contextual bar with a menu resource and a callback.
 */
package unnamed;

/** A screen that can show a contextual action bar. */
public interface CabProvider {
    CabHelper startCab(int menuRes, CabHelper.Callback callback);
}
