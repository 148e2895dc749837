// Stand-in for KsPrefs' encryptor type, the common type of its encryptors (t5.a_2, s5.a_2).
// The app calls none of its members.
package r5

interface a_2
