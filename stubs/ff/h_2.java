// Stand-in for a minified class of an SDK that no registry here serves: DivKit's expression error types.
package ff;

public enum h_2 {
    MISSING_VARIABLE,
    INVALID_VALUE,
    TYPE_MISMATCH,
    MISSING_VALUE
}
