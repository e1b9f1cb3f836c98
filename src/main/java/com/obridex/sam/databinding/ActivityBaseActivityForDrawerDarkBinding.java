/*
 * Binds the views of the dark drawer activity layout to typed fields, so callers reach them
 * without their own lookups. A caller either inflates the layout through one of the inflate
 * overloads, both of which end in bind, or passes an already inflated root straight to bind. bind
 * checks the three child views in a fixed order and either builds the binding or throws, naming
 * the first one that is absent.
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

public final class ActivityBaseActivityForDrawerDarkBinding implements ViewBinding {
    /**
     * Same object as drawerLayout, held separately so getRoot can return it typed as DrawerLayout.
     */
    private final DrawerLayout rootView;

    public final DrawerLayout drawerLayout;

    public final NavigationView mNavigationView;

    public final RelativeLayout rlBg;

    public final SpinKitView spinKit;

    private ActivityBaseActivityForDrawerDarkBinding(DrawerLayout rootView, DrawerLayout drawerLayout,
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

    public static ActivityBaseActivityForDrawerDarkBinding inflate(LayoutInflater inflater) {
        // With a null parent and a false flag, the view is never added anywhere and gets no layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    public static ActivityBaseActivityForDrawerDarkBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only to create the root's layout params and does not attach it.
        // The add happens below, so a true flag with a null parent throws a NullPointerException
        // at addView.
        View root = inflater.inflate(R.layout.activity_base_activity_for_drawer_dark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityBaseActivityForDrawerDarkBinding bind(View rootView) {
        // Throws ClassCastException if the layout's root is not a DrawerLayout, before any child
        // lookup runs.
        DrawerLayout drawerLayout = (DrawerLayout) rootView;
        int id;
        // Each step stores its id before the lookup. When a lookup returns null and the block is
        // left, id therefore names the view that was missing.
        missingId: {
            id = R.id.mNavigationView;
            NavigationView mNavigationView = ViewBindings.findChildViewById(rootView, id);
            if (mNavigationView == null) {
                break missingId;
            }
            id = R.id.rlBg;
            RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
            if (rlBg == null) {
                break missingId;
            }
            id = R.id.spin_kit;
            SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
            if (spinKit == null) {
                break missingId;
            }
            return new ActivityBaseActivityForDrawerDarkBinding((DrawerLayout) rootView,
                    drawerLayout, mNavigationView, rlBg, spinKit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
