/*
 * Holds final references to the activity_invite_friend layout: an included header bound through
 * LayoutHeadBinding, two ImageViews, a LinearLayout container and two TextViews. inflate creates
 * the tree and delegates to bind. bind resolves these six children in field order, binding the
 * header as soon as it is found, and constructs the binding only when none is absent. Otherwise it
 * throws, naming the first missing id.
 */
package net.fentatra.app.fentatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.fentatra.app.fentatra.R;

public final class ActivityInviteFriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, not a View, so the header's own children are reached through it.
   */
  @NonNull
  public final LayoutHeadBinding head;

  @NonNull
  public final ImageView ivInviteNow;

  @NonNull
  public final ImageView ivQr;

  /**
   * Typed as LinearLayout, so the view with this id must be a LinearLayout or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvQr;

  /**
   * Private, so bind is the only caller; the arguments are stored as given, and ivInviteNow and
   * ivQr share a type, so their order must match bind's call.
   */
  private ActivityInviteFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutHeadBinding head, @NonNull ImageView ivInviteNow, @NonNull ImageView ivQr,
      @NonNull LinearLayout layout, @NonNull TextView tvCopy, @NonNull TextView tvQr) {
    this.rootView = rootView;
    this.head = head;
    this.ivInviteNow = ivInviteNow;
    this.ivQr = ivQr;
    this.layout = layout;
    this.tvCopy = tvCopy;
    this.tvQr = tvQr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root rather than parent. A parent, when
    // given, still sets the root's layout params, and attachToParent true requires it to be
    // non-null for addView.
    View root = inflater.inflate(R.layout.activity_invite_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteFriendBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // The header is bound immediately after its lookup, before the images and texts are checked;
      // an exception from LayoutHeadBinding.bind is not turned into the missing-view message.
      LayoutHeadBinding binding_head = LayoutHeadBinding.bind(head);

      id = R.id.iv_invite_now;
      ImageView ivInviteNow = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteNow == null) {
        break missingId;
      }

      id = R.id.iv_qr;
      ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_qr;
      TextView tvQr = ViewBindings.findChildViewById(rootView, id);
      if (tvQr == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ActivityInviteFriendBinding((ConstraintLayout) rootView, binding_head, ivInviteNow,
          ivQr, layout, tvCopy, tvQr);
    }
    // id holds the first lookup that failed, e.g. "net.fentatra.app.fentatra:id/iv_qr" when only the QR
    // image is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
