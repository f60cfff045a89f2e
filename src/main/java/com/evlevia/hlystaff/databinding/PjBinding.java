/*
 * Binds the pj layout to three TextViews and one TableLayout under a LinearLayout root. It follows
 * the same inflate-then-bind path: inflate builds the tree, and bind looks up each ID and either
 * returns a complete binding or throws with the first missing ID's resource name.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlevia.hlystaff.R;

public final class PjBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView jine;

  /**
   * Held as a TableLayout; bind's lookup fails with ClassCastException if the view with ID li is
   * of another type.
   */
  @NonNull
  public final TableLayout li;

  @NonNull
  public final TextView pep;

  @NonNull
  public final TextView textView;

  private PjBinding(@NonNull LinearLayout rootView, @NonNull TextView jine,
      @NonNull TableLayout li, @NonNull TextView pep, @NonNull TextView textView) {
    this.rootView = rootView;
    this.jine = jine;
    this.li = li;
    this.pep = pep;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PjBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so that root is the pj layout's own top view, which bind then
    // casts to LinearLayout.
    View root = inflater.inflate(R.layout.pj, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PjBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.jine;
      TextView jine = rootView.findViewById(id);
      if (jine == null) {
        break missingId;
      }

      id = R.id.li;
      TableLayout li = rootView.findViewById(id);
      if (li == null) {
        break missingId;
      }

      id = R.id.pep;
      TextView pep = rootView.findViewById(id);
      if (pep == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      return new PjBinding((LinearLayout) rootView, jine, li, pep, textView);
    }
    // id is the last ID tried, for example R.id.pep when jine and li were found but pep was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
