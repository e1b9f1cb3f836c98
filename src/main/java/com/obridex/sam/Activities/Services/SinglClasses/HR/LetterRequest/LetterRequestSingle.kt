/*
 * Drives one form through a chain of network calls that all go through call(), whose shared
 * pendingCalls counter keeps the spinner up while any call is outstanding. onCreate queues the
 * user, company, bank and country lookups one after another without waiting. The user lookup sets
 * selectedCompany and then loads that company's letters; picking another company reloads them. The
 * chosen letter's Language is the one source of isArabic(), which decides the bank name shown and
 * sent and the country list loaded, so a language change clears the bank and country picks.
 * requestLetter reads the selections at tap time, posts them, writes the returned PDF and passes
 * it on by intent.
 */
package com.obridex.sam.Activities.Services.SinglClasses.HR.LetterRequest

import android.accounts.AccountManager
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.util.Base64
import android.view.View
import android.view.Window
import android.widget.Filterable
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.FileProvider
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.toolbox.JsonObjectRequest
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obridex.sam.Activities.BaseActivityForDrawer
import com.obridex.sam.Activities.Profile.Profile
import com.obridex.sam.Activities.QRProfileScreen
import com.obridex.sam.Activities.Services.SinglClasses.Inbox.InboxSingleScreen
import com.obridex.sam.Adapters.ServicesAdapters.HRDashboard.LetterRequest.BanksListAdapter
import com.obridex.sam.Adapters.ServicesAdapters.HRDashboard.LetterRequest.CompaniesListAdapter
import com.obridex.sam.Adapters.ServicesAdapters.HRDashboard.LetterRequest.CountriesListAdapter
import com.obridex.sam.Adapters.ServicesAdapters.HRDashboard.LetterRequest.LetterTypeListAdapter
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Interfaces.CustomListItemClickGeneric
import com.obridex.sam.Models.Services.HR.LetterRequest.GetBankListModel
import com.obridex.sam.Models.Services.HR.LetterRequest.GetCompanyListModel
import com.obridex.sam.Models.Services.HR.LetterRequest.GetCountriesListModel
import com.obridex.sam.Models.Services.HR.LetterRequest.GetLettersListModel
import com.obridex.sam.Models.Services.HR.LetterRequest.GetUserInformationModel
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton
import com.obridex.sam.databinding.ActivityLetterRequestSingleBinding
import java.io.File
import org.json.JSONObject

/**
 * HR letter request of the "Single" screens (HR tile 413): the user's company (from
 * GetUserInformation, changeable from GetCompanyList), one of the company's letters
 * (GetLettersList), a bank for a salary transfer letter (GetBankList, or a typed name), a country
 * for an embassy letter (GetCountriesList, the Arabic list for an Arabic letter) and a comment.
 * GetLetterWithUserInformation answers with the letter as a base64 PDF, which is saved in the
 * Downloads folder that LetterDownloads lists, then opened, or handed to an e-mail app.
 */
class LetterRequestSingle : BaseActivityForDrawer() {

    lateinit var binding: ActivityLetterRequestSingleBinding
    /**
     * Null until GetUserInformation answers; until then requestLetter sends the account's user id
     * as EmpId.
     */
    var userInformation: GetUserInformationModel.Results? = null
    /**
     * Company code sent to GetLettersList and with the letter request; it stays "" when neither
     * the user lookup nor a company pick gives a code.
     */
    var selectedCompany: String = ""
    /**
     * Its Language decides isArabic(); a null value, before any pick or after a company change,
     * counts as English.
     */
    var selectedLetter: GetLettersListModel.Results? = null
    /**
     * Cleared together with selectedCountry whenever the letter language changes, because the bank
     * name shown and sent depends on that language.
     */
    var selectedBank: GetBankListModel.Results? = null
    var selectedCountry: GetCountriesListModel.Results? = null
    /**
     * Filled by GetBankList; the bank dialog shows whatever is here at tap time, which is empty
     * until that call answers.
     */
    private var banks: List<GetBankListModel.Results> = emptyList()
    /**
     * Replaced by each gettingCountries answer, in English or in Arabic.
     */
    private var countries: List<GetCountriesListModel.Results> = emptyList()
    /**
     * Calls started by call() and not yet answered; progress() shows the spinner while it is above
     * zero.
     */
    private var pendingCalls = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLetterRequestSingleBinding.inflate(layoutInflater)
        findViewById<DrawerLayout>(R.id.drawerLayout).addView(binding.root, 0)
        // The bank and country rows stay hidden until lettersDialog picks a letter whose name
        // contains TRANSFER or EMBASSY.
        binding.llBankList.visibility = View.GONE
        binding.llCountryList.visibility = View.GONE
        // The letters are loaded only from this call's callback, once the company code is known.
        gettingUserInformation()
        // The company row gets its click handler only inside this callback, so taps made before
        // GetCompanyList answers do nothing.
        call(Request.Method.GET, APIURLS.GetCompanyList, null) { response ->
            val companies: List<GetCompanyListModel.Results> = list(response.optJSONArray("Result")?.toString())
            binding.rlReasonsList.setOnClickListener {
                // lateinit lets the pick callback, which is built before the dialog exists,
                // dismiss it; a pick can only happen after listDialog has shown the dialog.
                lateinit var dialog: Dialog
                val adapter = CompaniesListAdapter(this, companies, click<GetCompanyListModel.Results> {
                    binding.tvCompanyList.text = it.compDescription
                    selectedCompany = it.compCode ?: ""
                    // Read before selectedLetter is cleared, because isArabic() turns false once
                    // the letter is gone.
                    val wasArabic = isArabic()
                    selectedLetter = null
                    binding.tvLetterList.text = ""
                    binding.llBankList.visibility = View.GONE
                    binding.llCountryList.visibility = View.GONE
                    // Only an Arabic letter had Arabic names and the Arabic country list in use.
                    // For example, an AR letter followed by a company change leaves isArabic()
                    // false, clears both picks and fetches GetCountriesList again.
                    if (wasArabic) {
                        selectedBank = null
                        selectedCountry = null
                        binding.tvBankList.text = ""
                        binding.tvCountryList.text = ""
                        gettingCountries(false)
                    }
                    // When it answers, this replaces letters with the new company's list.
                    gettingLetters()
                    dialog.dismiss()
                })
                dialog = listDialog(adapter, adapter)
            }
        }
        // Banks sit under Result.d.results, while companies and letters arrive as a plain Result
        // array.
        call(Request.Method.GET, APIURLS.GetBankList, null) { response ->
            banks = list(response.optJSONObject("Result")?.optJSONObject("d")?.optJSONArray("results")?.toString())
        }
        // No letter is picked yet, so the English list is loaded first.
        gettingCountries(false)
        // The dialog reads letters at tap time and shows whatever the latest GetLettersList answer
        // left there.
        binding.rlDocumentList.setOnClickListener { lettersDialog() }
        binding.rlBankList.setOnClickListener {
            lateinit var dialog: Dialog
            // isArabic() is read when the dialog opens and chooses which name each row shows.
            val adapter = BanksListAdapter(this, isArabic(), banks, click<GetBankListModel.Results> {
                selectedBank = it
                binding.tvBankList.text = if (isArabic()) it.bankNameAr else it.bankNameEn
                dialog.dismiss()
            })
            dialog = listDialog(adapter, adapter)
        }
        binding.rlCountryList.setOnClickListener {
            lateinit var dialog: Dialog
            val adapter = CountriesListAdapter(this, countries, click<GetCountriesListModel.Results> {
                selectedCountry = it
                binding.tvCountryList.text = it.countryLong
                dialog.dismiss()
            })
            dialog = listDialog(adapter, adapter)
        }
        // Both buttons send the same request; only the handling of the saved PDF differs.
        binding.rlDownload.setOnClickListener { requestLetter(false) }
        binding.rlSendToEmail.setOnClickListener { requestLetter(true) }
        binding.ivBackArrow.setOnClickListener { finish() }
        binding.crdviewQrLogo.setOnClickListener { startActivity(Intent(this, QRProfileScreen::class.java)) }
        onBottomMenuClick()
    }

    /** The signed-in employee; the company code chooses the letters. */
    private fun gettingUserInformation() {
        // The id comes from the signed-in account, or is "" when there is no account.
        call(Request.Method.POST, APIURLS.GetUserInformation, JSONObject().put("UserId", accountData(ConstantValues.userId))) { response ->
            val information = Gson().fromJson(response.toString(), GetUserInformationModel.Base::class.java)
            // Only the first result is used; with no results the company text becomes null and the
            // code "".
            userInformation = information.Result?.d?.results?.firstOrNull()
            binding.tvCompanyList.text = userInformation?.Company
            selectedCompany = userInformation?.CoCode ?: ""
            // Chained here so that the letter list is requested with this user's company code.
            gettingLetters()
        }
    }

    /**
     * Replaced on each GetLettersList answer and empty until the first one.
     */
    private var letters: List<GetLettersListModel.Results> = emptyList()

    private fun gettingLetters() {
        call(Request.Method.POST, APIURLS.GetLettersList, JSONObject().put("Company", selectedCompany)) { response ->
            letters = list(response.optJSONArray("Result")?.toString())
        }
    }

    private fun lettersDialog() {
        lateinit var dialog: Dialog
        val adapter = LetterTypeListAdapter(this, letters, click<GetLettersListModel.Results> {
            // Compares the current letter's language with the new one before selectedLetter
            // changes. For example, an English letter followed by one with Language "AR" gives
            // false != true, which is true.
            val languageChanged = isArabic() != (it.Language == "AR")
            selectedLetter = it
            binding.tvLetterList.text = it.formName
            val name = it.formName?.uppercase() ?: ""
            // Matched on the upper-cased name: "Salary Transfer Letter" shows the bank row and
            // hides the country row.
            binding.llBankList.visibility = if (name.contains("TRANSFER")) View.VISIBLE else View.GONE
            binding.llCountryList.visibility = if (name.contains("EMBASSY")) View.VISIBLE else View.GONE
            if (languageChanged) {
                selectedBank = null
                selectedCountry = null
                binding.tvBankList.text = ""
                binding.tvCountryList.text = ""
                // selectedLetter is already the new letter here, so this loads the list for the
                // new language.
                gettingCountries(isArabic())
            }
            dialog.dismiss()
        })
        dialog = listDialog(adapter, adapter)
    }

    private fun gettingCountries(arabic: Boolean) {
        val url = if (arabic) APIURLS.GetCountriesListArabic else APIURLS.GetCountriesList
        call(Request.Method.GET, url, null) { response ->
            countries = list(response.optJSONObject("Result")?.optJSONObject("d")?.optJSONObject("CountryNationNav")
                ?.optJSONArray("results")?.toString())
        }
    }

    /**
     * Any Language other than "AR", and a null letter, counts as English.
     */
    private fun isArabic() = selectedLetter?.Language == "AR"

    /**
     * Asks for the chosen letter filled with the user's data; the PDF is saved as
     * "<LETTER NAME> <ENGLISH|ARABIC>_<time>.pdf", the name LetterDownloads sorts and filters by.
     */
    private fun requestLetter(byEmail: Boolean) {
        // Kept in locals so the response handler names the file after the letter that was
        // requested.
        val letter = selectedLetter
        val bank = selectedBank
        // JSONObject.put removes a key whose value is null, so with no letter picked the letter
        // fields are left out. BankName takes the picked bank's name in the letter's language, or
        // else the typed etBankName text.
        val body = JSONObject().put("LetterId", letter?.LetterId).put("AdobeForm", letter?.adobeForm)
            .put("FormName", letter?.formName).put("Language", letter?.Language).put("Company", selectedCompany)
            .put("EmpId", userInformation?.EmpId ?: accountData(ConstantValues.userId))
            .put("BankId", bank?.BankId ?: "")
            .put("BankName", bank?.let { if (isArabic()) it.bankNameAr else it.bankNameEn } ?: binding.etBankName.text.toString())
            .put("Country", selectedCountry?.countryCode ?: "").put("Comment", binding.etComment.text.toString())
        call(Request.Method.POST, APIURLS.GetLetterWithUserInformation, body) { response ->
            val language = if (isArabic()) "ARABIC" else "ENGLISH"
            // This is the app-specific external Downloads folder, the folder that LetterDownloads
            // lists.
            val directory = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!
            directory.mkdirs()
            // For example, formName "Embassy Letter" in English at millisecond 123 gives "EMBASSY
            // LETTER ENGLISH_123.pdf"; the time suffix keeps repeat requests from overwriting each
            // other.
            val file = File(directory, "${letter?.formName?.uppercase()} ${language}_${System.currentTimeMillis()}.pdf")
            // Result holds the PDF as base64 text; the decoded bytes replace anything already in
            // the file.
            file.writeBytes(Base64.decode(response.optString("Result"), Base64.DEFAULT))
            // The authority must match a FileProvider that this app declares with a path covering
            // this folder, or getUriForFile throws.
            val uri = FileProvider.getUriForFile(this, "com.obridex.sam.provider", file)
            val intent = if (byEmail) {
                // The account's e-mail is filled in as the recipient and the letter name as the
                // subject.
                Intent(Intent.ACTION_SEND).setType("application/pdf").putExtra(Intent.EXTRA_STREAM, uri)
                    .putExtra(Intent.EXTRA_EMAIL, arrayOf(accountData(ConstantValues.EAMIL)))
                    .putExtra(Intent.EXTRA_SUBJECT, letter?.formName)
            } else {
                Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/pdf")
            }
            // The receiving app can read the content URI only through this grant.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // The chooser lets the user pick a mail app; viewing goes straight to the default PDF
            // handler.
            startActivity(if (byEmail) Intent.createChooser(intent, "Send Letter") else intent)
        }
    }

    /**
     * Reified T lets the TypeToken keep the element type at run time, so Gson builds List<T> items
     * instead of generic maps; a missing array gives an empty list.
     */
    private inline fun <reified T> list(json: String?): List<T> =
        if (json == null) emptyList() else Gson().fromJson(json, object : TypeToken<List<T>>() {}.type)

    /**
     * Adapts the adapters' generic click interface to a typed lambda by casting the item at the
     * clicked position in the list the adapter passes back.
     */
    private inline fun <reified R> click(crossinline picked: (R) -> Unit) = object : CustomListItemClickGeneric {
        override fun <T : Any?> onSingleItemClick(view: View?, position: Int, prHistoryData: MutableList<T>?) {
            picked(prHistoryData!![position] as R)
        }
    }

    /** The searchable list popup of the leave types, here for companies, letters, banks and countries. */
    private fun listDialog(adapter: RecyclerView.Adapter<*>, filterable: Filterable): Dialog {
        // Every caller passes the same adapter object as both arguments, so typing filters the
        // rows the list shows.
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.custome_layout_popup_leavetypes)
        val list = dialog.findViewById<RecyclerView>(R.id.rc_leave_types)
        list.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        list.adapter = adapter
        dialog.findViewById<AppCompatEditText>(R.id.et_search_name).addTextChangedListener(object : android.text.TextWatcher {
            // Runs after every edit with the full current text of the search field.
            override fun afterTextChanged(s: android.text.Editable?) = filterable.filter.filter(s.toString())
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Shown before returning, so the caller's lateinit dialog is assigned just after it
        // appears.
        dialog.show()
        return dialog
    }

    /** A call with the SuccessFactors headers: StatusCode 200 is success, 401 ends the session. */
    private fun call(method: Int, url: String, body: JSONObject?, onSuccess: (JSONObject) -> Unit) {
        // Counted before queueing; each of the two listeners below removes it again, so every call
        // ends with exactly one decrement.
        progress(1)
        // The body argument here is null; getBody below sends the JSONObject instead, and GET
        // calls pass null and send nothing.
        val request = object : JsonObjectRequest(method, url, null, { response ->
            progress(-1)
            // StatusCode comes from the JSON body, not the HTTP status; opt returns the raw value,
            // so only an integer 200, 201 or 401 matches.
            val code = response.opt("StatusCode")
            if (code == 200 || code == 201) {
                onSuccess(response)
            } else if (code == 401) {
                ConstantFunctions.showLoginSessionExpiredDialog(this)
            } else {
                // Error text is looked for at Result.error.message.value first, then at the
                // top-level ErrorMessage.
                val message = response.optJSONObject("Result")?.optJSONObject("error")?.optJSONObject("message")?.optString("value")
                ConstantFunctions.showLoginErrorDialog(message ?: response.opt("ErrorMessage")?.toString(), this)
            }
        }, { error ->
            progress(-1)
            // Network failures and replies that are not JSON arrive here.
            ConstantFunctions.showLoginErrorDialog(error.message ?: error.toString(), this)
        }) {
            override fun getBody(): ByteArray? = body?.toString()?.toByteArray()

            // Headers are read from the account on each request; missing values are sent as "".
            override fun getHeaders(): MutableMap<String, String> = hashMapOf(
                ConstantValues.Email to accountData(ConstantValues.EAMIL),
                "X-AppApiKey" to accountData(ConstantValues.xapiKey),
                "Token" to accountData(ConstantValues.sfToken)
            )
        }
        // A 100000 ms timeout with zero retries gives one long attempt that Volley never repeats.
        request.retryPolicy = DefaultRetryPolicy(100000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
        AppSingleton.getInstance(this)?.addToRequestQueue(request)
    }

    /**
     * For example, three started calls give 3; as answers arrive the count goes 2, 1, 0, and the
     * spinner and backdrop hide only at 0.
     */
    private fun progress(change: Int) {
        pendingCalls += change
        val visibility = if (pendingCalls > 0) View.VISIBLE else View.GONE
        binding.spinKit.visibility = visibility
        binding.rlBg.visibility = visibility
    }

    /** A value of the app's account, "" when there is none. */
    private fun accountData(key: String): String = try {
        val accountManager = AccountManager.get(applicationContext)
        // Reads from the first account of type "com.obridex.sam"; with no account, [0] throws and
        // the catch returns "".
        accountManager.getUserData(accountManager.getAccountsByType("com.obridex.sam")[0], key) ?: ""
    } catch (e: Exception) {
        ""
    }

    /**
     * Home raises REQUEST_CODE_ACTIVITYS and finishes. Services and Notifications open their
     * screens and also finish this one. Settings opens the drawer in place.
     */
    private fun onBottomMenuClick() {
        binding.rlMenuHome.setOnClickListener {
            ConstantValues.REQUEST_CODE_ACTIVITYS = true
            finish()
        }
        binding.rlMenuServices.setOnClickListener {
            startActivity(Intent(this, InboxSingleScreen::class.java).putExtra("screen", 1))
            finish()
        }
        binding.rlMenuNotifications.setOnClickListener {
            startActivity(Intent(this, Profile::class.java).putExtra("screen", 2))
            finish()
        }
        binding.rlMenuSettings.setOnClickListener {
            findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(GravityCompat.START)
        }
    }
}
