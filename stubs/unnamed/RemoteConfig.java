package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for the remote config, whose server can't be had here: it keeps its values locally, and
 * a fetch completes with the values it holds.
 */
public class RemoteConfig {
    public final Executor executor = Executors.newSingleThreadExecutor();
    public final Map<String, String> values = new HashMap<>();
    public volatile ConfigSettings settings;
    public boolean initialized;

    public void initialize() {
        initialized = true;
    }

    public ConfigTask fetch() {
        return new ConfigTask(new HashMap<>(values));
    }
}
