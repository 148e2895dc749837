package task;

import androidx.annotation.RequiresApi;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.callbacks.CameraOutput;

@RequiresApi(21)
public final class SurfaceCompleter implements CameraOutput {
    /**
     * Stays null until TaskCallback.attachCompleter stores the completer.
     */
    public CallbackToFutureAdapter.Completer<Void> completer;
}
