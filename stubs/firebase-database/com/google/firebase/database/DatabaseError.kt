// Stand-in for Firebase Realtime Database's DatabaseError (com.google.firebase:firebase-database, not served): why a
// read was cancelled. Reads of the in-memory tree are never refused, so this stand-in never makes one.
package com.google.firebase.database

class DatabaseError private constructor()
