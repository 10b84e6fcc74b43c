/*
 * Gives typed access to the five bound children of activity_rest_pwd. Both inflate overloads end
 * in bind, which finds divider2, et_code, the head include, tv_code and tv_get_code in that order.
 * The head view is wrapped by LayoutHeadBinding.bind, and any missing view aborts with an
 * exception carrying its resource name. The resulting fields are final and set once.
 */
package net.fentatra.app.fentatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.fentatra.app.fentatra.R;

/**
 * Binds activity_rest_pwd: the head include and the verification code row.
 */
public final class ActivityRestPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so bind accepts any widget under R.id.divider2 and only View methods are
   * reachable through it.
   */
  @NonNull
  public final View divider2;

  @NonNull
  public final EditText etCode;

  /**
   * Exposes the include as its own binding, built in bind from the view found under R.id.head.
   */
  @NonNull
  public final LayoutHeadBinding head;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvGetCode;

  private ActivityRestPwdBinding(@NonNull LinearLayout rootView, @NonNull View divider2,
      @NonNull EditText etCode, @NonNull LayoutHeadBinding head, @NonNull TextView tvCode,
      @NonNull TextView tvGetCode) {
    this.rootView = rootView;
    this.divider2 = divider2;
    this.etCode = etCode;
    this.head = head;
    this.tvCode = tvCode;
    this.tvGetCode = tvGetCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRestPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result: null parent and false, so the caller is responsible for attaching getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRestPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root, not the parent. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_rest_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRestPwdBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the exception after the block can name the one that failed.
    int id;
    missingId: {
      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      // The include root is fetched as a View and then handed to LayoutHeadBinding.bind; only that
      // binding is stored.
      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      LayoutHeadBinding binding_head = LayoutHeadBinding.bind(head);

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityRestPwdBinding((LinearLayout) rootView, divider2, etCode, binding_head,
          tvCode, tvGetCode);
    }
    // Example: with the head include missing, id is R.id.head and the exception names it; tv_code
    // and tv_get_code are never looked up in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
