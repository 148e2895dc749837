// Stand-in for the Appodeal ad SDK's small extensions (not served here): the JSON builder, the
// JSONArray-as-list view and the internal log that the SDK's parts call.
package com.appodeal.ads.ext

import org.json.JSONArray
import org.json.JSONObject

class JsonObjectBuilder(val json: JSONObject = JSONObject()) {
    fun hasValue(key: String, value: Any?) {
        json.put(key, value)
    }
}

fun jsonObject(block: (JsonObjectBuilder) -> Unit): JSONObject = JsonObjectBuilder().also(block).json

@Suppress("UNCHECKED_CAST")
fun <T> JSONArray.asList(): List<T> = (0 until length()).map { get(it) as T }

fun logInternal(tag: String, message: String) {
    android.util.Log.d(tag, message)
}
