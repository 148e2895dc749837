/*
 * Declares an empty generic marker interface with one type parameter T.
 */
package app.rules;

public interface TypedMarker<T> {
}
