/*
 * Runnable that dispatches on kind, casting payload to the type each case expects. Kinds 1 and 3
 * pass the payload to static methods of an ad banner controller and a banner class. Kind 2 treats
 * the payload as a URL string and sends a GET request, ignoring the response. Any other kind only
 * casts the payload to InitializationListener. Outside kind 2 a mismatched payload throws
 * ClassCastException, while in kind 2 the cast sits inside the try, so the exception is logged
 * instead.
 */
package task;

import com.amazon.device.ads.DTBAdMRAIDBannerController;
import com.appodeal.ads.utils.Log;
import com.yandex.mobile.ads.common.InitializationListener;

import java.net.HttpURLConnection;
import java.net.URL;

public final class BackgroundTask implements Runnable {
    public final int kind;
    public final Object payload;

    public BackgroundTask(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 1:
                DTBAdMRAIDBannerController.l((DTBAdMRAIDBannerController) payload);
                return;
            case 2:
                HttpURLConnection httpURLConnection = null;
                try {
                    httpURLConnection = (HttpURLConnection) new URL((String) payload).openConnection();
                    // Only the connect wait is capped, at 5000 ms, and no read timeout is set
                    // here.
                    httpURLConnection.setConnectTimeout(5000);
                    httpURLConnection.setInstanceFollowRedirects(true);
                    httpURLConnection.setRequestProperty("Connection", "close");
                    httpURLConnection.setRequestMethod("GET");
                    // getResponseCode sends the request and waits for the status line, and its
                    // value is ignored, so any status ends the task the same way.
                    httpURLConnection.getResponseCode();
                } catch (Exception e) {
                    Log.log(e);
                } finally {
                    // Cleanup runs after failures as well. Exceptions from closing are only
                    // logged; the connection is disconnected either way.
                    if (httpURLConnection != null) {
                        try {
                            // getInputStream throws for error statuses such as 404, which lands in
                            // the catch below instead of escaping.
                            httpURLConnection.getInputStream().close();
                        } catch (Exception e) {
                            Log.log(e);
                        } finally {
                            httpURLConnection.disconnect();
                        }
                    }
                }
                return;
            case 3:
                com.yandex.mobile.ads.banner.d_2.e((com.yandex.mobile.ads.banner.d_2) payload);
                return;
            default:
                InitializationListener listener = (InitializationListener) payload;
                return;
        }
    }
}
