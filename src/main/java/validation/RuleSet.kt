/*
 * RuleSet holds no state; Provider is the only member it declares.
 */
package validation

import display.ScaleMode

/** Value and list rules chosen by a type code. */
class RuleSet {
    interface Provider {
        /** Told the scale mode of the view the rules serve. */
        fun a(scaleType: ScaleMode)
    }
}
