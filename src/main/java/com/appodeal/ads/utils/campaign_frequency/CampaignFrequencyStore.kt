/*
 * Serializes the campaign-frequency preferences into one JSON object keyed by preference name,
 * parsing each String value as a nested JSON object.
 */
package com.appodeal.ads.utils.campaign_frequency

import com.appodeal.ads.storage.AppStorage
import com.appodeal.ads.storage.AppStorageHolder
import com.appodeal.ads.utils.Log
import org.json.JSONObject

class CampaignFrequencyStore (
    val adType: String
) {

    companion object {
        @JvmField
        val storage = AppStorageHolder.instance

        @JvmStatic
        fun toJson(): JSONObject {
            val regular = storage.appStorage.preferences(AppStorage.StorageType.CampaignFrequency)
                .all.entries.filter { it.value is String }.associate {
                    it.key to it.value as String
                }
            return JSONObject().also { obj ->
                regular.forEach { (key, json) ->
                    try {
                        obj.put(key, JSONObject(json))
                    } catch (e: Exception) {
                        Log.log(e)
                    }
                }
            }
        }
    }
}
