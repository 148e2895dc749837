package task;

import androidx.annotation.RequiresApi;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.callbacks.b2_2;

@RequiresApi(21)
public final class SurfaceCompleter implements b2_2 {
    /**
     * Stays null until TaskCallback.attachCompleter stores the completer.
     */
    public CallbackToFutureAdapter.Completer<Void> completer;
}
