/*
 * Wraps the inflated activity_my_team tree: the head include, a CircleImageView, a ListView and
 * five TextViews. Either inflate overload inflates the layout and passes the root to bind. bind
 * finds each view by id in a fixed order, wraps head in a LayoutHeadBinding, and builds the
 * binding through the private constructor. The first id not found aborts the bind with an
 * exception naming it, so every field of a returned binding is non-null.
 */
package net.fentatra.app.fentatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.fentatra.app.fentatra.R;
import net.fentatra.app.fentatra.view.CircleImageView;

/**
 * Binds activity_my_team: the head include, the user summary and the team ListView.
 */
public final class ActivityMyTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutHeadBinding head;

  /**
   * CircleImageView comes from the app's view package. The generic lookup casts to it at the
   * assignment in bind, so a standard ImageView under iv_icon throws ClassCastException.
   */
  @NonNull
  public final CircleImageView ivIcon;

  @NonNull
  public final ListView lv;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvInviteFriends;

  @NonNull
  public final TextView tvInvited;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOnline;

  /**
   * Five TextView parameters sit side by side. Argument order at the call in bind alone decides
   * which of tvAmount, tvInviteFriends, tvInvited, tvName and tvOnline gets which view.
   */
  private ActivityMyTeamBinding(@NonNull LinearLayout rootView, @NonNull LayoutHeadBinding head,
      @NonNull CircleImageView ivIcon, @NonNull ListView lv, @NonNull TextView tvAmount,
      @NonNull TextView tvInviteFriends, @NonNull TextView tvInvited, @NonNull TextView tvName,
      @NonNull TextView tvOnline) {
    this.rootView = rootView;
    this.head = head;
    this.ivIcon = ivIcon;
    this.lv = lv;
    this.tvAmount = tvAmount;
    this.tvInviteFriends = tvInviteFriends;
    this.tvInvited = tvInvited;
    this.tvName = tvName;
    this.tvOnline = tvOnline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root, not the parent. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_my_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyTeamBinding bind(@NonNull View rootView) {
    int id;
    // The order is head, iv_icon, lv, then the five TextViews. head is converted to a
    // LayoutHeadBinding as soon as it is found, before the rest are checked.
    missingId: {
      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // If LayoutHeadBinding.bind throws, its exception escapes unchanged and the missing-id
      // handling below is skipped.
      LayoutHeadBinding binding_head = LayoutHeadBinding.bind(head);

      id = R.id.iv_icon;
      CircleImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.lv;
      ListView lv = ViewBindings.findChildViewById(rootView, id);
      if (lv == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_invite_friends;
      TextView tvInviteFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteFriends == null) {
        break missingId;
      }

      id = R.id.tv_invited;
      TextView tvInvited = ViewBindings.findChildViewById(rootView, id);
      if (tvInvited == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_online;
      TextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityMyTeamBinding((LinearLayout) rootView, binding_head, ivIcon, lv, tvAmount,
          tvInviteFriends, tvInvited, tvName, tvOnline);
    }
    // Example: head, iv_icon and lv found but tv_amount absent leaves id at R.id.tv_amount, and
    // the NullPointerException text ends in id/tv_amount. Lookups from tv_invite_friends onward
    // never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
