// Stand-in for a minified class of the crash reporting SDK (not served here): its JSON object
// parser, which reads one value of type T from a JsonReader.
package da

import android.util.JsonReader

class g_2 {
    interface a_2<T> {
        fun c(reader: JsonReader): T
    }
}
