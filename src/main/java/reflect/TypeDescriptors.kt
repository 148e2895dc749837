/*
 * Builds the descriptor string of a class, recursing through array component types.
 */
package reflect

/** JVM type descriptors of classes, as in a class file's method descriptors. */
object TypeDescriptors {
    fun desc(type: Class<*>): String = when {
        // Example: int[][] gives "[[I", and String[] gives "[Ljava/lang/String;".
        type.isArray -> "[" + desc(type.componentType)
        // Void.TYPE is the primitive void; the boxed Void class falls through to the L branch.
        type == Void.TYPE -> "V"
        type == java.lang.Boolean.TYPE -> "Z"
        type == java.lang.Byte.TYPE -> "B"
        type == Character.TYPE -> "C"
        type == java.lang.Short.TYPE -> "S"
        type == Integer.TYPE -> "I"
        type == java.lang.Long.TYPE -> "J"
        type == java.lang.Float.TYPE -> "F"
        type == java.lang.Double.TYPE -> "D"
        else -> "L" + type.name.replace('.', '/') + ";"
    }
}
