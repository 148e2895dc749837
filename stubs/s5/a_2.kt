// Stand-in for KsPrefs' Base64 encryptor, made with the Base64 flags [a]. The app calls none of
// its members.
package s5

class a_2(val a: Int) : r5.a_2
