package app.billing;

import android.os.Handler;
import android.os.Looper;

/** The app's Handler on the main thread. */
public final class MainHandler {
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
