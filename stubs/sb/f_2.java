// Stand-in for a minified class of an SDK that no registry here serves: the OMID SDK's injector singleton.
package sb;

public final class f_2 {
    private static final f_2 INSTANCE = new f_2();

    public final Object b = new Object();
    public final Object c = new Object();
    public pb.b_2 d;

    public static f_2 a() {
        return INSTANCE;
    }
}
