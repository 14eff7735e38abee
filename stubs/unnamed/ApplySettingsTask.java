package unnamed;

import java.util.concurrent.Callable;

/** Stand-in for the remote config service's task that puts the settings on a config. */
public class ApplySettingsTask implements Callable<Void> {
    private final RemoteConfig config;
    private final ConfigSettings settings;

    public ApplySettingsTask(RemoteConfig config, ConfigSettings settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.settings = settings;
        return null;
    }
}
