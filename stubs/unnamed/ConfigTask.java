package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

/**
 * Stand-in for the remote config service's fetch task: it has completed with the given values, and
 * its listeners run on the main thread.
 */
public class ConfigTask {
    public interface SuccessListener {
        void onSuccess(Map<String, String> values);
    }

    public interface FailureListener {
        void onFailure(Exception e);
    }

    public final Map<String, String> result;

    public ConfigTask(Map<String, String> result) {
        this.result = result;
    }

    public ConfigTask addSuccessListener(Activity activity, final SuccessListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(result);
            }
        });
        return this;
    }

    /** A completed fetch has no failure to report. */
    public ConfigTask addFailureListener(FailureListener listener) {
        return this;
    }
}
