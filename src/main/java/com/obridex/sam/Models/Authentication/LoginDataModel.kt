/*
 * Data classes describing a login result: status, error message, session id, token and timestamp,
 * wrapping a user record and a list of role entries, each nested under a d field.
 */
package com.obridex.sam.Models.Authentication

/**
 * Holds no state and only groups the nested classes, referenced as LoginDataModel.LoginResultModel
 * and so on.
 */
class LoginDataModel {
    data class LoginResultModel (
        val StatusCode : Int,
        val ErrorMessage : String,
        val SessionId : String,
        val Token :String,
        val Result : LoginDModel,
        val Roles : Roles,
        val Timestamp : String
    )
    data  class LoginDModel(
        val d : MetaData
    )
    data  class MetaData(
        val __metadata : _metadata,
        val UserID : String,
        val FirstName :String,
        val LastName : String,
        val FullName : String
    )

    data class _metadata(
        val id : String,
        val uri: String,
        val type : String
    )

    data class Roles(
        val d : RolesDta
    )

    data class RolesDta(
        val results : List<DataResults>
    )

    data class DataResults(
        val __metadata : _metadata,
        val Uname: String,
        val Role: String,
        val RoleDesc: String,
        val EmpNo: String,
        val FullName:String
    )

}
