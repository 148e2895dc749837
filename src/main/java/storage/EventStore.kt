/*
 * apply takes any non-null input and may return null.
 */
package storage

/** Event storage; a Function reads a result out of a query's cursor. */
class EventStore {
    interface Function {
        fun apply(t: Any): Any?
    }
}
