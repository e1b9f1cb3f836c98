/*
 * Lists the HR letter PDFs stored in the app's private downloads folder, lets the user open or
 * share each one, and filters the list by letter type. onCreate scans the folder with
 * listDownloadedFiles, which turns each file whose name contains one of nine fixed letter titles
 * into a map with Name, Uri, DownloadDate, timeStemp and isSelected keys, ordered newest first.
 * The same list instance goes to LettersDownloadsAdapter and to the filter dialog, so the dialog
 * edits isSelected values in place and then asks the adapter to filter again. Two sets of per-type
 * flags live on the activity: the is flags record which types exist on disk and decide which
 * dialog rows show, and the isSelected flags remember each row's ticked state between dialog
 * openings. The remaining setup wires the header picture, the QR screen, the bottom menu and the
 * side drawer.
 */
package com.obridex.sam.Activities.Services.SinglClasses.HR.LetterRequest

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Base64
import android.view.Gravity
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.content.FileProvider
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obridex.sam.Activities.Profile.Profile
import com.obridex.sam.Activities.QRProfileScreen
import com.obridex.sam.Activities.Services.SinglClasses.HomePageSingle
import com.obridex.sam.Activities.Services.SinglClasses.Inbox.InboxSingleScreen
import com.obridex.sam.Adapters.ServicesAdapters.HRDashboard.LetterRequest.LettersDownloadsAdapter
import com.obridex.sam.Helpers.CircleImageView
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Helpers.SwipeToDeleteCallback
import com.obridex.sam.Interfaces.CustomListItemClickPIPO
import com.obridex.sam.R

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Activity behind the downloads screen; all of its list and flag state is built in onCreate and is
 * not saved anywhere, so a recreated activity rescans the folder and starts with every type ticked
 * again.
 */
class LetterDownloads : AppCompatActivity() {
    lateinit var sharedPreferences: SharedPreferences
    /**
     * Receives one title per matching file, not one per type, so two files of the same letter type
     * add that title twice; it is filled only by the scan loop in onCreate.
     */
    val lettersArray = ArrayList<String>()
    /**
     * Ticked state of each letter type's row in the filter dialog. All start true because
     * listDownloadedFiles marks every entry with isSelected "1", so the first dialog shows every
     * present type as ticked. showFilterDialog reads these each time it opens, and its row clicks
     * write them back.
     */
    var isSelectedSTCE = true
    var isSelectedSDCE = true
    var isSelectedESE = true
    var isSelectedNOCETP = true
    var isSelectedSCE = true
    var isSelectedSDCA = true
    var isSelectedSTCA = true
    var isSelectedECA = true
    var isSelectedSCA = true

    /**
     * Set to true in onCreate when at least one file of the matching type was found.
     * showFilterDialog hides the row of every type whose flag is still false, so the dialog offers
     * only types that exist on disk.
     */
    var isSTCE = false
    var isSDCE = false
    var isESE = false
    var isNOCETP = false
    var isSCE = false
    var isSDCA = false
    var isSTCA = false
    var isECA = false
    var isSCA = false

    var mDataList = ArrayList<HashMap<String, String>>()
    /**
     * Order matters here: sharedPreferences must be assigned before loadProfilePic reads it, and
     * the scan loop must set the type flags before the filter button is wired, because the dialog
     * reads those flags.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_letter_downloads)

        sharedPreferences = getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)

        // getExternalFilesDir returns null when shared storage is unavailable; the path is forced
        // non-null below, so in that case a NullPointerException is thrown.
        val mainDirectory = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath

        val directoryPath = mainDirectory

        val filteredDataList = listDownloadedFiles(directoryPath!!)

        // Each entry is tested against all nine titles separately. Every entry here already
        // matches at least one title, because listDownloadedFiles drops files that match none.
        for (data in filteredDataList) {
            val name = data["Name"]
            if (name != null && name.contains("SALARY TRANSFER CERTIFICATE ENGLISH")) {
                isSTCE = true
                lettersArray.add("SALARY TRANSFER CERTIFICATE ENGLISH")

            }
            if (name != null && name.contains("SALARY DETAILS CERTIFICATE ENGLISH")) {
                isSDCE = true
                lettersArray.add("SALARY DETAILS CERTIFICATE ENGLISH")

            }
            if (name != null && name.contains("EMPLOYMENT CERTIFICATE ENGLISH")) {
                isESE = true
                lettersArray.add("EMPLOYMENT CERTIFICATE ENGLISH")
            }
            if (name != null && name.contains("NOC EMBASSY - TOURIST PURPOSE")) {
                isNOCETP = true
                lettersArray.add("NOC EMBASSY - TOURIST PURPOSE")
            }
            if (name != null && name.contains("SALARY CERTIFICATE ENGLISH")) {
                isSCE = true
                lettersArray.add("SALARY CERTIFICATE ENGLISH")
            }
            if (name != null && name.contains("SALARY DETAILS CERTIFICATE ARABIC")) {
                isSDCA = true
                lettersArray.add("SALARY DETAILS CERTIFICATE ARABIC")
            }
            if (name != null && name.contains("SALARY TRANSFER CERTIFICATE ARABIC")) {
                isSTCA = true
                lettersArray.add("SALARY TRANSFER CERTIFICATE ARABIC")
            }
            if (name != null && name.contains("EMPLOYMENT CERTIFICATE ARABIC")) {
                isECA = true
                lettersArray.add("EMPLOYMENT CERTIFICATE ARABIC")
            }
            if (name != null && name.contains("SALARY CERTIFICATE ARABIC")) {
                isSCA = true
                lettersArray.add("SALARY CERTIFICATE ARABIC")
            }
        }

        // The callbacks get a position and look it up in filteredDataList, the same list instance
        // the adapter was built with.
        val adapter1 =
            LettersDownloadsAdapter(this, filteredDataList, object : CustomListItemClickPIPO {
                override fun onSingleItemClick(view: View?, position: Int) {
                    // The "Uri" value holds the file's absolute path, not a URI string, so it is
                    // wrapped straight into a File.
                    val fileUriString = filteredDataList[position]["Uri"]!!
                    val file = File(fileUriString)
                    // FileProvider.getUriForFile throws IllegalArgumentException if this authority
                    // does not match a provider declared in the manifest, or if the file lies
                    // outside the paths that provider is set up to share.
                    val fileUri = FileProvider.getUriForFile(
                        this@LetterDownloads,
                        "com.obridex.sam.provider",
                        file
                    )
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setDataAndType(fileUri, "application/pdf")
                    // Without this read grant the receiving PDF viewer could not open the content
                    // URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    startActivity(intent)
                }

                // A long press shares the file instead of opening it. It uses the same
                // path-to-content-URI conversion as the single click.
                override fun onLongSingleItemClick(view: View?, position: Int) {
                    val fileUriString = filteredDataList[position]["Uri"]!!
                    val file = File(fileUriString)
                    val fileUri = FileProvider.getUriForFile(
                        this@LetterDownloads,
                        "com.obridex.sam.provider",
                        file
                    )
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "application/*"
                    intent.putExtra(Intent.EXTRA_STREAM, fileUri)
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Sharing file")
                    intent.putExtra(Intent.EXTRA_TEXT, "Check out this file")
                    // createChooser makes the system show its app picker every time instead of
                    // using a remembered default.
                    startActivity(Intent.createChooser(intent, "Share File"))
                }

                // The click interface requires these two handlers; this screen gives them no
                // action.
                override fun onMissingPIClick(view: View?, position: Int) {

                }

                override fun onMissingPOClick(view: View?, position: Int) {

                }
            })

        // Plain vertical list in normal, non-reversed order.
        findViewById<RecyclerView>(R.id.rc_downloads).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rc_downloads).adapter = adapter1

        // Rows get swipe handling from SwipeToDeleteCallback, which is built with this activity
        // and the same adapter the list displays.
        val itemTouchHelper = ItemTouchHelper(SwipeToDeleteCallback(this, adapter1))
        itemTouchHelper.attachToRecyclerView(findViewById<RecyclerView>(R.id.rc_downloads))

        // These helpers only register listeners or set images; their actions run later, on user
        // input.
        filterClick(filteredDataList, adapter1)
        backArrowClick()
        loadProfilePic()
        onQRLogoClick()
        onBottomMenuClick()
    }

    /**
     * Each tap of the grid/list button opens a new filter dialog that works on the list and
     * adapter created in onCreate.
     */
    private fun filterClick(
        filteredDataList: MutableList<HashMap<String, String>>,
        adapter1: LettersDownloadsAdapter
    ) {
        findViewById<LinearLayout>(R.id.ll_grid_list).setOnClickListener {
            ConstantFunctions.applyClickEffect(findViewById<LinearLayout>(R.id.ll_grid_list))
            showFilterDialog(filteredDataList, adapter1)
        }
    }

    /**
     * A new Dialog is built on every call, so its rows take their state from the activity's is and
     * isSelected flags, not from the views of an earlier dialog.
     */
    private fun showFilterDialog(
        filteredDataList: MutableList<HashMap<String, String>>,
        adapter1: LettersDownloadsAdapter
    ) {
        //<editor-fold desc="Filter Menu Dialog Variables ">
        adapter1.letterTypeList
        // FEATURE_NO_TITLE must be requested before setContentView; the window rejects feature
        // requests once content has been set.
        val dialog = Dialog(this@LetterDownloads)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.filter_dialog_for_letters_downloads)

        val llSTCE = dialog.findViewById<LinearLayout>(R.id.ll_salary_transfer_certificate_english)
        val llSDCE = dialog.findViewById<LinearLayout>(R.id.ll_salary_details_certificate_english)
        val llESE = dialog.findViewById<LinearLayout>(R.id.ll_selected_employment_certificate_english)
        val llNOCETP =
            dialog.findViewById<LinearLayout>(R.id.ll_selected_noc_embassy_tourist_purpose)
        val llSCE = dialog.findViewById<LinearLayout>(R.id.ll_salary_certificate_english)
        val llSDCA = dialog.findViewById<LinearLayout>(R.id.ll_salary_details_certificate_arabic)
        val llSTCA = dialog.findViewById<LinearLayout>(R.id.ll_salary_transfer_certificate_arabic)
        val llECA = dialog.findViewById<LinearLayout>(R.id.ll_employment_certificate_arabic)
        val llSCA = dialog.findViewById<LinearLayout>(R.id.ll_salary_certificate_arabic)

        val stceSelected =
            dialog.findViewById<ImageView>(R.id.iv_selected_salary_transfer_certificate_english)
        val stceDeSelected =
            dialog.findViewById<ImageView>(R.id.iv_select_salary_transfer_certificate_english)

        val sdceSelected =
            dialog.findViewById<ImageView>(R.id.iv_selected_salary_details_certificate_english)
        val sdceDeSelected = dialog.findViewById<ImageView>(R.id.iv_salary_details_certificate_english)

        val eseSelected = dialog.findViewById<ImageView>(R.id.iv_selected_employment_certificate_english)
        val eseDeSelected = dialog.findViewById<ImageView>(R.id.iv_employment_certificate_english)

        val nocetpSelected = dialog.findViewById<ImageView>(R.id.iv_selected_noc_embassy_tourist_purpose)
        val nocetpDeSelected = dialog.findViewById<ImageView>(R.id.iv_noc_embassy_tourist_purpose)

        val sceSelected = dialog.findViewById<ImageView>(R.id.iv_selected_salary_certificate_english)
        val sceDeSelected = dialog.findViewById<ImageView>(R.id.iv_salary_certificate_english)

        val sdcaSelected =
            dialog.findViewById<ImageView>(R.id.iv_selected_salary_details_certificate_arabic)
        val sdcaDeSelected = dialog.findViewById<ImageView>(R.id.iv_salary_details_certificate_arabic)

        val stcaSelected =
            dialog.findViewById<ImageView>(R.id.iv_selected_salary_transfer_certificate_arabic)
        val stcaDeSelected =
            dialog.findViewById<ImageView>(R.id.iv_salary_transfer_certificate_arabic)

        val ecaSelected =
            dialog.findViewById<ImageView>(R.id.iv_selected_employment_certificate_arabic)
        val ecaDeSelected =
            dialog.findViewById<ImageView>(R.id.iv_employment_certificate_arabic)

        val scaSelected =
            dialog.findViewById<ImageView>(R.id.iv_selected_salary_certificate_arabic)
        val scaDeSelected =
            dialog.findViewById<ImageView>(R.id.iv_salary_certificate_arabic)

        // Rows for types with no downloaded file are hidden, so each visible row has at least one
        // matching entry in filteredDataList.
        if (!isSTCE) {
            llSTCE.visibility = GONE
        }
        if (!isSDCE) {
            llSDCE.visibility = GONE
        }
        if (!isESE) {
            llESE.visibility = GONE
        }
        if (!isNOCETP) {
            llNOCETP.visibility = GONE
        }
        if (!isSCE) {
            llSCE.visibility = GONE
        }
        if (!isSDCA) {
            llSDCA.visibility = GONE
        }
        if (!isSTCA) {
            llSTCA.visibility = GONE
        }
        if (!isECA) {
            llECA.visibility = GONE
        }
        if (!isSCA) {
            llSCA.visibility = GONE
        }

        // The cancel control only dismisses the dialog; each row's choice has already been applied
        // when the row was tapped.
        val cancelBtDialog = dialog.findViewById<RelativeLayout>(R.id.rl_cancel_bt_dialog)
        //</editor-fold>

        //<editor-fold desc="setting value for filter ">
        if (isSelectedSTCE) {
            // Each pair of icons mirrors one isSelected flag, with exactly one of the ticked and
            // unticked icons visible. The row click handlers rely on this when they test the
            // ticked icon's visibility.
            stceSelected.visibility = VISIBLE
            stceDeSelected.visibility = GONE
        } else {
            stceSelected.visibility = GONE
            stceDeSelected.visibility = VISIBLE
        }

        if (isSelectedSDCE) {
            sdceSelected.visibility = VISIBLE
            sdceDeSelected.visibility = GONE
        } else {
            sdceSelected.visibility = GONE
            sdceDeSelected.visibility = VISIBLE
        }

        if (isSelectedESE) {
            eseSelected.visibility = VISIBLE
            eseDeSelected.visibility = GONE
        } else {
            eseSelected.visibility = GONE
            eseDeSelected.visibility = VISIBLE
        }

        if (isSelectedNOCETP) {
            nocetpSelected.visibility = VISIBLE
            nocetpDeSelected.visibility = GONE
        } else {
            nocetpSelected.visibility = GONE
            nocetpDeSelected.visibility = VISIBLE
        }

        if (isSelectedSCE) {
            sceSelected.visibility = VISIBLE
            sceDeSelected.visibility = GONE
        } else {
            sceSelected.visibility = GONE
            sceDeSelected.visibility = VISIBLE
        }

        if (isSelectedSDCA) {
            sdcaSelected.visibility = VISIBLE
            sdcaDeSelected.visibility = GONE
        } else {
            sdcaSelected.visibility = GONE
            sdcaDeSelected.visibility = VISIBLE
        }

        if (isSelectedSTCA) {
            stcaSelected.visibility = VISIBLE
            stcaDeSelected.visibility = GONE
        } else {
            stcaSelected.visibility = GONE
            stcaDeSelected.visibility = VISIBLE
        }

        if (isSelectedECA) {
            ecaSelected.visibility = VISIBLE
            ecaDeSelected.visibility = GONE
        } else {
            ecaSelected.visibility = GONE
            ecaDeSelected.visibility = VISIBLE
        }

        if (isSelectedSCA) {
            scaSelected.visibility = VISIBLE
            scaDeSelected.visibility = GONE
        } else {
            scaSelected.visibility = GONE
            scaDeSelected.visibility = VISIBLE
        }
        //</editor-fold>

        llSTCE.setOnClickListener {
            // The current state is read from the ticked icon's visibility rather than from
            // isSelectedSTCE. The two stay in step because this handler changes both together, and
            // the dialog sets the icons from the flag when it opens.
            ConstantFunctions.applyClickEffect(llSTCE)
            if (stceSelected.visibility == GONE) {


                // Example: with three salary transfer English files and the row unticked, a tap
                // shows the tick, sets the flag to true and writes "1" into isSelected of those
                // three maps. Entries of other types keep their own values.
                stceSelected.visibility = VISIBLE
                stceDeSelected.visibility = GONE
                isSelectedSTCE = true

                // Set "isSelected" to "1" for all "SALARY TRANSFER CERTIFICATE ENGLISH" items
                for (data in filteredDataList) {
                    val name = data["Name"]
                    if (name != null && name.contains("SALARY TRANSFER CERTIFICATE ENGLISH")) {
                        data["isSelected"] = "1"
                    }
                }
            } else {


                // Unticking writes "0" into the same entries and leaves the maps in the list
                // instead of removing them, so ticking the row again can bring them back.
                stceSelected.visibility = GONE
                stceDeSelected.visibility = VISIBLE
                isSelectedSTCE = false
                for (data in filteredDataList) {
                    val name = data["Name"]
                    if (name != null && name.contains("SALARY TRANSFER CERTIFICATE ENGLISH")) {
                        data["isSelected"] = "0"
                    }
                }
            }
            // The adapter gets the same list instance that was just edited and is then filtered
            // with "1", the value this code writes for a ticked type, before being told to redraw.
            adapter1.letterTypeFilterList = filteredDataList
            adapter1.getFilter().filter("1")
            adapter1.notifyDataSetChanged()
        }

        llSDCE.setOnClickListener {
            // Same toggle as the salary transfer English row, keyed on the salary details English
            // title and its flag.
            ConstantFunctions.applyClickEffect(llSDCE)
            if (sdceSelected.visibility == GONE) {
                sdceSelected.visibility = VISIBLE
                sdceDeSelected.visibility = GONE
                isSelectedSDCE = true

                // Set "isSelected" to "1" for all "SALARY DETAILS CERTIFICATE ENGLISH" items
                for (data in filteredDataList) {
                    val name = data["Name"]
                    if (name != null && name.contains("SALARY DETAILS CERTIFICATE ENGLISH")) {
                        data["isSelected"] = "1"
                    }
                }
            } else {


                sdceSelected.visibility = GONE
                sdceDeSelected.visibility = VISIBLE
                isSelectedSDCE = false

                // Set "isSelected" to "0" for all "SALARY DETAILS CERTIFICATE ENGLISH" items
                for (data in filteredDataList) {
                    val name = data["Name"]
                    if (name != null && name.contains("SALARY DETAILS CERTIFICATE ENGLISH")) {
                        data["isSelected"] = "0"
                    }
                }
            }
            adapter1.letterTypeFilterList = filteredDataList

            adapter1.getFilter().filter("1")
            adapter1.notifyDataSetChanged()
        }

        llESE.setOnClickListener {
            // Same toggle pattern, applied to entries whose Name contains the employment
            // certificate English title.
            ConstantFunctions.applyClickEffect(llESE)
            if (eseSelected.visibility == GONE) {


                eseSelected.visibility = VISIBLE
                eseDeSelected.visibility = GONE
                isSelectedESE = true

                // Set "isSelected" to "1" for all "EMPLOYMENT CERTIFICATE ENGLISH" items
                for (data in filteredDataList) {
                    val name = data["Name"]
                    if (name != null && name.contains("EMPLOYMENT CERTIFICATE ENGLISH")) {
                        data["isSelected"] = "1"
                    }
                }
            } else {


                eseSelected.visibility = GONE
                eseDeSelected.visibility = VISIBLE
                isSelectedESE = false

                // Set "isSelected" to "0" for all "EMPLOYMENT CERTIFICATE ENGLISH" items
                for (data in filteredDataList) {
                    val name = data["Name"]
                    if (name != null && name.contains("EMPLOYMENT CERTIFICATE ENGLISH")) {
                        data["isSelected"] = "0"
                    }
                }
            }

            adapter1.letterTypeFilterList = filteredDataList
            adapter1.getFilter().filter("1")
            adapter1.notifyDataSetChanged()
        }

        llNOCETP.setOnClickListener {
            // Same toggle pattern for the embassy NOC title; the " - " in the title must appear
            // exactly like that in the file name for an entry to match.
            ConstantFunctions.applyClickEffect(llNOCETP)
            if (nocetpSelected.visibility == GONE) {


                nocetpSelected.visibility = VISIBLE
                nocetpDeSelected.visibility = GONE
                isSelectedNOCETP = true

                // Set "isSelected" to "1" for all "NOC EMBASSY - TOURIST PURPOSE" items
                for (data in filteredDataList) {
                    val name = data["Name"]
                    if (name != null && name.contains("NOC EMBASSY - TOURIST PURPOSE")) {
                        data["isSelected"] = "1"
                    }
                }
            } else {


                nocetpSelected.visibility = GONE
                nocetpDeSelected.visibility = VISIBLE
                isSelectedNOCETP = false

                // Set "isSelected" to "0" for all "NOC EMBASSY - TOURIST PURPOSE" items
                for (data in filteredDataList) {
                    val name = data["Name"]
                    if (name != null && name.contains("NOC EMBASSY - TOURIST PURPOSE")) {
                        data["isSelected"] = "0"
                    }
                }
            }

            adapter1.letterTypeFilterList = filteredDataList
            adapter1.getFilter().filter("1")
            adapter1.notifyDataSetChanged()
        }

        llSCE.setOnClickListener {
            // Same toggle pattern for salary certificate English. This title is not contained in
            // the transfer or details titles, so it marks only its own entries.
            ConstantFunctions.applyClickEffect(llSCE)
            if (sceSelected.visibility == GONE) {
                sceSelected.visibility = VISIBLE
                sceDeSelected.visibility = GONE
                isSelectedSCE = true

                // Set "isSelected" to "1" for all "SALARY CERTIFICATE ENGLISH" items
                for (data in filteredDataList) {
                    val name = data["Name"]
                    if (name != null && name.contains("SALARY CERTIFICATE ENGLISH")) {
                        data["isSelected"] = "1"
                    }
                }
            } else {


                sceSelected.visibility = GONE
                sceDeSelected.visibility = VISIBLE
                isSelectedSCE = false

                // Set "isSelected" to "0" for all "SALARY CERTIFICATE ENGLISH" items
                for (data in filteredDataList) {
                    val name = data["Name"]
                    if (name != null && name.contains("SALARY CERTIFICATE ENGLISH")) {
                        data["isSelected"] = "0"
                    }
                }
            }
            adapter1.letterTypeFilterList = filteredDataList
            adapter1.getFilter().filter("1")

            adapter1.notifyDataSetChanged()
        }

        llSDCA.setOnClickListener {
            // Same toggle pattern for the Arabic salary details title.
            ConstantFunctions.applyClickEffect(llSDCA)
            if (sdcaSelected.visibility == GONE) {
                sdcaSelected.visibility = VISIBLE
                sdcaDeSelected.visibility = GONE
                isSelectedSDCA = true

                // Set "isSelected" to "1" for all "SALARY DETAILS CERTIFICATE ARABIC" items
                for (data in filteredDataList) {
                    val name = data["Name"]
                    if (name != null && name.contains("SALARY DETAILS CERTIFICATE ARABIC")) {
                        data["isSelected"] = "1"
                    }
                }
            } else {


                sdcaSelected.visibility = GONE
                sdcaDeSelected.visibility = VISIBLE
                isSelectedSDCA = false

                // Set "isSelected" to "0" for all "SALARY DETAILS CERTIFICATE ARABIC" items
                for (data in filteredDataList) {
                    val name = data["Name"]
                    if (name != null && name.contains("SALARY DETAILS CERTIFICATE ARABIC")) {
                        data["isSelected"] = "0"
                    }
                }
            }
            adapter1.letterTypeFilterList = filteredDataList
            adapter1.getFilter().filter("1")

            adapter1.notifyDataSetChanged()
        }

        llSTCA.setOnClickListener {
            // Same toggle pattern for the Arabic salary transfer title.
            ConstantFunctions.applyClickEffect(llSTCA)
            if (stcaSelected.visibility == GONE) {


                stcaSelected.visibility = VISIBLE
                stcaDeSelected.visibility = GONE
                isSelectedSTCA = true

                // Set "isSelected" to "1" for all "SALARY TRANSFER CERTIFICATE ARABIC" items
                for (data in filteredDataList) {
                    val name = data["Name"]
                    if (name != null && name.contains("SALARY TRANSFER CERTIFICATE ARABIC")) {
                        data["isSelected"] = "1"
                    }
                }
            } else {


                stcaSelected.visibility = GONE
                stcaDeSelected.visibility = VISIBLE
                isSelectedSTCA = false

                // Set "isSelected" to "0" for all "SALARY TRANSFER CERTIFICATE ARABIC" items
                for (data in filteredDataList) {
                    val name = data["Name"]
                    if (name != null && name.contains("SALARY TRANSFER CERTIFICATE ARABIC")) {
                        data["isSelected"] = "0"
                    }
                }
            }
            adapter1.letterTypeFilterList = filteredDataList

            adapter1.getFilter().filter("1")
            adapter1.notifyDataSetChanged()
        }

        llECA.setOnClickListener {
            // Same toggle pattern for the Arabic employment certificate title.
            ConstantFunctions.applyClickEffect(llECA)

            if (ecaSelected.visibility == GONE) {

                ecaSelected.visibility = VISIBLE
                ecaDeSelected.visibility = GONE
                isSelectedECA = true

                // Set "isSelected" to "1" for all "EMPLOYMENT CERTIFICATE ARABIC" items
                for (data in filteredDataList) {
                    val name = data["Name"]
                    if (name != null && name.contains("EMPLOYMENT CERTIFICATE ARABIC")) {
                        data["isSelected"] = "1"
                    }
                }
            } else {


                ecaSelected.visibility = GONE
                ecaDeSelected.visibility = VISIBLE
                isSelectedECA = false

                // Set "isSelected" to "0" for all "EMPLOYMENT CERTIFICATE ARABIC" items
                for (data in filteredDataList) {
                    val name = data["Name"]
                    if (name != null && name.contains("EMPLOYMENT CERTIFICATE ARABIC")) {
                        data["isSelected"] = "0"
                    }
                }
            }
            adapter1.letterTypeFilterList = filteredDataList
            adapter1.getFilter().filter("1")
            adapter1.notifyDataSetChanged()
        }

        llSCA.setOnClickListener {
            // Same toggle pattern for the Arabic salary certificate title, the last of the nine
            // rows.
            ConstantFunctions.applyClickEffect(llSCA)
            if (scaSelected.visibility == GONE) {
                scaSelected.visibility = VISIBLE
                scaDeSelected.visibility = GONE
                isSelectedSCA = true

                // Set "isSelected" to "1" for all "SALARY CERTIFICATE ARABIC" items
                for (data in filteredDataList) {
                    val name = data["Name"]
                    if (name != null && name.contains("SALARY CERTIFICATE ARABIC")) {
                        data["isSelected"] = "1"
                    }
                }
            } else {
                scaSelected.visibility = GONE
                scaDeSelected.visibility = VISIBLE
                isSelectedSCA = false

                // Set "isSelected" to "0" for all "SALARY CERTIFICATE ARABIC" items
                for (data in filteredDataList) {
                    val name = data["Name"]
                    if (name != null && name.contains("SALARY CERTIFICATE ARABIC")) {
                        data["isSelected"] = "0"
                    }
                }
            }
            adapter1.letterTypeFilterList = filteredDataList
            adapter1.getFilter().filter("1")
            adapter1.notifyDataSetChanged()
        }

        cancelBtDialog.setOnClickListener {
            ConstantFunctions.applyClickEffect(cancelBtDialog)
            dialog.dismiss()
        }

        // Tapping outside the dialog or pressing back also dismisses it, with the same effect as
        // the cancel control.
        dialog.setCancelable(true)
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)

        val layoutParams: WindowManager.LayoutParams =
            dialog.window!!.attributes //sets dialog position
        // The offsets come from dimension resources, so they are pixel values already scaled for
        // the device density.
        layoutParams.x = resources.getDimensionPixelSize(R.dimen.padding_left)
        layoutParams.y = resources.getDimensionPixelSize(R.dimen.sb44)
        dialog.window!!.attributes = layoutParams
        dialog.show() // shows dialog
    }

    /**
     * Returns one map for each regular file directly inside directoryPath whose name contains one
     * of the nine letter titles. Subdirectories are not entered. A path that is missing or is not
     * a directory, or a null result from listFiles, gives an empty list.
     */
    fun listDownloadedFiles(directoryPath: String): MutableList<HashMap<String, String>> {
        val fileList: MutableList<HashMap<String, String>> = ArrayList<HashMap<String, String>>()
        val directory = File(directoryPath)
        if (directory.exists() && directory.isDirectory) {
            val files = directory.listFiles()
            if (files != null) {
                for (file in files) {
                    if (file.isFile) {
                        var lengthOfFileTime: String
                        val fileData = HashMap<String, String>()

                        //<editor-fold desc="giving name and Uri of file and adding in DownloadedFile list ">
                        var name: String = file.name
                        // Files that contain none of the titles, such as other downloads in the
                        // same folder, are skipped before any map is built for them.
                        if (!name.contains("SALARY TRANSFER CERTIFICATE ENGLISH")
                            && !name.contains("SALARY DETAILS CERTIFICATE ENGLISH")
                            && !name.contains("EMPLOYMENT CERTIFICATE ENGLISH")
                            && !name.contains("NOC EMBASSY - TOURIST PURPOSE")
                            && !name.contains("SALARY CERTIFICATE ENGLISH")
                            && !name.contains("SALARY DETAILS CERTIFICATE ARABIC")
                            && !name.contains("SALARY TRANSFER CERTIFICATE ARABIC")
                            && !name.contains("EMPLOYMENT CERTIFICATE ARABIC")
                            && !name.contains("SALARY CERTIFICATE ARABIC")
                        ) continue
                        // The part after the last "_" and before "." is the file's timestamp
                        val parts = name.split("_")
                        // Example: "SALARY CERTIFICATE ENGLISH_12345.pdf" splits into two parts.
                        // Dropping the last part gives the Name "SALARY CERTIFICATE ENGLISH", and
                        // the last part up to its first "." gives timeStemp "12345". A name with
                        // no "_" keeps its full file name, extension included, and gets an empty
                        // timeStemp. Extra underscores stay in the Name, because only the final
                        // part is dropped.
                        if (parts.size > 1) {
                            val remainingParts = parts.dropLast(1)
                            name = remainingParts.joinToString("_")
                        }
                        if (parts.size > 1) {
                            // split always returns at least one element, so firstOrNull does not
                            // yield null here; a last part with no "." is used whole as the
                            // timestamp.
                            val getObjectNameBeforePeriod = parts.last().split(".").firstOrNull()
                            lengthOfFileTime = getObjectNameBeforePeriod ?: ""
                        } else {
                            lengthOfFileTime = ""
                        }
                        fileData["Name"] = name
                        Uri.fromFile(file)
                        // Uri stores the absolute path; the click handlers in onCreate turn it
                        // back into a File and then into a content URI.
                        val uri: String? = file.absolutePath
                        fileData["Uri"] = uri.toString()
                        //</editor-fold>

                        //<editor-fold desc="giving download file Date  and adding in DownloadedFile list ">
                        val fileLastModified = file.lastModified()
                        // Formatted as a two-digit day, a short month name in the device's default
                        // locale and a four-digit year. This text is for display only and plays no
                        // part in sorting.
                        val formattedDate =
                            SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(
                                Date(fileLastModified)
                            )
                        fileData["DownloadDate"] = formattedDate.toString()
                        //</editor-fold>

                        //<editor-fold desc="adding timeStemp in DownloadedFile">
                        fileData["timeStemp"] = lengthOfFileTime.toString()
                        //</editor-fold>

                        //<editor-fold desc="adding 1 in isSelected which is used for list filtering ">
                        fileData["isSelected"] = "1"
                        //</editor-fold>

                        fileList.add(fileData)
                    }
                }
            }
        }
        //<editor-fold desc="sort file list base on latest to oldest  ">
        if (fileList.size > 1) {
            // Sorts newest first by timeStemp read as a Long. Right is compared with left to
            // reverse the natural order, so 300 comes before 120. An empty or non-numeric
            // timeStemp parses to null, which compareValues treats as smallest, so those entries
            // end up after every numbered entry.
            fileList.sortWith(object : Comparator<HashMap<String, String>> {
                override fun compare(left: HashMap<String, String>, right: HashMap<String, String>): Int {
                    return compareValues(
                        right["timeStemp"]?.toLongOrNull(),
                        left["timeStemp"]?.toLongOrNull()
                    )
                }
            })
        }
        //</editor-fold>
        return fileList
    }

    /**
     * The back arrow only finishes this activity; it leaves the back stack below it untouched.
     */
    private fun backArrowClick() {
        findViewById<ImageView>(R.id.iv_back_arrow).setOnClickListener {
            ConstantFunctions.applyClickEffect(findViewById<ImageView>(R.id.iv_back_arrow))
            finish()
        }
    }

    /**
     * The activity is finished first, and super then runs the default back handling on an activity
     * that is already finishing.
     */
    override fun onBackPressed() {
        finish()
        super.onBackPressed()

    }

    //<editor-fold desc="load profile pic in header   ">
    private fun loadProfilePic() {
        // Reads the Base64 profile image stored through Prefs and decodes it into a bitmap before
        // checking what was stored.
        val encodedImage =
            Prefs.getStringPref(sharedPreferences, Prefs.profileImage)

        val decodedString: ByteArray = Base64.decode(encodedImage, Base64.DEFAULT)
        val decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)

        // A null or empty stored string shows the default person drawable; otherwise the decoded
        // bitmap is shown. BitmapFactory.decodeByteArray returns null for bytes it cannot decode.
        if (encodedImage != null) {
            findViewById<CircleImageView>(R.id.iv_person).setImageBitmap(decodedByte)
            if (encodedImage.length == 0) {
                findViewById<CircleImageView>(R.id.iv_person).setImageResource(R.drawable.default_person)
            } else {
                findViewById<CircleImageView>(R.id.iv_person).setImageBitmap(decodedByte)
            }
        } else {
            findViewById<CircleImageView>(R.id.iv_person).setImageResource(R.drawable.default_person)
        }
    }
    //</editor-fold>

    private fun onQRLogoClick() {
        // Opens the QR profile screen on top of this one without finishing it, so back returns
        // here.
        findViewById<CardView>(R.id.crdview_qr_logo).setOnClickListener {
            ConstantFunctions.applyClickEffect(findViewById<CardView>(R.id.crdview_qr_logo))
            startActivity(Intent(this, QRProfileScreen::class.java))
        }
    }

    //<editor-fold desc="Bottom menu of service screen  ">
    private fun onBottomMenuClick() {
        // Home starts HomePageSingle with clear flags and finishes this screen, so it is not kept
        // behind the home page.
        findViewById<RelativeLayout>(R.id.rl_menu_home).setOnClickListener {
            ConstantFunctions.applyClickEffect(findViewById<RelativeLayout>(R.id.rl_menu_home))
            val intent = Intent(this, HomePageSingle::class.java)
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            finish()
        }
        // Opens InboxSingleScreen with "screen" set to 1. Unlike the home and profile buttons,
        // this one does not finish the current activity.
        findViewById<RelativeLayout>(R.id.rl_menu_services).setOnClickListener {
            ConstantFunctions.applyClickEffect(findViewById<RelativeLayout>(R.id.rl_menu_services))
            val intent = Intent(this, InboxSingleScreen::class.java)
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("screen", 1)
            startActivity(intent)
        }
        // Profile is started with "screen" set to 2, and this activity finishes. The fade pair
        // replaces the default animation; overridePendingTransition must come right after
        // startActivity or finish to take effect.
        findViewById<RelativeLayout>(R.id.rl_menu_notifications).setOnClickListener {
            ConstantFunctions.applyClickEffect(findViewById<RelativeLayout>(R.id.rl_menu_notifications))
            val intent = Intent(this, Profile::class.java)
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("screen", 2)
            startActivity(intent)
            finish()
            overridePendingTransition(R.anim.fade_balloon_library, R.anim.fade_out_balloon_library)
        }
        // Settings does not leave the screen. It opens the side drawer from the start edge, which
        // is the left edge in left-to-right layouts.
        findViewById<RelativeLayout>(R.id.rl_menu_settings).setOnClickListener {
            ConstantFunctions.applyClickEffect(findViewById<RelativeLayout>(R.id.rl_menu_settings))
            findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(
                Gravity.START
            )
        }
    }
    //</editor-fold>
}
