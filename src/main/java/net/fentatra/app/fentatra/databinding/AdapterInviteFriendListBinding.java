/*
 * Wraps one adapter_invite_friend_list row: inflate builds it, bind looks up four TextViews in a
 * fixed order and either returns them as final fields or throws naming the first missing id.
 * Callers fill the fields and hand getRoot to the list.
 */
package net.fentatra.app.fentatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.fentatra.app.fentatra.R;

/**
 * Binds adapter_invite_friend_list, one friend row of InviteFriendListAdapter.
 */
public final class AdapterInviteFriendListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGiveGold;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvState1;

  @NonNull
  public final TextView tvState2;

  /**
   * All four views share the type TextView, so arguments passed out of order would still compile;
   * bind passes them in the same order as its lookups.
   */
  private AdapterInviteFriendListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvGiveGold, @NonNull TextView tvName, @NonNull TextView tvState1,
      @NonNull TextView tvState2) {
    this.rootView = rootView;
    this.tvGiveGold = tvGiveGold;
    this.tvName = tvName;
    this.tvState1 = tvState1;
    this.tvState2 = tvState2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterInviteFriendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterInviteFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root, not the parent. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.adapter_invite_friend_list, parent, false);
    // If parent is an AdapterView, addView throws UnsupportedOperationException, so cells of an
    // AdapterView need attachToParent false here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterInviteFriendListBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, and a null result breaks out of this block to the
    // throw, so only the first gap is reported: with tv_name and tv_state2 both absent, the
    // message names tv_name.
    missingId: {
      id = R.id.tv_give_gold;
      TextView tvGiveGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveGold == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_state1;
      TextView tvState1 = ViewBindings.findChildViewById(rootView, id);
      if (tvState1 == null) {
        break missingId;
      }

      id = R.id.tv_state2;
      TextView tvState2 = ViewBindings.findChildViewById(rootView, id);
      if (tvState2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new AdapterInviteFriendListBinding((LinearLayout) rootView, tvGiveGold, tvName,
          tvState1, tvState2);
    }
    // getResourceName gives the package:type/entry form, so the message ends in a name like
    // net.fentatra.app.fentatra:id/tv_state1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
