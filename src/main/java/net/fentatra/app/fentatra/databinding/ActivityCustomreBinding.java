/*
 * Wraps the inflated activity_customre tree. It checks only that the head view exists below the
 * root, then wraps that view in a LayoutHeadBinding. The inflate overloads inflate the layout and
 * call bind, which either returns through the private constructor or throws naming the head id.
 */
package net.fentatra.app.fentatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.fentatra.app.fentatra.R;

/**
 * Binds activity_customre, whose only child field is the head include.
 */
public final class ActivityCustomreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutHeadBinding head;

  /**
   * Private, so bind is the only way in, and bind guarantees head was found before this runs.
   */
  private ActivityCustomreBinding(@NonNull LinearLayout rootView, @NonNull LayoutHeadBinding head) {
    this.rootView = rootView;
    this.head = head;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root, not the parent. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_customre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches among the root's descendants, so an id set on the root view
      // itself is not matched here.
      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      LayoutHeadBinding binding_head = LayoutHeadBinding.bind(head);

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityCustomreBinding((LinearLayout) rootView, binding_head);
    }
    // Reached only when the head lookup returns null, since that is the block's only break. The
    // message therefore always names the head id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
