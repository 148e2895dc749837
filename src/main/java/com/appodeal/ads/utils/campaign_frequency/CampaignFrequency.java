/*
 * Holds one campaign's frequency settings for an ad type and placement, and flushes the static
 * store's timestamp lists to app storage. Flushing turns the store into JSON and prunes each list
 * of minute timestamps. It then launches two coroutines on the storage scope: one writes the JSON
 * and one records the flush time. A failure while building the JSON or reaching storage is logged,
 * and then nothing is written.
 */
package com.appodeal.ads.utils.campaign_frequency;

import androidx.annotation.NonNull;

import com.appodeal.ads.storage.AppStorage;
import com.appodeal.ads.storage.AppStorageHolder;
import com.appodeal.ads.storage.StoreTimestampAction;
import com.appodeal.ads.storage.StoreWriteAction;
import com.appodeal.ads.utils.Log;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CampaignFrequency {
    public static final HashMap frequencyCache = new HashMap();
    public final String adType;
    public final String campaignId;
    public final int cap;
    public final boolean enabled;
    public final int limit;
    public final int maxImpressions;
    public final boolean persistent;
    public final int period;
    public final String placementKey;
    public final CampaignFrequencyStore store;
    public final int timeWindow;

    public CampaignFrequency(@NonNull String campaignId, @NonNull String adType, @NonNull String placementKey, @NonNull int maxImpressions, int timeWindow, int cap, int period, int limit, boolean enabled, boolean persistent) {
        this.campaignId = campaignId;
        this.adType = adType;
        this.placementKey = placementKey;
        this.maxImpressions = maxImpressions;
        this.timeWindow = timeWindow;
        this.cap = cap;
        this.period = period;
        this.limit = limit;
        this.enabled = enabled;
        this.persistent = persistent;
        // Each instance gets its own store for its ad type. The JSON flushed below comes from the
        // store's static toJson, not from this instance.
        this.store = new CampaignFrequencyStore(adType);
    }

    public static void flushCampaignCounts() {
        JSONObject json;
        AppStorageHolder storageHolder;
        try {
            json = CampaignFrequencyStore.toJson();
            pruneTimestamps(json);
            storageHolder = CampaignFrequencyStore.storage;
            // getClass throws NullPointerException on a missing holder, which the catch turns into
            // a log entry and an early return.
            storageHolder.getClass();
        } catch (Exception e) {
            Log.log(e);
            return;
        }
        AppStorage appStorage = storageHolder.appStorage;
        try {
            appStorage.getClass();
            // Both writes are launched without waiting, so this method returns before either
            // finishes. The timestamp is read after the first launch call.
            BuildersKt.launch(appStorage.scope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StoreWriteAction(appStorage, json, null));
            long currentTimeMillis = System.currentTimeMillis();
            BuildersKt.launch(appStorage.scope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StoreTimestampAction(appStorage, currentTimeMillis, null));
        } catch (Exception e) {
            Log.log(e);
        }
    }

    /**
     * Keeps at most the 20 latest timestamps (in minutes) per entry, drops those older than 30 days,
     * and removes entries that end up empty.
     */
    public static void pruneTimestamps(JSONObject json) {
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            try {
                String key = keys.next();
                // Each value is read as a string and parsed again. An entry with malformed
                // timestamps throws here or below and is logged. It stays in json unchanged,
                // because only the parsed copy was edited.
                JSONObject inner = new JSONObject(json.getString(key));
                Iterator<String> innerKeys = inner.keys();
                while (innerKeys.hasNext()) {
                    String innerKey = innerKeys.next();
                    JSONArray timestamps = inner.getJSONArray(innerKey);
                    ArrayList values = new ArrayList();
                    for (int i = 0; i < timestamps.length(); i++) {
                        values.add(Integer.valueOf(timestamps.getInt(i)));
                    }
                    Collections.sort(values);
                    // Sorting first makes this sublist the 20 largest values: with 25 stored,
                    // indices 5 to 24 remain, and with 12 all remain. Removing through its
                    // iterator also shrinks the backing list.
                    List recent = values.subList(Math.max(values.size() - 20, 0), values.size());
                    // The current time in whole minutes minus 43200, which is 30 days in minutes,
                    // comparable with the int minute values stored.
                    long threshold = ((System.currentTimeMillis() / 1000) / 60) - 43200;
                    Iterator it = recent.iterator();
                    while (it.hasNext()) {
                        if (((Integer) it.next()).intValue() < threshold) {
                            it.remove();
                        }
                    }
                    if (recent.size() > 0) {
                        inner.put(innerKey, new JSONArray(recent));
                    } else {
                        // Removing through the iterator drops the empty list while iteration over
                        // the other keys goes on.
                        innerKeys.remove();
                    }
                }
                if (inner.length() > 0) {
                    json.put(key, inner);
                } else {
                    keys.remove();
                }
            } catch (Exception e) {
                Log.log(e);
            }
        }
    }
}
