package com.obridex.sam.Activities.Services.SinglClasses.Procurement.PR

import android.app.Dialog
import android.content.Intent
import android.graphics.BitmapFactory
import android.util.Base64
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.google.gson.Gson
import com.obridex.sam.Activities.BaseActivityForDrawer
import com.obridex.sam.Activities.Profile.Profile
import com.obridex.sam.Activities.QRProfileScreen
import com.obridex.sam.Activities.Services.SinglClasses.Inbox.InboxSingleScreen
import com.obridex.sam.Adapters.SpinnerAdapters.SpinnerTextViewBaseAdapterDT
import com.obridex.sam.Helpers.CircleImageView
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Models.Services.Procurement.PR.BudgetAvailableCostCenterModel
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton
import org.json.JSONObject

class PRCreateSingle : BaseActivityForDrawer(), SpinnerTextViewBaseAdapterDT.OnItemSelectedListener,
    SwipeRefreshLayout.OnRefreshListener {

    // Collapses or expands a material item, labelled with its index
    private fun addMoreItemViewToggle(
        iv_material_view_main_item: ImageView,
        rl_materials_main_item: RelativeLayout,
        ll_items_main_item: LinearLayout,
        iv_add_more_item_view: ImageView,
        tv_item_view_name: TextView,
        index: Int,
        view: View
    ) {
        // A visible main item icon means the item is expanded, so this click collapses it. With
        // index 3 the label reads "View Material 3" when collapsed and "Material 3" when expanded.
        if (iv_material_view_main_item.getVisibility() == View.VISIBLE) {
            rl_materials_main_item.visibility = View.VISIBLE
            ll_items_main_item.visibility = View.GONE
            iv_material_view_main_item.visibility = View.GONE
            iv_add_more_item_view.visibility = View.VISIBLE
            tv_item_view_name.text = "View Material $index"
        } else {
            rl_materials_main_item.visibility = View.VISIBLE
            ll_items_main_item.visibility = View.VISIBLE
            iv_material_view_main_item.visibility = View.VISIBLE
            iv_add_more_item_view.visibility = View.GONE
            tv_item_view_name.text = "Material $index"
        }
    }

    // Collapses or expands the main sub service item, labelled with the item count
    private fun addMoreItemViewToggleWithCount(
        iv_material_view_main_item: ImageView,
        iv_add_more_item_view: ImageView,
        tv_item_view_name: TextView,
        view: View
    ) {
        // This acts on the activity's own title and items views found by id, not on views passed
        // in.
        if (iv_material_view_main_item.getVisibility() == View.VISIBLE) {
            findViewById<RelativeLayout>(R.id.ll_material_title).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_items_view).visibility = View.GONE

            iv_material_view_main_item.visibility = View.GONE
            iv_add_more_item_view.visibility = View.VISIBLE

            // The label uses the total number of item views, not this item's position. With three
            // items it reads "View Sub Service 3".
            val count = findViewById<LinearLayout>(R.id.ll_main_item_views).childCount

            tv_item_view_name.text = "View Sub Service " + count
        } else {
            findViewById<RelativeLayout>(R.id.ll_material_title).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_items_view).visibility = View.VISIBLE
            iv_material_view_main_item.visibility = View.VISIBLE
            iv_add_more_item_view.visibility = View.GONE
            val count = findViewById<LinearLayout>(R.id.ll_main_item_views).childCount


            tv_item_view_name.text = "Sub Service " + count
        }


    }

    // Collapses or expands a material item, labelled with its index
    private fun addMoreItemViewToggleIndexed(
        iv_material_view_main_item: ImageView,
        rl_materials_main_item: RelativeLayout,
        ll_items_main_item: LinearLayout,
        iv_add_more_item_view: ImageView,
        tv_item_view_name: TextView,
        indexedPosition: Int,
        view: View
    ) {
        if (iv_material_view_main_item.getVisibility() == View.VISIBLE) {
            rl_materials_main_item.visibility = View.VISIBLE
            ll_items_main_item.visibility = View.GONE
            iv_material_view_main_item.visibility = View.GONE
            iv_add_more_item_view.visibility = View.VISIBLE
            tv_item_view_name.text = "View Material $indexedPosition"
        } else {
            rl_materials_main_item.visibility = View.VISIBLE
            ll_items_main_item.visibility = View.VISIBLE
            iv_material_view_main_item.visibility = View.VISIBLE
            iv_add_more_item_view.visibility = View.GONE
            tv_item_view_name.text = "Material $indexedPosition"
        }
    }

    // Collapses or expands the main material item, labelled with the item count
    private fun addMoreItemViewToggleMaterial(
        iv_material_view_main_item: ImageView,
        iv_add_more_item_view: ImageView,
        tv_item_view_name: TextView,
        view: View
    ) {
        if (iv_material_view_main_item.getVisibility() == View.VISIBLE) {
            findViewById<RelativeLayout>(R.id.ll_material_title).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_items_view).visibility = View.GONE
            iv_material_view_main_item.visibility = View.GONE
            iv_add_more_item_view.visibility = View.VISIBLE

            // As with sub services, this is the child count of ll_main_item_views. With two items
            // the label reads "View Material 2".
            val count = findViewById<LinearLayout>(R.id.ll_main_item_views).childCount


            tv_item_view_name.text = "View Material " + count
        } else {
            findViewById<RelativeLayout>(R.id.ll_material_title).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_items_view).visibility = View.VISIBLE
            iv_material_view_main_item.visibility = View.VISIBLE
            iv_add_more_item_view.visibility = View.GONE


            val count = findViewById<LinearLayout>(R.id.ll_main_item_views).childCount


            tv_item_view_name.text = "Material " + count
        }
    }

    /**
     * The click listener is attached once here. Each click removes myView from whatever parent it
     * has at that moment.
     */
    fun deletingView(myView: View, rl_close: RelativeLayout) {
        rl_close.setOnClickListener {
            val parent = myView.parent as ViewGroup
            // Remove the item view from its parent
            parent.removeView(myView)
            // The animation is set on the view after it has already been removed from its parent.
            myView.animation =
                AnimationUtils.loadAnimation(applicationContext, R.anim.right_to_left_2)

            // With a single item left, its close button is hidden
            if (findViewById<LinearLayout>(R.id.ll_main_item_views).childCount == 1) {
                val count = findViewById<LinearLayout>(R.id.ll_main_item_views).childCount

                for (i in 0 until count) {
                    findViewById<LinearLayout>(R.id.ll_main_item_views).getChildAt(i)
                        .findViewById<RelativeLayout>(R.id.rl_material_close).visibility = View.GONE
                }
            }
        }
    }


    fun addQtyTvClick(view: TextView) {
        view.setOnClickListener {
            val currentValue = view.text.toString()
            addQtyPopup(view, currentValue)
        }
    }

    fun addQtyPopup(view: TextView, currentValue: String) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.custome_layout_enter_qty)


        val et_enter_qty = dialog.findViewById(R.id.et_enter_qty) as EditText
        val rl_set_value = dialog.findViewById(R.id.rl_set_value) as RelativeLayout
        val rl_cancel_bt_dialog = dialog.findViewById(R.id.rl_cancel_bt_dialog) as RelativeLayout

        // The field is prefilled with the view's current text, so reopening the dialog edits the
        // existing quantity.
        et_enter_qty.setText(currentValue)

        rl_set_value.setOnClickListener {

            // Only empty input is rejected. Any other text is copied to the view exactly as
            // entered.
            if (et_enter_qty.text.length == 0) {
                et_enter_qty.error = this@PRCreateSingle.resources.getString(R.string.should_not_empty)
            } else {

                view.setText(et_enter_qty.text.toString())
                dialog.dismiss()

            }

        }

        rl_cancel_bt_dialog.setOnClickListener {
            dialog.dismiss()
        }

        // Back or an outside tap dismisses the dialog without changing the quantity, the same as
        // cancel.
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimationTooDouen
        dialog.show()


    }

    private fun loadProfilePic() {
        val prefs = getSharedPreferences()

        val encodeByte: String? =
            Prefs.getStringPref(prefs, Prefs.profileImage)

        val imageAsBytes = Base64.decode(encodeByte, Base64.DEFAULT)
        val retrieved_image =
            BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.size)


        // A missing or empty stored image falls back to default_person. Only a non-empty string
        // shows the decoded bitmap.
        if (encodeByte != null) {
            findViewById<CircleImageView>(R.id.iv_person).setImageBitmap(retrieved_image)
            if (encodeByte.isEmpty()) {
                findViewById<CircleImageView>(R.id.iv_person).setImageResource(R.drawable.default_person)
            } else {
                findViewById<CircleImageView>(R.id.iv_person).setImageBitmap(retrieved_image)
            }

        } else {
            findViewById<CircleImageView>(R.id.iv_person).setImageResource(R.drawable.default_person)
        }
    }

    private fun onQRLogoClick() {
        findViewById<CardView>(R.id.crdview_qr_logo).setOnClickListener {
            val intent = Intent(this, QRProfileScreen::class.java)
            startActivity(intent)
        }
    }

    private fun onBottomMenuClick() {
        findViewById<RelativeLayout>(R.id.rl_menu_home).setOnClickListener {
            // Home closes this screen rather than starting a new one. The shared flag is set
            // before finish.
            ConstantValues.REQUEST_CODE_ACTIVITYS = true

            finish();
            overridePendingTransition(
                R.anim.fade_balloon_library,
                R.anim.fade_out_balloon_library
            )
        }

        findViewById<RelativeLayout>(R.id.rl_menu_services).setOnClickListener {
            val intent = Intent(this, InboxSingleScreen::class.java)
            // The services button passes screen 1 to InboxSingleScreen.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("screen", 1)
            startActivity(intent)
            finish()
            overridePendingTransition(
                R.anim.fade_balloon_library,
                R.anim.fade_out_balloon_library
            )

        }
        findViewById<RelativeLayout>(R.id.rl_menu_notifications).setOnClickListener {

            // The notifications button opens Profile with screen 2.
            val intent = Intent(this, Profile::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("screen", 2)
            startActivity(intent)
            finish()
            overridePendingTransition(
                R.anim.fade_balloon_library,
                R.anim.fade_out_balloon_library
            )

        }
        findViewById<RelativeLayout>(R.id.rl_menu_settings).setOnClickListener {
            // The settings button opens the drawer from the start edge rather than leaving the
            // screen.
            findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(Gravity.START)
        }
    }


    private fun getAvailableBudget(
        sPlantNumber: String,
        sCostCenter: String,
        sFixedAsset: String,
        ll_pr_annual_budget: LinearLayout,
        tv_pr_annual_budget: TextView
    ) {
        // This catch covers only building and queueing the request. The listeners run later, on
        // delivery, outside this try.
        try {


            val listener: Response.Listener<JSONObject> =
                Response.Listener<JSONObject> { response ->
                    val responseJSON = JSONObject(response.toString())
                    // The status must be the integer 200 for a match, as JSONObject parses it. A
                    // string "200" or any other code takes the else branch.
                    if (responseJSON.get("StatusCode") == 200) {
                        val getAvaliableBudget = Gson().fromJson(
                            response.toString(),
                            BudgetAvailableCostCenterModel.Base::class.java
                        )

                        // Only the first output result's available budget is read. A null at any
                        // level of the chain gives null here.
                        val strAvailableBudget =
                            getAvaliableBudget?.getResult()?.getD()?.getOutputCollection()
                                ?.getResults()?.get(0)?.getAvailableBudget()

                        // A null or empty budget leaves the row as it was. Only a non-200 status
                        // hides the row and clears the text.
                        if (strAvailableBudget != null) {
                            if (strAvailableBudget.length > 0) {
                                ll_pr_annual_budget.visibility = View.VISIBLE
                                // For example, a budget of "1500.00" is shown as "AED 1500.00".
                                tv_pr_annual_budget.setText("AED ${strAvailableBudget}")
                            }
                        }
                    } else {
                        ll_pr_annual_budget.visibility = View.GONE
                        tv_pr_annual_budget.setText("")

                    }
                }

            val errorListener: Response.ErrorListener =
                Response.ErrorListener { error -> getAvailableBudgetError(error) }

            val postRequest = object : JsonObjectRequest(
                Request.Method.POST,
                APIURLS.BudgetAvailableCostCenter,
                null,
                listener,
                errorListener
            ) {
                // Request body with the cost center, G/L account and plant
                override fun getBody(): ByteArray {
                    // The fixed asset value is sent under the GLAccount key.
                    val body = JSONObject()
                    body.put("CostCenter", sCostCenter)
                    body.put("GLAccount", sFixedAsset)
                    body.put("Plant", sPlantNumber)
                    // Kotlin's toByteArray encodes as UTF-8 by default.
                    return body.toString().toByteArray()
                }
            }

            // The timeout is in milliseconds, so 100000 is 100 seconds. With zero retries the POST
            // is sent once, and the backoff multiplier never applies.
            val socketTimeout = 100000
            postRequest.setRetryPolicy(
                DefaultRetryPolicy(
                    socketTimeout,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )
            )

            // Volley delivers the response on the main thread, so the listener can update the
            // views directly.
            AppSingleton.getInstance(this)!!.addToRequestQueue(postRequest)
        } catch (e: Exception) {
            e.printStackTrace()

        }
    }

    private fun dialogAlert() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        val darkmode = Prefs.getBooleanPref(getSharedPreferences(), Prefs.themDark)

        dialog.setContentView(R.layout.custom_alert_dialog)


        val rl_no = dialog.findViewById(R.id.rl_no) as RelativeLayout
        val rl_yes = dialog.findViewById(R.id.rl_yes) as RelativeLayout
        val rl_cancel_bt_dialog = dialog.findViewById(R.id.rl_cancel_bt_dialog) as RelativeLayout
        val tv_dialog_text_alert =
            dialog.findViewById(R.id.tv_dialog_text_alert) as TextView
        tv_dialog_text_alert.text =
            this@PRCreateSingle.resources.getString(R.string.do_you_want_go_back)

        // Yes dismisses the dialog and finishes the activity. No and cancel only dismiss it.
        rl_yes.setOnClickListener {
            dialog.dismiss()
            finish()
        }

        rl_no.setOnClickListener {
            dialog.dismiss()

        }

        rl_cancel_bt_dialog.setOnClickListener {
            dialog.dismiss()
        }

        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimationTooDouen
        if (!dialog.isShowing)
            dialog.show()
    }

    private fun showCurrencyListPopup(
        rl_pr_currency: RelativeLayout,
        tv_pr_currency: TextView
    ) {
        rl_pr_currency.setOnClickListener {
            // The clicked layout is passed along with the currency text view that receives the
            // selection.
            showCurrencyListPopupClick(this, tv_pr_currency, it)
        }
    }

    companion object {
        /**
         * This is a companion value, so it is shared by every instance and outlives any one
         * activity within the process. It starts empty.
         */
        public var documentSelected: String = ""
    }

}
