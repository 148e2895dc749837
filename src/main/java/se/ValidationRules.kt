/*
 * These aliases add no new types: r_2 and k_2 are the same types as their targets.
 */
package se

// The value and list rules under the package name some callers use.
typealias r_2<T> = validation.TypedValueRule<T>
typealias k_2<T> = validation.TypedListRule<T>
