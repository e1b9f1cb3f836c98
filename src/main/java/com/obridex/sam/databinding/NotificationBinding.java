/*
 * Binds the notification layout resource to typed references for its icon, title and message; the
 * root LinearLayout also serves as the linearLayout field. inflate creates the view hierarchy and
 * defers to bind. bind checks each required child in turn and throws a NullPointerException naming
 * the first id it cannot find.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridex.sam.R;

public final class NotificationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final TextView message;

    @NonNull
    public final TextView title;

    private NotificationBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
            @NonNull LinearLayout linearLayout, @NonNull TextView message, @NonNull TextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.linearLayout = linearLayout;
        this.message = message;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached; with attachToParent true, a null parent would make addView throw.
        View root = inflater.inflate(R.layout.notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // linearLayout is the root itself, not a looked-up child, so rootView and linearLayout
            // refer to the same object. This cast runs after the icon check, so a non-LinearLayout
            // root fails with ClassCastException only when the icon exists.
            LinearLayout linearLayout = (LinearLayout) rootView;

            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new NotificationBinding((LinearLayout) rootView, icon, linearLayout, message, title);
        }
        // Only icon, message or title can be named here, since the root is never looked up by id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
