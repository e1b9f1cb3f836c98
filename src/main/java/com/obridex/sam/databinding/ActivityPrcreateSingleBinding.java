/*
 * Binds the views of the activity_prcreate_single layout to typed, final fields, so callers can
 * reach them without repeated findViewById calls. A caller either inflates the layout through one
 * of the two inflate methods or passes an already inflated root to bind. Both paths end in bind,
 * which looks up every required id below the root, stops at the first one that is absent and
 * reports its resource name in a NullPointerException. When every lookup succeeds, bind hands the
 * views to the private constructor, which stores them once, and getRoot then returns the
 * RelativeLayout root. Nothing here sets text, listeners, adapters or visibility, so all such
 * state belongs to the code that owns the binding.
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
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obridex.sam.Helpers.CircleImageView;
import com.obridex.sam.Helpers.Spinner.SpinnerTextView;
import com.obridex.sam.R;

public final class ActivityPrcreateSingleBinding implements ViewBinding {
  /**
   * The top view of the inflated tree, returned by getRoot. bind passes the same cast root object
   * for this field and for rlMain, so the two fields are always identical references.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names follow their resource ids, with each underscore dropped and the next letter raised
   * to upper case. So crdview_qr_logo becomes crdviewQrLogo and et_pr_cost_centr becomes
   * etPrCostCentr, while an id already in camel case, such as nScrollView, keeps its form. With
   * this rule a maintainer can go from any field to the matching element in the layout.
   */
  @NonNull
  public final CardView crdviewQrLogo;

  /**
   * Declared as a plain EditText, unlike most of the other et fields, which are
   * AppCompatAutoCompleteTextView. Autocomplete calls such as setAdapter therefore need a cast on
   * this field, and the element behind et_doc_header may be any EditText class or subclass.
   */
  @NonNull
  public final EditText etDocHeader;

  /**
   * Typed as AppCompatAutoCompleteTextView, as are all the other et_pr fields except
   * etPrShortDescription and etPrValuationPrice. bind assigns the found view to a local of this
   * type, and that assignment casts it. If the layout element is some other class, bind therefore
   * fails with a ClassCastException, not with the missing-view NullPointerException.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView etPrAssetTab;

  @NonNull
  public final AppCompatAutoCompleteTextView etPrCostCentr;

  @NonNull
  public final AppCompatAutoCompleteTextView etPrGlAc;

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
   * One of the two et_pr fields kept as a plain EditText. The binding applies no filter or input
   * type of its own, so any rule about what may be typed here comes from the layout or from the
   * caller.
   */
  @NonNull
  public final EditText etPrShortDescription;

  @NonNull
  public final AppCompatAutoCompleteTextView etPrStorageLocation;

  @NonNull
  public final AppCompatAutoCompleteTextView etPrUom;

  @NonNull
  public final EditText etPrValuationPrice;

  /**
   * A FloatingActionButton from the Material components library, looked up like any other child.
   * No click listener, icon or visibility is set in this class.
   */
  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FrameLayout flDocumentForFirst;

  @NonNull
  public final ImageView ivArrowCcList;

  @NonNull
  public final ImageView ivBackArrow;

  @NonNull
  public final ImageView ivDownArrow;

  /**
   * Typed as the app's own CircleImageView from the Helpers package, so the element at iv_person
   * must be that class or a subclass. A plain ImageView there would make bind throw a
   * ClassCastException at the assignment to this type.
   */
  @NonNull
  public final CircleImageView ivPerson;

  @NonNull
  public final ImageView ivUpArrow;

  /**
   * The two-letter prefixes mostly match the declared types: ll for LinearLayout, rl for
   * RelativeLayout, tv for TextView and sp for SpinnerTextView. The exceptions are
   * llMaterialTitle, a RelativeLayout, and rlHomeShpBg, a LinearLayout, so go by the declared type
   * and not the prefix when calling layout-specific methods.
   */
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

  /**
   * The selected and not-selected views of each menu entry are separate ids and separate fields.
   * Nothing here links the two, so any switching between them is done by the code that uses the
   * binding.
   */
  @NonNull
  public final LinearLayout llHomeButtonNotSelected;

  @NonNull
  public final LinearLayout llHomeButtonSelected;

  /**
   * item_cat appears under three separate ids, as llItemCat, rlItemCat and spItemCat. The same
   * holds for ac_ass_category and dp_doc_type, so check the prefix before changing one of them.
   */
  @NonNull
  public final LinearLayout llItemCat;

  /**
   * Distinct from llItemsView below. The ids ll_item_views and ll_items_view differ only in where
   * the s falls, and bind requires both to exist.
   */
  @NonNull
  public final LinearLayout llItemViews;

  @NonNull
  public final LinearLayout llItemsView;

  @NonNull
  public final LinearLayout llMainItemViews;

  /**
   * A RelativeLayout despite its ll prefix, matching the type bind uses when it looks up
   * ll_material_title.
   */
  @NonNull
  public final RelativeLayout llMaterialTitle;

  @NonNull
  public final LinearLayout llNotificationButtonNotSelected;

  @NonNull
  public final LinearLayout llNotificationButtonSelected;

  /**
   * The annula spelling is used the same way in the ll, rl and tv fields and their ids. Searches
   * through the layout and the calling code must use that spelling to find them.
   */
  @NonNull
  public final LinearLayout llPrAnnulaBudget;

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
   * None of the quantity-related views (llPrQty, rlAddQty, rlLessQty, tvQty) is an EditText. The
   * binding holds no count, so any quantity value and its bounds live in the code that updates
   * tvQty.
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

  @NonNull
  public final LinearLayout llServicesButtonNotSelected;

  @NonNull
  public final LinearLayout llServicesButtonSelected;

  @NonNull
  public final LinearLayout llSettingsButtonNotSelected;

  @NonNull
  public final LinearLayout llSettingsButtonSelected;

  /**
   * Its id is R.id.nScrollView, already camel case, so it is the one lookup whose id does not use
   * underscores.
   */
  @NonNull
  public final NestedScrollView nScrollView;

  /**
   * No adapter or layout manager is attached here. A RecyclerView without a layout manager lays
   * out no items, so the owning code must set both before the list shows anything.
   */
  @NonNull
  public final RecyclerView rcSelectedFiles;

  @NonNull
  public final RelativeLayout rlAcAssCategory;

  @NonNull
  public final RelativeLayout rlAddQty;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final RelativeLayout rlDpDocHeader;

  @NonNull
  public final RelativeLayout rlDpDocType;

  @NonNull
  public final RelativeLayout rlEditProfile;

  /**
   * A LinearLayout despite its rl prefix, so LinearLayout calls such as setOrientation work on it
   * and RelativeLayout-specific ones do not.
   */
  @NonNull
  public final LinearLayout rlHomeShpBg;

  @NonNull
  public final RelativeLayout rlItemCat;

  @NonNull
  public final RelativeLayout rlLessQty;

  /**
   * Not found by lookup. bind fills it by casting the root itself, so it is the same object as
   * rootView and as the value getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rlMaterialItemHeader;

  @NonNull
  public final RelativeLayout rlMenuHome;

  @NonNull
  public final RelativeLayout rlMenuNotifications;

  @NonNull
  public final RelativeLayout rlMenuServices;

  @NonNull
  public final RelativeLayout rlMenuSettings;

  @NonNull
  public final RelativeLayout rlPrAnnulaBudget;

  @NonNull
  public final RelativeLayout rlPrAssetTab;

  @NonNull
  public final RelativeLayout rlPrCostCentr;

  /**
   * The currency entry has only a container and a TextView, with no et input field like the cost
   * centre or plant entries. Its text can change only through code that calls setText on
   * tvPrCurrency.
   */
  @NonNull
  public final RelativeLayout rlPrCurrency;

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
   * A RelativeLayout, not a Button. It reacts to taps only once a caller sets an OnClickListener
   * on it, which also makes it clickable, or once the layout marks it clickable.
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
   * One of the SpinnerTextView fields from the app's Helpers.Spinner package. As with ivPerson,
   * the layout element must be that class or a subclass, or the typed assignment in bind throws a
   * ClassCastException.
   */
  @NonNull
  public final SpinnerTextView spAcAssCategory;

  @NonNull
  public final SpinnerTextView spDocType;

  @NonNull
  public final SpinnerTextView spItemCat;

  /**
   * A SpinKitView from the com.github.ybq spinkit library. This class touches neither its
   * animation nor its visibility, so it shows whatever state the layout gives it until a caller
   * changes that state.
   */
  @NonNull
  public final SpinKitView spinKit;

  /**
   * No refresh listener is registered here. A pull gesture sets the refreshing state whether or
   * not a listener exists, and the indicator stays until setRefreshing(false) is called.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainerPrCreate;

  /**
   * Bound from R.id.tv_fileName, a different id from tv_filename behind tvFilename below. The two
   * names differ only in the case of one letter, so take care to pick the right field when setting
   * a file name.
   */
  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFilename;

  @NonNull
  public final TextView tvMaterialTitle;

  @NonNull
  public final TextView tvPrAnnulaBudget;

  @NonNull
  public final TextView tvPrAssetTabId;

  /**
   * The tv_pr entries mostly come as an _id and a _name TextView pair. tvPrAssetTabId and
   * tvPrServiceTabId have no _name partner, and tvPrCurrency and tvPrAnnulaBudget are single
   * views.
   */
  @NonNull
  public final TextView tvPrCostCentrId;

  @NonNull
  public final TextView tvPrCostCentrName;

  @NonNull
  public final TextView tvPrCurrency;

  @NonNull
  public final TextView tvPrGlAcId;

  @NonNull
  public final TextView tvPrGlAcName;

  @NonNull
  public final TextView tvPrMaterialGroupId;

  @NonNull
  public final TextView tvPrMaterialGroupName;

  @NonNull
  public final TextView tvPrMaterialId;

  @NonNull
  public final TextView tvPrMaterialName;

  @NonNull
  public final TextView tvPrPlantId;

  @NonNull
  public final TextView tvPrPlantName;

  @NonNull
  public final TextView tvPrPurchaseOrgId;

  @NonNull
  public final TextView tvPrPurchaseOrgName;

  @NonNull
  public final TextView tvPrServiceTabId;

  @NonNull
  public final TextView tvPrStorageLocationId;

  @NonNull
  public final TextView tvPrStorageLocationName;

  @NonNull
  public final TextView tvPrUomId;

  @NonNull
  public final TextView tvPrUomName;

  @NonNull
  public final TextView tvQty;

  /**
   * Declared as a plain View, bound from R.id.v_1. Like v2 from v_2 and vC from v_c, only View
   * methods are available on it without a cast.
   */
  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View vC;

  /**
   * Private, so bind is its only caller, and it trusts bind for non-null arguments. The parameters
   * must stay in the same order as the arguments in bind's return statement. Many neighbours share
   * a type, so a swap would still compile and would silently bind fields to the wrong views.
   */
  private ActivityPrcreateSingleBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView crdviewQrLogo, @NonNull EditText etDocHeader,
      @NonNull AppCompatAutoCompleteTextView etPrAssetTab,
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
      @NonNull ImageView ivArrowCcList, @NonNull ImageView ivBackArrow,
      @NonNull ImageView ivDownArrow, @NonNull CircleImageView ivPerson,
      @NonNull ImageView ivUpArrow, @NonNull LinearLayout llAcAssCategory,
      @NonNull LinearLayout llAddAttachment, @NonNull LinearLayout llAddMaterial,
      @NonNull LinearLayout llAttachment, @NonNull LinearLayout llDpDocType,
      @NonNull LinearLayout llHeader, @NonNull LinearLayout llHomeButtonNotSelected,
      @NonNull LinearLayout llHomeButtonSelected, @NonNull LinearLayout llItemCat,
      @NonNull LinearLayout llItemViews, @NonNull LinearLayout llItemsView,
      @NonNull LinearLayout llMainItemViews, @NonNull RelativeLayout llMaterialTitle,
      @NonNull LinearLayout llNotificationButtonNotSelected,
      @NonNull LinearLayout llNotificationButtonSelected,
      @NonNull LinearLayout llPrAnnulaBudget, @NonNull LinearLayout llPrAssetTab,
      @NonNull LinearLayout llPrCostCentr, @NonNull LinearLayout llPrGlAc,
      @NonNull LinearLayout llPrMaterial, @NonNull LinearLayout llPrMaterialGroup,
      @NonNull LinearLayout llPrPlant, @NonNull LinearLayout llPrPurchaseOrg,
      @NonNull LinearLayout llPrQty, @NonNull LinearLayout llPrServiceTab,
      @NonNull LinearLayout llPrShortDescription, @NonNull LinearLayout llPrStorageLocation,
      @NonNull LinearLayout llPrUom, @NonNull LinearLayout llPrValuationPrice,
      @NonNull LinearLayout llServicesButtonNotSelected,
      @NonNull LinearLayout llServicesButtonSelected,
      @NonNull LinearLayout llSettingsButtonNotSelected,
      @NonNull LinearLayout llSettingsButtonSelected, @NonNull NestedScrollView nScrollView,
      @NonNull RecyclerView rcSelectedFiles, @NonNull RelativeLayout rlAcAssCategory,
      @NonNull RelativeLayout rlAddQty, @NonNull RelativeLayout rlBg,
      @NonNull RelativeLayout rlDpDocHeader, @NonNull RelativeLayout rlDpDocType,
      @NonNull RelativeLayout rlEditProfile, @NonNull LinearLayout rlHomeShpBg,
      @NonNull RelativeLayout rlItemCat, @NonNull RelativeLayout rlLessQty,
      @NonNull RelativeLayout rlMain, @NonNull RelativeLayout rlMaterialItemHeader,
      @NonNull RelativeLayout rlMenuHome, @NonNull RelativeLayout rlMenuNotifications,
      @NonNull RelativeLayout rlMenuServices, @NonNull RelativeLayout rlMenuSettings,
      @NonNull RelativeLayout rlPrAnnulaBudget, @NonNull RelativeLayout rlPrAssetTab,
      @NonNull RelativeLayout rlPrCostCentr, @NonNull RelativeLayout rlPrCurrency,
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
      @NonNull TextView tvPrAnnulaBudget, @NonNull TextView tvPrAssetTabId,
      @NonNull TextView tvPrCostCentrId, @NonNull TextView tvPrCostCentrName,
      @NonNull TextView tvPrCurrency, @NonNull TextView tvPrGlAcId, @NonNull TextView tvPrGlAcName,
      @NonNull TextView tvPrMaterialGroupId, @NonNull TextView tvPrMaterialGroupName,
      @NonNull TextView tvPrMaterialId, @NonNull TextView tvPrMaterialName,
      @NonNull TextView tvPrPlantId, @NonNull TextView tvPrPlantName,
      @NonNull TextView tvPrPurchaseOrgId, @NonNull TextView tvPrPurchaseOrgName,
      @NonNull TextView tvPrServiceTabId, @NonNull TextView tvPrStorageLocationId,
      @NonNull TextView tvPrStorageLocationName, @NonNull TextView tvPrUomId,
      @NonNull TextView tvPrUomName, @NonNull TextView tvQty, @NonNull View v1, @NonNull View v2,
      @NonNull View vC) {
    // Plain assignments with no checks. The non-null guarantee comes from bind having verified
    // each argument before the call.
    this.rootView = rootView;
    this.crdviewQrLogo = crdviewQrLogo;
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
    this.ivArrowCcList = ivArrowCcList;
    this.ivBackArrow = ivBackArrow;
    this.ivDownArrow = ivDownArrow;
    this.ivPerson = ivPerson;
    this.ivUpArrow = ivUpArrow;
    this.llAcAssCategory = llAcAssCategory;
    this.llAddAttachment = llAddAttachment;
    this.llAddMaterial = llAddMaterial;
    this.llAttachment = llAttachment;
    this.llDpDocType = llDpDocType;
    this.llHeader = llHeader;
    this.llHomeButtonNotSelected = llHomeButtonNotSelected;
    this.llHomeButtonSelected = llHomeButtonSelected;
    this.llItemCat = llItemCat;
    this.llItemViews = llItemViews;
    this.llItemsView = llItemsView;
    this.llMainItemViews = llMainItemViews;
    this.llMaterialTitle = llMaterialTitle;
    this.llNotificationButtonNotSelected = llNotificationButtonNotSelected;
    this.llNotificationButtonSelected = llNotificationButtonSelected;
    this.llPrAnnulaBudget = llPrAnnulaBudget;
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
    this.llServicesButtonNotSelected = llServicesButtonNotSelected;
    this.llServicesButtonSelected = llServicesButtonSelected;
    this.llSettingsButtonNotSelected = llSettingsButtonNotSelected;
    this.llSettingsButtonSelected = llSettingsButtonSelected;
    this.nScrollView = nScrollView;
    this.rcSelectedFiles = rcSelectedFiles;
    this.rlAcAssCategory = rlAcAssCategory;
    this.rlAddQty = rlAddQty;
    this.rlBg = rlBg;
    this.rlDpDocHeader = rlDpDocHeader;
    this.rlDpDocType = rlDpDocType;
    this.rlEditProfile = rlEditProfile;
    this.rlHomeShpBg = rlHomeShpBg;
    this.rlItemCat = rlItemCat;
    this.rlLessQty = rlLessQty;
    this.rlMain = rlMain;
    this.rlMaterialItemHeader = rlMaterialItemHeader;
    this.rlMenuHome = rlMenuHome;
    this.rlMenuNotifications = rlMenuNotifications;
    this.rlMenuServices = rlMenuServices;
    this.rlMenuSettings = rlMenuSettings;
    this.rlPrAnnulaBudget = rlPrAnnulaBudget;
    this.rlPrAssetTab = rlPrAssetTab;
    this.rlPrCostCentr = rlPrCostCentr;
    this.rlPrCurrency = rlPrCurrency;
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
    this.tvFilename = tvFilename;
    this.tvMaterialTitle = tvMaterialTitle;
    this.tvPrAnnulaBudget = tvPrAnnulaBudget;
    this.tvPrAssetTabId = tvPrAssetTabId;
    this.tvPrCostCentrId = tvPrCostCentrId;
    this.tvPrCostCentrName = tvPrCostCentrName;
    this.tvPrCurrency = tvPrCurrency;
    this.tvPrGlAcId = tvPrGlAcId;
    this.tvPrGlAcName = tvPrGlAcName;
    this.tvPrMaterialGroupId = tvPrMaterialGroupId;
    this.tvPrMaterialGroupName = tvPrMaterialGroupName;
    this.tvPrMaterialId = tvPrMaterialId;
    this.tvPrMaterialName = tvPrMaterialName;
    this.tvPrPlantId = tvPrPlantId;
    this.tvPrPlantName = tvPrPlantName;
    this.tvPrPurchaseOrgId = tvPrPurchaseOrgId;
    this.tvPrPurchaseOrgName = tvPrPurchaseOrgName;
    this.tvPrServiceTabId = tvPrServiceTabId;
    this.tvPrStorageLocationId = tvPrStorageLocationId;
    this.tvPrStorageLocationName = tvPrStorageLocationName;
    this.tvPrUomId = tvPrUomId;
    this.tvPrUomName = tvPrUomName;
    this.tvQty = tvQty;
    this.v1 = v1;
    this.v2 = v2;
    this.vC = vC;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers get the root's real type
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrcreateSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root is not attached. It also means the inflater has no
    // parent from which to build LayoutParams for the root's layout attributes.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one call. attachToParent true requires a non-null parent,
   * because parent.addView is then called directly.
   */
  @NonNull
  public static ActivityPrcreateSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false, even when attachToParent is true. Passing parent still lets the
    // inflater create LayoutParams suited to it, and the attaching is done by hand on the next
    // lines, outside the inflater.
    View root = inflater.inflate(R.layout.activity_prcreate_single, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent with the LayoutParams produced by the inflation
      // above. A null parent here throws a NullPointerException before any view is bound.
      parent.addView(root);
    }
    // Binding happens after attaching. So if a required view is missing and bind throws, the root
    // has already been added to parent when attachToParent was true.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds every required id, not only one created by inflate. rootView
   * must be a RelativeLayout, because bind casts it both for rlMain and for the root field. A root
   * that is not a ViewGroup at all makes every lookup return null, so bind reports crdview_qr_logo
   * as missing.
   */
  @NonNull
  public static ActivityPrcreateSingleBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so that, after a break, it still holds the id of the
    // lookup that failed. Each step writes it before searching, which is what lets the error name
    // the right view.
    int id;
    // A labeled block used as a forward jump. Any break missingId skips the remaining lookups and
    // the return, and lands on the exception code after the block. The only normal way out is the
    // return, so reaching the code after the block always means some view was missing.
    missingId: {
      id = R.id.crdview_qr_logo;
      // findChildViewById searches the descendants of rootView for the id and returns the first
      // match in child order, or null. The root itself is never compared. The generic result is
      // cast to the declared local type at this assignment, so a class mismatch throws here.
      CardView crdviewQrLogo = ViewBindings.findChildViewById(rootView, id);
      // Worked case: if the layout lacked crdview_qr_logo, id already equals R.id.crdview_qr_logo.
      // The break skips every later lookup, and the message names that id even if other views are
      // missing too.
      if (crdviewQrLogo == null) {
        break missingId;
      }

      // Lookups run in the alphabetical order of their fields, and each failure stops the scan.
      // When several views are missing, the one reported is the first in that order: a missing
      // ll_pr_qty is reported before a missing tv_qty, and only the first is named per run.
      id = R.id.et_doc_header;
      EditText etDocHeader = ViewBindings.findChildViewById(rootView, id);
      if (etDocHeader == null) {
        break missingId;
      }

      id = R.id.et_pr_asset_tab;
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

      id = R.id.iv_arrow_cc_list;
      ImageView ivArrowCcList = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowCcList == null) {
        break missingId;
      }

      id = R.id.iv_back_arrow;
      ImageView ivBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBackArrow == null) {
        break missingId;
      }

      id = R.id.iv_down_arrow;
      ImageView ivDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDownArrow == null) {
        break missingId;
      }

      id = R.id.iv_person;
      CircleImageView ivPerson = ViewBindings.findChildViewById(rootView, id);
      if (ivPerson == null) {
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

      id = R.id.ll_home_button_not_selected;
      LinearLayout llHomeButtonNotSelected = ViewBindings.findChildViewById(rootView, id);
      if (llHomeButtonNotSelected == null) {
        break missingId;
      }

      id = R.id.ll_home_button_selected;
      LinearLayout llHomeButtonSelected = ViewBindings.findChildViewById(rootView, id);
      if (llHomeButtonSelected == null) {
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
      RelativeLayout llMaterialTitle = ViewBindings.findChildViewById(rootView, id);
      if (llMaterialTitle == null) {
        break missingId;
      }

      id = R.id.ll_notification_button_not_selected;
      LinearLayout llNotificationButtonNotSelected = ViewBindings.findChildViewById(rootView, id);
      if (llNotificationButtonNotSelected == null) {
        break missingId;
      }

      id = R.id.ll_notification_button_selected;
      LinearLayout llNotificationButtonSelected = ViewBindings.findChildViewById(rootView, id);
      if (llNotificationButtonSelected == null) {
        break missingId;
      }

      id = R.id.ll_pr_annula_budget;
      LinearLayout llPrAnnulaBudget = ViewBindings.findChildViewById(rootView, id);
      if (llPrAnnulaBudget == null) {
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

      id = R.id.ll_services_button_not_selected;
      LinearLayout llServicesButtonNotSelected = ViewBindings.findChildViewById(rootView, id);
      if (llServicesButtonNotSelected == null) {
        break missingId;
      }

      id = R.id.ll_services_button_selected;
      LinearLayout llServicesButtonSelected = ViewBindings.findChildViewById(rootView, id);
      if (llServicesButtonSelected == null) {
        break missingId;
      }

      id = R.id.ll_settings_button_not_selected;
      LinearLayout llSettingsButtonNotSelected = ViewBindings.findChildViewById(rootView, id);
      if (llSettingsButtonNotSelected == null) {
        break missingId;
      }

      id = R.id.ll_settings_button_selected;
      LinearLayout llSettingsButtonSelected = ViewBindings.findChildViewById(rootView, id);
      if (llSettingsButtonSelected == null) {
        break missingId;
      }

      id = R.id.nScrollView;
      NestedScrollView nScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nScrollView == null) {
        break missingId;
      }

      id = R.id.rc_selected_files;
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

      id = R.id.rl_edit_profile;
      RelativeLayout rlEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (rlEditProfile == null) {
        break missingId;
      }

      id = R.id.rl_home_shp_bg;
      LinearLayout rlHomeShpBg = ViewBindings.findChildViewById(rootView, id);
      if (rlHomeShpBg == null) {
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

      // The root is taken by a cast, not a lookup, because findChildViewById never matches
      // rootView itself. This cast comes after the lookups from crdview_qr_logo through
      // rl_less_qty. A root that is some other ViewGroup holding all those ids would therefore
      // pass those checks and fail here with a ClassCastException, not the missing-view error.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.rl_material_item_header;
      RelativeLayout rlMaterialItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlMaterialItemHeader == null) {
        break missingId;
      }

      id = R.id.rl_menu_home;
      RelativeLayout rlMenuHome = ViewBindings.findChildViewById(rootView, id);
      if (rlMenuHome == null) {
        break missingId;
      }

      id = R.id.rl_menu_notifications;
      RelativeLayout rlMenuNotifications = ViewBindings.findChildViewById(rootView, id);
      if (rlMenuNotifications == null) {
        break missingId;
      }

      id = R.id.rl_menu_services;
      RelativeLayout rlMenuServices = ViewBindings.findChildViewById(rootView, id);
      if (rlMenuServices == null) {
        break missingId;
      }

      id = R.id.rl_menu_settings;
      RelativeLayout rlMenuSettings = ViewBindings.findChildViewById(rootView, id);
      if (rlMenuSettings == null) {
        break missingId;
      }

      id = R.id.rl_pr_annula_budget;
      RelativeLayout rlPrAnnulaBudget = ViewBindings.findChildViewById(rootView, id);
      if (rlPrAnnulaBudget == null) {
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

      id = R.id.rl_pr_currency;
      RelativeLayout rlPrCurrency = ViewBindings.findChildViewById(rootView, id);
      if (rlPrCurrency == null) {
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
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.swipe_container_pr_create;
      SwipeRefreshLayout swipeContainerPrCreate = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainerPrCreate == null) {
        break missingId;
      }

      id = R.id.tv_fileName;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      // Looked up right after tv_fileName. Because the two ids differ only by case, a layout that
      // renames one to match the other fails here, or one step earlier, with the missing id named
      // in the message.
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

      id = R.id.tv_pr_annula_budget;
      TextView tvPrAnnulaBudget = ViewBindings.findChildViewById(rootView, id);
      if (tvPrAnnulaBudget == null) {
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

      id = R.id.tv_pr_cost_centr_name;
      TextView tvPrCostCentrName = ViewBindings.findChildViewById(rootView, id);
      if (tvPrCostCentrName == null) {
        break missingId;
      }

      id = R.id.tv_pr_currency;
      TextView tvPrCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvPrCurrency == null) {
        break missingId;
      }

      id = R.id.tv_pr_gl_ac_id;
      TextView tvPrGlAcId = ViewBindings.findChildViewById(rootView, id);
      if (tvPrGlAcId == null) {
        break missingId;
      }

      id = R.id.tv_pr_gl_ac_name;
      TextView tvPrGlAcName = ViewBindings.findChildViewById(rootView, id);
      if (tvPrGlAcName == null) {
        break missingId;
      }

      id = R.id.tv_pr_material_group_id;
      TextView tvPrMaterialGroupId = ViewBindings.findChildViewById(rootView, id);
      if (tvPrMaterialGroupId == null) {
        break missingId;
      }

      id = R.id.tv_pr_material_group_name;
      TextView tvPrMaterialGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvPrMaterialGroupName == null) {
        break missingId;
      }

      id = R.id.tv_pr_material_id;
      TextView tvPrMaterialId = ViewBindings.findChildViewById(rootView, id);
      if (tvPrMaterialId == null) {
        break missingId;
      }

      id = R.id.tv_pr_material_name;
      TextView tvPrMaterialName = ViewBindings.findChildViewById(rootView, id);
      if (tvPrMaterialName == null) {
        break missingId;
      }

      id = R.id.tv_pr_plant_id;
      TextView tvPrPlantId = ViewBindings.findChildViewById(rootView, id);
      if (tvPrPlantId == null) {
        break missingId;
      }

      id = R.id.tv_pr_plant_name;
      TextView tvPrPlantName = ViewBindings.findChildViewById(rootView, id);
      if (tvPrPlantName == null) {
        break missingId;
      }

      id = R.id.tv_pr_purchase_org_id;
      TextView tvPrPurchaseOrgId = ViewBindings.findChildViewById(rootView, id);
      if (tvPrPurchaseOrgId == null) {
        break missingId;
      }

      id = R.id.tv_pr_purchase_org_name;
      TextView tvPrPurchaseOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvPrPurchaseOrgName == null) {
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

      id = R.id.tv_pr_storage_location_name;
      TextView tvPrStorageLocationName = ViewBindings.findChildViewById(rootView, id);
      if (tvPrStorageLocationName == null) {
        break missingId;
      }

      id = R.id.tv_pr_uom_id;
      TextView tvPrUomId = ViewBindings.findChildViewById(rootView, id);
      if (tvPrUomId == null) {
        break missingId;
      }

      id = R.id.tv_pr_uom_name;
      TextView tvPrUomName = ViewBindings.findChildViewById(rootView, id);
      if (tvPrUomName == null) {
        break missingId;
      }

      id = R.id.tv_qty;
      TextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.v_1;
      // The local is typed as a plain View, so no ClassCastException can come from this lookup or
      // the next two. Only the presence of v_1, v_2 and v_c is checked.
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v_2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v_c;
      View vC = ViewBindings.findChildViewById(rootView, id);
      if (vC == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. rootView is cast again for the
      // root field, and by this point the earlier cast to rlMain has already succeeded. The
      // argument order must match the constructor's parameters one for one.
      return new ActivityPrcreateSingleBinding((RelativeLayout) rootView, crdviewQrLogo, etDocHeader,
          etPrAssetTab, etPrCostCentr, etPrGlAc, etPrMaterial, etPrMaterialGroup, etPrPlant,
          etPrPurchaseOrg, etPrServiceTab, etPrShortDescription, etPrStorageLocation, etPrUom,
          etPrValuationPrice, fab, flDocumentForFirst, ivArrowCcList, ivBackArrow, ivDownArrow,
          ivPerson, ivUpArrow, llAcAssCategory, llAddAttachment, llAddMaterial, llAttachment,
          llDpDocType, llHeader, llHomeButtonNotSelected, llHomeButtonSelected, llItemCat,
          llItemViews, llItemsView, llMainItemViews, llMaterialTitle, llNotificationButtonNotSelected,
          llNotificationButtonSelected, llPrAnnulaBudget, llPrAssetTab, llPrCostCentr, llPrGlAc,
          llPrMaterial, llPrMaterialGroup, llPrPlant, llPrPurchaseOrg, llPrQty, llPrServiceTab,
          llPrShortDescription, llPrStorageLocation, llPrUom, llPrValuationPrice,
          llServicesButtonNotSelected, llServicesButtonSelected, llSettingsButtonNotSelected,
          llSettingsButtonSelected, nScrollView, rcSelectedFiles, rlAcAssCategory, rlAddQty, rlBg,
          rlDpDocHeader, rlDpDocType, rlEditProfile, rlHomeShpBg, rlItemCat, rlLessQty, rlMain,
          rlMaterialItemHeader, rlMenuHome, rlMenuNotifications, rlMenuServices, rlMenuSettings,
          rlPrAnnulaBudget, rlPrAssetTab, rlPrCostCentr, rlPrCurrency, rlPrGlAc, rlPrMaterial,
          rlPrMaterialGroup, rlPrPlant, rlPrPurchaseOrg, rlPrServiceTab, rlPrShortDescription,
          rlPrStorageLocation, rlPrSubmitButton, rlPrUom, rlPrValuationPrice, rlRemoveItem,
          spAcAssCategory, spDocType, spItemCat, spinKit, swipeContainerPrCreate, tvFileName,
          tvFilename, tvMaterialTitle, tvPrAnnulaBudget, tvPrAssetTabId, tvPrCostCentrId,
          tvPrCostCentrName, tvPrCurrency, tvPrGlAcId, tvPrGlAcName, tvPrMaterialGroupId,
          tvPrMaterialGroupName, tvPrMaterialId, tvPrMaterialName, tvPrPlantId, tvPrPlantName,
          tvPrPurchaseOrgId, tvPrPurchaseOrgName, tvPrServiceTabId, tvPrStorageLocationId,
          tvPrStorageLocationName, tvPrUomId, tvPrUomName, tvQty, v1, v2, vC);
    }
    // Runs only after a break out of missingId. getResourceName turns the stored int id into its
    // full name, of the form package:type/entry. The message therefore shows, for example, a name
    // ending in id/tv_qty rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind, and it passes unchanged through either inflate method to the caller. No
    // binding object is created in this case, so no partial set of fields is ever visible.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
