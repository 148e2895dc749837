/*
 * defaultValidator is one shared instance, exposed to Java as a static field.
 */
package validation

object Validators {
    /** The rule of type code 0: every value passes. */
    @JvmField
    val defaultValidator = RuleValidator(0)
}
