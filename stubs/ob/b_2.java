// Stand-in for a minified class of an SDK that no registry here serves: the OMID SDK's activation state.
package ob;

public final class b_2 {
    public boolean a;
}
