/*
 * Supplies a fixed table of 201 float samples to LookupTableInterpolator through the no-argument
 * constructor. The samples rise monotonically from 0.0 at the first index to 1.0 at the last. They
 * climb steeply at first and flatten toward the end.
 */
package ease;

import org.jetbrains.annotations.NotNull;

public final class EaseLookupTable extends LookupTableInterpolator {

    /**
     * Every instance shares this array, because each constructor passes this same array to the
     * superclass. The middle entry, index 100 of 0..200, is already 0.8436, so most of the rise
     * falls in the first half of the table.
     */
    @Deprecated
    @NotNull
    public static final float[] lookupTable;

    static {
        // Filled once in the static initializer, so the array exists before any constructor can
        // run; 40 rows of five values plus the lone final 1.0000 give 40 × 5 + 1 = 201 entries.
        lookupTable = new float[] {
            0.0000F, 0.0005F, 0.0020F, 0.0045F, 0.0078F,
            0.0119F, 0.0168F, 0.0224F, 0.0286F, 0.0355F,
            0.0429F, 0.0508F, 0.0592F, 0.0681F, 0.0774F,
            0.0870F, 0.0969F, 0.1072F, 0.1177F, 0.1285F,
            0.1395F, 0.1507F, 0.1621F, 0.1736F, 0.1853F,
            0.1970F, 0.2089F, 0.2208F, 0.2328F, 0.2448F,
            0.2569F, 0.2689F, 0.2810F, 0.2930F, 0.3050F,
            0.3170F, 0.3289F, 0.3408F, 0.3526F, 0.3644F,
            0.3760F, 0.3876F, 0.3991F, 0.4105F, 0.4218F,
            0.4330F, 0.4440F, 0.4550F, 0.4658F, 0.4765F,
            0.4871F, 0.4975F, 0.5078F, 0.5180F, 0.5280F,
            0.5379F, 0.5477F, 0.5573F, 0.5668F, 0.5761F,
            0.5853F, 0.5944F, 0.6033F, 0.6120F, 0.6206F,
            0.6291F, 0.6374F, 0.6456F, 0.6537F, 0.6616F,
            0.6693F, 0.6770F, 0.6845F, 0.6918F, 0.6990F,
            0.7061F, 0.7130F, 0.7199F, 0.7265F, 0.7331F,
            0.7395F, 0.7458F, 0.7520F, 0.7580F, 0.7640F,
            0.7698F, 0.7755F, 0.7810F, 0.7865F, 0.7918F,
            0.7971F, 0.8022F, 0.8072F, 0.8121F, 0.8169F,
            0.8216F, 0.8262F, 0.8307F, 0.8351F, 0.8394F,
            0.8436F, 0.8477F, 0.8517F, 0.8557F, 0.8595F,
            0.8633F, 0.8669F, 0.8705F, 0.8740F, 0.8775F,
            0.8808F, 0.8841F, 0.8873F, 0.8904F, 0.8934F,
            0.8964F, 0.8993F, 0.9022F, 0.9049F, 0.9076F,
            0.9103F, 0.9129F, 0.9154F, 0.9178F, 0.9202F,
            0.9226F, 0.9249F, 0.9271F, 0.9293F, 0.9314F,
            0.9335F, 0.9355F, 0.9375F, 0.9394F, 0.9413F,
            0.9431F, 0.9449F, 0.9466F, 0.9483F, 0.9500F,
            0.9516F, 0.9532F, 0.9547F, 0.9562F, 0.9576F,
            0.9591F, 0.9605F, 0.9618F, 0.9631F, 0.9644F,
            0.9657F, 0.9669F, 0.9681F, 0.9692F, 0.9703F,
            0.9714F, 0.9725F, 0.9736F, 0.9746F, 0.9756F,
            0.9765F, 0.9775F, 0.9784F, 0.9793F, 0.9802F,
            0.9810F, 0.9818F, 0.9826F, 0.9834F, 0.9842F,
            0.9849F, 0.9856F, 0.9863F, 0.9870F, 0.9877F,
            0.9883F, 0.9890F, 0.9896F, 0.9902F, 0.9908F,
            0.9913F, 0.9919F, 0.9924F, 0.9930F, 0.9935F,
            0.9940F, 0.9944F, 0.9949F, 0.9954F, 0.9958F,
            0.9963F, 0.9967F, 0.9971F, 0.9975F, 0.9979F,
            0.9983F, 0.9986F, 0.9990F, 0.9993F, 0.9997F,
            1.0000F
        };
    }

    public EaseLookupTable() {
        super(lookupTable);
    }
}
