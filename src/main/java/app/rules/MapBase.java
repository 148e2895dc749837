/*
 * Wraps a string-keyed map and reads entries by key. The map is kept by reference, so later
 * changes made through any other holder of it show up in get.
 */
package app.rules;

import java.util.Map;

/** Read access to a map of tags kept by key. */
public class MapBase {
    protected final Map<String, Object> map;

    public MapBase(final Map<String, Object> map) {
        this.map = map;
    }

    public Object get(final String key) {
        return map.get(key);
    }
}
