// Stand-in for KsPrefs' defaults: [a] is the charset used when none is configured.
package n5

import java.nio.charset.Charset

object a_2 {
    val a: Charset = Charsets.UTF_8
}
