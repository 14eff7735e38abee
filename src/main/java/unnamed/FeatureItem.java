/*
 * Holds one intro page: a drawable resource id, a title and a text.
 */
package unnamed;

public class FeatureItem {
    public int image;
    public String title;
    public String text;

    public FeatureItem(int image, String title, String text) {
        this.image = image;
        this.title = title;
        this.text = text;
    }
}
