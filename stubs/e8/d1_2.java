// Stand-in for a minified class of the Google measurement SDK (not served here): a flag value supplier.
package e8;

public interface d1_2<T> {
    T zza_3();
}
