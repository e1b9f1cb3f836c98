package com.obridex.sam.Activities.Services.VendarRegistration

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.android.volley.DefaultRetryPolicy
import com.github.ybq.android.spinkit.SpinKitView
import com.google.gson.Gson
import com.obridex.sam.Activities.BaseActivityForDrawer
import com.obridex.sam.Activities.Profile.Profile
import com.obridex.sam.Activities.Services.SinglClasses.HomePageSingle
import com.obridex.sam.Activities.Services.SinglClasses.Inbox.InboxSingleScreen
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Models.ErrorModel
import com.obridex.sam.Models.Services.VRDataModel.VRAttachmentModel
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton
import org.json.JSONObject

// VRAprroveOrReject activity: the top-bar back arrow, the bottom menu navigation,
// and loading and displaying the attachment list for a vendor request.
class VRAprroveOrReject: BaseActivityForDrawer() {



    /**
     * System back reports RESULT_OK with "result" set to "okay", so the calling screen gets the
     * same result whether the user presses back or taps the back arrow.
     */
    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra("result", "okay")
        setResult(RESULT_OK, intent)
        super.onBackPressed()
    }


    //Method is used to perform back arrow click
    private fun onBackArrowClick() {
        // Mirrors onBackPressed: it sets the same result extra, then calls finish() directly
        // instead of the default back handling.
        findViewById<ImageView>(R.id.iv_back_arrow).setOnClickListener {
            val intent = Intent()
            intent.putExtra("result", "okay")
            setResult(RESULT_OK, intent)
            finish()
        }
    }



    //Method is used to perform bottom menu items
    private fun onBottomMenuClick() {
        // No result intent is set on this path, so the caller gets Activity's default
        // RESULT_CANCELED. The shared REQUEST_CODE_ACTIVITYS flag is set before finish(), so it is
        // already true when the previous screen resumes.
        findViewById<RelativeLayout>(R.id.rl_menu_home).setOnClickListener {
            ConstantValues.REQUEST_CODE_ACTIVITYS=true
            finish()
            // The transition is called after finish() so that it applies to this screen's closing
            // animation.
            overridePendingTransition(
                R.anim.fade_balloon_library,
                R.anim.fade_out_balloon_library
            )
            overridePendingTransition(
                R.anim.fade_balloon_library,
                R.anim.fade_out_balloon_library
            )

        };
        // Each bottom tab opens its target with a "screen" extra: services opens InboxSingleScreen
        // with 1, notifications opens Profile with 2, and settings opens HomePageSingle with 0.
        // This screen then finishes.
        findViewById<RelativeLayout>(R.id.rl_menu_services).setOnClickListener {
            val intent = Intent(this, InboxSingleScreen::class.java)
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("screen", 1)
            startActivity(intent)
            finish()
            overridePendingTransition(
                R.anim.fade_balloon_library,
                R.anim.fade_out_balloon_library
            )
        }
        findViewById<RelativeLayout>(R.id.rl_menu_notifications).setOnClickListener {
            val intent = Intent(this, Profile::class.java)
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("screen", 2)
            startActivity(intent)
            finish()
            overridePendingTransition(
                R.anim.fade_balloon_library,
                R.anim.fade_out_balloon_library
            )
        }
        findViewById<RelativeLayout>(R.id.rl_menu_settings).setOnClickListener {
            val intent = Intent(this, HomePageSingle::class.java)
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("screen", 0)
            startActivity(intent)
            finish()
            overridePendingTransition(
                R.anim.fade_balloon_library,
                R.anim.fade_out_balloon_library
            )
        }

    }

    /**
     * Posts vatTRN to GetDocuments and fills up to nine attachment slots from the reply. Error
     * replies show a dialog, except "No Records Found", which is silent.
     */
    private fun callingAttachmentAPI(vatTRN: String) {
        // This try covers only building and queueing the request. The two callbacks run later on
        // the response, so exceptions thrown inside them are not caught here.
        try {
            // The spinner and the dimmed background are shown together. Both callbacks hide them
            // again.
            findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.VISIBLE

            val URL = APIURLS.VendorRegistration + "GetDocuments"


            // The retry policy is set before the request is queued, so the first attempt already
            // uses it. The backoff multiplier 1f does nothing because retries are 0.
            val volleyCall = VRAttachmentRequest(URL, vatTRN, this,
                { response ->
                    findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE;
                    findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE;
                    // Only a reply whose text contains "StatusCode" is handled. A null reply or
                    // any other text leaves the screen unchanged and shows no dialog.
                    if (response != null && response.toString().contains("StatusCode")) {
                        val jsonResponse = JSONObject(response.toString());
                        // This is a substring search on the whole serialized object, not a key
                        // lookup. A reply without "Timestamp" anywhere falls through to the
                        // session-expired dialog.
                        if (jsonResponse.toString().contains("Timestamp")) {
                            // JSONObject.get throws JSONException when a key is absent, so
                            // "ErrorMessage" and "StatusCode" must both be present in the reply.
                            var errorMessage = jsonResponse.get("ErrorMessage");
                            var errorCode = jsonResponse.get("StatusCode");

                            // errorCode is an untyped value. It equals 200 only when the JSON
                            // holds the number 200; the string "200" does not match and goes to
                            // the error branches.
                            if (errorCode == 200) {
                                // The full reply is parsed a second time with Gson into the
                                // attachment model. The safe call on the next line covers a null
                                // parse result.
                                val base = Gson().fromJson(
                                    response.toString(),
                                    VRAttachmentModel.Base::class.java
                                );
                                val result = base?.result

                                // A null or empty result list shows no slots and no dialog. The
                                // slots stay as the layout defines them.
                                if (result != null && result.isNotEmpty()) {
                                    // Each attachment fills its numbered slot (1 to 9) in the layout
                                    for (data in 1..result.size) {
                                        // Name and extension are read once per item. The click
                                        // lambdas below capture them, together with this
                                        // iteration's data value.
                                        val fileName = result[data - 1].fileName;
                                        val fileExt = result[data - 1].fileext;
                                        when (data) {
                                            1 -> {
                                                findViewById<LinearLayout>(R.id.ll_at_1).visibility =
                                                    View.VISIBLE

                                                // Name and extension are joined with nothing between
                                                // them, so any separator has to come from fileext
                                                // itself.
                                                findViewById<TextView>(R.id.tv_at_1).text =
                                                    fileName + fileExt;

                                                // If the extension is null, the slot is still
                                                // visible and named, but it gets no thumbnail and no
                                                // click handler.
                                                if (fileExt != null) {
                                                    settingThumbnail(
                                                        findViewById<ImageView>(R.id.iv_at_1),
                                                        fileExt
                                                    )

                                                    // If the item has no files, the slot gets no click
                                                    // handler.
                                                    if (result[data - 1].files != null) {
                                                        if (fileName != null) {
                                                            // The commercial icon opens the selection dialog
                                                            // with the whole result list, not just this item.
                                                            findViewById<ImageView>(R.id.iv_tl_at).setOnClickListener {
                                                                selectAttachmentDiloag(
                                                                    base.result,
                                                                    "commercial"
                                                                )
                                                            }
                                                        }
                                                        // Kotlin gives each loop iteration its own data
                                                        // value, so each slot opens its own item. The files
                                                        // field is read again when the click happens.
                                                        findViewById<LinearLayout>(R.id.ll_at_1).setOnClickListener {
                                                            if (fileName != null) {
                                                                viewBase64File(
                                                                    result[data - 1].files,
                                                                    fileExt,
                                                                    fileName
                                                                )
                                                            }
                                                        }
                                                    }
                                                }

                                            }
                                            2 -> {
                                                findViewById<LinearLayout>(R.id.ll_at_2).visibility =
                                                    View.VISIBLE

                                                findViewById<TextView>(R.id.tv_at_2).text =
                                                    fileName + fileExt;

                                                if (fileExt != null) {
                                                    settingThumbnail(
                                                        findViewById<ImageView>(R.id.iv_at_2),
                                                        fileExt
                                                    )

                                                    if (result[data - 1].files != null) {
                                                        findViewById<LinearLayout>(R.id.ll_at_2).setOnClickListener {
                                                            if (fileName != null) {
                                                                viewBase64File(
                                                                    result[data - 1].files,
                                                                    fileExt,
                                                                    fileName
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            3 -> {
                                                findViewById<LinearLayout>(R.id.ll_at_3).visibility =
                                                    View.VISIBLE

                                                findViewById<TextView>(R.id.tv_at_3).text =
                                                    fileName + fileExt;

                                                if (fileExt != null) {
                                                    settingThumbnail(
                                                        findViewById<ImageView>(R.id.iv_at_3),
                                                        fileExt
                                                    )

                                                    if (result[data - 1].files != null) {

                                                        // Slots 3 and 9 both bind the finance tile. With
                                                        // nine items, slot 9 binds last, but both bindings
                                                        // pass the same list and "finance".
                                                        findViewById<LinearLayout>(R.id.ll_finance_att).setOnClickListener {

                                                            selectAttachmentDiloag(
                                                                base.result,
                                                                "finance"
                                                            )
                                                        }

                                                        findViewById<LinearLayout>(R.id.ll_at_3).setOnClickListener {
                                                            if (fileName != null) {
                                                                viewBase64File(
                                                                    result[data - 1].files,
                                                                    fileExt,
                                                                    fileName
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            4 -> {
                                                findViewById<LinearLayout>(R.id.ll_at_4).visibility =
                                                    View.VISIBLE

                                                findViewById<TextView>(R.id.tv_at_4).text =
                                                    fileName + fileExt;

                                                if (fileExt != null) {
                                                    settingThumbnail(
                                                        findViewById<ImageView>(R.id.iv_at_4),
                                                        fileExt
                                                    )

                                                    if (result[data - 1].files != null) {
                                                        // Slots 4 and 8 both bind the company tile with the
                                                        // same list and "company", so the later binding
                                                        // gives the same behavior.
                                                        findViewById<LinearLayout>(R.id.ll_company_att).setOnClickListener {

                                                            selectAttachmentDiloag(
                                                                base.result,
                                                                "company"
                                                            )
                                                        }
                                                        findViewById<LinearLayout>(R.id.ll_at_4).setOnClickListener {
                                                            if (fileName != null) {
                                                                viewBase64File(
                                                                    result[data - 1].files,
                                                                    fileExt,
                                                                    fileName
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            5 -> {
                                                findViewById<LinearLayout>(R.id.ll_at_5).visibility =
                                                    View.VISIBLE

                                                findViewById<TextView>(R.id.tv_at_5).text =
                                                    fileName + fileExt;

                                                if (fileExt != null) {
                                                    settingThumbnail(
                                                        findViewById<ImageView>(R.id.iv_at_5),
                                                        fileExt
                                                    )

                                                    if (result[data - 1].files != null) {
                                                        // Slots 5 and 6 both bind the owner icon to the
                                                        // "owner" dialog. This binding runs only when
                                                        // fileName is non-null at click time.
                                                        findViewById<ImageView>(R.id.iv_owner_at).setOnClickListener {
                                                            if (fileName != null) {
                                                                selectAttachmentDiloag(
                                                                    base.result,
                                                                    "owner"
                                                                )
                                                            }
                                                        }

                                                        findViewById<LinearLayout>(R.id.ll_at_5).setOnClickListener {
                                                            if (fileName != null) {
                                                                viewBase64File(
                                                                    result[data - 1].files,
                                                                    fileExt,
                                                                    fileName
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            6 -> {
                                                findViewById<LinearLayout>(R.id.ll_at_6).visibility =
                                                    View.VISIBLE

                                                findViewById<TextView>(R.id.tv_at_6).text =
                                                    fileName + fileExt;

                                                if (fileExt != null) {
                                                    settingThumbnail(
                                                        findViewById<ImageView>(R.id.iv_at_6),
                                                        fileExt
                                                    )

                                                    if (result[data - 1].files != null) {
                                                        findViewById<ImageView>(R.id.iv_owner_at).setOnClickListener {
                                                            if (fileName != null) {
                                                                selectAttachmentDiloag(
                                                                    base.result,
                                                                    "owner"
                                                                )
                                                            }
                                                        }
                                                        // After the first click on slot 6, the owner icon
                                                        // opens slot 6's file directly instead of the
                                                        // dialog, until the screen reloads.
                                                        findViewById<LinearLayout>(R.id.ll_at_6).setOnClickListener {
                                                            // Clicking this slot also rebinds the owner attachment icon
                                                            findViewById<ImageView>(R.id.iv_owner_at).setOnClickListener {
                                                                if (fileName != null) {
                                                                    viewBase64File(
                                                                        result[data - 1].files,
                                                                        fileExt,
                                                                        fileName
                                                                    )
                                                                }
                                                            }

                                                            if (fileName != null) {
                                                                viewBase64File(
                                                                    result[data - 1].files,
                                                                    fileExt,
                                                                    fileName
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            7 -> {
                                                findViewById<LinearLayout>(R.id.ll_at_7).visibility =
                                                    View.VISIBLE

                                                findViewById<TextView>(R.id.tv_at_7).text =
                                                    fileName + fileExt;

                                                if (fileExt != null) {
                                                    settingThumbnail(
                                                        findViewById<ImageView>(R.id.iv_at_7),
                                                        fileExt
                                                    )

                                                    if (result[data - 1].files != null) {

                                                        findViewById<LinearLayout>(R.id.ll_at_7).setOnClickListener {
                                                            if (fileName != null) {
                                                                viewBase64File(
                                                                    result[data - 1].files,
                                                                    fileExt,
                                                                    fileName
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            8 -> {
                                                findViewById<LinearLayout>(R.id.ll_at_8).visibility =
                                                    View.VISIBLE

                                                findViewById<TextView>(R.id.tv_at_8).text =
                                                    fileName + fileExt;

                                                if (fileExt != null) {
                                                    settingThumbnail(
                                                        findViewById<ImageView>(R.id.iv_at_8),
                                                        fileExt
                                                    )

                                                    if (result[data - 1].files != null) {
                                                        findViewById<LinearLayout>(R.id.ll_company_att).setOnClickListener {
                                                            selectAttachmentDiloag(
                                                                base.result,
                                                                "company"
                                                            )
                                                        }

                                                        findViewById<LinearLayout>(R.id.ll_at_8).setOnClickListener {
                                                            if (fileName != null) {
                                                                viewBase64File(
                                                                    result[data - 1].files,
                                                                    fileExt,
                                                                    fileName
                                                                )
                                                            }
                                                        }

                                                    }
                                                }
                                            }
                                            9 -> {
                                                findViewById<LinearLayout>(R.id.ll_at_9).visibility =
                                                    View.VISIBLE

                                                findViewById<TextView>(R.id.tv_at_9).text =
                                                    fileName + fileExt;

                                                if (fileExt != null) {

                                                    settingThumbnail(
                                                        findViewById<ImageView>(R.id.iv_at_9),
                                                        fileExt
                                                    )

                                                    if (result[data - 1].files != null) {

                                                        findViewById<LinearLayout>(R.id.ll_finance_att).setOnClickListener {

                                                            selectAttachmentDiloag(
                                                                base.result,
                                                                "finance"
                                                            )
                                                        }

                                                        findViewById<LinearLayout>(R.id.ll_at_9).setOnClickListener {
                                                            if (fileName != null) {
                                                                viewBase64File(
                                                                    result[data - 1].files,
                                                                    fileExt,
                                                                    fileName
                                                                )
                                                            }
                                                        }

                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                            }
                            else if (Result == null) {
                                ConstantFunctions.showLoginErrorDialog(
                                    errorMessage.toString(),
                                    this
                                );
                            }
                            else {
                                // This branch handles any other StatusCode. The message is taken
                                // from result.error.message.value in the error model.
                                var error: ErrorModel.Base? = null
                                error = Gson().fromJson(
                                    response.toString(),
                                    ErrorModel.Base::class.java
                                )

                                var errorMessage: String? = null;

                                if (error != null) {
                                    errorMessage =
                                        error.result?.error?.message?.value;
                                } else {
                                    // If Gson yields no object, the session-expired text is used.
                                    // A parsed object with any missing level in the message path
                                    // gives null instead, which is handled below.
                                    errorMessage =
                                        "Session has been expired please login again"
                                }
                                if (errorMessage != null) {
                                    // A "No Records Found" message means there are no documents.
                                    // It is not shown as an error, and the screen is left empty.
                                    if (!errorMessage.contains("No Records Found")) {
                                        ConstantFunctions.showLoginErrorDialog(
                                            errorMessage,
                                            this
                                        );
                                    }
                                } else {
                                    // This branch is reached when the error model parsed but held
                                    // no message.
                                    ConstantFunctions.showLoginErrorDialog(
                                        "Session has been expired please login again",
                                        this
                                    );
                                }


                            }
                        } else {
                            // StatusCode is present without Timestamp, and this case is treated as
                            // an expired session.
                            ConstantFunctions.showLoginErrorDialog(
                                "Session has been expired please login again",
                                this
                            );
                        }
                    }
                },
                { error ->
                    //Failure Callback
                    ConstantFunctions.showLoginErrorDialog(
                        "Error ${error.networkResponse}",
                        this
                    );
                    // The dialog text embeds networkResponse, which Volley leaves null for
                    // timeouts and connection failures, so those cases read "Error null". The
                    // overlay is hidden after the dialog is shown.
                    findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE;
                    findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE;

                }
                )

            /*
             * Request timeout of 100 seconds, without retries
             */
            volleyCall.setRetryPolicy(
                DefaultRetryPolicy(
                    100000,
                    0, 1f
                )
            )

            /*
             * Adding request to volley singleton request queue
             */
            AppSingleton.getInstance(this)?.addToRequestQueue(volleyCall)

        } catch (e: Exception) {
            e.printStackTrace();
        }
    }


}
