/*
 * Binds the layout_play_control layout, a LinearLayout root holding three ImageViews
 * (requestOrien, stopplay, voice), a TextView timeProcess and a SeekBar timeline. The inflate
 * overloads create the tree and pass it to bind, which resolves the five children and constructs
 * the binding only if all are present. It only stores references and sets no listeners or values
 * on them.
 */
package net.fentatra.app.fentatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.fentatra.app.fentatra.R;

public final class LayoutPlayControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView requestOrien;

  @NonNull
  public final ImageView stopplay;

  @NonNull
  public final TextView timeProcess;

  @NonNull
  public final SeekBar timeline;

  @NonNull
  public final ImageView voice;

  private LayoutPlayControlBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView requestOrien, @NonNull ImageView stopplay, @NonNull TextView timeProcess,
      @NonNull SeekBar timeline, @NonNull ImageView voice) {
    this.rootView = rootView;
    this.requestOrien = requestOrien;
    this.stopplay = stopplay;
    this.timeProcess = timeProcess;
    this.timeline = timeline;
    this.voice = voice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlayControlBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root are not applied as layout parameters, and
    // the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlayControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_play_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlayControlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.request_orien;
      ImageView requestOrien = ViewBindings.findChildViewById(rootView, id);
      if (requestOrien == null) {
        break missingId;
      }

      id = R.id.stopplay;
      ImageView stopplay = ViewBindings.findChildViewById(rootView, id);
      if (stopplay == null) {
        break missingId;
      }

      // This id is written timeProcess in camel case, unlike the other ids here, and the lookup
      // must use it exactly as declared.
      id = R.id.timeProcess;
      TextView timeProcess = ViewBindings.findChildViewById(rootView, id);
      if (timeProcess == null) {
        break missingId;
      }

      id = R.id.timeline;
      SeekBar timeline = ViewBindings.findChildViewById(rootView, id);
      if (timeline == null) {
        break missingId;
      }

      id = R.id.voice;
      ImageView voice = ViewBindings.findChildViewById(rootView, id);
      if (voice == null) {
        break missingId;
      }

      return new LayoutPlayControlBinding((LinearLayout) rootView, requestOrien, stopplay,
          timeProcess, timeline, voice);
    }
    // Reached only by a break; lookups stop at the first miss, so if request_orien is absent the
    // message names it even when later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
