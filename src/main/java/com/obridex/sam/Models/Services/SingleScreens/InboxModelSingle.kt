/*
 * Defines the serializable row model for one inbox entry. A row has label and type strings,
 * selection and date state, and one nullable field for each kind of source record: time off, the
 * two punch-in/out request fields, contract, PO, PR and VR results. The constructor sets all of
 * these. Two extra mutable strings sit outside it and are filled in later.
 */
package com.obridex.sam.Models.Services.SingleScreens

import com.obridex.sam.Models.Services.HR.TimeOff.Approve.GetTimeOffByIdModel
import com.obridex.sam.Models.Services.Procurement.Contract.ContractsPendingApprovalsModel
import com.obridex.sam.Models.Services.Procurement.PO.POPendingApprovalsModel
import com.obridex.sam.Models.Services.Procurement.PR.PRPendingApprovalsModel
import com.obridex.sam.Models.Services.TimeNow.MissingPInPOut.GetPunchInAndOutRequestsModel
import com.obridex.sam.Models.Services.VRDataModel.VRCompaniesModel

import java.io.Serializable

/**
 * The outer class holds no state. Base is nested, not inner, so it is created as
 * InboxModelSingle.Base without an outer instance.
 */
class InboxModelSingle {

        /**
         * Every parameter has a default, so callers name only the fields they fill. Because
         * isSelected, date, dateStatusName and resultsPO/PR/VR are var, changing them after the
         * object sits in a hash set or map changes its equals and hashCode.
         */
        data class Base(
                val type: String? = null,
                val typeLabel: String? = null,
                val typeLabel1: String? = null,
                val typeLabel2: String? = null,
                var isSelected: Boolean = false,
                var date: String? = null,
                var dateStatusName: String? = null,
                val resultTimeOff: GetTimeOffByIdModel.Result? = null,
                val resultTimeNowAC: GetPunchInAndOutRequestsModel.Result? = null,
                val resultTimeNowMPIPO: GetPunchInAndOutRequestsModel.Result? = null,
                val resultContract: ContractsPendingApprovalsModel.Results? = null,
                var resultsPO: POPendingApprovalsModel.Results? = null,
                var resultsPR: PRPendingApprovalsModel.Results? = null,
                var resultsVR: VRCompaniesModel.Results? = null
        ) : Serializable {
                // Read by the inbox (bulk pruning, the VR filter); the bulk approve/reject sets myAction,
                // the VR rows' loading sets vr_number.
                var myAction: String? = null
                /**
                 * Body properties are left out of the data-class equals, hashCode, toString and
                 * copy. A copy() therefore starts myAction and vr_number at null.
                 */
                var vr_number: String? = null
        }

}
