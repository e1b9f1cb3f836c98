/*
 * Maps the vendor host's registration list onto Gson objects: Base holds Results, and each Results
 * pairs one Registration with one Document. Every value, including flags and dates, is a nullable
 * String, so any numeric or boolean meaning is left to whoever reads the field. Each key is
 * accepted under either spelling in its SerializedName, and when one of these objects is written
 * back out, Gson uses the first spelling. Many Registration fields also get a Kotlin function
 * shaped like a Java getter, renamed on the JVM so it does not clash with the property's own
 * getter.
 */
package com.obridex.sam.Models.Services.VRDataModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Vendor registrations from the vendor host (Registrations, GetApprovedRegistrations): Result is an array
 * of {registration, document}. Keys are read in PascalCase and in camelCase. The step flags are the
 * strings "0", "1" or "2". Serializable for the unified inbox.
 */
class VRCompaniesModel {

    /**
     * A response with no Result key, or a JSON null, leaves result null rather than empty, so
     * callers must check it before iterating.
     */
    data class Base(
        @SerializedName("Result") val result: List<Results>? = null
    ) : Serializable

    /**
     * Either half can be null on its own, for example a registration sent without a document
     * object. Only registration has a function alias; document is read through its property.
     */
    data class Results(
        @SerializedName(value = "registration", alternate = ["Registration"]) val registration: Registration? = null,
        @SerializedName(value = "document", alternate = ["Document"]) val document: Document? = null
    ) : Serializable {
        // The callers read these under other spellings.
        @JvmName("getRegistrationCall") fun getRegistration(): Registration? = registration
    }

    /**
     * Every parameter defaults to null, so Kotlin also emits a no-argument constructor, and Gson
     * sets only the keys that are present. Properties whose names start with "is", such as
     * isApprovedStep1 and isAllApproved, compile to JVM getters named exactly like the property
     * (isApprovedStep1()), not getIsApprovedStep1().
     */
    data class Registration(
        @SerializedName(value = "Id", alternate = ["id"]) val id: String? = null,
        @SerializedName(value = "Name", alternate = ["name"]) val name: String? = null,
        @SerializedName(value = "Email", alternate = ["email"]) val email: String? = null,
        @SerializedName(value = "DateTime", alternate = ["dateTime"]) val dateTime: String? = null,
        @SerializedName(value = "PassCode", alternate = ["passCode"]) val passCode: String? = null,
        @SerializedName(value = "CompanyName", alternate = ["companyName"]) val companyName: String? = null,
        @SerializedName(value = "Organization", alternate = ["organization"]) val organization: String? = null,
        @SerializedName(value = "OrganizationSector", alternate = ["organizationSector"]) val organizationSector: String? = null,
        @SerializedName(value = "Location", alternate = ["location"]) val location: String? = null,
        @SerializedName(value = "LanguageText", alternate = ["languageText"]) val languageText: String? = null,
        @SerializedName(value = "TradeLicense", alternate = ["tradeLicense"]) val tradeLicense: String? = null,
        @SerializedName(value = "IssueDate", alternate = ["issueDate"]) val issueDate: String? = null,
        @SerializedName(value = "ExpiryDate", alternate = ["expiryDate"]) val expiryDate: String? = null,
        @SerializedName(value = "PrimaryEmail", alternate = ["primaryEmail"]) val primaryEmail: String? = null,
        @SerializedName(value = "SecondaryEmail", alternate = ["secondaryEmail"]) val secondaryEmail: String? = null,
        @SerializedName(value = "FirstName", alternate = ["firstName"]) val firstName: String? = null,
        @SerializedName(value = "LastName", alternate = ["lastName"]) val lastName: String? = null,
        @SerializedName(value = "JobTitle", alternate = ["jobTitle"]) val jobTitle: String? = null,
        @SerializedName(value = "OtherJobTitle", alternate = ["otherJobTitle"]) val otherJobTitle: String? = null,
        @SerializedName(value = "PrimaryContactNumber", alternate = ["primaryContactNumber"]) val primaryContactNumber: String? = null,
        @SerializedName(value = "SecondaryContactNumber", alternate = ["secondaryContactNumber"]) val secondaryContactNumber: String? = null,
        @SerializedName(value = "Telephone", alternate = ["telephone"]) val telephone: String? = null,
        @SerializedName(value = "ContactPersonPrimaryEmail", alternate = ["contactPersonPrimaryEmail"]) val contactPersonPrimaryEmail: String? = null,
        @SerializedName(value = "ContactPersonSecondaryEmail", alternate = ["contactPersonSecondaryEmail"]) val contactPersonSecondaryEmail: String? = null,
        @SerializedName(value = "OwnerName", alternate = ["ownerName"]) val ownerName: String? = null,
        @SerializedName(value = "OwnerEmail", alternate = ["ownerEmail"]) val ownerEmail: String? = null,
        @SerializedName(value = "OwnerMobile", alternate = ["ownerMobile"]) val ownerMobile: String? = null,
        @SerializedName(value = "ClientReferenceName", alternate = ["clientReferenceName"]) val clientReferenceName: String? = null,
        @SerializedName(value = "ClientReferenceEmail", alternate = ["clientReferenceEmail"]) val clientReferenceEmail: String? = null,
        @SerializedName(value = "ClientReferenceMobile", alternate = ["clientReferenceMobile"]) val clientReferenceMobile: String? = null,
        @SerializedName(value = "ClientReferenceName2", alternate = ["clientReferenceName2"]) val clientReferenceName2: String? = null,
        @SerializedName(value = "ClientReferenceEmail2", alternate = ["clientReferenceEmail2"]) val clientReferenceEmail2: String? = null,
        @SerializedName(value = "ClientReferenceMobile2", alternate = ["clientReferenceMobile2"]) val clientReferenceMobile2: String? = null,
        @SerializedName(value = "ClientReferenceName3", alternate = ["clientReferenceName3"]) val clientReferenceName3: String? = null,
        @SerializedName(value = "ClientReferenceEmail3", alternate = ["clientReferenceEmail3"]) val clientReferenceEmail3: String? = null,
        @SerializedName(value = "ClientReferenceMobile3", alternate = ["clientReferenceMobile3"]) val clientReferenceMobile3: String? = null,
        @SerializedName(value = "Street", alternate = ["street"]) val street: String? = null,
        @SerializedName(value = "StreetNo", alternate = ["streetNo"]) val streetNo: String? = null,
        @SerializedName(value = "Building", alternate = ["building"]) val building: String? = null,
        @SerializedName(value = "City", alternate = ["city"]) val city: String? = null,
        @SerializedName(value = "CityText", alternate = ["cityText"]) val cityText: String? = null,
        @SerializedName(value = "ZipCode", alternate = ["zipCode"]) val zipCode: String? = null,
        @SerializedName(value = "CountryRegion", alternate = ["countryRegion"]) val countryRegion: String? = null,
        @SerializedName(value = "CountryRegionText", alternate = ["countryRegionText"]) val countryRegionText: String? = null,
        @SerializedName(value = "InternetAddress", alternate = ["internetAddress"]) val stringernetAddress: String? = null,
        @SerializedName(value = "VATTRN", alternate = ["vattrn"]) val VATTRN: String? = null,
        @SerializedName(value = "BankCountry", alternate = ["bankCountry"]) val bankCountry: String? = null,
        @SerializedName(value = "BankName", alternate = ["bankName"]) val bankName: String? = null,
        @SerializedName(value = "BankKey", alternate = ["bankKey"]) val bankKey: String? = null,
        @SerializedName(value = "BankAccount", alternate = ["bankAccount"]) val bankAccount: String? = null,
        @SerializedName(value = "IBAN", alternate = ["iban"]) val iBAN: String? = null,
        @SerializedName(value = "Currency", alternate = ["currency"]) val currency: String? = null,
        @SerializedName(value = "PaymentCurrency", alternate = ["paymentCurrency"]) val paymentCurrency: String? = null,
        @SerializedName(value = "PaymentMethod", alternate = ["paymentMethod"]) val paymentMethod: String? = null,
        @SerializedName(value = "PaymentMethodText", alternate = ["paymentMethodText"]) val paymentMethodText: String? = null,
        @SerializedName(value = "PaymentTerms", alternate = ["paymentTerms"]) val paymentTerms: String? = null,
        @SerializedName(value = "ProcurementCategory", alternate = ["procurementCategory"]) val procurementCategory: String? = null,
        @SerializedName(value = "YearsOperateInUAE", alternate = ["yearsOperateInUAE"]) val yearsOperateInUAE: String? = null,
        @SerializedName(value = "IsApprovedStep1", alternate = ["isApprovedStep1"]) val isApprovedStep1: String? = null,
        @SerializedName(value = "IsApprovedStep2", alternate = ["isApprovedStep2"]) val isApprovedStep2: String? = null,
        @SerializedName(value = "IsApprovedStep3", alternate = ["isApprovedStep3"]) val isApprovedStep3: String? = null,
        @SerializedName(value = "IsApprovedStep4", alternate = ["isApprovedStep4"]) val isApprovedStep4: String? = null,
        @SerializedName(value = "IsApprovedStep5", alternate = ["isApprovedStep5"]) val isApprovedStep5: String? = null,
        @SerializedName(value = "IsApprovedStep6", alternate = ["isApprovedStep6"]) val isApprovedStep6: String? = null,
        @SerializedName(value = "IsApprovedStep7", alternate = ["isApprovedStep7"]) val isApprovedStep7: String? = null,
        @SerializedName(value = "Step1RejectReason", alternate = ["step1RejectReason"]) val step1RejectReason: String? = null,
        @SerializedName(value = "Step2RejectReason", alternate = ["step2RejectReason"]) val step2RejectReason: String? = null,
        @SerializedName(value = "Step3RejectReason", alternate = ["step3RejectReason"]) val step3RejectReason: String? = null,
        @SerializedName(value = "Step4RejectReason", alternate = ["step4RejectReason"]) val step4RejectReason: String? = null,
        @SerializedName(value = "Step5RejectReason", alternate = ["step5RejectReason"]) val step5RejectReason: String? = null,
        @SerializedName(value = "Step6RejectReason", alternate = ["step6RejectReason"]) val step6RejectReason: String? = null,
        @SerializedName(value = "Step7RejectReason", alternate = ["step7RejectReason"]) val step7RejectReason: String? = null,
        @SerializedName(value = "IsAllApproved", alternate = ["isAllApproved"]) val isAllApproved: String? = null,
        @SerializedName(value = "IsAllLevelOneApproved", alternate = ["isAllLevelOneApproved"]) val isAllLevelOneApproved: String? = null,
        @SerializedName(value = "IsAllLevelTwoApproved", alternate = ["isAllLevelTwoApproved"]) val isAllLevelTwoApproved: String? = null,
        @SerializedName(value = "IsAllApprovedByProcurment", alternate = ["isAllApprovedByProcurment"]) val isAllApprovedByProcurment: String? = null,
        @SerializedName(value = "IsAllApprovedByFinance", alternate = ["isAllApprovedByFinance"]) val isAllApprovedByFinance: String? = null,
        @SerializedName(value = "UserLevelToShow", alternate = ["userLevelToShow"]) val userLevelToShow: String? = null
    ) : Serializable {
        // The callers read these under other spellings.
        @JvmName("getIdCall") fun getId(): String? = id
        // Like every …Call function here, getName() is its Kotlin name. On the JVM its name ends
        // in Call because the name property already compiles to getName(), so Java code calling
        // getName() reaches the property getter, which returns the same value.
        @JvmName("getNameCall") fun getName(): String? = name
        // email is separate from primaryEmail, secondaryEmail and the contact-person and owner
        // addresses, and each is null unless its own key is sent.
        @JvmName("getEmailCall") fun getEmail(): String? = email
        // The value is returned as sent, with no parsing, so its format is whatever the host
        // writes.
        @JvmName("getDateTimeCall") fun getDateTime(): String? = dateTime
        @JvmName("getPassCodeCall") fun getPassCode(): String? = passCode
        @JvmName("getCompanyNameCall") fun getCompanyName(): String? = companyName
        @JvmName("getOrganizationCall") fun getOrganization(): String? = organization
        @JvmName("getOrganizationSectorCall") fun getOrganizationSector(): String? = organizationSector
        @JvmName("getLocationCall") fun getLocation(): String? = location
        // Only the text form of the language has a field here; there is no separate language code
        // to fall back on.
        @JvmName("getLanguageTextCall") fun getLanguageText(): String? = languageText
        @JvmName("getTradeLicenseCall") fun getTradeLicense(): String? = tradeLicense
        @JvmName("getIssueDateCall") fun getIssueDate(): String? = issueDate
        // TradeLicense, IssueDate and ExpiryDate stay strings, so comparing or sorting the dates
        // needs explicit parsing by the caller.
        @JvmName("getExpiryDateCall") fun getExpiryDate(): String? = expiryDate
        @JvmName("getPrimaryEmailCall") fun getPrimaryEmail(): String? = primaryEmail
        @JvmName("getSecondaryEmailCall") fun getSecondaryEmail(): String? = secondaryEmail
        @JvmName("getFirstNameCall") fun getFirstName(): String? = firstName
        @JvmName("getLastNameCall") fun getLastName(): String? = lastName
        @JvmName("getJobTitleCall") fun getJobTitle(): String? = jobTitle
        @JvmName("getOtherJobTitleCall") fun getOtherJobTitle(): String? = otherJobTitle
        // Contact numbers are kept as strings, so a leading zero or a "+" survives where a numeric
        // type would drop it.
        @JvmName("getPrimaryContactNumberCall") fun getPrimaryContactNumber(): String? = primaryContactNumber
        @JvmName("getSecondaryContactNumberCall") fun getSecondaryContactNumber(): String? = secondaryContactNumber
        @JvmName("getTelephoneCall") fun getTelephone(): String? = telephone
        @JvmName("getContactPersonPrimaryEmailCall") fun getContactPersonPrimaryEmail(): String? = contactPersonPrimaryEmail
        @JvmName("getContactPersonSecondaryEmailCall") fun getContactPersonSecondaryEmail(): String? = contactPersonSecondaryEmail
        @JvmName("getOwnerNameCall") fun getOwnerName(): String? = ownerName
        @JvmName("getOwnerEmailCall") fun getOwnerEmail(): String? = ownerEmail
        @JvmName("getOwnerMobileCall") fun getOwnerMobile(): String? = ownerMobile
        // Only the first client reference has functions. The …2 and …3 name, email and mobile
        // values are reachable only through their properties.
        @JvmName("getClientReferenceNameCall") fun getClientReferenceName(): String? = clientReferenceName
        @JvmName("getClientReferenceEmailCall") fun getClientReferenceEmail(): String? = clientReferenceEmail
        @JvmName("getClientReferenceMobileCall") fun getClientReferenceMobile(): String? = clientReferenceMobile
        // Address parts come as separate strings (street, streetNo, building, city, zipCode,
        // countryRegion), and nothing here joins them into one line.
        @JvmName("getStreetCall") fun getStreet(): String? = street
        @JvmName("getStreetNoCall") fun getStreetNo(): String? = streetNo
        @JvmName("getBuildingCall") fun getBuilding(): String? = building
        // For city, countryRegion and paymentMethod, only the …Text variant has a function; the
        // plain values are read through their properties.
        @JvmName("getCityTextCall") fun getCityText(): String? = cityText
        @JvmName("getZipCodeCall") fun getZipCode(): String? = zipCode
        @JvmName("getCountryRegionTextCall") fun getCountryRegionText(): String? = countryRegionText
        // This is a Kotlin name for stringernetAddress. Its getter compiles to
        // getInternetAddress(), which is why the function on the next line needs its own JVM name.
        val internetAddress: String? get() = stringernetAddress
        @JvmName("getInternetAddressCall") fun getInternetAddress(): String? = stringernetAddress
        // stringernetAddress itself compiles to getStringernetAddress(), so this function is
        // renamed too. Java therefore reaches the value through getInternetAddress() and
        // getStringernetAddress(), and through the two …Call names.
        @JvmName("getStringernetAddressCall") fun getStringernetAddress(): String? = stringernetAddress
        // VATTRN and vATTRN would both compile to getVATTRN(), so this one becomes vATTRNAlias().
        // vattrn below compiles to getVattrn() and needs no renaming.
        @get:JvmName("vATTRNAlias") val vATTRN: String? get() = VATTRN
        val vattrn: String? get() = VATTRN
        // Four Kotlin names (VATTRN, vATTRN, vattrn and getVATTRN()) all return the one field
        // filled from "VATTRN" or "vattrn".
        @JvmName("getVATTRNCall") fun getVATTRN(): String? = VATTRN
        @JvmName("getBankCountryCall") fun getBankCountry(): String? = bankCountry
        @JvmName("getBankNameCall") fun getBankName(): String? = bankName
        @JvmName("getBankKeyCall") fun getBankKey(): String? = bankKey
        @JvmName("getBankAccountCall") fun getBankAccount(): String? = bankAccount
        // iban compiles to getIban(), which differs in case from iBAN's getIBAN(), so only IBAN
        // and getIBAN() below need new JVM names.
        val iban: String? get() = iBAN
        @get:JvmName("IBANAlias") val IBAN: String? get() = iBAN
        @JvmName("getIBANCall") fun getIBAN(): String? = iBAN
        // currency and paymentCurrency are separate keys, so either can be null while the other is
        // set.
        @JvmName("getCurrencyCall") fun getCurrency(): String? = currency
        @JvmName("getPaymentCurrencyCall") fun getPaymentCurrency(): String? = paymentCurrency
        @JvmName("getPaymentMethodTextCall") fun getPaymentMethodText(): String? = paymentMethodText
        @JvmName("getPaymentTermsCall") fun getPaymentTerms(): String? = paymentTerms
        @JvmName("getProcurementCategoryCall") fun getProcurementCategory(): String? = procurementCategory
        @JvmName("getYearsOperateInUAECall") fun getYearsOperateInUAE(): String? = yearsOperateInUAE
        // Because isApprovedStep1 compiles to isApprovedStep1(), this capitalized alias keeps the
        // plain getIsApprovedStep1() getter. The function on the next line is the one that has to
        // be renamed.
        val IsApprovedStep1: String? get() = isApprovedStep1
        // The flag is a string, so callers must compare it with a string literal rather than a
        // number, and null means the key was not sent. Steps 2 to 7 below follow the same pattern.
        @JvmName("getIsApprovedStep1Call") fun getIsApprovedStep1(): String? = isApprovedStep1
        val IsApprovedStep2: String? get() = isApprovedStep2
        @JvmName("getIsApprovedStep2Call") fun getIsApprovedStep2(): String? = isApprovedStep2
        val IsApprovedStep3: String? get() = isApprovedStep3
        @JvmName("getIsApprovedStep3Call") fun getIsApprovedStep3(): String? = isApprovedStep3
        val IsApprovedStep4: String? get() = isApprovedStep4
        @JvmName("getIsApprovedStep4Call") fun getIsApprovedStep4(): String? = isApprovedStep4
        val IsApprovedStep5: String? get() = isApprovedStep5
        @JvmName("getIsApprovedStep5Call") fun getIsApprovedStep5(): String? = isApprovedStep5
        val IsApprovedStep6: String? get() = isApprovedStep6
        @JvmName("getIsApprovedStep6Call") fun getIsApprovedStep6(): String? = isApprovedStep6
        val IsApprovedStep7: String? get() = isApprovedStep7
        @JvmName("getIsApprovedStep7Call") fun getIsApprovedStep7(): String? = isApprovedStep7
        // Reject reasons have functions for all seven steps. The overall values (isAllApproved,
        // isAllLevelOneApproved, isAllLevelTwoApproved, isAllApprovedByProcurment,
        // isAllApprovedByFinance, userLevelToShow) are reachable only through their properties.
        @JvmName("getStep1RejectReasonCall") fun getStep1RejectReason(): String? = step1RejectReason
        @JvmName("getStep2RejectReasonCall") fun getStep2RejectReason(): String? = step2RejectReason
        @JvmName("getStep3RejectReasonCall") fun getStep3RejectReason(): String? = step3RejectReason
        @JvmName("getStep4RejectReasonCall") fun getStep4RejectReason(): String? = step4RejectReason
        @JvmName("getStep5RejectReasonCall") fun getStep5RejectReason(): String? = step5RejectReason
        @JvmName("getStep6RejectReasonCall") fun getStep6RejectReason(): String? = step6RejectReason
        // Each step from 1 to 7 has exactly one approval flag and one reject reason, and the two
        // are independent strings with no check that they agree.
        @JvmName("getStep7RejectReasonCall") fun getStep7RejectReason(): String? = step7RejectReason
    }

    /**
     * files, fileName and fileext are separate strings, and nothing here joins the name and
     * extension or decodes files. The extension key is accepted as "Fileext" or "fileext", with
     * that exact casing.
     */
    data class Document(
        @SerializedName(value = "Files", alternate = ["files"]) val files: String? = null,
        @SerializedName(value = "FileName", alternate = ["fileName"]) val fileName: String? = null,
        @SerializedName(value = "Fileext", alternate = ["fileext"]) val fileext: String? = null
    ) : Serializable
}
