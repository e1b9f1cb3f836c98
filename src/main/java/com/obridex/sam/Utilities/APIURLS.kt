/*
 * Holds the endpoint addresses the app's network calls use, as string properties that are computed
 * once, when the class loads. One root, BASEURL, feeds BASE_URL_API and BASE_URL_API_SucessFactor,
 * and nearly every endpoint is a string template over one of those two. The initializers run top
 * to bottom, so each property sees only the values set above it. The Graph, social feed, vendor,
 * mind map and Teams addresses are built apart from BASEURL. The properties are plain vars whose
 * templates run only at load time, so assigning BASEURL later leaves every derived URL on the old
 * root.
 */
package com.obridex.sam.Utilities

/**
 * All members live in the companion object, so callers read them as APIURLS.Name without creating
 * an instance. The URLs are built once, when the class is first loaded. When the system property
 * "sam.baseurl" is set at that moment (tests and the start command set it to the backend stand-in,
 * http://127.0.0.1:PORT), every outside host below is read from it, each under a path of its own.
 */
class APIURLS {
    /**
     * A companion object initializes its properties in the order they are written, so standIn must
     * come before BASEURL, and BASEURL before every template that reads it; moving a line upward
     * can break that chain.
     */
    companion object {
        val LOGIN_URL = ""
        /** The stand-in's address (system property "sam.baseurl"), or null to use the real hosts. */
        private val standIn: String? = System.getProperty("sam.baseurl")
        /** The body type of the JSON requests that name it in getBodyContentType. */
        const val CONTENT_TYPE = "application/json; charset=utf-8"
        /**
         * Only the initializers below read this value, and they read it once, so a later
         * assignment changes BASEURL alone; to move every endpoint, the value must be in place
         * before the class is first touched.
         */
        var BASEURL: String = standIn ?: "https://app.company.example"

        /**
         * Worked example: when BASEURL is "X", this is "X/api", and ListOfPlant below becomes
         * "X/api/ListOfPlant/".
         */
        var BASE_URL_API: String = "$BASEURL/api"
        /**
         * This gives the same text as BASE_URL_API plus "/SucessFactor", but it is built from
         * BASEURL, so a change to the BASE_URL_API line would not move the SucessFactor endpoints.
         */
        var BASE_URL_API_SucessFactor: String = "$BASEURL/api/SucessFactor"
        // Authentication
        var LoginAuthentication: String = "$BASE_URL_API/Authentication"
        /**
         * LoginAuthentication and the endpoints down to ListOfCurrency end without a slash, unlike
         * the lists from ListOfPlant on, so any segment added after them needs its own separator.
         */
        var SingleSignonNew: String = "$BASE_URL_API/SingleSignonNew"
        var UserLoginSessionHandle: String = "$BASE_URL_API/UserLoginSessionHandle"
        var VerifySMS: String = "$BASE_URL_API/VerifySMS"
        var VerifyPhoneApp: String = "$BASE_URL_API/VerifyPhoneApp"
        var ListOfCurrency: String = "$BASE_URL_API/ListOfCurrency"

        //Master API
        var ListOfPlant: String = "$BASE_URL_API/ListOfPlant/"
        /**
         * Each master list ends in "/", so text put directly after it becomes a new path segment;
         * for example, "42" gives "X/api/ListOfMaterial/42" when BASEURL is "X".
         */
        var ListOfMaterial: String = "$BASE_URL_API/ListOfMaterial/"
        var ListOfCostCenter: String = "$BASE_URL_API/ListOfCostCenter/"
        var UserCostCenterList: String = "$BASE_URL_API/UserCostCenterList/"
        var BudgetAvailableCostCenter: String = "$BASE_URL_API/BudgetAvailableCostCenter/"
        var ListOfGLAccount: String = "$BASE_URL_API/ListOfGLAccount/"
        var ListOfAssets: String = "$BASE_URL_API/ListOfAssets/"
        var ListOfServices: String = "$BASE_URL_API/ListOfServices/"
        var ListOfStoragLocations: String = "$BASE_URL_API/ListOfStoragLocations/"
        var ListOfUOM: String = "$BASE_URL_API/ListOfUOM/"
        var ListOfPurchaseOrganization: String = "$BASE_URL_API/ListOfPurchaseOrganization/"
        var ListOfMaterialGroup: String = "$BASE_URL_API/ListOfMaterialGroup/"
        //PR And PO
        var WhistleBlower: String = "$BASE_URL_API/WhistleBlower/"
        var Suggestion: String = "$BASE_URL_API/Suggestion/"
        var GetByNumber: String = "$BASE_URL_API/GetByNumber/"
        var PR: String = "$BASE_URL_API/PR/"
        var CreateAsset: String = "$BASE_URL_API/CreateAsset/"
        var CreateService: String = "$BASE_URL_API/CreateService/"
        var PRAttachmentsUpload: String = "$BASE_URL_API/PRAttachmentsUpload/"
        var PRAttachmentsUploadAndroid: String = "$BASE_URL_API/PRAttachmentsUploadAndroid/"
        var ListOfPR: String = "$BASE_URL_API/ListOfPR/"
        var PRApprovedHistory: String = "$BASE_URL_API/PRApprovedHistory/"
        var PRPendingApprovals: String = "$BASE_URL_API/PRPendingApprovals/"
        var ListOfPO: String = "$BASE_URL_API/ListOfPO/"
        /**
         * The spelling "ListOfPOAPProver" is part of the path sent to the server, so the text must
         * stay as written.
         */
        var ListOfPOAPProver: String = "$BASE_URL_API/ListOfPOAPProver/"
        var ApprovePR: String = "$BASE_URL_API/ApprovePR/"
        var GetContent: String = "$BASE_URL_API/GetContent/"
        var GetContentNew: String = "$BASE_URL_API/GetContentNew/"
        var LocationCoordinates: String = "$BASE_URL_API/LocationCoordinates/"
        /**
         * This endpoint and the punch-in and attendance endpoints down to
         * GetAttendanceSummaryDetailForEmployee all end in "/" under BASE_URL_API, like the PR and
         * PO group above them.
         */
        var GetPendingPunchinPunchout: String =
            "$BASE_URL_API/GetPendingPunchinPunchout/".toString()
        var ApprovePunchInPunchOut: String = "$BASE_URL_API/ApprovePunchInPunchOut/".toString()
        var GetApprover: String = "$BASE_URL_API/GetApprover/".toString()
        var GetPunchInAndOutRequests: String = "$BASE_URL_API/GetPunchInAndOutRequests/".toString()
        var GetPunchInAndOutHistory: String = "$BASE_URL_API/GetPunchInAndOutHistory/".toString()
        var GetRequestById: String = "$BASE_URL_API/GetRequestById/".toString()
        var UpdatePunchInOut: String = "$BASE_URL_API/UpdatePunchInOut/".toString()
        var GetAttandanceCorrectionHistory: String =
            "$BASE_URL_API/GetAttandanceCorrectionHistory/".toString()
        var GetAttandanceCorrectionForLate: String =
            "$BASE_URL_API/GetAttandanceCorrectionForLate/".toString()
        var GetAttandanceCorrection: String = "$BASE_URL_API/GetAttandanceCorrection/".toString()
        var GetAttandanceCorrectionPending: String =
            "$BASE_URL_API/GetAttandanceCorrectionPending/".toString()
        var ApproveAttendanceCorrection: String =
            "$BASE_URL_API/ApproveAttendanceCorrection/".toString()
        var RejectAttendanceCorrection: String =
            "$BASE_URL_API/RejectAttendanceCorrection/".toString()
        var InsertAttendanceCorrecionRequest: String =
            "$BASE_URL_API/InsertAttendanceCorrecionRequest/".toString()
        var GetAttendanceSummaryReport: String =
            "$BASE_URL_API/GetAttendanceSummaryReport/".toString()
        var GetAttendanceSummaryDetail: String =
            "$BASE_URL_API/GetAttendanceSummaryDetail/".toString()
        var GetAttendanceSummaryReportForEmployee: String =
            "$BASE_URL_API/GetAttendanceSummaryReportForEmployee/".toString()
        var GetAttendanceSummaryDetailForEmployee: String =
            "$BASE_URL_API/GetAttendanceSummaryDetailForEmployee/".toString()

        var PunchInOrOut: String = "$BASE_URL_API/PunchInOrOut/".toString()
        var ListOfPOByMaterialAndPlant: String =
            "$BASE_URL_API/ListOfPOByMaterialAndPlant/".toString()
        var ListOfPOByDate: String = "$BASE_URL_API/ListOfPOByDate/".toString()
        var GetByPONumber: String = "$BASE_URL_API/GetByPONumber/"
        var POAttachments: String = "$BASE_URL_API/POAttachments/"
        /**
         * The property name carries "PO", but the path is "/GetAttachments/", with no PO in it, so
         * it differs from the GetPRAttachments, GetCOAttachments and GetGRNAttachments paths
         * below.
         */
        var GetAttachmentsPO: String = "$BASE_URL_API/GetAttachments/"
        var COAttachments: String = "$BASE_URL_API/COAttachments/"
        var PRAttachments: String = "$BASE_URL_API/PRAttachments/"
        var GetPRAttachments: String = "$BASE_URL_API/GetPRAttachments/"
        var GetCOAttachments: String = "$BASE_URL_API/GetCOAttachments/"
        var GetGRNAttachments: String = "$BASE_URL_API/GetGRNAttachments/"
        var CreateGRN: String = "$BASE_URL_API/CreateGRN/"
        var GRNList: String = "$BASE_URL_API/GRNList/"
        var CreateSES: String = "$BASE_URL_API/CreateSES/"
        var GRNAttachments: String = "$BASE_URL_API/GRNAttachments/"
        var SESAttachments: String = "$BASE_URL_API/SESAttachments/"
        var GetSESAttachments: String = "$BASE_URL_API/GetSESAttachments/"
        var SESList: String = "$BASE_URL_API/SESList/"
        var SEPendingApprovals: String = "$BASE_URL_API/SEPendingApprovals/"
        var ApproveSE: String = "$BASE_URL_API/ApproveSE/"
        var GetSESByPONumber: String = "$BASE_URL_API/GetSESByPONumber/"
        var POListByUser: String = "$BASE_URL_API/POListByUser/"
        var SESListByUser: String = "$BASE_URL_API/SESListByUser/"
        var UserData: String = "$BASE_URL_API/UserData/"
        var POPendingApprovals: String = "$BASE_URL_API/POPendingApprovals/"
        var ApprovePO: String = "$BASE_URL_API/ApprovePO/"
        var BulkApproveReject: String = "$BASE_URL_API/BulkApproveReject/"
        var GetCountInbox: String = "$BASE_URL_API/GetCountInbox/"
        //Contract
        var ContractsPendingApprovals: String = "$BASE_URL_API/ContractsPendingApprovals/"
        var ListOfContracts: String = "$BASE_URL_API/ListOfContracts/"
        var ListOfContractsApproverHistory: String =
            "$BASE_URL_API/ListOfContractsApproverHistory/"
        var ApproveCO: String = "$BASE_URL_API/ApproveCO/"

        var WhatsNew: String = "$BASE_URL_API/WhatsNew/"

        var GetNotification: String = "$BASE_URL_API/GetNotification/"
        /**
         * DeletedNotificationAll and DeleteNotificationAll are two separate paths that differ only
         * in "Deleted" versus "Delete", so each reaches its own server route.
         */
        var DeletedNotificationAll: String = "$BASE_URL_API/DeletedNotificationAll/"
        var DeleteNotificationAll: String = "$BASE_URL_API/DeleteNotificationAll/"
        var DeleteNotificationAllByIds: String = "$BASE_URL_API/DeleteNotificationAllByIds/"

        var ReadNotificationAll: String = "$BASE_URL_API/ReadNotificationAll/"
        var ReadNotificationAllByIds: String = "$BASE_URL_API/ReadNotificationAllByIds/"

        var PushPendingNotifications: String = "$BASE_URL_API/PushPendingNotifications/"
        var SendNotificationToSingleUser: String = "$BASE_URL_API/SendNotificationToSingleUser/"
        var UpdateStatusNotification: String = "$BASE_URL_API/UpdateStatusNotification/"
        var UpdateReadStatusOfNotification: String =
            "$BASE_URL_API/UpdateReadStatusOfNotification/"
        var DeleteNotification: String = "$BASE_URL_API/DeleteNotification/"


        var CheckApproval: String = "$BASE_URL_API/CheckApproval/"

        /**
         * As a const, this value is fixed when the code is compiled, with its own host and port.
         * "sam.baseurl" never changes it, while AddMindMap and GetMindMapByParent below still go
         * through BASE_URL_API.
         */
        const val MIND_MAP_URL: String = "https://mindmap.company.example:4438/"
        var AddMindMap: String = "$BASE_URL_API/AddMindMap/"
        var GetMindMapByParent: String = "$BASE_URL_API/GetMindMapByParent/"

        var GetUserInformation: String = "$BASE_URL_API/GetUserInformation/"
        var GetBankList: String = "$BASE_URL_API/GetBankList/"
        var GetCompanyList: String = "$BASE_URL_API/GetCompanyList/"
        var GetLettersList: String = "$BASE_URL_API/GetLettersList/"
        var GetCountriesList: String = "$BASE_URL_API/GetCountriesList/"
        var GetCountriesListArabic: String = "$BASE_URL_API/GetCountriesListArabic/"
        var GetLetterWithUserInformation: String = "$BASE_URL_API/GetLetterWithUserInformation/"


        /**
         * Both Teams links end in "users=", so whatever follows them becomes that query value. As
         * consts they ignore "sam.baseurl" and BASEURL.
         */
        const val MS_CALL_URI = "https://teams.microsoft.com/l/call/0/0?users="
        const val MS_CHAT_URI = "https://teams.microsoft.com/l/chat/0/0?users="

        /**
         * The Microsoft Graph URLs are fixed to the v1.0 API and do not depend on BASEURL; with
         * "sam.baseurl" set they go to its /graph path.
         */
        var MSGraph = (standIn?.let { "$it/graph" } ?: "https://graph.microsoft.com") + "/v1.0"
        var MSProfile = "$MSGraph/me"
        /**
         * This URL already has a "?top=999" query, so any further parameter must be added with
         * "&", not a second "?".
         */
        var MSORGPeople = "$MSGraph/me/people?top=999"
        var MSPeople = "$MSGraph/me/people"
        var joinedTeams= "$MSGraph/me/joinedTeams"
        /**
         * The trailing slash lets a group identifier follow directly as the next path segment.
         */
        var groups= "$MSGraph/groups/"

        //SucessFactor APIS
        var GetUserById: String = "$BASE_URL_API_SucessFactor/GetUserById/"
        /**
         * Every endpoint in this group is BASEURL plus "/api/SucessFactor/Name/". For example,
         * with BASEURL "X", this one is "X/api/SucessFactor/UpdateUserById/".
         */
        var UpdateUserById: String = "$BASE_URL_API_SucessFactor/UpdateUserById/"
        var GetAvailableBalanceById: String = "$BASE_URL_API_SucessFactor/GetAvailableBalanceById/"
        var GetTimeOffById: String = "$BASE_URL_API_SucessFactor/GetTimeOffById/"
        var GetApprovalStatusById: String = "$BASE_URL_API_SucessFactor/GetApprovalStatusById/"
        var GetAllLeaveTypes: String = "$BASE_URL_API_SucessFactor/GetAllLeaveTypes/"
        var GetAllHolidays: String = "$BASE_URL_API_SucessFactor/GetAllHolidays/"
        var GetAnnualLeaves: String = "$BASE_URL_API_SucessFactor/GetAnnualLeaves/"
        var AnnualAcuralLeaves: String = "$BASE_URL_API_SucessFactor/AnnualAcuralLeaves/"
        var GetAcuralSickLeaves: String = "$BASE_URL_API_SucessFactor/GetAcuralSickLeaves/"
        /**
         * Each name and path spells "Acural" or "Accural" in its own way, and these strings are
         * the server's route names, so they stay as written.
         */
        var GetAnnualAndSickAccuralLeaves: String = "$BASE_URL_API_SucessFactor/GetAnnualAndSickAccuralLeaves/"
        var GetSickLeaves: String = "$BASE_URL_API_SucessFactor/GetSickLeaves/"
        var ApproveTimeOff: String = "$BASE_URL_API_SucessFactor/ApproveTimeOff/"
        var RejectTimeOff: String = "$BASE_URL_API_SucessFactor/RejectTimeOff/"
        var GetUserPhoto: String = "$BASE_URL_API_SucessFactor/GetUserPhoto/"
        var UpdateUserPhoto: String = "$BASE_URL_API_SucessFactor/UpdateUserPhoto/"
        var RequestForLeave: String = "$BASE_URL_API_SucessFactor/RequestForLeave/"
        var PaySlips: String = "$BASE_URL_API_SucessFactor/PaySlips/"
        var PaySlipsById: String = "$BASE_URL_API_SucessFactor/PaySlipsById/"

        var RequestForLeaveAttachment: String = "$BASE_URL_API_SucessFactor/RequestForLeaveAttachment/"
          var LeavesHistory: String = "$BASE_URL_API_SucessFactor/LeavesHistory/"
        var UpdateRequestLeave: String = "$BASE_URL_API_SucessFactor/UpdateRequestLeave/"
        var DeleteRequestLeave: String = "$BASE_URL_API_SucessFactor/DeleteRequestLeave/"
        var UpdateRequestCancelLeave: String = "$BASE_URL_API_SucessFactor/UpdateRequestCancelLeave/"
        var GetAttachment: String = "$BASE_URL_API_SucessFactor/GetAttachment/"
        var RequestList: String = "$BASE_URL_API_SucessFactor/RequestList/"
        var RequestResonList: String = "$BASE_URL_API_SucessFactor/RequestResonList/"
        var GetEmployeeRequestsHistory: String = "$BASE_URL_API_SucessFactor/GetEmployeeRequestsHistory/"
        var ApplyEmployeeRequestsHistory: String = "$BASE_URL_API_SucessFactor/ApplyEmployeeRequestsHistory/"
        var UpdateEmployeeRequestsHistory: String = "$BASE_URL_API_SucessFactor/UpdateEmployeeRequestsHistory/"
        var GetTotalSickLeaves: String = "$BASE_URL_API_SucessFactor/GetTotalSickLeaves/"
        var GetTotalAnnualLeaves: String = "$BASE_URL_API_SucessFactor/GetTotalAnnualLeaves/"
        var PostRejectReason: String = "$BASE_URL_API_SucessFactor/PostRejectReason/"
        var GetChildBenefits: String = "$BASE_URL_API_SucessFactor/GetChildBenefits/"
        var GetCategories: String = "$BASE_URL_API_SucessFactor/GetCategories/"
        var GetManager: String = "$BASE_URL_API_SucessFactor/GetManager/"
        /**
         * This is the last endpoint built on BASE_URL_API_SucessFactor; the addresses after it use
         * their own hosts.
         */
        var GetRolesById: String = "$BASE_URL_API_SucessFactor/GetRolesById/"

        /** The social feed hosts; with "sam.baseurl" set they go to its /facebook and /twitter paths. */
        var FacebookGraph = standIn?.let { "$it/facebook" } ?: "https://graph.facebook.com"
        /**
         * TwitterAPI has no trailing slash and no version, unlike FacebookGraph's uses below, so
         * any path put after it starts with its own "/".
         */
        var TwitterAPI = standIn?.let { "$it/twitter" } ?: "https://api.twitter.com"
        var FB_PAGE_ACCESS_URL= "FB_PAGE_ACCESS_URL"
        var Twitter_PAGE_ACCESS_URL= "Twitter_PAGE_ACCESS_URL"
        /**
         * Built from FacebookGraph at load time with the version written into the path. It ends in
         * "?", so query parameters go straight after it, with no leading "&".
         */
        var InstaGramFeed= "$FacebookGraph/v19.0/INSTAGRAM_ACCOUNT_ID/media/?"
        /**
         * Vendor registration uses its own host and port and is not derived from BASEURL (with
         * "sam.baseurl" set it is that address's /vendor/api/). Callers append a path after the
         * trailing "/api/".
         */
        var VendorRegistration= standIn?.let { "$it/vendor/api/" } ?: "https://vendors.company.example:4439/api/"

    }

}
