/*
 * Wraps the fragment_home layout so callers get each listed child view as a typed, non-null field
 * instead of repeated lookups. Callers can inflate the layout through either inflate overload, and
 * both end in bind, or they can pass an already inflated view straight to bind. bind looks up
 * every required child by its ID in a fixed order and stops at the first one that is absent. A
 * constructed binding therefore always holds all twelve children plus the root.
 */
package com.evlevia.hlystaff.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevia.hlystaff.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final View dot0;

  @NonNull
  public final View dot1;

  @NonNull
  public final View dot2;

  @NonNull
  public final View dot3;

  @NonNull
  public final View dot4;

  @NonNull
  public final GridView gridView1;

  @NonNull
  public final ImageView imgCurrentUser;

  @NonNull
  public final ImageView set;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtCurrentUser;

  @NonNull
  public final ViewPager vp;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, which is what
   * lets the NonNull marks on the fields hold.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView add,
      @NonNull View dot0, @NonNull View dot1, @NonNull View dot2, @NonNull View dot3,
      @NonNull View dot4, @NonNull GridView gridView1, @NonNull ImageView imgCurrentUser,
      @NonNull ImageView set, @NonNull TextView title, @NonNull TextView txtCurrentUser,
      @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.add = add;
    this.dot0 = dot0;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.dot4 = dot4;
    this.gridView1 = gridView1;
    this.imgCurrentUser = imgCurrentUser;
    this.set = set;
    this.title = title;
    this.txtCurrentUser = txtCurrentUser;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params that match the
    // parent's type, while the actual adding is left to the branch below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // When attachToParent is true, parent must not be null, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up at each step, so that after a break it names the view that was
    // missing.
    int id;
    // Each lookup breaks out of this labeled block on null, and the block returns only when every
    // view is found, so reaching the lines after it always means a view was missing.
    missingId: {
      id = R.id.add;
      ImageView add = rootView.findViewById(R.id.add);
      if (add == null) {
        break missingId;
      }

      id = R.id.dot_0;
      View dot0 = rootView.findViewById(R.id.dot_0);
      if (dot0 == null) {
        break missingId;
      }

      id = R.id.dot_1;
      View dot1 = rootView.findViewById(R.id.dot_1);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot_2;
      View dot2 = rootView.findViewById(R.id.dot_2);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.dot_3;
      View dot3 = rootView.findViewById(R.id.dot_3);
      if (dot3 == null) {
        break missingId;
      }

      id = R.id.dot_4;
      View dot4 = rootView.findViewById(R.id.dot_4);
      if (dot4 == null) {
        break missingId;
      }

      id = R.id.gridView1;
      GridView gridView1 = rootView.findViewById(R.id.gridView1);
      if (gridView1 == null) {
        break missingId;
      }

      id = R.id.img_currentUser;
      ImageView imgCurrentUser = rootView.findViewById(R.id.img_currentUser);
      if (imgCurrentUser == null) {
        break missingId;
      }

      id = R.id.set;
      ImageView set = rootView.findViewById(R.id.set);
      if (set == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_currentUser;
      TextView txtCurrentUser = rootView.findViewById(R.id.txt_currentUser);
      if (txtCurrentUser == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = rootView.findViewById(R.id.vp);
      if (vp == null) {
        break missingId;
      }

      // The cast assumes the given view is a LinearLayout; any other root type fails here with a
      // ClassCastException rather than the missing-view error.
      return new FragmentHomeBinding((LinearLayout) rootView, add, dot0, dot1, dot2, dot3, dot4,
          gridView1, imgCurrentUser, set, title, txtCurrentUser, vp);
    }
    // getResourceName turns the numeric ID into its readable resource name for the message;
    // because checks run in declared order, if both dot_2 and vp were absent the message would
    // name dot_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
