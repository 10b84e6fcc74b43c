/*
 * Wraps the inflated activity_dragon_egg tree: the head include, a Material TabLayout and an
 * androidx ViewPager. The inflate overloads inflate the layout and hand the root to bind. bind
 * resolves head, tab and view_pager in that order and returns only when all three are present;
 * otherwise it throws naming the first one missing.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import net.fentatra.app.fentatra.R;

/**
 * Binds activity_dragon_egg: the head include and the buy/sale tabs with their ViewPager.
 */
public final class ActivityDragonEggBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutHeadBinding head;

  /**
   * tab and viewPager are both guaranteed present once bind returns, so code that links them need
   * not null-check either.
   */
  @NonNull
  public final TabLayout tab;

  @NonNull
  public final ViewPager viewPager;

  private ActivityDragonEggBinding(@NonNull LinearLayout rootView, @NonNull LayoutHeadBinding head,
      @NonNull TabLayout tab, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.head = head;
    this.tab = tab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDragonEggBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the inflated root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDragonEggBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root, not the parent. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_dragon_egg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDragonEggBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run head, tab, then view_pager. The first one missing ends the block with id still
    // holding its value.
    missingId: {
      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      LayoutHeadBinding binding_head = LayoutHeadBinding.bind(head);

      id = R.id.tab;
      // The generic lookup casts to TabLayout at this assignment, so a different widget class
      // under the id throws ClassCastException here instead of returning null.
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityDragonEggBinding((LinearLayout) rootView, binding_head, tab, viewPager);
    }
    // If head and tab exist but view_pager does not, this builds the text
    // net.fentatra.app.fentatra:id/view_pager and throws it as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
