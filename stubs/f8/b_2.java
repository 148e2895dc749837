// Stand-in for a minified internal class of Play services base (served, but not under this name): Play services base's sign-in client builder (minified internal), only named.
package f8;

public final class b_2 {
}
