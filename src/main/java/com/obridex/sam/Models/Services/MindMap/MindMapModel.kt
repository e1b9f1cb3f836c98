/*
 * Gson models for a mind-map service response. Base is the outer envelope with status, session,
 * token, error and timestamp, and Result is one node in the tree. Every property is nullable and
 * defaults to null, so callers must null-check each value they read.
 */
package com.obridex.sam.Models.Services.MindMap

import com.google.gson.annotations.SerializedName

class MindMapModel {
    /**
     * The JSON key "Result" maps to the lowercase property result. It holds the list of nodes,
     * which may be null or empty.
     */
    data class Base(
        @SerializedName("StatusCode")
        val StatusCode: Int? = null,

        @SerializedName("SessionId")
        val SessionId: String? = null,

        @SerializedName("Token")
        val Token: String? = null,

        @SerializedName("ErrorMessage")
        val ErrorMessage: String? = null,

        @SerializedName("Result")
        val result: List<Result>? = null,

        @SerializedName("Timestamp")
        val Timestamp: String? = null
    )

    /**
     * Nodes form a tree: each node's ParentId names another node's id. DateTime and IsDeleted stay
     * raw strings and are never parsed here.
     */
    data class Result(
        @SerializedName("Id")
        val id: String? = null,

        @SerializedName("topic")
        val topic: String? = null,

        @SerializedName("direction")
        val direction: String? = null,

        @SerializedName("ParentId")
        val ParentId: String? = null,

        @SerializedName("DateTime")
        val DateTime: String? = null,

        @SerializedName("IsDeleted")
        val IsDeleted: String? = null,

        @SerializedName("userId")
        val userId: String? = null
    )
}
