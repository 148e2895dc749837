// Stand-in for a minified class of an SDK that no registry here serves: the OMID SDK's debug switch.
package eb;

public final class a_2 {
    public static boolean a = false;
}
