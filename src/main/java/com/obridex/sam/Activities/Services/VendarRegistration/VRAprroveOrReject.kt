package com.obridex.sam.Activities.Services.VendarRegistration

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.obridex.sam.Activities.BaseActivityForDrawer
import java.io.File

class VRAprroveOrReject : BaseActivityForDrawer() {

    /**
     * Starts null, so every use needs a null check or a safe call.
     */
    private var databaseReference: DatabaseReference? = null
    var flag_isApprovedStep1: Boolean = false

    /**
     * Has no initial value; reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var companyId: String
    var isLunchCalled = false
    /**
     * Each of steps 1 to 7 has a String here, a Boolean flag_isApprovedStep field and an isEnable
     * field, all initially false or empty.
     */
    var isApprovedStep1 = ""
    var isApprovedStep2 = ""
    var isApprovedStep3 = ""
    var isApprovedStep4 = ""
    var isApprovedStep5 = ""
    var isApprovedStep6 = ""
    var isApprovedStep7 = ""
    var flag_isApprovedStep2: Boolean = false
    var flag_isApprovedStep3: Boolean = false
    var flag_isApprovedStep4: Boolean = false
    var flag_isApprovedStep5: Boolean = false
    var flag_isApprovedStep6: Boolean = false
    var flag_isApprovedStep7: Boolean = false

    var mFile: File? = null

    internal var firstTimeLoad: Boolean = false
    var mUserId: String = ""
    var mRoleName: String = ""
    var mUID: String = ""
    var mRoleId: String = ""
    private var valueEventListener: ValueEventListener? = null
    var is1Enable: Boolean = false
    var is2Enable: Boolean = false
    var is3Enable: Boolean = false
    var is4Enable: Boolean = false
    var is5Enable: Boolean = false
    var is6Enable: Boolean = false
    var is7Enable: Boolean = false
    private var resultLauncher: ActivityResultLauncher<Intent>? = null
}
