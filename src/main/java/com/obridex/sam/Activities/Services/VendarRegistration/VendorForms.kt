package com.obridex.sam.Activities.Services.VendarRegistration

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.obridex.sam.R

/**
 * The vendor-registration edit forms that VRAprroveOrReject opens from a rejected step card. Each one
 * shows the step's values it is handed as extras (all but mUID, companyId and edit) as editable fields;
 * Done closes the form with RESULT_OK.
 */
open class VendorRegistrationForm : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val form = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL; setPadding(24, 24, 24, 24) }
        form.addView(TextView(this).apply { text = javaClass.simpleName.removePrefix("Form_").replace('_', ' ') })
        val extras = intent.extras
        extras?.keySet()?.filter { it !in listOf("mUID", "companyId", "edit") }?.sorted()?.forEach { key ->
            form.addView(TextView(this).apply { text = key })
            form.addView(EditText(this).apply { tag = key; setText(extras.get(key)?.toString() ?: "") })
        }
        form.addView(Button(this).apply {
            text = getString(R.string.vendor_form_done)
            setOnClickListener { setResult(Activity.RESULT_OK); finish() }
        })
        setContentView(ScrollView(this).apply { addView(form) })
    }
}

class Form_VendorDetails : VendorRegistrationForm()
class Form_ProcurementCategory : VendorRegistrationForm()
class Form_VendorGeneralInformation : VendorRegistrationForm()
class Form_VendorGeneralInformation_Address : VendorRegistrationForm()
class Form_VendorApplicationDetails_Form : VendorRegistrationForm()
class Form_VendorBankDetails : VendorRegistrationForm()
class Form_VendorDocuments : VendorRegistrationForm()
