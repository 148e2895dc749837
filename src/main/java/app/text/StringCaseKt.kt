/*
 * ASCII-only case helpers that leave every other character untouched.
 */
package app.text

/**
 * Only an ASCII lowercase first letter changes, so "abc" becomes "Abc" while "ébc" and "" return
 * as is.
 */
fun String.capitalize() =
    if (isNotEmpty() && this[0] in 'a'..'z') this[0].uppercaseChar() + substring(1) else this

/**
 * An index outside 0 until length throws StringIndexOutOfBoundsException.
 */
fun String.isUpperCaseAt(index: Int) = this[index] in 'A'..'Z'

fun String.toAsciiLowerCase(): String {
    // Presized to the input length, since each char maps to exactly one char.
    val result = StringBuilder(length)
    for (i in 0 until length) {
        var char = this[i]
        if (char in 'A'..'Z') {
            char = char.lowercaseChar()
        }
        result.append(char)
    }
    return result.toString()
}
