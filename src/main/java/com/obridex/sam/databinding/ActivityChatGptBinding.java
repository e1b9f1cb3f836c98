/*
 * Binds the views of the chat activity layout to typed public fields: a RelativeLayout root
 * holding a query input, its enclosing input layout, two text views and a send image. inflate
 * creates the root and passes it to bind. bind checks the five children in a fixed order and
 * throws for the first one that is absent, so a returned binding has no null field.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obridex.sam.R;

public final class ActivityChatGptBinding implements ViewBinding {
    private final RelativeLayout rootView;

    /**
     * idEdtQuery and idTILQuery come from separate lookups, and bind does not check that the edit
     * text sits inside the input layout.
     */
    public final TextInputEditText idEdtQuery;

    public final TextInputLayout idTILQuery;

    public final TextView idTVQuestion;

    public final TextView idTVResponse;

    public final ImageView ivSend;

    private ActivityChatGptBinding(RelativeLayout rootView, TextInputEditText idEdtQuery,
            TextInputLayout idTILQuery, TextView idTVQuestion, TextView idTVResponse,
            ImageView ivSend) {
        this.rootView = rootView;
        this.idEdtQuery = idEdtQuery;
        this.idTILQuery = idTILQuery;
        this.idTVQuestion = idTVQuestion;
        this.idTVResponse = idTVResponse;
        this.ivSend = ivSend;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityChatGptBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityChatGptBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Layout params come from parent, while attaching is left to the explicit addView, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_chat_gpt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityChatGptBinding bind(View rootView) {
        int id;
        missingId: {
            // As in each step, id is set before the lookup so the throw below can name the missing
            // view. For example, with iv_send absent, the four earlier lookups succeed and the
            // message names iv_send.
            id = R.id.idEdtQuery;
            TextInputEditText idEdtQuery = ViewBindings.findChildViewById(rootView, id);
            if (idEdtQuery == null) {
                break missingId;
            }
            id = R.id.idTILQuery;
            TextInputLayout idTILQuery = ViewBindings.findChildViewById(rootView, id);
            if (idTILQuery == null) {
                break missingId;
            }
            id = R.id.idTVQuestion;
            TextView idTVQuestion = ViewBindings.findChildViewById(rootView, id);
            if (idTVQuestion == null) {
                break missingId;
            }
            id = R.id.idTVResponse;
            TextView idTVResponse = ViewBindings.findChildViewById(rootView, id);
            if (idTVResponse == null) {
                break missingId;
            }
            id = R.id.iv_send;
            ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
            if (ivSend == null) {
                break missingId;
            }
            // The root is cast only here, after all five children have been found.
            return new ActivityChatGptBinding((RelativeLayout) rootView, idEdtQuery, idTILQuery,
                    idTVQuestion, idTVResponse, ivSend);
        }
        // getResourceName gives the full resource name of the missing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
