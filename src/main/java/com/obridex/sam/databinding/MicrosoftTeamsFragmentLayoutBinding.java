/*
 * Wraps the views of the microsoft_teams_fragment_layout resource in typed final fields, so
 * callers reach the search field, the icon, the list, the background layout and the spinner
 * without their own lookups. Both inflate overloads end in bind. bind looks up each required child
 * by id in a fixed order and builds the object only when all five are found. The first absent
 * child aborts with a NullPointerException naming its id. getRoot hands back the RelativeLayout
 * that bind received.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.obridex.sam.R;

public final class MicrosoftTeamsFragmentLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatEditText etFragSearchTeam;

    @NonNull
    public final ImageView ivPasswordHidShow;

    @NonNull
    public final RecyclerView rcTeamFrag;

    @NonNull
    public final RelativeLayout rlBg;

    @NonNull
    public final SpinKitView spinKit;

    private MicrosoftTeamsFragmentLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatEditText etFragSearchTeam, @NonNull ImageView ivPasswordHidShow,
            @NonNull RecyclerView rcTeamFrag, @NonNull RelativeLayout rlBg, @NonNull SpinKitView spinKit) {
        this.rootView = rootView;
        this.etFragSearchTeam = etFragSearchTeam;
        this.ivPasswordHidShow = ivPasswordHidShow;
        this.rcTeamFrag = rcTeamFrag;
        this.rlBg = rlBg;
        this.spinKit = spinKit;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MicrosoftTeamsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with attachToParent false, so the root gets no layout params from a
        // container and stays detached; the caller must place getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MicrosoftTeamsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so parent only supplies layout params and inflate returns
        // the layout's own root; attaching, when asked, is done by the explicit addView below.
        // With attachToParent true, parent must be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.microsoft_teams_fragment_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MicrosoftTeamsFragmentLayoutBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block and set before each lookup, so after a break it still
        // names the view that was not found.
        int id;
        missingId: {
            id = R.id.et_frag_search_team;
            AppCompatEditText etFragSearchTeam = ViewBindings.findChildViewById(rootView, id);
            if (etFragSearchTeam == null) {
                break missingId;
            }

            id = R.id.iv_password_hid_show;
            ImageView ivPasswordHidShow = ViewBindings.findChildViewById(rootView, id);
            if (ivPasswordHidShow == null) {
                break missingId;
            }

            id = R.id.rc_team_frag;
            RecyclerView rcTeamFrag = ViewBindings.findChildViewById(rootView, id);
            if (rcTeamFrag == null) {
                break missingId;
            }

            id = R.id.rl_bg;
            RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
            if (rlBg == null) {
                break missingId;
            }

            id = R.id.spin_kit;
            SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
            if (spinKit == null) {
                break missingId;
            }

            // The cast runs only once all five lookups succeed. A missing child is therefore
            // reported before a root that is not a RelativeLayout, which would throw
            // ClassCastException here.
            return new MicrosoftTeamsFragmentLayoutBinding((RelativeLayout) rootView, etFragSearchTeam,
                    ivPasswordHidShow, rcTeamFrag, rlBg, spinKit);
        }
        // Reached only through a break. The message uses the resource name of the missing id, for
        // example "com.obridex.sam:id/spin_kit".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
