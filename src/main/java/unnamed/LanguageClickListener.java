/*
 * The callback LanguageAdapter uses to report a tapped row by its adapter position.
 */
package unnamed;

public interface LanguageClickListener {
    void onLanguageClick(int position);
}
