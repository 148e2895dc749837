// Stand-in for the KsPrefs part that hands out the configured encryption type ([a]), read from
// the KsPrefs stand-in's configuration.
package q5

import com.cioccarellia.ksprefs.KsPrefs

object a_2 {
    val a: k5.a_2 get() = KsPrefs.b_2.a().c
}
