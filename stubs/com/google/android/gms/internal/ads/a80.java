// Stand-in for a minified class of the Google Mobile Ads SDK (not served here): a video view.
package com.google.android.gms.internal.ads;

public abstract class a80 implements r70 {
    public boolean i;

    public abstract void c(String event);

    public abstract void b();

    public abstract void f();
}
