// Stand-in for a minified class of the Criteo ad SDK (not served here): the app only makes an
// instance of the nested class.
package com.criteo.publisher.m0

class b_2 {
    class f_2
}
