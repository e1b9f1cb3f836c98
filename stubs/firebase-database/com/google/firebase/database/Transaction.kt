// Stand-in for Firebase Realtime Database's Transaction (com.google.firebase:firebase-database, not served): a
// read-modify-write of one path. The in-memory tree runs the handler once, under its lock, so no other write comes between.
package com.google.firebase.database

object Transaction {

    interface Handler {
        fun doTransaction(currentData: MutableData): Result

        fun onComplete(error: DatabaseError?, committed: Boolean, currentData: DataSnapshot?)
    }

    class Result internal constructor(internal val data: MutableData)

    @JvmStatic
    fun success(resultData: MutableData): Result = Result(resultData)
}
