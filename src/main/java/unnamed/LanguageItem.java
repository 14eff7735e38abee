/*
 * Holds a language's display name and the code given to LocaleHelper.
 */
package unnamed;

public class LanguageItem {
    public String name;
    public String code;

    public LanguageItem(String name, String code) {
        this.name = name;
        this.code = code;
    }
}
