// Stand-in for Firebase Realtime Database's DatabaseReference (com.google.firebase:firebase-database, not served): one
// path in the in-memory tree; writes there and listens for its value.
package com.google.firebase.database

class DatabaseReference internal constructor(private val path: List<String>) {

    /** Replaces the value at this path (null deletes it) and tells the listeners whose value changed. */
    fun setValue(value: Any?) {
        MemoryTree.set(path, value)
    }

    /** Hears the current value at once, then every change, until removed. */
    fun addValueEventListener(listener: ValueEventListener): ValueEventListener {
        MemoryTree.listen(path, listener, single = false)
        return listener
    }

    /** Hears the current value once. */
    fun addListenerForSingleValueEvent(listener: ValueEventListener) {
        MemoryTree.listen(path, listener, single = true)
    }

    /** Runs the handler on the current value and stores what it returns; onComplete hears the result on the main looper. */
    fun runTransaction(handler: Transaction.Handler) {
        MemoryTree.transaction(path, handler)
    }

    fun removeEventListener(listener: ValueEventListener) {
        MemoryTree.remove(path, listener)
    }
}
