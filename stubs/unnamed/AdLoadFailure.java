package unnamed;

/** Stand-in for the ad network's load error. */
public class AdLoadFailure {
    public final int code;
    public final String message;

    public AdLoadFailure(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
