// Stand-in for Firebase Realtime Database's MutableData (com.google.firebase:firebase-database, not served): the value
// at a path inside a transaction. Setting value gives the path's new value; child() gives a copy of a child to read.
package com.google.firebase.database

class MutableData internal constructor(var value: Any?) {

    fun child(path: String): MutableData = MutableData(DataSnapshot(value).child(path).value)
}
