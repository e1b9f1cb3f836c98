package com.obridex.sam.Activities.Services.VendarRegistration

import android.app.Dialog
import android.graphics.BitmapFactory
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.VolleyError
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.github.ybq.android.spinkit.SpinKitView
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.obridex.sam.Activities.BaseActivityForDrawer
import com.obridex.sam.Adapters.ServicesAdapters.VendarRegistration.VendorAttachmentPopupAdapter
import com.obridex.sam.Models.Services.VRDataModel.GetLogoDocuments
import com.obridex.sam.Models.Services.VRDataModel.VRAttachmentModel
import com.obridex.sam.R
import org.json.JSONObject

/**
 * Screen that shows a vendor's company logo, opens attachment dialogs filtered by document
 * category, and listens to the vendor's session node in Firebase.
 */
class VRAprroveOrReject : BaseActivityForDrawer() {

    private lateinit var databaseReference: DatabaseReference
    private lateinit var valueEventListener: ValueEventListener


    /**
     * Decodes the Base64 logo from the response and shows it with rounded corners; any failed
     * check along the way leaves the logo view unchanged.
     */
    private fun onLogoDocumentResponse(response: JSONObject?) {
        // The spinner and overlay are hidden first so they go away whether or not the logo can be
        // shown.
        findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE

        if (response != null)
            // The text check comes before get("StatusCode") because JSONObject.get throws when the
            // key is missing.
            if (response.toString().contains("StatusCode")) {
                val jsonObject = JSONObject(response.toString())
                // Only a response that has a Timestamp and a StatusCode of 200 is parsed.
                if (jsonObject.toString().contains("Timestamp") && jsonObject.get("StatusCode") == 200) {
                    var getLogoDocuments = Gson().fromJson(
                            response.toString(),
                            GetLogoDocuments.Base::class.java
                    )
                    if (getLogoDocuments?.result != null) {
                        var source = getLogoDocuments?.result?.files
                        if (source != null) {
                            // files holds the image bytes as Base64 text.
                            var imageData: ByteArray =
                                    Base64.decode(source, Base64.DEFAULT)
                            var bmp = BitmapFactory.decodeByteArray(imageData, 0, imageData.size)
                            // decodeByteArray returns null when the bytes are not a readable
                            // image.
                            if (bmp != null)
                                Glide
                                        .with(applicationContext)
                                        .load(bmp)
                                        .transform(RoundedCorners(16))
                                        .transition(DrawableTransitionOptions.withCrossFade())
                                        .into(findViewById<ImageView>(R.id.iv_company_logo));
                        }
                    }
                }

            }
    }

    private fun onLogoDocumentError(error: VolleyError) {
        Log.d("TAG", "the string response is $error")
        findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
    }

    /**
     * Lists the attachments of one category. File names are matched by case-insensitive substring,
     * so "Trade License.pdf" shows under "commercial". An unknown type gives an empty list, and
     * the dialog still opens.
     */
    fun selectAttachmentDiloag(result: MutableList<VRAttachmentModel.Result>, type: String) {
        // Initialize a new dialog
        val dialog = Dialog(this)
        // Remove the dialog title
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.layout_vendor_doc_attachment_dialog)
        var rlcancel = dialog?.findViewById(R.id.rl_cancel_bt_dialog) as RelativeLayout
        var rcAttachment = dialog?.findViewById(R.id.rc_attachment) as RecyclerView
        rcAttachment.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        val listPdfAndImageFileName = mutableListOf<HashMap<String, String?>>()

        for (i in result.indices) {
            if (type.equals("commercial", true)) {
                // A matching entry with a null fileext or files throws at the !! below.
                if (result.get(i).fileName?.contains("licen", true) == true) {
                    val pdfImageMap = HashMap<String, String?>()
                    pdfImageMap["fileName"] = result[i].fileName
                    pdfImageMap["fileExt"] = result[i].fileext!!
                    pdfImageMap["files"] = result[i].files!!

                    listPdfAndImageFileName.add(pdfImageMap)
                }
            }
            if (type.equals("owner", true)) {
                // The "EID" match ignores case, so "eid" anywhere inside a name also matches.
                if (result.get(i).fileName?.contains("passport", true) == true || result.get(i).fileName?.contains("EID", true) == true) {
                    val pdfImageMap = HashMap<String, String?>()
                    pdfImageMap["fileName"] = result[i].fileName
                    pdfImageMap["fileExt"] = result[i].fileext!!
                    pdfImageMap["files"] = result[i].files!!

                    listPdfAndImageFileName.add(pdfImageMap)
                }
            }
            if (type.equals("finance", true)) {
                if (result.get(i).fileName?.contains("financial", true) == true ||
                        result.get(i).fileName?.contains("tax file", true) == true ||
                        result.get(i).fileName?.contains("statement", true) == true) {
                    val pdfImageMap = HashMap<String, String?>()
                    pdfImageMap["fileName"] = result[i].fileName
                    pdfImageMap["fileExt"] = result[i].fileext!!
                    pdfImageMap["files"] = result[i].files!!

                    listPdfAndImageFileName.add(pdfImageMap)
                }
            }
            if (type.equals("company", true)) {
                if (result.get(i).fileName?.contains("profile", true) == true || result.get(i).fileName?.contains("logo", true) == true) {
                    val pdfImageMap = HashMap<String, String?>()
                    pdfImageMap["fileName"] = result[i].fileName
                    pdfImageMap["fileExt"] = result[i].fileext!!
                    pdfImageMap["files"] = result[i].files!!

                    listPdfAndImageFileName.add(pdfImageMap)
                }
            }
        }

        // The click listener gets the same list the adapter shows, so a clicked position refers to
        // the same map.
        rcAttachment.adapter =
            VendorAttachmentPopupAdapter(
                this,listPdfAndImageFileName,attachmentClickListener(listPdfAndImageFileName,this)

            )

        rlcancel.setOnClickListener { dialog?.dismiss() }

        dialog?.setCancelable(true)
        // With a transparent window, only the layout's own background is drawn.
        dialog?.getWindow()!!.setBackgroundDrawableResource(android.R.color.transparent);

        dialog?.window!!.attributes.windowAnimations = R.style.DialogAnimationTooDouen

        dialog?.show()


    }

    private fun realTimeListenerForStepChange(userId: String, serviceIDK: String) {
        var key: Any? = null
        databaseReference =
            FirebaseDatabase.getInstance().getReference("MK/VendorSession/${userId}/Vendors/${serviceIDK}")
        valueEventListener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // Keep the latest value of the vendor session node
                key = snapshot.value
            }

            override fun onCancelled(error: DatabaseError) {
            }
        }
        // The listener fires once with the current value and again on every change until it is
        // removed in onStop.
        databaseReference.addValueEventListener(valueEventListener)
    }

    override fun onStop() {
        super.onStop()
        // Removing the listener stops updates once the screen is no longer visible.
        databaseReference?.removeEventListener(valueEventListener)
    }

}
