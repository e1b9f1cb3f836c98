/*
 * Wraps the layout_adapter_grn_item_list resource in a typed holder for its checkbox, quantity
 * field, labels and containers. inflate builds the view tree from that layout and hands it to
 * bind. bind looks up each required child by id in a fixed order, and either returns a holder
 * whose final fields point at those views or throws, naming the first id it could not find. Each
 * field is the actual view in the tree, so changing a field's text or state changes what is shown.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridex.sam.R;

/**
 * Instances come only from bind, because the constructor is private, and an instance's fields
 * never change after it is built.
 */
public final class LayoutAdapterGrnItemListBinding implements ViewBinding {
    /**
     * The top of the view tree, and the same object as llMain.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox chCheckItemOk;

    @NonNull
    public final EditText etItemQty;

    /**
     * Not looked up by id: bind casts the root itself to LinearLayout and stores it here as well.
     */
    @NonNull
    public final LinearLayout llMain;

    @NonNull
    public final RelativeLayout rlQiuoe;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvLine;

    @NonNull
    public final TextView tvMatShortText;

    @NonNull
    public final TextView tvMaterial;

    @NonNull
    public final TextView tvMaterialId;

    @NonNull
    public final TextView tvPlantNo;

    @NonNull
    public final TextView tvQiue;

    @NonNull
    public final TextView tvQue;

    @NonNull
    public final TextView tvQueActual;

    /**
     * Stores views that bind has already found and checked for null; it does no lookups of its
     * own.
     */
    private LayoutAdapterGrnItemListBinding(@NonNull LinearLayout rootView,
            @NonNull CheckBox chCheckItemOk, @NonNull EditText etItemQty,
            @NonNull LinearLayout llMain, @NonNull RelativeLayout rlQiuoe, @NonNull TextView tvDate,
            @NonNull TextView tvLine, @NonNull TextView tvMatShortText, @NonNull TextView tvMaterial,
            @NonNull TextView tvMaterialId, @NonNull TextView tvPlantNo, @NonNull TextView tvQiue,
            @NonNull TextView tvQue, @NonNull TextView tvQueActual) {
        this.rootView = rootView;
        this.chCheckItemOk = chCheckItemOk;
        this.etItemQty = etItemQty;
        this.llMain = llMain;
        this.rlQiuoe = rlQiuoe;
        this.tvDate = tvDate;
        this.tvLine = tvLine;
        this.tvMatShortText = tvMatShortText;
        this.tvMaterial = tvMaterial;
        this.tvMaterialId = tvMaterialId;
        this.tvPlantNo = tvPlantNo;
        this.tvQiue = tvQiue;
        this.tvQue = tvQue;
        this.tvQueActual = tvQueActual;
    }

    /**
     * Returns the view that was passed to bind, which after inflate is the freshly inflated
     * layout, ready to be placed in a container.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout parameters from a
     * container.
     */
    @NonNull
    public static LayoutAdapterGrnItemListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAdapterGrnItemListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root's layout parameters suit that container, but attaching
        // is left false here and done by hand below.
        View root = inflater.inflate(R.layout.layout_adapter_grn_item_list, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent this throws NullPointerException, so
            // attaching needs a real parent.
            parent.addView(root);
        }
        // Inflated views still go through bind, so a layout lacking one of the ids fails here as
        // well.
        return bind(root);
    }

    /**
     * Checks that every required child exists and returns the filled holder; the first absent id
     * ends the search.
     */
    @NonNull
    public static LayoutAdapterGrnItemListBinding bind(@NonNull View rootView) {
        // The id of the view being looked up is kept so a missing one can be reported.
        int id;
        // Each failed check breaks out of this block, skipping the return, so control reaches the
        // error path with id holding the missing view's id.
        missingId: {
            id = R.id.ch_check_item_ok;
            CheckBox chCheckItemOk = ViewBindings.findChildViewById(rootView, id);
            if (chCheckItemOk == null) {
                break missingId;
            }

            id = R.id.et_item_qty;
            EditText etItemQty = ViewBindings.findChildViewById(rootView, id);
            if (etItemQty == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, after the checkbox
            // and quantity lookups have already passed.
            LinearLayout llMain = (LinearLayout) rootView;

            id = R.id.rl_qiuoe;
            RelativeLayout rlQiuoe = ViewBindings.findChildViewById(rootView, id);
            if (rlQiuoe == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_line;
            TextView tvLine = ViewBindings.findChildViewById(rootView, id);
            if (tvLine == null) {
                break missingId;
            }

            id = R.id.tv_mat_short_text;
            TextView tvMatShortText = ViewBindings.findChildViewById(rootView, id);
            if (tvMatShortText == null) {
                break missingId;
            }

            id = R.id.tv_material;
            TextView tvMaterial = ViewBindings.findChildViewById(rootView, id);
            if (tvMaterial == null) {
                break missingId;
            }

            id = R.id.tv_material_id;
            TextView tvMaterialId = ViewBindings.findChildViewById(rootView, id);
            if (tvMaterialId == null) {
                break missingId;
            }

            id = R.id.tv_plant_no;
            TextView tvPlantNo = ViewBindings.findChildViewById(rootView, id);
            if (tvPlantNo == null) {
                break missingId;
            }

            id = R.id.tv_qiue;
            TextView tvQiue = ViewBindings.findChildViewById(rootView, id);
            if (tvQiue == null) {
                break missingId;
            }

            id = R.id.tv_que;
            TextView tvQue = ViewBindings.findChildViewById(rootView, id);
            if (tvQue == null) {
                break missingId;
            }

            id = R.id.tv_que_actual;
            TextView tvQueActual = ViewBindings.findChildViewById(rootView, id);
            if (tvQueActual == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded; rootView goes in twice, once as the
            // root and once as llMain.
            return new LayoutAdapterGrnItemListBinding((LinearLayout) rootView, chCheckItemOk,
                    etItemQty, llMain, rlQiuoe, tvDate, tvLine, tvMatShortText, tvMaterial,
                    tvMaterialId, tvPlantNo, tvQiue, tvQue, tvQueActual);
        }
        // getResourceName turns the numeric id back into its full name, for example
        // package:id/tv_date if the date label were the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view is reported, even when several are absent, because the
        // search stopped at it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
