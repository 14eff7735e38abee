package unnamed;

/** Stand-in for the remote config service's component: it gives the one default config. */
public class ConfigComponent {
    private RemoteConfig config;

    public synchronized RemoteConfig getDefault() {
        if (config == null) {
            config = new RemoteConfig();
        }
        return config;
    }
}
