/*
 * Gives typed access to the four required children of the new_home_screen_slider_layout resource:
 * a shadow FrameLayout, two ImageViews and a TextView, all under a FrameLayout root. Callers
 * either inflate the layout through one of the two inflate methods or hand an already inflated
 * view to bind. Both paths end in bind, which resolves every child by id before the private
 * constructor runs, so no field is null once an instance exists.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridex.sam.R;

public final class NewHomeScreenSliderLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flShadowContainer;

    @NonNull
    public final ImageView ivAutoImageSlider;

    @NonNull
    public final ImageView ivGifContainer;

    @NonNull
    public final TextView tvAutoImageSlider;

    private NewHomeScreenSliderLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flShadowContainer,
            @NonNull ImageView ivAutoImageSlider, @NonNull ImageView ivGifContainer,
            @NonNull TextView tvAutoImageSlider) {
        this.rootView = rootView;
        this.flShadowContainer = flShadowContainer;
        this.ivAutoImageSlider = ivAutoImageSlider;
        this.ivGifContainer = ivGifContainer;
        this.tvAutoImageSlider = tvAutoImageSlider;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewHomeScreenSliderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewHomeScreenSliderLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only lends layout params here; with attachToParent true it must not be null,
        // since addView is called on it directly.
        View root = inflater.inflate(R.layout.new_home_screen_slider_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewHomeScreenSliderLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.fl_shadow_container;
            FrameLayout flShadowContainer = ViewBindings.findChildViewById(rootView, id);
            if (flShadowContainer == null) {
                break missingId;
            }

            id = R.id.iv_auto_image_slider;
            ImageView ivAutoImageSlider = ViewBindings.findChildViewById(rootView, id);
            if (ivAutoImageSlider == null) {
                break missingId;
            }

            id = R.id.iv_gif_container;
            ImageView ivGifContainer = ViewBindings.findChildViewById(rootView, id);
            if (ivGifContainer == null) {
                break missingId;
            }

            id = R.id.tv_auto_image_slider;
            TextView tvAutoImageSlider = ViewBindings.findChildViewById(rootView, id);
            if (tvAutoImageSlider == null) {
                break missingId;
            }

            // Casting the root to FrameLayout after the lookups means a wrong root type shows up
            // as ClassCastException, not as the missing-view error.
            return new NewHomeScreenSliderLayoutBinding((FrameLayout) rootView, flShadowContainer, ivAutoImageSlider,
                    ivGifContainer, tvAutoImageSlider);
        }
        // Reached only after a break. For example, if the TextView is absent, id still holds
        // R.id.tv_auto_image_slider and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
