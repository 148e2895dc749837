// Stand-in for a minified class of the Yandex mobile ads SDK (not served here): its media
// extractor factory's lookups of the optional FLAC and MIDI extractor extensions. They look the
// extractor up by the upstream media library's class name; the app holds no such extension, so
// the lookup throws ClassNotFoundException, as the SDK's does without it.
package com.yandex.mobile.ads.impl

import java.lang.reflect.Constructor

object vm {
    @JvmStatic
    fun d(): Constructor<*> =
        Class.forName("androidx.media3.decoder.flac.FlacExtractor").getConstructor(Int::class.javaPrimitiveType)

    @JvmStatic
    fun e(): Constructor<*> = Class.forName("androidx.media3.decoder.midi.MidiExtractor").getConstructor()

    class a_2 {
        /** Supplies an extractor's constructor. */
        interface a_3 {
            fun a(): Constructor<*>
        }
    }
}
