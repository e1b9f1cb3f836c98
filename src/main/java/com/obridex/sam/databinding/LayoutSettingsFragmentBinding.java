/*
 * Binds the layout_settings_fragment layout, which exposes only its ConstraintLayout root, through
 * the same inflate-then-bind path as the other bindings.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obridex.sam.R;

public final class LayoutSettingsFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private LayoutSettingsFragmentBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView below, so bind receives the inflated root and not the
        // parent.
        View root = inflater.inflate(R.layout.layout_settings_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With no child views to look up, bind only checks and casts the root. A root that is not a
     * ConstraintLayout throws ClassCastException.
     */
    @NonNull
    public static LayoutSettingsFragmentBinding bind(@NonNull View rootView) {
        // There is no child lookup that could fail first, so a null root is caught here, and the
        // exception message is just the word rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LayoutSettingsFragmentBinding((ConstraintLayout) rootView);
    }
}
