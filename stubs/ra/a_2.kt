// Stand-in for minified classes of an outside library that no registry here serves: only the
// members the app calls. A listener told of a value b_2.
package ra

class a_2 {
    interface a_3 {
        fun a(value: b_2)
    }
}

class b_2
