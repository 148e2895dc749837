// Stand-in for a minified class of the Criteo ad SDK (not served here): the app only holds an
// instance of it.
package com.criteo.publisher

class p0_2
