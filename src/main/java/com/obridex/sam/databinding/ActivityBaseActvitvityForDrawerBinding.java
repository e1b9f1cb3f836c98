/*
 * Binds the views of the drawer activity layout to typed fields, either by inflating the layout
 * through inflate or by wrapping an existing root in bind. Only the navigation view is required:
 * bind throws if it is absent. rlBg and spinKit are stored as whatever the lookup returns, so
 * either may be null and callers must check them before use.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.navigation.NavigationView;
import com.obridex.sam.R;

public final class ActivityBaseActvitvityForDrawerBinding implements ViewBinding {
    private final DrawerLayout rootView;

    public final DrawerLayout drawerLayout;

    public final NavigationView mNavigationView;

    /**
     * May be null when the layout has no view with this id, because bind does not check it.
     */
    public final RelativeLayout rlBg;

    public final SpinKitView spinKit;

    private ActivityBaseActvitvityForDrawerBinding(DrawerLayout rootView, DrawerLayout drawerLayout,
            NavigationView mNavigationView, RelativeLayout rlBg, SpinKitView spinKit) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.mNavigationView = mNavigationView;
        this.rlBg = rlBg;
        this.spinKit = spinKit;
    }

    @Override
    public DrawerLayout getRoot() {
        return rootView;
    }

    public static ActivityBaseActvitvityForDrawerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityBaseActvitvityForDrawerBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only for layout params here. Attaching is done by hand below,
        // so attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_base_actvitvity_for_drawer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityBaseActvitvityForDrawerBinding bind(View rootView) {
        DrawerLayout drawerLayout = (DrawerLayout) rootView;
        NavigationView mNavigationView = ViewBindings.findChildViewById(rootView, R.id.mNavigationView);
        if (mNavigationView == null) {
            // getResourceName turns the numeric id into its resource name for the message. This
            // branch is reached only for the navigation view, the one lookup that is checked.
            String missingId = rootView.getResources().getResourceName(R.id.mNavigationView);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, R.id.rlBg);
        SpinKitView spinKit = ViewBindings.findChildViewById(rootView, R.id.spin_kit);
        return new ActivityBaseActvitvityForDrawerBinding((DrawerLayout) rootView,
                drawerLayout, mNavigationView, rlBg, spinKit);
    }
}
