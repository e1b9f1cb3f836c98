/*
 * Declares the app's shared values as static fields of a single class. Final strings hold fixed
 * text: keys, HTTP header names, media types, codes, status words and notification titles.
 * Non-final fields act as process-wide state and start at the defaults shown each time the class
 * is loaded. They are plain statics with no locking, so a read returns whatever was last assigned.
 * Many start as their own name: sessionId starts as "sessionId", so a read before any assignment
 * gives that word, not null.
 */
package com.obridex.sam.Helpers;

import android.app.Activity;

public class ConstantValues {

    /**
     * Not final and starts true. Any code can change it at runtime, and the new value then holds
     * for the rest of the process until it is assigned again.
     */
    public static boolean isProduction = true;

    public static final String PO_A_NF_1 = "PO Approval Notification";
    public static final String WN = "What's New";
    public static final String PRNumber = "PRNumber";
    public static final String PRItem = "PRItem";
    public static final String Quantity = "Quantity";
    public static final String Unit = "Unit";
    public static final String StorageLocation = "StorageLocation";
    public static final String SE_C_NF = "Service Entry Create Notification";
    public static final String GR_C_NF = "Goods Receipt Create Notification";
    /**
     * Starts as its own name, so until something assigns a real value, reading it returns the
     * literal "xapiKey" and never null.
     */
    public static String xapiKey = "xapiKey";
    /**
     * The count is kept as text, not as a number, so arithmetic needs a parse first:
     * Integer.parseInt("0") gives 0. If a non-numeric string is assigned later, that parse throws
     * NumberFormatException.
     */
    public static String notificationCount = "0";
    public static final String key = "key";
    public static final String DocNo = "DocNo";
    public static final String PostingDate = "PostingDate";
    public static final String DocumentDate = "DocumentDate";
    public static final String Service = "Service";
    public static final String Value = "Value";
    public static final String LineNo = "LineNo";
    public static final String EntrySheetNo = "EntrySheetNo";
    public static final String ExtLine = "ExtLine";
    public static final String ShortText = "ShortText";
    public static final String QtyUE = "QtyUE";
    public static final String AvaQty = "AvaQty";
    public static final String ActQty = "ActQty";
    public static final String ActValue = "ActValue";
    public static final String Currency = "Currency";
    public static final String QtyPosted = "QtyPosted";
    public static final String Plant = "Plant";
    public static final String Material = "Material";
    public static final String selectedQTY = "selectedQTY";
    public static final String POItem = "POItem";
    public static final String PONumber = "PONumber";
    public static final String InternetAddress = "InternetAddress";


    /**
     * These four are mutable and start as their own names, so isEmpty() is false even before any
     * assignment. Telling the default from a real value means comparing against the name itself.
     */
    public static  String msToken = "msToken";
    public static  String email = "email";
    public static String EAMIL = "EAMIL";
    public static  String fullName = "fullName";


    /**
     * The base has no trailing slash, so any path appended to it must begin with "/" to form a
     * valid address.
     */
    public static final String base = "https://app.company.example";
    /**
     * Codes and phrases are compared as exact, case-sensitive text: "MPOA".equals("mpoa") is
     * false. The phrases contain spaces that must match too.
     */
    public static final String tm_MPOA ="MPOA";
    public static final String tm_MPOR ="MPOR";
    public static final String tm_MPIA ="MPIA";
    public static final String tm_MPIR ="MPIR";
    public static final String tm_pi_po_approve_reject ="pi po approve reject";
    public static final String tm_Attendance_Correction_approve_reject ="Attendance Correction approve reject";
    public static final String tm_Attendance_Correction ="Attendance Correction";




    /**
     * The colon forms here and the underscore forms further down never equal each other:
     * "ZD:MM_PR_DISP".equals("ZD_MM_PR_DISP") is false.
     */
    public static final String ZDMM_CONTRACTS_DISP = "ZD:MM_CONTRACTS_DISP";
    public static final String ZDMM_CONTRACTS_DISP_GBL = "ZD:MM_CONTRACTS_DISP_GBL";
    public static final String ZD_MM_CONTRACTS_RELEASE_GLOBAL = "ZD:MM_CONTRACTS_RELEASE_GLOBAL";
    public static final String ZD_MM_APPROVER1_T = "ZD_MM_APPROVER1_T";
    public static final String ZD_MM_CO_APPR1_T = "ZD_MM_CO_APPR1_T";
    public static final String ZD_MM_CONTRACTS_RELEASE = "ZD:MM_CONTRACTS_RELEASE";
    public static final String ZD_MM_PO_DISP = "ZD:MM_PO_DISP" ;
    public static final String ZD_MM_PO_APPR1_T = "ZD_MM_PO_APPR1_T";
    public static final String ZD_MM_PO_RELEASE = "ZD:MM_PO_RELEASE" ;
    public static final String ZD_MM_PR_CM = "ZD:MM_PR_CM";
    public static final String ZD_MM_PR_DISP = "ZD:MM_PR_DISP";
    public static final String ZD_MM_PR_RELEASE ="ZD:MM_PR_RELEASE";
    /**
     * Each of these ends in "/", so joining them needs no extra separator: MK + "MK_TW/" equals
     * MK_TW, and MK + "MK_FB/" equals MK_FB.
     */
    public static final String MK_TW = "MK/MK_TW/" ;
    public static final String MK_FB = "MK/MK_FB/";
    public static final String MK = "MK/";

    public static final String ZD_GRN_SES_T = "ZD:GRN_SES_T";
    public static final String ZD_MM_GRN_SES = "ZD:MM_GRN_SES";


    /**
     * The trailing underscore lets a suffix be appended directly. ZD_MM_CPR_ + "1100" gives
     * "ZD_MM_CPR_1100", which equals ZD_MM_CPR_1100. ZD_MM_SES_, ZD_MM_DPR_ and ZD_MM_MIGO_ pair
     * with their own 1100 constants the same way.
     */
    public static final String MM_PR_CM_ = "MM_PR_CM_";
    public static final String ZD_MM_CPR_ = "ZD_MM_CPR_";
    public static final String ZD_MM_CPR_1100 = "ZD_MM_CPR_1100";
    public static final String ZD_MM_SES_ = "ZD_MM_SES_";
    public static final String MM_GRN_SES_CM_ = "MM_GRN_SES_CM_";
    public static final String ZD_MM_SES_1100 = "ZD_MM_SES_1100";
    public static final String ZD_MM_DMDC_1100 = "ZD_MM_DMDC_1100";

    public static final String ZD_MM_DPR_ = "ZD_MM_DPR_";
    public static final String ZD_MM_DPO = "ZD_MM_DPO";
    public static final String ZD_MM_DPR_1100 = "ZD_MM_DPR_1100";
    public static final String ZD_MM_MIGO_ = "ZD_MM_MIGO_";
    public static final String ZD_MM_MIGO_1100 = "ZD_MM_MIGO_1100";
    public static final String ZD_MM_APR = "ZD_MM_APR";

    public static final String ZD_MM_MIS_CLERK_1100 = "ZD_MM_MIS_CLERK_1100";
    public static final String ZD_MM_CREATE_GRN = "ZD_MM_CREATE_GRN";

    public static final String ZD_MM_CPO_1100_T = "ZD_MM_CPO_1100_T";
    public static final String ZD_MM_APC = "ZD_MM_APC=";

    public static final String ZD_MM_CPR_1100_T = "ZD_MM_CPR_1100_T";
    public static final String ZD_MM_APPR_SES_1100 = "ZD_MM_APPR_SES_1100";

    public static final String ZD_MM_APO = "ZD_MM_APO";
    public static final String ZD_MM_DC = "ZD_MM_DC";
    public static final String ZD_MM_APPZ = "ZD_MM_APPZ";
    public static final String ZD_MM_APPY = "ZD_MM_APPY";
    public static final String ME53N = "ME53N";
    public static final String ME54N = "ME54N";
    public static final String ME22N = "ME22N";
    public static final String ME23N = "ME23N";
    public static final String ME29N = "ME29N";
    public static final String MK_XAAK = "MK/MK_XAAK/";
    public static final String ZD_MM_DGRN = "ZD_MM_DGRN";

    public static final String ZSAP_UI2_MM_CREATE_PR = "ZSAP_UI2_MM_CREATE_PR";
    public static final String ZSAP_UI2_MM_DPC = "ZSAP_UI2_MM_DPC";
    public static final String ZSAP_UI2_MM_APRV_PR = "ZSAP_UI2_MM_APRV_PR";
    public static final String ZSAP_UI2_MM_APRV_PO = "ZSAP_UI2_MM_APRV_PO";
    public static final String ZSAP_UI2_MM_DPO = "ZSAP_UI2_MM_DPO";
    public static final String ZSAP_UI2_MM_APRV_PC = "ZSAP_UI2_MM_APRV_PC";

    /**
     * Same own-name defaults. With the empty cookieValue prefix, cookieValue + sessionId before
     * any assignment is just "sessionId".
     */
    public static  String sfToken = "sfToken";
    public static  String sessionId = "sessionId";
    public static  String uName = "uName";
    public static  String userId = "userId";

    public static  String csrfToken = "csrfToken";
    /**
     * These are boxed Boolean, not boolean. They start false, but if one is ever assigned null,
     * using it in an if or with ! unboxes it and throws NullPointerException.
     * Boolean.TRUE.equals(x) returns false for null instead.
     */
    public static  Boolean isCHLoaded = false;
    public static  Boolean isCHApprover = false;

    public static  Boolean firstLogin = false;
    public static  Boolean isVendorRols = false;
    /**
     * The text lacks the leading "<!", so only a substring test finds it. "<!DOCTYPE
     * html>".contains(htmlError) is true, equals is false, and a lowercase "<!doctype html>" does
     * not contain it.
     */
    public static final String htmlError = "DOCTYPE html" ;
    public static final String oneOrMoreError = "One or more errors occurred" ;
    /**
     * The apostrophe is the typographic U+2019, not the plain one. Text typed with an ASCII
     * apostrophe will therefore not equal this string.
     */
    public static final String oneOrMoreErrorReplace = "You Don’t have access please contact Administrator" ;
    public static final String unauthorized = "Unauthorized";

    public static  String vrRoleId = "";
    public static  Boolean isInboxFilterRols = false;
    /**
     * Upper case with spaces. These do not equal the lowercase status words further down:
     * "APPROVED".equals("approved") is false.
     */
    public static final String TO_APPROVE = "TO APPROVE" ;
    public static final String APPROVED = "APPROVED" ;
    public static final String REJECTED = "REJECTED" ;
    public static final String CURRENT_APPROVER = "CURRENT APPROVER" ;
    public static final String DOCUMENT_CREATED = "DOCUMENT CREATED" ;
    public static final String RELEASED = "RELEASED" ;
    /**
     * A single asterisk. "*".equals(x) holds only for that one-character string, not for a string
     * that merely contains it.
     */
    public static final String FULL_ACCESS = "*" ;





    public static  String NativeAndroid = "NativeAndroid";

    public static final String displayName = "displayName" ;
    public static final String photoUrl = "photoUrl" ;
    /**
     * HTTP treats header names as case-insensitive, but String.equals does not. This exact
     * spelling is the one written out.
     */
    public static final String ContentType = "Content-Type" ;
    public static final String cookie = "Cookie" ;
    public static final String xCRFToken = "X-CSRF-Token" ;
    /**
     * Prefixes put before the session id and the CSRF token in those two headers; both are empty,
     * so the headers carry the bare values, as the other screens send them.
     */
    public static final String cookieValue = "" ;
    public static final String xCRFTokenValue = "" ;
    /**
     * Same value as application_json, so the two are interchangeable. APIVERSION is text:
     * "1.0".equals("1") is false.
     */
    public static final String Api_Content_Type = "application/json" ;
    public static final String APIVERSION = "1.0" ;
    /**
     * Document type code sent first in the SES request bodies.
     */
    public static final String SES = "SES" ;
    public static final String XAppApiKey = "X-AppApiKey" ;
    public static final String XRequestedWith = "X-Requested-With" ;
    public static final String isCheck = "isCheck" ;

    /**
     * Id here and id further down differ only in case, so they name different keys in any
     * case-sensitive map.
     */
    public static final String Id = "Id";
    public static final String UserName = "UserName";
    public static final String Password = "Password";
    public static final String SessionID = "SessionID";
    public static final String Token = "Token";
    public static final String VenPrf = "VenPrf";
    public static final String bulkReject = "bulkReject";







    public static final String application_json = "application/json" ;
    public static final String applicationXml = "application/xml";
    public static final String multipart_form_data = "multipart/form-data";

    public static final String TMMS = "TMMS" ;
    public static final String id = "id" ;
    public static final String name = "name" ;
    /**
     * pending is capitalized while approved, rejected and cancelled are lowercase. A status of
     * "pending" therefore does not equal it without equalsIgnoreCase.
     */
    public static final String pending = "Pending" ;
    public static final String approved = "approved" ;
    public static final String rejected = "rejected" ;
    public static final String cancelled = "cancelled" ;

    public static final String mail = "mail" ;
    public static final String userPrincipalName = "userPrincipalName" ;
    public static final String jobTitle = "jobTitle" ;
    public static final String officeLocation = "officeLocation" ;
    public static final String employeeId = "employeeId" ;
   public static final String testAccont = "test.user@company.example" ;

    public static  String vrCompanyLogo = "vrCompanyLogo";
    /**
     * The text begins with a colon and a space so it can follow other text directly: "Approved" +
     * fromMobileAppAndroid gives "Approved: Portal Mobile App".
     */
    public static String fromMobileAppAndroid = ": Portal Mobile App";
    /**
     * A boolean flag that starts false. It can only be on or off.
     */
    public static boolean REQUEST_CODE_ACTIVITYS = false;
    /**
     * Starts as its own name, like the other mutable keys, until it is assigned.
     */
    public  static String timeTypeProfileCode = "timeTypeProfileCode";

    public static final String MC = "MC";
    public static final String MIGO = "MIGO";
    public static final String ML81N = "ML81N";
    public static final String ME32K = "ME32K";
    public static final String ME33K = "ME33K";
    public static final String ME35K = "ME35K";
    public static final String ME51N = "ME51N";
    public static final String ME52N = "ME52N";
    /**
     * Lowercase spelling of the same header as xCRFToken. "X-CSRF-Token".equals(TOKEN) is false,
     * so matching the two needs equalsIgnoreCase.
     */
    public static final String TOKEN = "x-csrf-token";
    /**
     * All these flags start false and are plain statics. A value set during one session stays in
     * place for the rest of the process unless something resets it.
     */
    public static  boolean canDisplayPR = false;
    public static  boolean canCreatePR = false;
    public static  boolean canApprovePR= false;
    public static  boolean canDisplayCO = false;
    public static  boolean canApproveCO= false;
    public static  boolean canDisplayPO = false;
    public static  boolean canApprovePO = false;
    public static  boolean canCreatePO = false;
    public static  boolean canGenerateGRN = false;
    public static  boolean canDisplayGRN= false;
    public static  boolean canGenerateSES= false;
    public static  boolean canDisplaySES= false;
    public static  boolean canApproveSES= false;
    public static  boolean localNotify = false;
    public static  boolean isManagerTN = false;
    public static  boolean isManagerSS = false;
    public static  boolean canApproveLeaveRequest = false;

    /**
     * Leave_Request and leave_request differ only in the first letter's case. A case-insensitive
     * comparison cannot tell them apart.
     */
    public static final String Leave_Request = "Leave_Request";
    public static final String Vendor_Approval = "Vendor_Approval";
    public static final String leave_request = "leave_request";
    public static final String leave_request_approved = "leave_request_approved";
    public static final String leave_requeast_approval = "Leave Request Approval";

    /**
     * Titles are matched as whole strings. PO_A_NF_1 ("PO Approval Notification") and PO_A_NF
     * ("Purchase Order Approval Notification") are different texts, and PC_A_C_NF starts with
     * "Purchase Contract" while PC_A_NF starts with "Contract".
     */
    public static final String PR_C_NF = "PR Create Notification";
    public static final String PR_C_A_NF = "PR Create Approval Notification";
    public static final String PR_A_NF = "PR Approval Notification";
    public static final String PR_A_CNF = "PR Approval Completion Notification";

    public static final String PO_C_A_NF = "Purchase Order Create Approval Notification";
    public static final String PO_A_NF = "Purchase Order Approval Notification";
    public static final String PO_A_C_NF = "Purchase Order Approval Completion Notification";


    public static final String PC_C_A_NF = "Contract Create Approval Notification";
    public static final String PC_A_NF = "Contract Approval Notification";
    public static final String PC_A_C_NF = "Purchase Contract Approval Completion Notification";


    public static  boolean isMuted = false;
    /**
     * Starts null and stays whatever was last assigned. Every read must allow for null until
     * something sets it.
     */
    public static  Activity activity = null;
    public static  boolean canTakeScreenshot = false;
    public static  boolean isDialogVisible = false;



    public static final String pTypeNT = "pTypeNT" ;
    /**
     * Exact text, including the space and the period in "Purch. Mngr 1800". Any comparison must
     * match these characters one for one.
     */
    public static final String PrOf1800 = "Purchase officer1800" ;
    public static final String PrMgr1800 = "Purch. Mngr 1800" ;





    public static  String Name = "Name";
    public static  String Email = "Email";
    public static  String PassCode = "PassCode";

    public static String Organization = "Organization";
    /**
     * Unlike its neighbours, it starts empty rather than as its own name.
     */
    public static String Location = "";
    public static String OrganizationSector= "OrganizationSector";
    public static String CompanyName= "CompanyName";
    public static String LanguagePreference = "LanguagePreference";
    public static String TradeLicense= "TradeLicense";
    public static String IssueDate = "IssueDate";
    public static String ExpiryDate= "ExpiryDate";
    public static String PrimaryEmail= "PrimaryEmail";
    public static String SecondaryEmail= "SecondaryEmail";
    public static String Telephone= "Telephone";
    public static String StringernetAddress= "StringernetAddress";
    public static String YearsOperateInUAE= "YearsOperateInUAE";
    public static String CountryRegion= "CountryRegion";
    public static String City= "City";
    public static String ZipCode= "ZipCode";
    public static String Street= "Street";
    public static String StreetNo = "StreetNo";
    public static String Building = "Building";
    public static String FirstName = "FirstName";
    public static String LastName = "LastName";
    public static String JobTitle = "JobTitle";
    public static String OtherJobTitle = "OtherJobTitle";
    public static String PrimaryContactNumber = "PrimaryContactNumber";
    public static String SecondaryContactNumber = "SecondaryContactNumber";
    public static String ContactPersonPrimaryEmail= "ContactPersonPrimaryEmail";
    public static String ContactPersonSecondaryEmail= "ContactPersonSecondaryEmail";

    public static String BankName= "BankName";
    public static String BankCountry= "BankCountry";
    public static String BankKey = "BankKey";
    public static String BankAccount= "BankAccount";
    public static String IBAN= "IBAN";
    public static String VATTRN= "VATTRN";
    public static String PaymentMethod = "PaymentMethod";
    public static String PaymentCurrency = "PaymentCurrency";
    public static String PaymentTerms= "PaymentTerms";
    public static String ProcurementCategory= "ProcurementCategory";

    public static String DateTime= "DateTime";
    /**
     * Steps run from 1 to 7, each with a matching reject-reason key. Building a key as
     * "IsApprovedStep" + 3 gives "IsApprovedStep3", the same text as IsApprovedStep3.
     */
    public static String IsApprovedStep1= "IsApprovedStep1";
    public static String IsApprovedStep2= "IsApprovedStep2";
    public static  String IsApprovedStep3= "IsApprovedStep3";
    public static String IsApprovedStep4= "IsApprovedStep4";
    public static String IsApprovedStep5= "IsApprovedStep5";
    public static String IsApprovedStep6= "IsApprovedStep6";
    public static String IsApprovedStep7= "IsApprovedStep7";

    public static String Step1RejectReason= "Step1RejectReason";
    public static String Step2RejectReason= "Step2RejectReason";
    public static String Step3RejectReason= "Step3RejectReason";
    public static String Step4RejectReason= "Step4RejectReason";
    public static String Step5RejectReason= "Step5RejectReason";
    public static String Step6RejectReason= "Step6RejectReason";
    public static String Step7RejectReason= "Step7RejectReason";

    public static String OwnerName= "OwnerName";
    public static String OwnerEmail = "OwnerEmail";
    public static String OwnerMobile= "OwnerMobile";
    /**
     * The first reference set has no number, while the second and third end in 2 and 3.
     * "ClientReferenceName" + i matches only for i = 2 or 3; the first set needs the bare name.
     */
    public static String ClientReferenceName= "ClientReferenceName";
    public static String ClientReferenceEmail= "ClientReferenceEmail";
    public static String ClientReferenceMobile= "ClientReferenceMobile";
    public static String ClientReferenceName2= "ClientReferenceName2";
    public static String ClientReferenceEmail2= "ClientReferenceEmail2";
    public static String ClientReferenceMobile2= "ClientReferenceMobile2";
    public static String ClientReferenceName3= "ClientReferenceName3";
    public static String ClientReferenceEmail3= "ClientReferenceEmail3";
    public static String ClientReferenceMobile3= "ClientReferenceMobile3";
    public static String IsAllLevelOneApproved= "IsAllLevelOneApproved";
    public static String IsAllLevelTwoApproved= "IsAllLevelTwoApproved";



    /**
     * Four file keys, all mutable, with lowercase underscore values unlike the other keys here.
     */
    public static  String KEY_FILE_NAME = "file_name";

    public static  String KEY_FILE_TYPE = "file_type";

    public static  String KEY_FILE_URI = "file_uri";

    public static  String KEY_FILE_URL = "file_url";

    /**
     * If these feed an Android notification channel, CHANNEL_ID identifies it while the name and
     * description are only shown to the user. Posting with NotificationManager.notify and the
     * fixed NOTIFICATION_ID 100 replaces the earlier notification that used the same id.
     */
    public static  String CHANNEL_NAME = "Download File";

    public static  String CHANNEL_DESC = "Download file using work manager";

    public static  String CHANNEL_ID = "channel_100";

    public static  int NOTIFICATION_ID = 100;










}
