// Stand-in for a minified class of an SDK that no registry here serves: DivKit's expression error.
package ff;

public class f_2 extends RuntimeException {
    public final h_2 b;

    public f_2(h_2 type, String message) {
        super(message);
        this.b = type;
    }
}
