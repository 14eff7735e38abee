package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the remote config service's app object, which can't be had here: it holds the
 * components, the config component among them once ensureReady() has run.
 */
public class ServiceApp {
    private static ServiceApp instance;
    public final Map<Class<?>, Object> components = new HashMap<>();

    public static synchronized ServiceApp getInstance() {
        if (instance == null) {
            instance = new ServiceApp();
        }
        return instance;
    }

    public synchronized void ensureReady() {
        if (!components.containsKey(ConfigComponent.class)) {
            components.put(ConfigComponent.class, new ConfigComponent());
        }
    }
}
