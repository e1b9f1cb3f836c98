/*
 * Binds a mind-map list row, a RelativeLayout root that holds a topic container and a topic
 * TextView. inflate() builds the tree from layout_adapter_mindmap_list and passes it to bind().
 * bind() searches for both children by id and creates the binding only when both exist; otherwise
 * it throws with the name of the first one missing. Unlike rows whose container is the root,
 * rlTopic is a separate child found by lookup.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridex.sam.R;

public final class LayoutAdapterMindmapListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlTopic;

  @NonNull
  public final TextView tvTopic;

  private LayoutAdapterMindmapListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlTopic, @NonNull TextView tvTopic) {
    this.rootView = rootView;
    this.rlTopic = rlTopic;
    this.tvTopic = tvTopic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdapterMindmapListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdapterMindmapListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. The parent, when given, only supplies layout params unless
    // attachToParent asks for addView.
    View root = inflater.inflate(R.layout.layout_adapter_mindmap_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdapterMindmapListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order, rl_topic then tv_topic. If both are absent, only rl_topic is
    // reported, because the first break ends the search.
    missingId: {
      id = R.id.rl_topic;
      RelativeLayout rlTopic = ViewBindings.findChildViewById(rootView, id);
      if (rlTopic == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      TextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      // The root cast to RelativeLayout throws ClassCastException if the layout's root is another
      // type.
      return new LayoutAdapterMindmapListBinding((RelativeLayout) rootView, rlTopic, tvTopic);
    }
    // id still holds the failed lookup's id here, and it is turned into a resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
