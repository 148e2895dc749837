// Stand-in for a minified class of the Criteo ad SDK (not served here): only the members the
// app calls. No ad is ever loaded, so the callback has nothing to deliver.
package com.criteo.publisher

class s_2 {
    interface a_2 {
        fun a_7(): Any?
    }

    companion object {
        @JvmStatic
        fun p1(target: s_2) = Unit

        @JvmStatic
        fun K1(target: s_2): Any? = null

        @JvmStatic
        fun b2(target: s_2): Any? = null

        @JvmStatic
        fun M1(target: s_2): Any? = null

        @JvmStatic
        fun N1(target: s_2): Any? = null
    }
}
