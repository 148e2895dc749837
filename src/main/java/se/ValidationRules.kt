package se

// The value and list rules under the package name some callers use.
typealias r_2<T> = validation.r_2<T>
typealias k_2<T> = validation.k_2<T>
