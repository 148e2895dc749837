package values

/** A default value of a schema field. */
class TypedValue<T>(@JvmField val value: T)
