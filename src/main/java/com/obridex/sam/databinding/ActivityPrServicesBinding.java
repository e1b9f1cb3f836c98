/*
 * Binds the views of the layout R.layout.activity_pr_services into one object whose public final
 * fields point at views found by id under a RelativeLayout root. Callers either use one of the two
 * inflate methods, which both end in bind, or pass an already inflated view straight to bind. bind
 * looks up each id in a fixed order and then either builds the object through the private
 * constructor or throws at the first view it cannot find, so a finished instance never holds a
 * null field. The object keeps no state beyond these references, and getRoot hands back the root
 * they were found under.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obridex.sam.Helpers.CircleImageView;
import com.obridex.sam.Helpers.Spinner.SpinnerTextView;
import com.obridex.sam.R;

/**
 * Instances come only from bind, because the constructor is private. Each instance is tied to the
 * single view tree it was bound against, and its fields are final, so re-inflating the layout
 * means calling inflate or bind again for a new instance rather than updating this one.
 */
public final class ActivityPrServicesBinding implements ViewBinding {
  /**
   * Holds the view that bind received, after bind has cast it to RelativeLayout. It is private and
   * reaches callers only through getRoot. Every other field refers to a view that bind found below
   * this root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chatScreenIvBackArrow;

  @NonNull
  public final CardView crdviewQrLogo;

  /**
   * Ten of the etPr fields are AppCompatAutoCompleteTextView, so a caller can give them an adapter
   * and read their text. The two EditText fields, short description and valuation price, lack
   * setAdapter unless the caller casts them.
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
   * Declared as plain EditText, unlike most etPr neighbours. If the layout put an autocomplete
   * view here, the field would still expose only the EditText API.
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
   * FloatingActionButton from the Material Components library. The binding only stores the
   * reference and attaches no listener.
   */
  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FrameLayout flDocumentForFirst;

  @NonNull
  public final ImageView ivDownArrow;

  /**
   * CircleImageView is the app's own helper class. bind assigns the lookup result to this type, so
   * a view of another type under the same id fails with a cast error rather than a missing-view
   * error.
   */
  @NonNull
  public final CircleImageView ivPerson;

  @NonNull
  public final ImageView ivUpArrow;

  /**
   * The ll fields are LinearLayout containers, except llMaterialTitle. Their visibility and
   * contents are left entirely to the code holding the binding.
   */
  @NonNull
  public final LinearLayout llAcAssCategory;

  @NonNull
  public final LinearLayout llAddMaterial;

  @NonNull
  public final LinearLayout llDataNotFound;

  @NonNull
  public final LinearLayout llDpDocType;

  /**
   * Home, notification, services and settings each have a Selected and a NotSelected container
   * here. The binding holds both of each pair and does not track or enforce which one is visible.
   */
  @NonNull
  public final LinearLayout llHomeButtonNotSelected;

  @NonNull
  public final LinearLayout llHomeButtonSelected;

  @NonNull
  public final LinearLayout llItemCat;

  @NonNull
  public final LinearLayout llItemViews;

  @NonNull
  public final LinearLayout llItemsView;

  @NonNull
  public final LinearLayout llMainItemViews;

  /**
   * Declared as RelativeLayout despite the ll prefix, matching the type bind looks it up as. Code
   * that treats it as a LinearLayout or uses LinearLayout.LayoutParams on its children will not
   * compile or will fail at runtime.
   */
  @NonNull
  public final RelativeLayout llMaterialTitle;

  @NonNull
  public final LinearLayout llNotificationButtonNotSelected;

  @NonNull
  public final LinearLayout llNotificationButtonSelected;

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
   * There is no etPr field for quantity. The quantity controls in this binding are this container,
   * rlAddQty, rlLessQty and the tvQty text view.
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
   * NestedScrollView from androidx.core, bound under the id nScrollView, which keeps camelCase
   * instead of the snake_case used by most other ids.
   */
  @NonNull
  public final NestedScrollView nScrollView;

  /**
   * The rl fields are RelativeLayout views. Many pair by name with an ll or et field of the same
   * suffix, but the binding does not link them; any such relation lives in the layout and the
   * caller.
   */
  @NonNull
  public final RelativeLayout rlAcAssCategory;

  @NonNull
  public final RelativeLayout rlAddQty;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final RelativeLayout rlDpDocType;

  @NonNull
  public final RelativeLayout rlItemCat;

  @NonNull
  public final RelativeLayout rlLessQty;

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
   * rlPrSubmitButton is a RelativeLayout, not a Button, so click handling must be set on it as a
   * plain View.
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
   * sp fields use the app's SpinnerTextView helper class. The binding knows only the type and sets
   * nothing on these views.
   */
  @NonNull
  public final SpinnerTextView spAcAssCategory;

  @NonNull
  public final SpinnerTextView spDocType;

  @NonNull
  public final SpinnerTextView spItemCat;

  /**
   * SpinKitView comes from the SpinKit library. Its visibility is left to the caller like every
   * other field.
   */
  @NonNull
  public final SpinKitView spinKit;

  /**
   * SwipeRefreshLayout from androidx. The binding registers no refresh listener, so
   * pull-to-refresh does nothing until the caller adds one.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainerPrCreate;

  @NonNull
  public final TextView tvChatText;

  @NonNull
  public final TextView tvMaterialTitle;

  /**
   * There is one tvPr...Id TextView for each of the ten autocomplete etPr fields. The binding does
   * nothing to keep a text view and its input field in step.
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

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View vC;

  /**
   * Private, so only bind can call it, and bind calls it at exactly one place. Many neighbouring
   * parameters share a type, such as runs of LinearLayout or RelativeLayout, so swapping two
   * arguments in that call would still compile but would wire fields to the wrong views. The
   * parameter order has to stay matched to the call at the end of bind.
   */
  private ActivityPrServicesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chatScreenIvBackArrow, @NonNull CardView crdviewQrLogo,
      @NonNull AppCompatAutoCompleteTextView etPrAssetTab,
      @NonNull AppCompatAutoCompleteTextView etPrCostCentr,
      @NonNull AppCompatAutoCompleteTextView etPrGlAc,
      @NonNull AppCompatAutoCompleteTextView etPrMaterial,
      @NonNull AppCompatAutoCompleteTextView etPrMaterialGroup,
      @NonNull AppCompatAutoCompleteTextView etPrPlant,
      @NonNull AppCompatAutoCompleteTextView etPrPurchaseOrg,
      @NonNull AppCompatAutoCompleteTextView etPrServiceTab,
      @NonNull EditText etPrShortDescription,
      @NonNull AppCompatAutoCompleteTextView etPrStorageLocation,
      @NonNull AppCompatAutoCompleteTextView etPrUom, @NonNull EditText etPrValuationPrice,
      @NonNull FloatingActionButton fab, @NonNull FrameLayout flDocumentForFirst,
      @NonNull ImageView ivDownArrow, @NonNull CircleImageView ivPerson,
      @NonNull ImageView ivUpArrow, @NonNull LinearLayout llAcAssCategory,
      @NonNull LinearLayout llAddMaterial, @NonNull LinearLayout llDataNotFound,
      @NonNull LinearLayout llDpDocType, @NonNull LinearLayout llHomeButtonNotSelected,
      @NonNull LinearLayout llHomeButtonSelected, @NonNull LinearLayout llItemCat,
      @NonNull LinearLayout llItemViews, @NonNull LinearLayout llItemsView,
      @NonNull LinearLayout llMainItemViews, @NonNull RelativeLayout llMaterialTitle,
      @NonNull LinearLayout llNotificationButtonNotSelected,
      @NonNull LinearLayout llNotificationButtonSelected, @NonNull LinearLayout llPrAssetTab,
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
      @NonNull RelativeLayout rlAcAssCategory, @NonNull RelativeLayout rlAddQty,
      @NonNull RelativeLayout rlBg, @NonNull RelativeLayout rlDpDocType,
      @NonNull RelativeLayout rlItemCat, @NonNull RelativeLayout rlLessQty,
      @NonNull RelativeLayout rlMaterialItemHeader, @NonNull RelativeLayout rlMenuHome,
      @NonNull RelativeLayout rlMenuNotifications, @NonNull RelativeLayout rlMenuServices,
      @NonNull RelativeLayout rlMenuSettings, @NonNull RelativeLayout rlPrAssetTab,
      @NonNull RelativeLayout rlPrCostCentr, @NonNull RelativeLayout rlPrGlAc,
      @NonNull RelativeLayout rlPrMaterial, @NonNull RelativeLayout rlPrMaterialGroup,
      @NonNull RelativeLayout rlPrPlant, @NonNull RelativeLayout rlPrPurchaseOrg,
      @NonNull RelativeLayout rlPrServiceTab, @NonNull RelativeLayout rlPrShortDescription,
      @NonNull RelativeLayout rlPrStorageLocation, @NonNull RelativeLayout rlPrSubmitButton,
      @NonNull RelativeLayout rlPrUom, @NonNull RelativeLayout rlPrValuationPrice,
      @NonNull RelativeLayout rlRemoveItem, @NonNull SpinnerTextView spAcAssCategory,
      @NonNull SpinnerTextView spDocType, @NonNull SpinnerTextView spItemCat,
      @NonNull SpinKitView spinKit, @NonNull SwipeRefreshLayout swipeContainerPrCreate,
      @NonNull TextView tvChatText, @NonNull TextView tvMaterialTitle,
      @NonNull TextView tvPrAssetTabId, @NonNull TextView tvPrCostCentrId,
      @NonNull TextView tvPrGlAcId, @NonNull TextView tvPrMaterialGroupId,
      @NonNull TextView tvPrMaterialId, @NonNull TextView tvPrPlantId,
      @NonNull TextView tvPrPurchaseOrgId, @NonNull TextView tvPrServiceTabId,
      @NonNull TextView tvPrStorageLocationId, @NonNull TextView tvPrUomId, @NonNull TextView tvQty,
      @NonNull View v1, @NonNull View v2, @NonNull View vC) {
    // Copies each argument into the field of the same name with no checks. The non-null guarantee
    // comes entirely from bind, which rejects missing views before this runs.
    this.rootView = rootView;
    this.chatScreenIvBackArrow = chatScreenIvBackArrow;
    this.crdviewQrLogo = crdviewQrLogo;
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
    this.ivPerson = ivPerson;
    this.ivUpArrow = ivUpArrow;
    this.llAcAssCategory = llAcAssCategory;
    this.llAddMaterial = llAddMaterial;
    this.llDataNotFound = llDataNotFound;
    this.llDpDocType = llDpDocType;
    this.llHomeButtonNotSelected = llHomeButtonNotSelected;
    this.llHomeButtonSelected = llHomeButtonSelected;
    this.llItemCat = llItemCat;
    this.llItemViews = llItemViews;
    this.llItemsView = llItemsView;
    this.llMainItemViews = llMainItemViews;
    this.llMaterialTitle = llMaterialTitle;
    this.llNotificationButtonNotSelected = llNotificationButtonNotSelected;
    this.llNotificationButtonSelected = llNotificationButtonSelected;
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
    this.rlAcAssCategory = rlAcAssCategory;
    this.rlAddQty = rlAddQty;
    this.rlBg = rlBg;
    this.rlDpDocType = rlDpDocType;
    this.rlItemCat = rlItemCat;
    this.rlLessQty = rlLessQty;
    this.rlMaterialItemHeader = rlMaterialItemHeader;
    this.rlMenuHome = rlMenuHome;
    this.rlMenuNotifications = rlMenuNotifications;
    this.rlMenuServices = rlMenuServices;
    this.rlMenuSettings = rlMenuSettings;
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
    this.tvChatText = tvChatText;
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
    this.v1 = v1;
    this.v2 = v2;
    this.vC = vC;
  }

  /**
   * Narrows the View return type declared by ViewBinding to RelativeLayout, so callers get the
   * concrete root without a cast. It returns the same object on every call.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attaching. With a null parent,
   * LayoutInflater cannot turn the root's layout_ attributes into LayoutParams, so the returned
   * root carries none until it is added to some container.
   */
  @NonNull
  public static ActivityPrServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false alongside the null parent matters: the three-argument form would dereference
    // the null parent if attaching were requested.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because the code calls
   * parent.addView unconditionally in that case and would throw a NullPointerException.
   */
  @NonNull
  public static ActivityPrServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, even when the caller asked to attach. With true,
    // LayoutInflater would return the parent instead of the layout's own root, and bind needs the
    // layout's root. Passing the parent still lets LayoutInflater build the root's LayoutParams
    // from the parent's type.
    View root = inflater.inflate(R.layout.activity_pr_services, parent, false);
    // Attaching happens here, after inflation and before binding, so the root is already a child
    // of parent when bind runs. bind itself does not depend on attachment.
    if (attachToParent) {
      // Adds the root with the LayoutParams produced during inflation. If this throws, for example
      // because the root already has a parent, no binding is returned.
      parent.addView(root);
    }
    // Any missing or mistyped view makes bind throw. When attachToParent is true, the root has
    // already been added to parent by the time that happens, so the parent is left holding an
    // unbound view.
    return bind(root);
  }

  /**
   * Works on a view that has already been inflated, from this class or elsewhere. The view must be
   * a RelativeLayout and must contain every required id beneath it, or this method throws. Nothing
   * is cached; each call repeats all lookups and returns a new instance.
   */
  @NonNull
  public static ActivityPrServicesBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // The labeled block gives a single exit for failures. Each null lookup breaks out to the code
    // after the block with id still set to the failing id. The success path returns from inside
    // the block, so the lines after it run only on failure.
    missingId: {
      // id is updated before each lookup so that, at a break, it names exactly the view that was
      // not found; the error message reads it after the block.
      id = R.id.chat_screen_iv_back_arrow;
      // ViewBindings.findChildViewById searches the views below rootView and returns null when
      // nothing has that id. Because the result is assigned to a typed local, a view with the
      // right id but an incompatible class throws ClassCastException here instead of taking the
      // missing-view path. If an id appears more than once, only one match comes back and that is
      // the one stored.
      ImageView chatScreenIvBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (chatScreenIvBackArrow == null) {
        break missingId;
      }

      // The lookups run one after another in this fixed order. Worked example: if the layout lacks
      // both crdview_qr_logo and fab, this lookup fails first, the break fires here, fab is never
      // searched, and the exception names only crdview_qr_logo.
      id = R.id.crdview_qr_logo;
      CardView crdviewQrLogo = ViewBindings.findChildViewById(rootView, id);
      if (crdviewQrLogo == null) {
        break missingId;
      }

      // From here the autocomplete inputs are found. Their locals share one type, so the type
      // check in the assignment cannot tell two of them apart if their ids were swapped in the
      // layout.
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

      // Looked up as EditText. An AppCompatAutoCompleteTextView also passes this check because it
      // extends EditText, so the type here sets a floor rather than an exact class.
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

      // The field name fab is the id itself; all later stages refer to this view through that one
      // name.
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

      // The assignment target is the app's CircleImageView, so the layout view under iv_person
      // must be that class or a subclass, or the cast fails at this point.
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

      id = R.id.ll_add_material;
      LinearLayout llAddMaterial = ViewBindings.findChildViewById(rootView, id);
      if (llAddMaterial == null) {
        break missingId;
      }

      id = R.id.ll_data_not_found;
      LinearLayout llDataNotFound = ViewBindings.findChildViewById(rootView, id);
      if (llDataNotFound == null) {
        break missingId;
      }

      id = R.id.ll_dp_doc_type;
      LinearLayout llDpDocType = ViewBindings.findChildViewById(rootView, id);
      if (llDpDocType == null) {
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

      // Found as RelativeLayout although its id and name start with ll. If the layout changes this
      // view to a LinearLayout, the cast here fails before the missing-view check is reached.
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

      // Worked example of the failure path: if ll_pr_qty is absent while every earlier id is
      // present, id holds R.id.ll_pr_qty, the lookup returns null, control leaves the block, and
      // the exception message ends with id/ll_pr_qty.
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

      // The id keeps its camelCase form, so the R constant is R.id.nScrollView rather than a
      // snake_case name. The field keeps the same spelling.
      id = R.id.nScrollView;
      NestedScrollView nScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nScrollView == null) {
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

      // The four rl_menu containers are looked up one after another. A layout that omits one of
      // them fails here even if the screen never shows that menu entry.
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

      // rl_pr_submit_button is required like every other view; there are no optional ids in this
      // method.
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

      // The three SpinnerTextView lookups rely on the app's helper class, so any layout view under
      // these ids must be that class or a subclass.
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

      // The id spinKit is camelCase, as is swipeContainerPrCreate below; the R constants carry
      // those exact spellings.
      id = R.id.spinKit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      // SwipeRefreshLayout is looked up like any other descendant. Being a container does not
      // exempt it from the same null and type checks.
      id = R.id.swipeContainerPrCreate;
      SwipeRefreshLayout swipeContainerPrCreate = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainerPrCreate == null) {
        break missingId;
      }

      id = R.id.tv_chat_text;
      TextView tvChatText = ViewBindings.findChildViewById(rootView, id);
      if (tvChatText == null) {
        break missingId;
      }

      id = R.id.tv_material_title;
      TextView tvMaterialTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialTitle == null) {
        break missingId;
      }

      // The tv_pr_..._id lookups follow in the same order as their fields. Each must resolve as a
      // TextView, and any TextView subclass also passes.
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

      // tv_qty is the last named text view; only the three plain View lookups remain after it.
      id = R.id.tv_qty;
      TextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      // The snake_case id v_1 maps to the field v1, and likewise v_2 to v2 and v_c to vC. Any view
      // class passes the type check here, so only absence can fail.
      id = R.id.v_1;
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

      // Reached only after every lookup has succeeded. The cast of rootView to RelativeLayout
      // happens here, so a root of another type throws ClassCastException only after all child
      // lookups have passed. The argument list must follow the constructor's parameter order
      // exactly.
      return new ActivityPrServicesBinding((RelativeLayout) rootView, chatScreenIvBackArrow,
          crdviewQrLogo, etPrAssetTab, etPrCostCentr, etPrGlAc, etPrMaterial, etPrMaterialGroup,
          etPrPlant, etPrPurchaseOrg, etPrServiceTab, etPrShortDescription, etPrStorageLocation,
          etPrUom, etPrValuationPrice, fab, flDocumentForFirst, ivDownArrow, ivPerson, ivUpArrow,
          llAcAssCategory, llAddMaterial, llDataNotFound, llDpDocType, llHomeButtonNotSelected,
          llHomeButtonSelected, llItemCat, llItemViews, llItemsView, llMainItemViews,
          llMaterialTitle, llNotificationButtonNotSelected, llNotificationButtonSelected,
          llPrAssetTab, llPrCostCentr, llPrGlAc, llPrMaterial, llPrMaterialGroup, llPrPlant,
          llPrPurchaseOrg, llPrQty, llPrServiceTab, llPrShortDescription, llPrStorageLocation,
          llPrUom, llPrValuationPrice, llServicesButtonNotSelected, llServicesButtonSelected,
          llSettingsButtonNotSelected, llSettingsButtonSelected, nScrollView, rlAcAssCategory,
          rlAddQty, rlBg, rlDpDocType, rlItemCat, rlLessQty, rlMaterialItemHeader, rlMenuHome,
          rlMenuNotifications, rlMenuServices, rlMenuSettings, rlPrAssetTab, rlPrCostCentr,
          rlPrGlAc, rlPrMaterial, rlPrMaterialGroup, rlPrPlant, rlPrPurchaseOrg, rlPrServiceTab,
          rlPrShortDescription, rlPrStorageLocation, rlPrSubmitButton, rlPrUom, rlPrValuationPrice,
          rlRemoveItem, spAcAssCategory, spDocType, spItemCat, spinKit, swipeContainerPrCreate,
          tvChatText, tvMaterialTitle, tvPrAssetTabId, tvPrCostCentrId, tvPrGlAcId,
          tvPrMaterialGroupId, tvPrMaterialId, tvPrPlantId, tvPrPurchaseOrgId, tvPrServiceTabId,
          tvPrStorageLocationId, tvPrUomId, tvQty, v1, v2, vC);
    }
    // Runs only after a break, with id holding the first absent view. getResourceName turns the
    // int into a readable name of the form package:type/entry, for example ending in id/fab, so
    // the message names a layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absent view as a NullPointerException whose message is the fixed prefix followed
    // by the resource name. Only one id is ever named, even when several are missing, because the
    // first break ends all further lookups.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
