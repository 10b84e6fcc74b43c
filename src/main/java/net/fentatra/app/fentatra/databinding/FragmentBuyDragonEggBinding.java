/*
 * Binds fragment_buy_dragon_egg. inflate creates the ConstraintLayout root without attaching it,
 * optionally adds it to a parent, and passes it to bind. bind requires the RecyclerView rv below
 * the root and throws a NullPointerException with rv's resource name if it is absent. Callers can
 * therefore use rv without null checks.
 */
package net.fentatra.app.fentatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.fentatra.app.fentatra.R;

/**
 * Binds fragment_buy_dragon_egg, whose only required child is the RecyclerView rv.
 */
public final class FragmentBuyDragonEggBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rv;

  /**
   * Reachable only from bind, after rv was found.
   */
  private FragmentBuyDragonEggBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuyDragonEggBinding inflate(@NonNull LayoutInflater inflater) {
    // The unattached, parentless variant; the caller is responsible for placing the root in a view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyDragonEggBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root, not the parent. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_buy_dragon_egg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyDragonEggBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv;
      // A view with id rv that is not a RecyclerView makes this assignment throw
      // ClassCastException.
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentBuyDragonEggBinding((ConstraintLayout) rootView, rv);
    }
    // Builds a message such as net.fentatra.app.fentatra:id/rv from the int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
