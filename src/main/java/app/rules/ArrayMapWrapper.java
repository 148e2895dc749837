/*
 * Adapts an Android ArrayMap to the MapBase type by handing it to the superclass, with a factory
 * that wraps a new empty ArrayMap.
 */
package app.rules;

import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(21)
public final class ArrayMapWrapper extends MapBase {
    public ArrayMapWrapper(final ArrayMap arrayMap) {
        super(arrayMap);
    }

    @NonNull
    public static ArrayMapWrapper createEmpty() {
        return new ArrayMapWrapper(new ArrayMap<>());
    }
}
