/*
 * Declares an empty marker interface restricted to API level 21 and above.
 */
package app.rules;

import androidx.annotation.RequiresApi;

@RequiresApi(21)
public interface Api21Marker {
}
