// Stand-in for a minified class of an SDK that no registry here serves: DivKit's typed variable values; each kind holds its variable, whose a is the name.
package jf;

public abstract class q6_2 {
    public final Variable b;

    q6_2(String name) {
        this.b = new Variable(name);
    }

    /** The variable a value belongs to. */
    public static final class Variable {
        public final String a;

        Variable(String name) {
            this.a = name;
        }
    }

    public static final class a_2 extends q6_2 { public a_2(String name) { super(name); } }
    public static final class b_2 extends q6_2 { public b_2(String name) { super(name); } }
    public static final class d_2 extends q6_2 { public d_2(String name) { super(name); } }
    public static final class e_2 extends q6_2 { public e_2(String name) { super(name); } }
    public static final class f_2 extends q6_2 { public f_2(String name) { super(name); } }
    public static final class g_2 extends q6_2 { public g_2(String name) { super(name); } }
}
