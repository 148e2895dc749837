// Stand-in for KsPrefs' plain-text encryptor. The app calls none of its members.
package t5

class a_2 : r5.a_2
