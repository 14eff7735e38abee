package unnamed;

/** Stand-in for the remote config service's settings. */
public class ConfigSettings {
    public final long minimumFetchInterval;

    public ConfigSettings(Builder builder) {
        minimumFetchInterval = builder.minimumFetchInterval;
    }

    public static class Builder {
        public long minimumFetchInterval = 43200;
    }
}
