/*
 * Holds one record from Firebase Realtime Database, with Gson names for JSON, and turns a snapshot
 * into that record.
 */
package com.obridex.sam.Models

import com.google.firebase.database.DataSnapshot
import com.google.gson.annotations.SerializedName

class FirebaseData {
    data class FData(
        @SerializedName("Status") val Status: Boolean?=null,
        @SerializedName("logoutTime") val logoutTime: String? = null,
        @SerializedName("loginTime") val loginTime: String? = null,
        @SerializedName("browserName") val browserName: String? = null,
        @SerializedName("QRValue") val QRValue: String? = null
    )

    companion object {
        fun fromSnapshot(snapshot: DataSnapshot): FData {
            // If the snapshot value is not a map, the result has every field null, not the
            // defaults used below.
            val data = snapshot.value as? Map<String, Any?> ?: return FData()
            // Arguments go by position in constructor order, and a missing or wrongly typed entry
            // becomes false or an empty string.
            return FData(
                data["Status"] as? Boolean ?: false,
                data["logoutTime"] as? String ?: "",
                data["loginTime"] as? String ?: "",
                data["browserName"] as? String ?: "",
                data["QRValue"] as? String ?: ""
            )
        }
    }
}
