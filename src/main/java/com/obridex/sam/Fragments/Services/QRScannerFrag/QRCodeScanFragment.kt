/*
 * Lets the user scan a QR code with the ZXing IntentIntegrator scanner, once the camera permission
 * is held, and returns the scanned text to the hosting activity. onCreateView either starts the
 * scanner straight away or asks for CAMERA. onRequestPermissionsResult then starts the scanner if
 * the permission is granted, or closes the activity if it is refused. onActivityResult parses the
 * scanner's reply. A cancelled scan finishes the activity. A successful one sets RESULT_OK with
 * the text under "resultKey", shows a connecting overlay, writes the session fields for the
 * signed-in user to Firebase Realtime Database and finishes.
 */
package com.obridex.sam.Fragments.Services.QRScannerFrag

import android.Manifest.permission.CAMERA
import android.accounts.AccountManager
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.github.ybq.android.spinkit.SpinKitView
import com.google.firebase.database.FirebaseDatabase
import com.google.zxing.integration.android.IntentIntegrator
import com.google.zxing.integration.android.IntentResult
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.R

class QRCodeScanFragment : Fragment() {

   /**
    * Request code matched in onRequestPermissionsResult; any other code falls through to its empty
    * else branch.
    */
   private val PERMISSION_REQUEST_CAMERA=1

    override
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Inflate the layout for this fragment
        var view=inflater.inflate(R.layout.layout_fr_scan_qr, container, false)

        // Top padding comes from qr_screen_to_margin, and onViewCreated applies the same value
        // again.
        view.setPadding(0,resources.getDimensionPixelSize(R.dimen.qr_screen_to_margin),0,0)
        // Without the permission the scanner is not started here; it waits for
        // onRequestPermissionsResult with PERMISSION_REQUEST_CAMERA.
        if (ContextCompat.checkSelfPermission(requireActivity(), CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(requireActivity(), arrayListOf<String>(CAMERA).toTypedArray(), PERMISSION_REQUEST_CAMERA)
        }else{
            initQRCodeScanner()
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
       view.setPadding(0,resources.getDimensionPixelSize(R.dimen.qr_screen_to_margin),0,0)

    }

    /* init barcode scanning*/
    private fun initQRCodeScanner() {
        // The integrator is built on the host activity rather than the fragment, so the scan is
        // launched from that activity.
        val integrator =  IntentIntegrator(requireActivity())
        // Limits decoding to QR codes, so other barcode formats are not reported.
        integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE)
        // Lets the scanner screen rotate with the device instead of staying in one orientation.
        integrator.setOrientationLocked(false)
        integrator.setPrompt("Scan QR code to connect with SAM Web")
        integrator.setTorchEnabled(false) // disable flash light
        integrator.initiateScan()
    }

    // If user allowed permission then init the scanner
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {


            PERMISSION_REQUEST_CAMERA -> {

                // An empty grantResults array counts as a refusal, so the activity is closed
                // instead of being left waiting.
                if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)){
                    initQRCodeScanner()
                }
                else {
                    Toast.makeText(requireActivity(),"Camera permission is required",Toast.LENGTH_LONG).show()
                    requireActivity().finish()
                }
                return
            }


            else -> {

            }
        }
    }

    // get the result form activity
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // parseActivityResult returns null when the request code is not the scanner's, which sends
        // the call on to super.
        val result: IntentResult?  = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        if (result != null) {
           // Null contents means the scanner screen was left without reading a code.
           if (result.contents == null)
            {
                Toast.makeText(requireActivity(), "Scan cancelled", Toast.LENGTH_LONG).show()
                requireActivity().finish()
            }
            else{
                // scan success
                Toast.makeText(requireActivity(), "Scanned: " + result.contents, Toast.LENGTH_LONG).show()
               var intent= Intent()
                // The caller reads the scanned text from this extra key.
                intent.putExtra("resultKey",result.contents.toString())
                requireActivity().setResult(Activity.RESULT_OK,intent)



                // Reveals the label, backdrop and spinner of the connecting overlay; view!! throws
                // if the fragment's view no longer exists.
                view!!.findViewById<TextView>(R.id.tv_lable_connecting).setVisibility(View.VISIBLE)
                view!!.findViewById<RelativeLayout>(R.id.rl_bg).setVisibility(View.VISIBLE)
                view!!.findViewById<SpinKitView>(R.id.spin_kit).setVisibility(View.VISIBLE)

                // The web portal's session for this user (FirebaseData's keys): the scanned code, the
                // time and Status=true. Field by field, as logging out writes them, so the node's
                // other children (the vendor steps) stay.
                val am = AccountManager.get(requireContext())
                val userId = try {
                    // Uses the first account of type com.obridex.sam; no such account, or a
                    // missing userId, makes the catch yield an empty string.
                    ConstantFunctions.removeLeadingZeros(am.getUserData(am.getAccountsByType("com.obridex.sam")[0], ConstantValues.userId))
                } catch (e: Exception) {
                    ""
                }
                // With an empty id nothing is written to Firebase, but the result intent set above
                // still reaches the caller when the activity finishes.
                if (userId.isNotEmpty()) {
                    // For example, an id of 123 gives the paths MK/VendorSession/123/QRValue,
                    // MK/VendorSession/123/loginTime and MK/VendorSession/123/Status.
                    val session = "MK/VendorSession/$userId/"
                    FirebaseDatabase.getInstance().getReference(session + "QRValue").setValue(result.contents)
                    // The login time is stored as a string of epoch milliseconds, not as a number.
                    FirebaseDatabase.getInstance().getReference(session + "loginTime").setValue(System.currentTimeMillis().toString())
                    FirebaseDatabase.getInstance().getReference(session + "Status").setValue(true)
                }
                // Ends the host activity, which delivers RESULT_OK and the intent holding the
                // scanned text to whoever started it.
                requireActivity().finish()
            }
        }
        else{
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

}
