/*
 * Picks behavior by type across several interfaces: validate checks a Long, Double or String
 * bound, isValid needs a non-empty list, and the other methods ignore type and delegate or count
 * rows.
 */
package app.camera

import android.database.Cursor
import android.hardware.camera2.TotalCaptureResult
import android.view.ViewGroup

import app.listeners.MultiCallbackHandler
import storage.EventStore
import task.TaskCallback
import validation.ListRule
import validation.ValueRule
import widgets.DefaultWidgetHolder
import widgets.WidgetAdapter
import widgets.WidgetHolderFactory

class RuleChecker(val type: Int)
    : CapturePipeline.ResultWaiter.Checker
    , EventStore.Function
    , WidgetHolderFactory
    , ValueRule
    , ListRule
{

    // Types 5, 8, 11, 12 and 16 accept a Long of zero or more, 19 a positive Long, 10 a positive
    // Double, 13 to 15 a Double from 0.0 to 1.0 inclusive, and 4 and all others a non-empty
    // String.
    override fun validate(value: Any): Boolean {
        return when (type) {
            4 -> {
                value as String
                value.length >= 1
            }
            5 -> {
                value as Long
                value >= 0L
            }
            8 -> {
                value as Long
                value >= 0L
            }
            10 -> {
                value as Double
                value > 0.0
            }
            11 -> {
                value as Long
                value >= 0L
            }
            12 -> {
                value as Long
                value >= 0L
            }
            13 -> {
                value as Double
                value >= 0.0
                        && value <= 1.0
            }
            14 -> {
                value as Double
                value >= 0.0
                        && value <= 1.0
            }
            15 -> {
                value as Double
                value >= 0.0
                        && value <= 1.0
            }
            16 -> {
                value as Long
                value >= 0L
            }
            19 -> {
                value as Long
                value > 0L
            }
            else -> {
                value as String
                value.length >= 1
            }
        }
    }

    // Every type gives the same result: true only when the list has at least one element.
    override fun isValid(value: MutableList<*>): Boolean {
        return when (type) {
            6 -> value.size >= 1
            7 -> value.size >= 1
            9 -> value.size >= 1
            17 -> value.size >= 1
            else -> value.size >= 1
        }
    }

    override fun check(result: TotalCaptureResult): Boolean {
        // Result readiness comes from CapturePipeline.isResultReady with false as its flag,
        // whatever the type.
        return CapturePipeline.isResultReady(result, false)
    }

    override fun apply(cursor: Any): Any {
        // True when the cursor holds at least one row; no rows are read.
        return (cursor as Cursor).count > 0
    }

    override fun createHolder(root: ViewGroup, flashToggle: TaskCallback, progress: MultiCallbackHandler): WidgetAdapter.Holder {
        return DefaultWidgetHolder(root, flashToggle, progress)
    }
}
