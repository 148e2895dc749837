/*
 * Picks behavior by type across several interfaces: validate checks a Long bound or a non-empty
 * String, isValid needs a non-empty list, and apply either tests a list for true or joins cursor
 * blobs.
 */
package app.camera

import android.database.Cursor
import android.os.Bundle

import com.yandex.mobile.ads.impl.ka0
import com.yandex.mobile.ads.impl.ue_2

import functions.Mapper
import storage.EventStore
import validation.ListRule
import validation.ValueRule

class ResultMapper(val type: Int)
    : Mapper
    , EventStore.Function
    , ListRule
    , ValueRule
    , ue_2.a_2<ue_2>
{

    // Types 6, 9 and 13 accept a Long of zero or more, 18 needs a positive Long, and every other
    // type needs a non-empty String; a value of the wrong class throws on the cast.
    override fun validate(value: Any): Boolean {
        return when (type) {
            6 -> {
                value as Long
                value >= 0L
            }
            9 -> {
                value as Long
                value >= 0L
            }
            10 -> {
                value as String
                value.length >= 1
            }
            13 -> {
                value as Long
                value >= 0L
            }
            14 -> {
                value as String
                value.length >= 1
            }
            17 -> {
                value as String
                value.length >= 1
            }
            18 -> {
                value as Long
                value > 0L
            }
            else -> {
                value as String
                value.length >= 1
            }
        }
    }

    // Every type gives the same result: true only when the list holds at least one element.
    override fun isValid(value: MutableList<*>): Boolean {
        return when (type) {
            2 -> value.size >= 1
            3 -> value.size >= 1
            4 -> value.size >= 1
            7 -> value.size >= 1
            12 -> value.size >= 1
            else -> value.size >= 1
        }
    }

    override fun apply(cursor: Any): Any {
        return when (type) {
            0 -> (cursor as MutableList<*>).contains(true)
            else -> {
                // joins the blobs of the first column of every row into one array
                cursor as Cursor
                // Blobs are collected and sized first so the result is allocated once at its exact
                // length; an empty cursor yields an empty array.
                val lst: MutableList<ByteArray> = mutableListOf()
                var length = 0
                while (cursor.moveToNext()) {
                    val b = cursor.getBlob(0)
                    lst.add(b)
                    length += b.size
                }
                val img = ByteArray(length)
                var ptr = 0
                var i = 0
                while (i < lst.size) {
                    val b = lst[i]
                    // Example: blobs of 3 and 5 bytes give an 8-byte array, with the second blob
                    // copied at offset 3.
                    System.arraycopy(b, 0, img, ptr, b.size)
                    ptr += b.size
                    i++
                }
                img
            }
        }
    }

    override fun fromBundle(bundle: Bundle): ue_2 {
        return ka0.b_2.b(bundle)
    }
}
