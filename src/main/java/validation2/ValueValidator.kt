/*
 * Picks one check by type. For a single value, types 4, 5, 8 and 13 need a non-empty String, type
 * 15 needs a Long above zero, and every other type needs a non-negative Long. For a list, every
 * type needs at least one element.
 */
package validation2

import ra.a_2.a_3
import ra.b_2
import validation.TypedListRule
import validation.TypedValueRule

/**
 * Several value and list checks in one class; [type] selects which one applies.
 */
class ValueValidator(@JvmField val type : Int) : a_3,
  TypedValueRule<Any>,
  TypedListRule<Any?> {

  override fun a(value: b_2){
  }

  /**
   * The cast throws ClassCastException when value is not the type the branch expects.
   */
  override fun d(value: Any): Boolean {
    when(type) {
      1 -> {
        value as Long

        return (value >= 0L)
      }

      4 -> {
        value as String

        return (value.length >= 1)
      }

      5 -> {
        value as String

        return (value.length >= 1)
      }

      6 -> {
        value as Long

        return (value >= 0L)
      }

      8 -> {
        value as String

        return (value.length >= 1)
      }

      11 -> {
        value as Long

        return (value >= 0L)
      }

      13 -> {
        value as String

        return (value.length >= 1)
      }

      14 -> {
        value as Long

        return (value >= 0L)
      }

      15 -> {
        value as Long

        // The only branch that rejects 0.
        return (value > 0L)
      }

      else -> {
        value as Long

        return (value >= 0L)
      }
    }
  }

  /**
   * All branches agree, so an empty list is rejected whatever the type.
   */
  override fun isValid(elements: List<*>): Boolean {
    return when(type) {

      2 -> {
        elements.size >= 1
      }

      3 -> {
        elements.size >= 1
      }

      9 -> {
        elements.size >= 1
      }

      else -> {
        elements.size >= 1
      }
    }
  }

}
