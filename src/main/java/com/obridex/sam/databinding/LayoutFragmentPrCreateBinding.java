/*
 * Binds the views of the layout_fragment_pr_create layout to typed final fields, so callers can
 * reach them without repeated id lookups. A caller either inflates the layout through one of the
 * two inflate overloads or passes an already inflated tree to bind. Both paths end in bind, which
 * looks up each listed child id under the root and hands the results to the private constructor.
 * The root is cast to ConstraintLayout and returned by getRoot. If any listed id is absent, bind
 * throws instead of returning a partly filled object, so every public field is non-null once an
 * instance exists.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obridex.sam.Helpers.Spinner.SpinnerTextView;
import com.obridex.sam.R;

/**
 * Every field is final and set once by the private constructor, so a binding can't be re-pointed
 * at other views. The views themselves stay mutable and belong to the inflated tree. Because the
 * binding holds strong references to them, keeping the binding alive longer than the tree also
 * keeps the whole tree in memory.
 */
public final class LayoutFragmentPrCreateBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is typed ConstraintLayout because bind casts
   * the view it is given to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain EditText, unlike most of the et-prefixed fields, which are autocomplete views.
   */
  @NonNull
  public final EditText etDocHeader;

  /**
   * An AppCompatAutoCompleteTextView can show a suggestion dropdown once an adapter is set on it;
   * this class sets no adapter, listener or text on any field.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView etPrAssetTab;

  @NonNull
  public final AppCompatAutoCompleteTextView etPrCostCentr;

  @NonNull
  public final AppCompatAutoCompleteTextView etPrGlAc;

  /**
   * Like the other autocomplete fields, this is only the view found under its id; what it holds
   * and how it is filled is up to the code that uses the binding.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView etPrMaterial;

  @NonNull
  public final AppCompatAutoCompleteTextView etPrMaterialGroup;

  @NonNull
  public final AppCompatAutoCompleteTextView etPrPlant;

  @NonNull
  public final AppCompatAutoCompleteTextView etPrPurchaseOrg;

  @NonNull
  public final AppCompatAutoCompleteTextView etPrServiceTab;

  /**
   * A plain EditText, so it offers no suggestion list.
   */
  @NonNull
  public final EditText etPrShortDescription;

  @NonNull
  public final AppCompatAutoCompleteTextView etPrStorageLocation;

  @NonNull
  public final AppCompatAutoCompleteTextView etPrUom;

  /**
   * A plain EditText; this class reads no text from it, so any numeric parsing or validation of
   * the entered value happens elsewhere.
   */
  @NonNull
  public final EditText etPrValuationPrice;

  /**
   * Bound like every other field: it must exist in the layout even if it is hidden at runtime,
   * because the lookup is by id and ignores visibility.
   */
  @NonNull
  public final FloatingActionButton fab;

  /**
   * A FrameLayout bound by id only; its children are not bound here unless they carry one of the
   * listed ids.
   */
  @NonNull
  public final FrameLayout flDocumentForFirst;

  /**
   * Both arrow images are required lookups, so a layout that drops either one makes bind throw
   * even if the screen never shows it.
   */
  @NonNull
  public final ImageView ivDownArrow;

  @NonNull
  public final ImageView ivUpArrow;

  @NonNull
  public final LinearLayout llAcAssCategory;

  @NonNull
  public final LinearLayout llAddAttachment;

  @NonNull
  public final LinearLayout llAddMaterial;

  @NonNull
  public final LinearLayout llAttachment;

  @NonNull
  public final LinearLayout llDpDocType;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llItemCat;

  @NonNull
  public final LinearLayout llItemViews;

  @NonNull
  public final LinearLayout llItemsView;

  @NonNull
  public final LinearLayout llMainItemViews;

  /**
   * Declared as RelativeLayout even though the other ll-prefixed fields are LinearLayout; code
   * that casts or expects a LinearLayout here would fail.
   */
  @NonNull
  public final RelativeLayout llMaterialTitle;

  @NonNull
  public final LinearLayout llPrAssetTab;

  @NonNull
  public final LinearLayout llPrCostCentr;

  @NonNull
  public final LinearLayout llPrGlAc;

  @NonNull
  public final LinearLayout llPrMaterial;

  @NonNull
  public final LinearLayout llPrMaterialGroup;

  @NonNull
  public final LinearLayout llPrPlant;

  @NonNull
  public final LinearLayout llPrPurchaseOrg;

  /**
   * Unlike most of its neighbours, this ll field has no matching et, rl or tv field with the same
   * suffix; tvQty, rlAddQty and rlLessQty are the related-sounding views.
   */
  @NonNull
  public final LinearLayout llPrQty;

  @NonNull
  public final LinearLayout llPrServiceTab;

  @NonNull
  public final LinearLayout llPrShortDescription;

  @NonNull
  public final LinearLayout llPrStorageLocation;

  @NonNull
  public final LinearLayout llPrUom;

  @NonNull
  public final LinearLayout llPrValuationPrice;

  /**
   * A NestedScrollView; scroll position and nested scrolling with the swipe container are handled
   * by the library views, not by this class.
   */
  @NonNull
  public final NestedScrollView nScrollView;

  /**
   * A RecyclerView shows nothing until a layout manager and an adapter are set on it, and this
   * class sets neither.
   */
  @NonNull
  public final RecyclerView rcSelectedFiles;

  @NonNull
  public final RelativeLayout rlAcAssCategory;

  /**
   * rlAddQty and rlLessQty are plain RelativeLayouts, so any tap handling on them has to be
   * attached by the code that uses the binding.
   */
  @NonNull
  public final RelativeLayout rlAddQty;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final RelativeLayout rlDpDocHeader;

  @NonNull
  public final RelativeLayout rlDpDocType;

  @NonNull
  public final RelativeLayout rlItemCat;

  @NonNull
  public final RelativeLayout rlLessQty;

  @NonNull
  public final RelativeLayout rlMaterialItemHeader;

  @NonNull
  public final RelativeLayout rlPrAssetTab;

  @NonNull
  public final RelativeLayout rlPrCostCentr;

  @NonNull
  public final RelativeLayout rlPrGlAc;

  @NonNull
  public final RelativeLayout rlPrMaterial;

  @NonNull
  public final RelativeLayout rlPrMaterialGroup;

  @NonNull
  public final RelativeLayout rlPrPlant;

  @NonNull
  public final RelativeLayout rlPrPurchaseOrg;

  @NonNull
  public final RelativeLayout rlPrServiceTab;

  @NonNull
  public final RelativeLayout rlPrShortDescription;

  @NonNull
  public final RelativeLayout rlPrStorageLocation;

  /**
   * A RelativeLayout rather than a Button, so click handling must be set on the layout itself.
   */
  @NonNull
  public final RelativeLayout rlPrSubmitButton;

  @NonNull
  public final RelativeLayout rlPrUom;

  @NonNull
  public final RelativeLayout rlPrValuationPrice;

  @NonNull
  public final RelativeLayout rlRemoveItem;

  /**
   * SpinnerTextView comes from the app's Helpers.Spinner package; here it is only looked up and
   * cast, with nothing else done to it.
   */
  @NonNull
  public final SpinnerTextView spAcAssCategory;

  @NonNull
  public final SpinnerTextView spDocType;

  @NonNull
  public final SpinnerTextView spItemCat;

  /**
   * A loading indicator view from the SpinKit library; starting it, stopping it and its visibility
   * are left to callers.
   */
  @NonNull
  public final SpinKitView spinKit;

  /**
   * A SwipeRefreshLayout keeps showing its refresh indicator until setRefreshing(false) is called,
   * so whoever registers a refresh listener on it must also clear that state.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainerPrCreate;

  /**
   * tvFileName and tvFilename differ only in the case of one letter but are separate views, bound
   * to the ids tvFileName and tv_filename.
   */
  @NonNull
  public final TextView tvFileName;

  /**
   * The second file name view, from the snake_case id tv_filename; mixing the two fields up
   * compiles without error because both are TextView.
   */
  @NonNull
  public final TextView tvFilename;

  @NonNull
  public final TextView tvMaterialTitle;

  /**
   * One of the TextViews whose names end in Id; each is bound to its own tv_pr_..._id resource,
   * separate from the matching et field.
   */
  @NonNull
  public final TextView tvPrAssetTabId;

  @NonNull
  public final TextView tvPrCostCentrId;

  @NonNull
  public final TextView tvPrGlAcId;

  @NonNull
  public final TextView tvPrMaterialGroupId;

  @NonNull
  public final TextView tvPrMaterialId;

  @NonNull
  public final TextView tvPrPlantId;

  @NonNull
  public final TextView tvPrPurchaseOrgId;

  @NonNull
  public final TextView tvPrServiceTabId;

  @NonNull
  public final TextView tvPrStorageLocationId;

  @NonNull
  public final TextView tvPrUomId;

  /**
   * A TextView, so any quantity it shows is text and has to be parsed by callers.
   */
  @NonNull
  public final TextView tvQty;

  /**
   * Private, so bind is the only way to create an instance. Many parameters share a type, such as
   * the many TextViews and RelativeLayouts, so the compiler cannot catch two same-typed arguments
   * swapped in the call inside bind. Keep the parameter order, the field order and that call in
   * step when adding or removing a view.
   */
  private LayoutFragmentPrCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etDocHeader, @NonNull AppCompatAutoCompleteTextView etPrAssetTab,
      @NonNull AppCompatAutoCompleteTextView etPrCostCentr,
      @NonNull AppCompatAutoCompleteTextView etPrGlAc,
      @NonNull AppCompatAutoCompleteTextView etPrMaterial,
      @NonNull AppCompatAutoCompleteTextView etPrMaterialGroup,
      @NonNull AppCompatAutoCompleteTextView etPrPlant,
      @NonNull AppCompatAutoCompleteTextView etPrPurchaseOrg,
      @NonNull AppCompatAutoCompleteTextView etPrServiceTab, @NonNull EditText etPrShortDescription,
      @NonNull AppCompatAutoCompleteTextView etPrStorageLocation,
      @NonNull AppCompatAutoCompleteTextView etPrUom, @NonNull EditText etPrValuationPrice,
      @NonNull FloatingActionButton fab, @NonNull FrameLayout flDocumentForFirst,
      @NonNull ImageView ivDownArrow, @NonNull ImageView ivUpArrow,
      @NonNull LinearLayout llAcAssCategory, @NonNull LinearLayout llAddAttachment,
      @NonNull LinearLayout llAddMaterial, @NonNull LinearLayout llAttachment,
      @NonNull LinearLayout llDpDocType, @NonNull LinearLayout llHeader,
      @NonNull LinearLayout llItemCat, @NonNull LinearLayout llItemViews,
      @NonNull LinearLayout llItemsView, @NonNull LinearLayout llMainItemViews,
      @NonNull RelativeLayout llMaterialTitle, @NonNull LinearLayout llPrAssetTab,
      @NonNull LinearLayout llPrCostCentr, @NonNull LinearLayout llPrGlAc,
      @NonNull LinearLayout llPrMaterial, @NonNull LinearLayout llPrMaterialGroup,
      @NonNull LinearLayout llPrPlant, @NonNull LinearLayout llPrPurchaseOrg,
      @NonNull LinearLayout llPrQty, @NonNull LinearLayout llPrServiceTab,
      @NonNull LinearLayout llPrShortDescription, @NonNull LinearLayout llPrStorageLocation,
      @NonNull LinearLayout llPrUom, @NonNull LinearLayout llPrValuationPrice,
      @NonNull NestedScrollView nScrollView, @NonNull RecyclerView rcSelectedFiles,
      @NonNull RelativeLayout rlAcAssCategory, @NonNull RelativeLayout rlAddQty,
      @NonNull RelativeLayout rlBg, @NonNull RelativeLayout rlDpDocHeader,
      @NonNull RelativeLayout rlDpDocType, @NonNull RelativeLayout rlItemCat,
      @NonNull RelativeLayout rlLessQty, @NonNull RelativeLayout rlMaterialItemHeader,
      @NonNull RelativeLayout rlPrAssetTab, @NonNull RelativeLayout rlPrCostCentr,
      @NonNull RelativeLayout rlPrGlAc, @NonNull RelativeLayout rlPrMaterial,
      @NonNull RelativeLayout rlPrMaterialGroup, @NonNull RelativeLayout rlPrPlant,
      @NonNull RelativeLayout rlPrPurchaseOrg, @NonNull RelativeLayout rlPrServiceTab,
      @NonNull RelativeLayout rlPrShortDescription, @NonNull RelativeLayout rlPrStorageLocation,
      @NonNull RelativeLayout rlPrSubmitButton, @NonNull RelativeLayout rlPrUom,
      @NonNull RelativeLayout rlPrValuationPrice, @NonNull RelativeLayout rlRemoveItem,
      @NonNull SpinnerTextView spAcAssCategory, @NonNull SpinnerTextView spDocType,
      @NonNull SpinnerTextView spItemCat, @NonNull SpinKitView spinKit,
      @NonNull SwipeRefreshLayout swipeContainerPrCreate, @NonNull TextView tvFileName,
      @NonNull TextView tvFilename, @NonNull TextView tvMaterialTitle,
      @NonNull TextView tvPrAssetTabId, @NonNull TextView tvPrCostCentrId,
      @NonNull TextView tvPrGlAcId, @NonNull TextView tvPrMaterialGroupId,
      @NonNull TextView tvPrMaterialId, @NonNull TextView tvPrPlantId,
      @NonNull TextView tvPrPurchaseOrgId, @NonNull TextView tvPrServiceTabId,
      @NonNull TextView tvPrStorageLocationId, @NonNull TextView tvPrUomId, @NonNull TextView tvQty) {
    // Only field copies happen here; no view is read or changed, so building the binding has no
    // effect on the tree.
    this.rootView = rootView;
    this.etDocHeader = etDocHeader;
    this.etPrAssetTab = etPrAssetTab;
    this.etPrCostCentr = etPrCostCentr;
    this.etPrGlAc = etPrGlAc;
    this.etPrMaterial = etPrMaterial;
    this.etPrMaterialGroup = etPrMaterialGroup;
    this.etPrPlant = etPrPlant;
    this.etPrPurchaseOrg = etPrPurchaseOrg;
    this.etPrServiceTab = etPrServiceTab;
    this.etPrShortDescription = etPrShortDescription;
    this.etPrStorageLocation = etPrStorageLocation;
    this.etPrUom = etPrUom;
    this.etPrValuationPrice = etPrValuationPrice;
    this.fab = fab;
    this.flDocumentForFirst = flDocumentForFirst;
    this.ivDownArrow = ivDownArrow;
    this.ivUpArrow = ivUpArrow;
    this.llAcAssCategory = llAcAssCategory;
    this.llAddAttachment = llAddAttachment;
    this.llAddMaterial = llAddMaterial;
    this.llAttachment = llAttachment;
    this.llDpDocType = llDpDocType;
    this.llHeader = llHeader;
    this.llItemCat = llItemCat;
    this.llItemViews = llItemViews;
    this.llItemsView = llItemsView;
    this.llMainItemViews = llMainItemViews;
    this.llMaterialTitle = llMaterialTitle;
    this.llPrAssetTab = llPrAssetTab;
    this.llPrCostCentr = llPrCostCentr;
    this.llPrGlAc = llPrGlAc;
    this.llPrMaterial = llPrMaterial;
    this.llPrMaterialGroup = llPrMaterialGroup;
    this.llPrPlant = llPrPlant;
    this.llPrPurchaseOrg = llPrPurchaseOrg;
    this.llPrQty = llPrQty;
    this.llPrServiceTab = llPrServiceTab;
    this.llPrShortDescription = llPrShortDescription;
    this.llPrStorageLocation = llPrStorageLocation;
    this.llPrUom = llPrUom;
    this.llPrValuationPrice = llPrValuationPrice;
    this.nScrollView = nScrollView;
    this.rcSelectedFiles = rcSelectedFiles;
    this.rlAcAssCategory = rlAcAssCategory;
    this.rlAddQty = rlAddQty;
    this.rlBg = rlBg;
    this.rlDpDocHeader = rlDpDocHeader;
    this.rlDpDocType = rlDpDocType;
    this.rlItemCat = rlItemCat;
    this.rlLessQty = rlLessQty;
    this.rlMaterialItemHeader = rlMaterialItemHeader;
    this.rlPrAssetTab = rlPrAssetTab;
    this.rlPrCostCentr = rlPrCostCentr;
    this.rlPrGlAc = rlPrGlAc;
    this.rlPrMaterial = rlPrMaterial;
    this.rlPrMaterialGroup = rlPrMaterialGroup;
    this.rlPrPlant = rlPrPlant;
    this.rlPrPurchaseOrg = rlPrPurchaseOrg;
    this.rlPrServiceTab = rlPrServiceTab;
    this.rlPrShortDescription = rlPrShortDescription;
    this.rlPrStorageLocation = rlPrStorageLocation;
    this.rlPrSubmitButton = rlPrSubmitButton;
    this.rlPrUom = rlPrUom;
    this.rlPrValuationPrice = rlPrValuationPrice;
    this.rlRemoveItem = rlRemoveItem;
    this.spAcAssCategory = spAcAssCategory;
    this.spDocType = spDocType;
    this.spItemCat = spItemCat;
    this.spinKit = spinKit;
    this.swipeContainerPrCreate = swipeContainerPrCreate;
    this.tvFileName = tvFileName;
    // Assigns the tv_filename view, not the tvFileName one assigned just above.
    this.tvFilename = tvFilename;
    this.tvMaterialTitle = tvMaterialTitle;
    this.tvPrAssetTabId = tvPrAssetTabId;
    this.tvPrCostCentrId = tvPrCostCentrId;
    this.tvPrGlAcId = tvPrGlAcId;
    this.tvPrMaterialGroupId = tvPrMaterialGroupId;
    this.tvPrMaterialId = tvPrMaterialId;
    this.tvPrPlantId = tvPrPlantId;
    this.tvPrPurchaseOrgId = tvPrPurchaseOrgId;
    this.tvPrServiceTabId = tvPrServiceTabId;
    this.tvPrStorageLocationId = tvPrStorageLocationId;
    this.tvPrUomId = tvPrUomId;
    this.tvQty = tvQty;
  }

  /**
   * Covariant override of ViewBinding.getRoot, so callers get the ConstraintLayout without a cast;
   * it is the same object that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. With no parent, LayoutInflater cannot build
   * LayoutParams for the root, so the root's layout_ attributes take effect only once some parent
   * adds it.
   */
  @NonNull
  public static LayoutFragmentPrCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, otherwise parent.addView throws a
   * NullPointerException. When it is false, parent is only used to build the root's LayoutParams.
   */
  @NonNull
  public static LayoutFragmentPrCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because LayoutInflater.inflate returns the parent rather
    // than the inflated root when it attaches, and bind needs the root itself.
    View root = inflater.inflate(R.layout.layout_fragment_pr_create, parent, false);
    if (attachToParent) {
      // Attaching happens here, before bind runs, so if bind then throws for a missing id the
      // inflated view has already been added to parent.
      parent.addView(root);
    }
    // Both inflate overloads funnel through bind, so the missing-id check covers every way of
    // creating the binding.
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of this layout. Lookups go through
   * ViewBindings.findChildViewById, which searches the views beneath rootView and skips rootView
   * itself. A root of another class still passes every lookup and only fails at the
   * ConstraintLayout cast when the constructor is called.
   */
  @NonNull
  public static LayoutFragmentPrCreateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id kept for the error message.
    int id;
    // The label has the same name as the String local declared after the block; Java keeps labels
    // and variables in separate namespaces, so both compile.
    missingId: {
      // id is set before each lookup so that, on a break, it still holds the id that failed. For
      // example, if et_pr_gl_ac were absent, the first three lookups succeed, id becomes
      // R.id.et_pr_gl_ac, and the error names that resource.
      id = R.id.et_doc_header;
      // findChildViewById is generic and its result type is inferred from this assignment. A view
      // with this id but of an unrelated class therefore throws ClassCastException at this line
      // instead of returning null and reaching the missing-id message.
      EditText etDocHeader = ViewBindings.findChildViewById(rootView, id);
      if (etDocHeader == null) {
        break missingId;
      }

      id = R.id.et_pr_asset_tab;
      // The view found under this id must be an AppCompatAutoCompleteTextView or a subclass; a
      // plain AutoCompleteTextView would fail the implicit cast.
      AppCompatAutoCompleteTextView etPrAssetTab = ViewBindings.findChildViewById(rootView, id);
      if (etPrAssetTab == null) {
        break missingId;
      }

      id = R.id.et_pr_cost_centr;
      AppCompatAutoCompleteTextView etPrCostCentr = ViewBindings.findChildViewById(rootView, id);
      if (etPrCostCentr == null) {
        break missingId;
      }

      id = R.id.et_pr_gl_ac;
      AppCompatAutoCompleteTextView etPrGlAc = ViewBindings.findChildViewById(rootView, id);
      if (etPrGlAc == null) {
        break missingId;
      }

      id = R.id.et_pr_material;
      AppCompatAutoCompleteTextView etPrMaterial = ViewBindings.findChildViewById(rootView, id);
      if (etPrMaterial == null) {
        break missingId;
      }

      id = R.id.et_pr_material_group;
      AppCompatAutoCompleteTextView etPrMaterialGroup = ViewBindings.findChildViewById(rootView, id);
      if (etPrMaterialGroup == null) {
        break missingId;
      }

      id = R.id.et_pr_plant;
      AppCompatAutoCompleteTextView etPrPlant = ViewBindings.findChildViewById(rootView, id);
      if (etPrPlant == null) {
        break missingId;
      }

      id = R.id.et_pr_purchase_org;
      AppCompatAutoCompleteTextView etPrPurchaseOrg = ViewBindings.findChildViewById(rootView, id);
      if (etPrPurchaseOrg == null) {
        break missingId;
      }

      id = R.id.et_pr_service_tab;
      AppCompatAutoCompleteTextView etPrServiceTab = ViewBindings.findChildViewById(rootView, id);
      if (etPrServiceTab == null) {
        break missingId;
      }

      id = R.id.et_pr_short_description;
      EditText etPrShortDescription = ViewBindings.findChildViewById(rootView, id);
      if (etPrShortDescription == null) {
        break missingId;
      }

      id = R.id.et_pr_storage_location;
      AppCompatAutoCompleteTextView etPrStorageLocation = ViewBindings.findChildViewById(rootView, id);
      if (etPrStorageLocation == null) {
        break missingId;
      }

      id = R.id.et_pr_uom;
      AppCompatAutoCompleteTextView etPrUom = ViewBindings.findChildViewById(rootView, id);
      if (etPrUom == null) {
        break missingId;
      }

      id = R.id.et_pr_valuation_price;
      EditText etPrValuationPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrValuationPrice == null) {
        break missingId;
      }

      // Lookups run in the same order as the fields. If two ids are missing, only the one checked
      // earlier is reported; for example, a missing fab hides a missing tv_qty until fab is
      // restored.
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fl_document_for_first;
      FrameLayout flDocumentForFirst = ViewBindings.findChildViewById(rootView, id);
      if (flDocumentForFirst == null) {
        break missingId;
      }

      id = R.id.iv_down_arrow;
      ImageView ivDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDownArrow == null) {
        break missingId;
      }

      id = R.id.iv_up_arrow;
      ImageView ivUpArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivUpArrow == null) {
        break missingId;
      }

      id = R.id.ll_ac_ass_category;
      LinearLayout llAcAssCategory = ViewBindings.findChildViewById(rootView, id);
      if (llAcAssCategory == null) {
        break missingId;
      }

      id = R.id.ll_add_attachment;
      LinearLayout llAddAttachment = ViewBindings.findChildViewById(rootView, id);
      if (llAddAttachment == null) {
        break missingId;
      }

      id = R.id.ll_add_material;
      LinearLayout llAddMaterial = ViewBindings.findChildViewById(rootView, id);
      if (llAddMaterial == null) {
        break missingId;
      }

      id = R.id.ll_attachment;
      LinearLayout llAttachment = ViewBindings.findChildViewById(rootView, id);
      if (llAttachment == null) {
        break missingId;
      }

      id = R.id.ll_dp_doc_type;
      LinearLayout llDpDocType = ViewBindings.findChildViewById(rootView, id);
      if (llDpDocType == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_item_cat;
      LinearLayout llItemCat = ViewBindings.findChildViewById(rootView, id);
      if (llItemCat == null) {
        break missingId;
      }

      id = R.id.ll_item_views;
      LinearLayout llItemViews = ViewBindings.findChildViewById(rootView, id);
      if (llItemViews == null) {
        break missingId;
      }

      id = R.id.ll_items_view;
      LinearLayout llItemsView = ViewBindings.findChildViewById(rootView, id);
      if (llItemsView == null) {
        break missingId;
      }

      id = R.id.ll_main_item_views;
      LinearLayout llMainItemViews = ViewBindings.findChildViewById(rootView, id);
      if (llMainItemViews == null) {
        break missingId;
      }

      id = R.id.ll_material_title;
      // Cast to RelativeLayout to match the field's declared type, regardless of its ll name.
      RelativeLayout llMaterialTitle = ViewBindings.findChildViewById(rootView, id);
      if (llMaterialTitle == null) {
        break missingId;
      }

      id = R.id.ll_pr_asset_tab;
      LinearLayout llPrAssetTab = ViewBindings.findChildViewById(rootView, id);
      if (llPrAssetTab == null) {
        break missingId;
      }

      id = R.id.ll_pr_cost_centr;
      LinearLayout llPrCostCentr = ViewBindings.findChildViewById(rootView, id);
      if (llPrCostCentr == null) {
        break missingId;
      }

      id = R.id.ll_pr_gl_ac;
      LinearLayout llPrGlAc = ViewBindings.findChildViewById(rootView, id);
      if (llPrGlAc == null) {
        break missingId;
      }

      id = R.id.ll_pr_material;
      LinearLayout llPrMaterial = ViewBindings.findChildViewById(rootView, id);
      if (llPrMaterial == null) {
        break missingId;
      }

      id = R.id.ll_pr_material_group;
      LinearLayout llPrMaterialGroup = ViewBindings.findChildViewById(rootView, id);
      if (llPrMaterialGroup == null) {
        break missingId;
      }

      id = R.id.ll_pr_plant;
      LinearLayout llPrPlant = ViewBindings.findChildViewById(rootView, id);
      if (llPrPlant == null) {
        break missingId;
      }

      id = R.id.ll_pr_purchase_org;
      LinearLayout llPrPurchaseOrg = ViewBindings.findChildViewById(rootView, id);
      if (llPrPurchaseOrg == null) {
        break missingId;
      }

      id = R.id.ll_pr_qty;
      // If this lookup fails, every later lookup is skipped, so a layout problem reported here
      // says nothing about whether the later ids are present.
      LinearLayout llPrQty = ViewBindings.findChildViewById(rootView, id);
      if (llPrQty == null) {
        break missingId;
      }

      id = R.id.ll_pr_service_tab;
      LinearLayout llPrServiceTab = ViewBindings.findChildViewById(rootView, id);
      if (llPrServiceTab == null) {
        break missingId;
      }

      id = R.id.ll_pr_short_description;
      LinearLayout llPrShortDescription = ViewBindings.findChildViewById(rootView, id);
      if (llPrShortDescription == null) {
        break missingId;
      }

      id = R.id.ll_pr_storage_location;
      LinearLayout llPrStorageLocation = ViewBindings.findChildViewById(rootView, id);
      if (llPrStorageLocation == null) {
        break missingId;
      }

      id = R.id.ll_pr_uom;
      LinearLayout llPrUom = ViewBindings.findChildViewById(rootView, id);
      if (llPrUom == null) {
        break missingId;
      }

      id = R.id.ll_pr_valuation_price;
      LinearLayout llPrValuationPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrValuationPrice == null) {
        break missingId;
      }

      id = R.id.nScrollView;
      // The resource id is camelCase, nScrollView, unlike most ids here, so it must be spelled
      // that way in the layout for this lookup to succeed.
      NestedScrollView nScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nScrollView == null) {
        break missingId;
      }

      id = R.id.rc_selected_files;
      // Found by id like any other view; any adapter or item decoration the layout might declare
      // is not read or set here.
      RecyclerView rcSelectedFiles = ViewBindings.findChildViewById(rootView, id);
      if (rcSelectedFiles == null) {
        break missingId;
      }

      id = R.id.rl_ac_ass_category;
      RelativeLayout rlAcAssCategory = ViewBindings.findChildViewById(rootView, id);
      if (rlAcAssCategory == null) {
        break missingId;
      }

      id = R.id.rl_add_qty;
      RelativeLayout rlAddQty = ViewBindings.findChildViewById(rootView, id);
      if (rlAddQty == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      // The search reaches nested descendants, so this view can sit at any depth under the root,
      // not only as a direct child.
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.rl_dp_doc_header;
      RelativeLayout rlDpDocHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlDpDocHeader == null) {
        break missingId;
      }

      id = R.id.rl_dp_doc_type;
      RelativeLayout rlDpDocType = ViewBindings.findChildViewById(rootView, id);
      if (rlDpDocType == null) {
        break missingId;
      }

      id = R.id.rl_item_cat;
      RelativeLayout rlItemCat = ViewBindings.findChildViewById(rootView, id);
      if (rlItemCat == null) {
        break missingId;
      }

      id = R.id.rl_less_qty;
      RelativeLayout rlLessQty = ViewBindings.findChildViewById(rootView, id);
      if (rlLessQty == null) {
        break missingId;
      }

      id = R.id.rl_material_item_header;
      RelativeLayout rlMaterialItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlMaterialItemHeader == null) {
        break missingId;
      }

      id = R.id.rl_pr_asset_tab;
      RelativeLayout rlPrAssetTab = ViewBindings.findChildViewById(rootView, id);
      if (rlPrAssetTab == null) {
        break missingId;
      }

      id = R.id.rl_pr_cost_centr;
      RelativeLayout rlPrCostCentr = ViewBindings.findChildViewById(rootView, id);
      if (rlPrCostCentr == null) {
        break missingId;
      }

      id = R.id.rl_pr_gl_ac;
      RelativeLayout rlPrGlAc = ViewBindings.findChildViewById(rootView, id);
      if (rlPrGlAc == null) {
        break missingId;
      }

      id = R.id.rl_pr_material;
      RelativeLayout rlPrMaterial = ViewBindings.findChildViewById(rootView, id);
      if (rlPrMaterial == null) {
        break missingId;
      }

      id = R.id.rl_pr_material_group;
      RelativeLayout rlPrMaterialGroup = ViewBindings.findChildViewById(rootView, id);
      if (rlPrMaterialGroup == null) {
        break missingId;
      }

      id = R.id.rl_pr_plant;
      RelativeLayout rlPrPlant = ViewBindings.findChildViewById(rootView, id);
      if (rlPrPlant == null) {
        break missingId;
      }

      id = R.id.rl_pr_purchase_org;
      RelativeLayout rlPrPurchaseOrg = ViewBindings.findChildViewById(rootView, id);
      if (rlPrPurchaseOrg == null) {
        break missingId;
      }

      id = R.id.rl_pr_service_tab;
      RelativeLayout rlPrServiceTab = ViewBindings.findChildViewById(rootView, id);
      if (rlPrServiceTab == null) {
        break missingId;
      }

      id = R.id.rl_pr_short_description;
      RelativeLayout rlPrShortDescription = ViewBindings.findChildViewById(rootView, id);
      if (rlPrShortDescription == null) {
        break missingId;
      }

      id = R.id.rl_pr_storage_location;
      RelativeLayout rlPrStorageLocation = ViewBindings.findChildViewById(rootView, id);
      if (rlPrStorageLocation == null) {
        break missingId;
      }

      id = R.id.rl_pr_submit_button;
      // A lookup failure here means the layout no longer has a view with this id of a compatible
      // class, not that the view is hidden or disabled.
      RelativeLayout rlPrSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (rlPrSubmitButton == null) {
        break missingId;
      }

      id = R.id.rl_pr_uom;
      RelativeLayout rlPrUom = ViewBindings.findChildViewById(rootView, id);
      if (rlPrUom == null) {
        break missingId;
      }

      id = R.id.rl_pr_valuation_price;
      RelativeLayout rlPrValuationPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlPrValuationPrice == null) {
        break missingId;
      }

      id = R.id.rl_remove_item;
      RelativeLayout rlRemoveItem = ViewBindings.findChildViewById(rootView, id);
      if (rlRemoveItem == null) {
        break missingId;
      }

      id = R.id.sp_ac_ass_category;
      // The three SpinnerTextView lookups each cast to that app class; a layout that swaps one for
      // a plain TextView fails with ClassCastException here.
      SpinnerTextView spAcAssCategory = ViewBindings.findChildViewById(rootView, id);
      if (spAcAssCategory == null) {
        break missingId;
      }

      id = R.id.sp_doc_type;
      SpinnerTextView spDocType = ViewBindings.findChildViewById(rootView, id);
      if (spDocType == null) {
        break missingId;
      }

      id = R.id.sp_item_cat;
      SpinnerTextView spItemCat = ViewBindings.findChildViewById(rootView, id);
      if (spItemCat == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      // The SpinKit library view is required in the layout, so leaving it out makes bind throw
      // even if no loading state is ever shown.
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.swipeContainerPrCreate;
      // The refresh container is looked up as a descendant of the root, so it cannot itself be the
      // root view passed in.
      SwipeRefreshLayout swipeContainerPrCreate = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainerPrCreate == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      // Uses the camelCase id tvFileName; the next lookup uses the different id tv_filename for
      // the similarly named field.
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_filename;
      TextView tvFilename = ViewBindings.findChildViewById(rootView, id);
      if (tvFilename == null) {
        break missingId;
      }

      id = R.id.tv_material_title;
      TextView tvMaterialTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialTitle == null) {
        break missingId;
      }

      id = R.id.tv_pr_asset_tab_id;
      TextView tvPrAssetTabId = ViewBindings.findChildViewById(rootView, id);
      if (tvPrAssetTabId == null) {
        break missingId;
      }

      id = R.id.tv_pr_cost_centr_id;
      TextView tvPrCostCentrId = ViewBindings.findChildViewById(rootView, id);
      if (tvPrCostCentrId == null) {
        break missingId;
      }

      id = R.id.tv_pr_gl_ac_id;
      TextView tvPrGlAcId = ViewBindings.findChildViewById(rootView, id);
      if (tvPrGlAcId == null) {
        break missingId;
      }

      id = R.id.tv_pr_material_group_id;
      TextView tvPrMaterialGroupId = ViewBindings.findChildViewById(rootView, id);
      if (tvPrMaterialGroupId == null) {
        break missingId;
      }

      id = R.id.tv_pr_material_id;
      TextView tvPrMaterialId = ViewBindings.findChildViewById(rootView, id);
      if (tvPrMaterialId == null) {
        break missingId;
      }

      id = R.id.tv_pr_plant_id;
      TextView tvPrPlantId = ViewBindings.findChildViewById(rootView, id);
      if (tvPrPlantId == null) {
        break missingId;
      }

      id = R.id.tv_pr_purchase_org_id;
      TextView tvPrPurchaseOrgId = ViewBindings.findChildViewById(rootView, id);
      if (tvPrPurchaseOrgId == null) {
        break missingId;
      }

      id = R.id.tv_pr_service_tab_id;
      TextView tvPrServiceTabId = ViewBindings.findChildViewById(rootView, id);
      if (tvPrServiceTabId == null) {
        break missingId;
      }

      id = R.id.tv_pr_storage_location_id;
      TextView tvPrStorageLocationId = ViewBindings.findChildViewById(rootView, id);
      if (tvPrStorageLocationId == null) {
        break missingId;
      }

      id = R.id.tv_pr_uom_id;
      TextView tvPrUomId = ViewBindings.findChildViewById(rootView, id);
      if (tvPrUomId == null) {
        break missingId;
      }

      id = R.id.tv_qty;
      // The last required lookup; only after it succeeds is a binding created, so the constructor
      // never receives a null view.
      TextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only here, after all lookups, and throws
      // ClassCastException if the root is another kind of view. The arguments are positional and
      // must match the constructor's parameter order exactly.
      return new LayoutFragmentPrCreateBinding((ConstraintLayout) rootView, etDocHeader,
          etPrAssetTab, etPrCostCentr, etPrGlAc, etPrMaterial, etPrMaterialGroup, etPrPlant,
          etPrPurchaseOrg, etPrServiceTab, etPrShortDescription, etPrStorageLocation, etPrUom,
          etPrValuationPrice, fab, flDocumentForFirst, ivDownArrow, ivUpArrow, llAcAssCategory,
          llAddAttachment, llAddMaterial, llAttachment, llDpDocType, llHeader, llItemCat,
          llItemViews, llItemsView, llMainItemViews, llMaterialTitle, llPrAssetTab, llPrCostCentr,
          llPrGlAc, llPrMaterial, llPrMaterialGroup, llPrPlant, llPrPurchaseOrg, llPrQty,
          llPrServiceTab, llPrShortDescription, llPrStorageLocation, llPrUom, llPrValuationPrice,
          nScrollView, rcSelectedFiles, rlAcAssCategory, rlAddQty, rlBg, rlDpDocHeader, rlDpDocType,
          rlItemCat, rlLessQty, rlMaterialItemHeader, rlPrAssetTab, rlPrCostCentr, rlPrGlAc,
          rlPrMaterial, rlPrMaterialGroup, rlPrPlant, rlPrPurchaseOrg, rlPrServiceTab,
          rlPrShortDescription, rlPrStorageLocation, rlPrSubmitButton, rlPrUom, rlPrValuationPrice,
          rlRemoveItem, spAcAssCategory, spDocType, spItemCat, spinKit, swipeContainerPrCreate,
          tvFileName, tvFilename, tvMaterialTitle, tvPrAssetTabId, tvPrCostCentrId, tvPrGlAcId,
          tvPrMaterialGroupId, tvPrMaterialId, tvPrPlantId, tvPrPurchaseOrgId, tvPrServiceTabId,
          tvPrStorageLocationId, tvPrUomId, tvQty);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName turns the
    // int into its package:type/entry form, so the message reads like Missing required view with
    // ID: package:id/et_pr_gl_ac.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither bind nor the inflate overloads declare it, and
    // callers see it as a runtime crash unless they catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
