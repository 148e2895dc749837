// Stand-in for BidMachine's task interface (not served here): runs one step on the given data.
package io.bidmachine;

public interface Executable<T> {
    void execute(T data);
}
