// Stand-in for Firebase Realtime Database's ValueEventListener (com.google.firebase:firebase-database, not served):
// hears the value at a path, on the main thread.
package com.google.firebase.database

interface ValueEventListener {
    fun onDataChange(snapshot: DataSnapshot)

    fun onCancelled(error: DatabaseError)
}
