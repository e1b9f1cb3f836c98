/*
 * Binds the activity_microsoft_chat layout to typed fields, one per child view it needs. inflate
 * builds the view tree from that layout and passes its root to bind. bind looks up each child by
 * resource id, stops at the first required view that is absent, and otherwise hands every view it
 * found to the private constructor. The object then holds the root ConstraintLayout and the views
 * grouped as calendar, chat, emails, files and teams, plus home, notification, services and
 * settings, each with selected and not-selected variants. Five fields may be null because bind
 * accepts their absence; every other field is non-null once construction succeeds. Callers either
 * use inflate, or call bind alone on a tree inflated elsewhere.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.obridex.sam.Helpers.CircleImageView;
import com.obridex.sam.R;

public final class ActivityMicrosoftChatBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; mainLayout refers to the same object, since
   * bind takes both from rootView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First view bind checks, so a layout lacking every required id reports this one.
   */
  @NonNull
  public final ImageView chatScreenIvBackArrow;

  /**
   * Required: bind throws if the layout has no ViewPager under this id.
   */
  @NonNull
  public final ViewPager chatScreenPager;

  @NonNull
  public final CardView crdviewQrLogo;

  /**
   * Calendar, chat, emails, files and teams each have an ImageView, a LinearLayout, a TextView and
   * a selected/not-selected View pair, and bind requires every one of them; this class never
   * changes their visibility.
   */
  @NonNull
  public final ImageView ivCalendarFrag;

  @NonNull
  public final ImageView ivChatFrag;

  @NonNull
  public final ImageView ivEmailsFrag;

  @NonNull
  public final ImageView ivFilesFrag;

  /**
   * Typed as the app's CircleImageView, so the generic lookup in bind casts to that class; a view
   * of another class under this id throws ClassCastException there.
   */
  @NonNull
  public final CircleImageView ivPerson;

  @NonNull
  public final ImageView ivTeamsFrag;

  @NonNull
  public final LinearLayout llCalendarFrag;

  @NonNull
  public final LinearLayout llChatFrag;

  @NonNull
  public final LinearLayout llEmailsFrag;

  @NonNull
  public final LinearLayout llFilesFrag;

  /**
   * Home, notification, services and settings each have a Selected and a NotSelected LinearLayout
   * plus an rlMenu RelativeLayout; all twelve are required.
   */
  @NonNull
  public final LinearLayout llHomeButtonNotSelected;

  @NonNull
  public final LinearLayout llHomeButtonSelected;

  @NonNull
  public final LinearLayout llNotificationButtonNotSelected;

  @NonNull
  public final LinearLayout llNotificationButtonSelected;

  @NonNull
  public final LinearLayout llServicesButtonNotSelected;

  @NonNull
  public final LinearLayout llServicesButtonSelected;

  @NonNull
  public final LinearLayout llSettingsButtonNotSelected;

  @NonNull
  public final LinearLayout llSettingsButtonSelected;

  @NonNull
  public final LinearLayout llTeamsFrag;

  /**
   * Not looked up by id: bind casts rootView itself, so this and rootView are the same instance.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  /**
   * Nullable because bind stores whatever the lookup returns without a check; callers must test
   * for null before use, and the same holds for rlBottomMenu, v1, v2 and vC.
   */
  @Nullable
  public final RelativeLayout mm;

  @Nullable
  public final RelativeLayout rlBottomMenu;

  @NonNull
  public final RelativeLayout rlMenuHome;

  @NonNull
  public final RelativeLayout rlMenuNotifications;

  @NonNull
  public final RelativeLayout rlMenuServices;

  @NonNull
  public final RelativeLayout rlMenuSettings;

  @NonNull
  public final TextView tvCalendarFrag;

  @NonNull
  public final TextView tvChatFrag;

  /**
   * Required, although it belongs to none of the named groups.
   */
  @NonNull
  public final TextView tvChatText;

  @NonNull
  public final TextView tvEmailsFrag;

  @NonNull
  public final TextView tvFilesFrag;

  @NonNull
  public final TextView tvTeamsFrag;

  @Nullable
  public final View v1;

  @Nullable
  public final View v2;

  @Nullable
  public final View vC;

  @NonNull
  public final View viewCalendarFragNotSelected;

  @NonNull
  public final View viewCalendarFragSelected;

  @NonNull
  public final View viewChatFragNotSelected;

  @NonNull
  public final View viewChatFragSelected;

  @NonNull
  public final View viewEmailsFragNotSelected;

  @NonNull
  public final View viewEmailsFragSelected;

  @NonNull
  public final View viewFilesFragNotSelected;

  @NonNull
  public final View viewFilesFragSelected;

  @NonNull
  public final View viewTeamsFragNotSelected;

  @NonNull
  public final View viewTeamsFragSelected;

  private ActivityMicrosoftChatBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView chatScreenIvBackArrow,
      @NonNull ViewPager chatScreenPager, @NonNull CardView crdviewQrLogo,
      @NonNull ImageView ivCalendarFrag, @NonNull ImageView ivChatFrag,
      @NonNull ImageView ivEmailsFrag, @NonNull ImageView ivFilesFrag,
      @NonNull CircleImageView ivPerson, @NonNull ImageView ivTeamsFrag,
      @NonNull LinearLayout llCalendarFrag, @NonNull LinearLayout llChatFrag,
      @NonNull LinearLayout llEmailsFrag, @NonNull LinearLayout llFilesFrag,
      @NonNull LinearLayout llHomeButtonNotSelected, @NonNull LinearLayout llHomeButtonSelected,
      @NonNull LinearLayout llNotificationButtonNotSelected,
      @NonNull LinearLayout llNotificationButtonSelected,
      @NonNull LinearLayout llServicesButtonNotSelected,
      @NonNull LinearLayout llServicesButtonSelected,
      @NonNull LinearLayout llSettingsButtonNotSelected,
      @NonNull LinearLayout llSettingsButtonSelected, @NonNull LinearLayout llTeamsFrag,
      @NonNull ConstraintLayout mainLayout, @Nullable RelativeLayout mm,
      @Nullable RelativeLayout rlBottomMenu, @NonNull RelativeLayout rlMenuHome,
      @NonNull RelativeLayout rlMenuNotifications, @NonNull RelativeLayout rlMenuServices,
      @NonNull RelativeLayout rlMenuSettings, @NonNull TextView tvCalendarFrag,
      @NonNull TextView tvChatFrag, @NonNull TextView tvChatText, @NonNull TextView tvEmailsFrag,
      @NonNull TextView tvFilesFrag, @NonNull TextView tvTeamsFrag, @Nullable View v1,
      @Nullable View v2, @Nullable View vC, @NonNull View viewCalendarFragNotSelected,
      @NonNull View viewCalendarFragSelected, @NonNull View viewChatFragNotSelected,
      @NonNull View viewChatFragSelected, @NonNull View viewEmailsFragNotSelected,
      @NonNull View viewEmailsFragSelected, @NonNull View viewFilesFragNotSelected,
      @NonNull View viewFilesFragSelected, @NonNull View viewTeamsFragNotSelected,
      @NonNull View viewTeamsFragSelected) {
    this.rootView = rootView;
    this.chatScreenIvBackArrow = chatScreenIvBackArrow;
    this.chatScreenPager = chatScreenPager;
    this.crdviewQrLogo = crdviewQrLogo;
    this.ivCalendarFrag = ivCalendarFrag;
    this.ivChatFrag = ivChatFrag;
    this.ivEmailsFrag = ivEmailsFrag;
    this.ivFilesFrag = ivFilesFrag;
    this.ivPerson = ivPerson;
    this.ivTeamsFrag = ivTeamsFrag;
    this.llCalendarFrag = llCalendarFrag;
    this.llChatFrag = llChatFrag;
    this.llEmailsFrag = llEmailsFrag;
    this.llFilesFrag = llFilesFrag;
    this.llHomeButtonNotSelected = llHomeButtonNotSelected;
    this.llHomeButtonSelected = llHomeButtonSelected;
    this.llNotificationButtonNotSelected = llNotificationButtonNotSelected;
    this.llNotificationButtonSelected = llNotificationButtonSelected;
    this.llServicesButtonNotSelected = llServicesButtonNotSelected;
    this.llServicesButtonSelected = llServicesButtonSelected;
    this.llSettingsButtonNotSelected = llSettingsButtonNotSelected;
    this.llSettingsButtonSelected = llSettingsButtonSelected;
    this.llTeamsFrag = llTeamsFrag;
    this.mainLayout = mainLayout;
    this.mm = mm;
    this.rlBottomMenu = rlBottomMenu;
    this.rlMenuHome = rlMenuHome;
    this.rlMenuNotifications = rlMenuNotifications;
    this.rlMenuServices = rlMenuServices;
    this.rlMenuSettings = rlMenuSettings;
    this.tvCalendarFrag = tvCalendarFrag;
    this.tvChatFrag = tvChatFrag;
    this.tvChatText = tvChatText;
    this.tvEmailsFrag = tvEmailsFrag;
    this.tvFilesFrag = tvFilesFrag;
    this.tvTeamsFrag = tvTeamsFrag;
    this.v1 = v1;
    this.v2 = v2;
    this.vC = vC;
    this.viewCalendarFragNotSelected = viewCalendarFragNotSelected;
    this.viewCalendarFragSelected = viewCalendarFragSelected;
    this.viewChatFragNotSelected = viewChatFragNotSelected;
    this.viewChatFragSelected = viewChatFragSelected;
    this.viewEmailsFragNotSelected = viewEmailsFragNotSelected;
    this.viewEmailsFragSelected = viewEmailsFragSelected;
    this.viewFilesFragNotSelected = viewFilesFragNotSelected;
    this.viewFilesFragSelected = viewFilesFragSelected;
    this.viewTeamsFragNotSelected = viewTeamsFragNotSelected;
    this.viewTeamsFragSelected = viewTeamsFragSelected;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, which holds because bind casts
   * rootView to that type before constructing.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no LayoutParams from a container
   * and the root stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityMicrosoftChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since the view is attached through
   * parent.addView.
   */
  @NonNull
  public static ActivityMicrosoftChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root instead of parent, which bind needs; a
    // non-null parent still supplies LayoutParams built from the root's layout_ attributes, and
    // attaching happens by hand below.
    View root = inflater.inflate(R.layout.activity_microsoft_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same lookups as a direct bind call, so a layout missing a required id fails here
    // with the same exception.
    return bind(root);
  }

  /**
   * Resolves every view the fields need from the tree under rootView; rootView must be a
   * ConstraintLayout, or the casts for mainLayout and the constructor throw ClassCastException.
   */
  @NonNull
  public static ActivityMicrosoftChatBinding bind(@NonNull View rootView) {
    // Set just before each required lookup, so after a break it still holds the id of the view
    // that was missing.
    int id;
    // Each required lookup that returns null breaks out of this block, and reaching the return
    // inside means all were found. Example: if iv_chat_frag is absent, id holds R.id.iv_chat_frag
    // at the break and the exception names it; later views go unchecked, so only the first missing
    // one is reported.
    missingId: {
      id = R.id.chat_screen_iv_back_arrow;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no descendant has the id; for that reason the root is taken by cast rather than
      // by lookup.
      ImageView chatScreenIvBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (chatScreenIvBackArrow == null) {
        break missingId;
      }

      id = R.id.chat_screen_pager;
      ViewPager chatScreenPager = ViewBindings.findChildViewById(rootView, id);
      if (chatScreenPager == null) {
        break missingId;
      }

      id = R.id.crdview_qr_logo;
      CardView crdviewQrLogo = ViewBindings.findChildViewById(rootView, id);
      if (crdviewQrLogo == null) {
        break missingId;
      }

      id = R.id.iv_calendar_frag;
      ImageView ivCalendarFrag = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendarFrag == null) {
        break missingId;
      }

      id = R.id.iv_chat_frag;
      ImageView ivChatFrag = ViewBindings.findChildViewById(rootView, id);
      if (ivChatFrag == null) {
        break missingId;
      }

      id = R.id.iv_emails_frag;
      ImageView ivEmailsFrag = ViewBindings.findChildViewById(rootView, id);
      if (ivEmailsFrag == null) {
        break missingId;
      }

      id = R.id.iv_files_frag;
      ImageView ivFilesFrag = ViewBindings.findChildViewById(rootView, id);
      if (ivFilesFrag == null) {
        break missingId;
      }

      id = R.id.iv_person;
      CircleImageView ivPerson = ViewBindings.findChildViewById(rootView, id);
      if (ivPerson == null) {
        break missingId;
      }

      id = R.id.iv_teams_frag;
      ImageView ivTeamsFrag = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamsFrag == null) {
        break missingId;
      }

      id = R.id.ll_calendar_frag;
      LinearLayout llCalendarFrag = ViewBindings.findChildViewById(rootView, id);
      if (llCalendarFrag == null) {
        break missingId;
      }

      id = R.id.ll_chat_frag;
      LinearLayout llChatFrag = ViewBindings.findChildViewById(rootView, id);
      if (llChatFrag == null) {
        break missingId;
      }

      id = R.id.ll_emails_frag;
      LinearLayout llEmailsFrag = ViewBindings.findChildViewById(rootView, id);
      if (llEmailsFrag == null) {
        break missingId;
      }

      id = R.id.ll_files_frag;
      LinearLayout llFilesFrag = ViewBindings.findChildViewById(rootView, id);
      if (llFilesFrag == null) {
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

      id = R.id.ll_teams_frag;
      LinearLayout llTeamsFrag = ViewBindings.findChildViewById(rootView, id);
      if (llTeamsFrag == null) {
        break missingId;
      }

      // The root view itself is the main layout
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      // Optional views: not present in every layout variant
      RelativeLayout mm = ViewBindings.findChildViewById(rootView, R.id.mm);

      // Like mm, looked up with the id written inline and never stored in id, so a null here
      // causes no break and does not change which id a later failure reports.
      RelativeLayout rlBottomMenu = ViewBindings.findChildViewById(rootView, R.id.rl_bottom_menu);

      // Required lookups resume here and again set id before each search.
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

      id = R.id.tv_calendar_frag;
      TextView tvCalendarFrag = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarFrag == null) {
        break missingId;
      }

      id = R.id.tv_chat_frag;
      TextView tvChatFrag = ViewBindings.findChildViewById(rootView, id);
      if (tvChatFrag == null) {
        break missingId;
      }

      id = R.id.tv_chat_text;
      TextView tvChatText = ViewBindings.findChildViewById(rootView, id);
      if (tvChatText == null) {
        break missingId;
      }

      id = R.id.tv_emails_frag;
      TextView tvEmailsFrag = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailsFrag == null) {
        break missingId;
      }

      id = R.id.tv_files_frag;
      TextView tvFilesFrag = ViewBindings.findChildViewById(rootView, id);
      if (tvFilesFrag == null) {
        break missingId;
      }

      id = R.id.tv_teams_frag;
      TextView tvTeamsFrag = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamsFrag == null) {
        break missingId;
      }

      // v1, v2 and vC are optional in the same way as mm: a null goes straight into the nullable
      // field.
      View v1 = ViewBindings.findChildViewById(rootView, R.id.v_1);

      View v2 = ViewBindings.findChildViewById(rootView, R.id.v_2);

      View vC = ViewBindings.findChildViewById(rootView, R.id.v_c);

      id = R.id.view_calendar_frag_not_selected;
      View viewCalendarFragNotSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewCalendarFragNotSelected == null) {
        break missingId;
      }

      id = R.id.view_calendar_frag_selected;
      View viewCalendarFragSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewCalendarFragSelected == null) {
        break missingId;
      }

      id = R.id.view_chat_frag_not_selected;
      View viewChatFragNotSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewChatFragNotSelected == null) {
        break missingId;
      }

      id = R.id.view_chat_frag_selected;
      View viewChatFragSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewChatFragSelected == null) {
        break missingId;
      }

      id = R.id.view_emails_frag_not_selected;
      View viewEmailsFragNotSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewEmailsFragNotSelected == null) {
        break missingId;
      }

      id = R.id.view_emails_frag_selected;
      View viewEmailsFragSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewEmailsFragSelected == null) {
        break missingId;
      }

      id = R.id.view_files_frag_not_selected;
      View viewFilesFragNotSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewFilesFragNotSelected == null) {
        break missingId;
      }

      id = R.id.view_files_frag_selected;
      View viewFilesFragSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewFilesFragSelected == null) {
        break missingId;
      }

      id = R.id.view_teams_frag_not_selected;
      View viewTeamsFragNotSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewTeamsFragNotSelected == null) {
        break missingId;
      }

      id = R.id.view_teams_frag_selected;
      View viewTeamsFragSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewTeamsFragSelected == null) {
        break missingId;
      }

      // The cast here repeats the one for mainLayout, so both fields hold the same instance.
      return new ActivityMicrosoftChatBinding((ConstraintLayout) rootView, chatScreenIvBackArrow,
          chatScreenPager, crdviewQrLogo, ivCalendarFrag, ivChatFrag, ivEmailsFrag, ivFilesFrag,
          ivPerson, ivTeamsFrag, llCalendarFrag, llChatFrag, llEmailsFrag, llFilesFrag,
          llHomeButtonNotSelected, llHomeButtonSelected, llNotificationButtonNotSelected,
          llNotificationButtonSelected, llServicesButtonNotSelected, llServicesButtonSelected,
          llSettingsButtonNotSelected, llSettingsButtonSelected, llTeamsFrag, mainLayout, mm,
          rlBottomMenu, rlMenuHome, rlMenuNotifications, rlMenuServices, rlMenuSettings,
          tvCalendarFrag, tvChatFrag, tvChatText, tvEmailsFrag, tvFilesFrag, tvTeamsFrag, v1, v2,
          vC, viewCalendarFragNotSelected, viewCalendarFragSelected, viewChatFragNotSelected,
          viewChatFragSelected, viewEmailsFragNotSelected, viewEmailsFragSelected,
          viewFilesFragNotSelected, viewFilesFragSelected, viewTeamsFragNotSelected,
          viewTeamsFragSelected);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the message, and throws Resources.NotFoundException itself if
    // the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view ends bind with this exception, and no partly filled binding is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
