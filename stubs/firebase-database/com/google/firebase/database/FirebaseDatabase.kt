// Stand-in for Firebase Realtime Database's FirebaseDatabase (com.google.firebase:firebase-database, not served): the
// entry point to one in-memory database tree per process (MemoryTree), so what one screen writes another reads.
package com.google.firebase.database

class FirebaseDatabase private constructor() {

    companion object {
        private val instance = FirebaseDatabase()

        @JvmStatic
        fun getInstance(): FirebaseDatabase = instance
    }

    /** A reference to the node at a slash-separated path ("a/b/c"; empty segments are ignored). */
    fun getReference(path: String): DatabaseReference = DatabaseReference(MemoryTree.split(path))
}
