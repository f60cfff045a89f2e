/*
 * Types the views of a scale settings layout: a search button, a list view, a toggle button and a
 * title. inflate or bind yields an instance only when all four IDs resolve under a LinearLayout
 * root; otherwise bind throws, naming the first missing ID in its lookup order.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.evlevia.hlystaff.R;

public final class ActivitySettingScaleBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btnSearch;

  public final ListView listview;

  /**
   * Fetched as ToggleButton; a view of another class under tgb_blth makes bind throw
   * ClassCastException instead of returning.
   */
  public final ToggleButton tgbBlth;

  public final TextView title;

  private ActivitySettingScaleBinding(LinearLayout rootView, Button btnSearch,
      ListView listview, ToggleButton tgbBlth, TextView title) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.listview = listview;
    this.tgbBlth = tgbBlth;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySettingScaleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySettingScaleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the later addView runs only for attachToParent true and then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting_scale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySettingScaleBinding bind(View rootView) {
    // Any missing view breaks out of the block with its ID left in id.
    int id;
    // The four lookups run in the order written; with listview and title both absent, the error
    // names listview because the search stops there.
    missingId: {
      id = R.id.btn_search;
      Button btnSearch = (Button) rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = (ListView) rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.tgb_blth;
      ToggleButton tgbBlth = (ToggleButton) rootView.findViewById(id);
      if (tgbBlth == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup succeeded, so a root that is not a
      // LinearLayout fails only once all four views were found.
      return new ActivitySettingScaleBinding((LinearLayout) rootView, btnSearch, listview, tgbBlth,
          title);
    }
    // The ID left by the break becomes its resource name in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
