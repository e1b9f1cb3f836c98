/*
 * Maps the temp layout resource, a ConstraintLayout root, onto thirteen typed references: two
 * EditTexts, four ImageViews, three layout containers and four TextViews. bind looks up all
 * thirteen in declaration order and returns a binding only if each is present; otherwise it throws
 * NullPointerException naming the first missing id. The inflate overloads create the hierarchy
 * from R.layout.temp and pass its root to bind, so both entry points share the same checks.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridex.sam.R;

public final class TempBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText etLoginEmailOrUsername;

    @NonNull
    public final EditText etLoginPassword;

    @NonNull
    public final ImageView ivFaceOrFingerprintLogo;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final ImageView ivLogoText;

    @NonNull
    public final ImageView ivPasswordHidShow;

    @NonNull
    public final ConstraintLayout linearLayout;

    @NonNull
    public final LinearLayout rlFaceIdOrFingerprintLogin;

    @NonNull
    public final RelativeLayout rlLoginButton;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView tvFaceOrFingerprintText;

    @NonNull
    public final TextView tvForgotPasswordTitle;

    private TempBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etLoginEmailOrUsername,
            @NonNull EditText etLoginPassword, @NonNull ImageView ivFaceOrFingerprintLogo, @NonNull ImageView ivLogo,
            @NonNull ImageView ivLogoText, @NonNull ImageView ivPasswordHidShow, @NonNull ConstraintLayout linearLayout,
            @NonNull LinearLayout rlFaceIdOrFingerprintLogin, @NonNull RelativeLayout rlLoginButton,
            @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView tvFaceOrFingerprintText,
            @NonNull TextView tvForgotPasswordTitle) {
        this.rootView = rootView;
        this.etLoginEmailOrUsername = etLoginEmailOrUsername;
        this.etLoginPassword = etLoginPassword;
        this.ivFaceOrFingerprintLogo = ivFaceOrFingerprintLogo;
        this.ivLogo = ivLogo;
        this.ivLogoText = ivLogoText;
        this.ivPasswordHidShow = ivPasswordHidShow;
        this.linearLayout = linearLayout;
        this.rlFaceIdOrFingerprintLogin = rlFaceIdOrFingerprintLogin;
        this.rlLoginButton = rlLoginButton;
        this.textView = textView;
        this.textView2 = textView2;
        this.tvFaceOrFingerprintText = tvFaceOrFingerprintText;
        this.tvForgotPasswordTitle = tvForgotPasswordTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TempBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates unattached and without parent layout params; placing getRoot() is left to the
        // caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TempBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the returned view is the temp layout's own root, which bind
        // then casts to ConstraintLayout; a true value would return parent instead.
        View root = inflater.inflate(R.layout.temp, parent, false);
        if (attachToParent) {
            // parent is dereferenced only here, so a null parent is accepted as long as
            // attachToParent is false.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TempBinding bind(@NonNull View rootView) {
        // Set before every lookup, so on a break it identifies exactly the view that came back
        // null.
        int id;
        missingId: {
            id = R.id.et_login_email_or_username;
            EditText etLoginEmailOrUsername = ViewBindings.findChildViewById(rootView, id);
            if (etLoginEmailOrUsername == null) {
                break missingId;
            }

            id = R.id.et_login_password;
            EditText etLoginPassword = ViewBindings.findChildViewById(rootView, id);
            if (etLoginPassword == null) {
                break missingId;
            }

            id = R.id.iv_face_or_fingerprint_logo;
            ImageView ivFaceOrFingerprintLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivFaceOrFingerprintLogo == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.iv_logo_text;
            ImageView ivLogoText = ViewBindings.findChildViewById(rootView, id);
            if (ivLogoText == null) {
                break missingId;
            }

            // iv_password_hid_show is the same id that MicrosoftTeamsFragmentLayoutBinding uses;
            // each binding resolves it only within the root it is given.
            id = R.id.iv_password_hid_show;
            ImageView ivPasswordHidShow = ViewBindings.findChildViewById(rootView, id);
            if (ivPasswordHidShow == null) {
                break missingId;
            }

            // Unlike NotificationBinding, where linearLayout is the root itself, here linearLayout
            // comes from an id lookup typed as ConstraintLayout. Another view class at that id
            // throws ClassCastException.
            id = R.id.linearLayout;
            ConstraintLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.rl_face_id_or_fingerprint_login;
            LinearLayout rlFaceIdOrFingerprintLogin = ViewBindings.findChildViewById(rootView, id);
            if (rlFaceIdOrFingerprintLogin == null) {
                break missingId;
            }

            id = R.id.rl_login_button;
            RelativeLayout rlLoginButton = ViewBindings.findChildViewById(rootView, id);
            if (rlLoginButton == null) {
                break missingId;
            }

            // textView and textView2 are separate required ids, and a layout must contain both for
            // bind to succeed.
            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.tv_face_or_fingerprint_text;
            TextView tvFaceOrFingerprintText = ViewBindings.findChildViewById(rootView, id);
            if (tvFaceOrFingerprintText == null) {
                break missingId;
            }

            id = R.id.tv_forgot_password_title;
            TextView tvForgotPasswordTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvForgotPasswordTitle == null) {
                break missingId;
            }

            // The thirteen children and the cast root go to the private constructor in the order
            // they were found. A root that is not a ConstraintLayout throws ClassCastException
            // here, after every lookup has passed.
            return new TempBinding((ConstraintLayout) rootView, etLoginEmailOrUsername, etLoginPassword,
                    ivFaceOrFingerprintLogo, ivLogo, ivLogoText, ivPasswordHidShow, linearLayout,
                    rlFaceIdOrFingerprintLogin, rlLoginButton, textView, textView2, tvFaceOrFingerprintText,
                    tvForgotPasswordTitle);
        }
        // Example: if the layout lacks tv_forgot_password_title, the first twelve lookups pass and
        // the thirteenth breaks with that id; getResourceName then turns it into the name used in
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
