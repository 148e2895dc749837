// Stand-in for a minified class of an SDK that no registry here serves: the measurement SDK's flag supplier (named so in the first commit).
package flags;

public interface FlagSupplier {
    Object get();
}
