/*
 * Gathers the views of the item_chatting_msg_text_right layout: a LinearLayout root holding two
 * ImageViews, a nested LinearLayout and four TextViews. It looks up the same seven ids as
 * ItemChattingMsgTextLeftBinding, and only the inflated layout resource differs. The two classes
 * share no type other than ViewBinding, so code that fills either one must handle each type
 * separately. bind sets every field or throws, and the inflate methods always route through bind.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlevia.hlystaff.R;

public final class ItemChattingMsgTextRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChatcontent;

  @NonNull
  public final ImageView ivUserhead;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvChatcontent;

  @NonNull
  public final TextView tvSendtime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUsername;

  private ItemChattingMsgTextRightBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChatcontent, @NonNull ImageView ivUserhead,
      @NonNull LinearLayout llContent, @NonNull TextView tvChatcontent,
      @NonNull TextView tvSendtime, @NonNull TextView tvTime, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.ivChatcontent = ivChatcontent;
    this.ivUserhead = ivUserhead;
    this.llContent = llContent;
    this.tvChatcontent = tvChatcontent;
    this.tvSendtime = tvSendtime;
    this.tvTime = tvTime;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChattingMsgTextRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached with no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChattingMsgTextRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the returned view is this layout's root, with parent used only
    // for layout params.
    View root = inflater.inflate(R.layout.item_chatting_msg_text_right, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChattingMsgTextRightBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids are checked in this fixed order; the first one missing ends the search, and later
      // views are never looked up.
      id = R.id.iv_chatcontent;
      ImageView ivChatcontent = rootView.findViewById(id);
      if (ivChatcontent == null) {
        break missingId;
      }

      id = R.id.iv_userhead;
      ImageView ivUserhead = rootView.findViewById(id);
      if (ivUserhead == null) {
        break missingId;
      }

      // The nested content container must be a LinearLayout, or the assignment throws
      // ClassCastException.
      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_chatcontent;
      TextView tvChatcontent = rootView.findViewById(id);
      if (tvChatcontent == null) {
        break missingId;
      }

      id = R.id.tv_sendtime;
      TextView tvSendtime = rootView.findViewById(id);
      if (tvSendtime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemChattingMsgTextRightBinding((LinearLayout) rootView, ivChatcontent, ivUserhead,
          llContent, tvChatcontent, tvSendtime, tvTime, tvUsername);
    }
    // Converts the id from the failed lookup into a readable package:type/entry name for the
    // message. If iv_chatcontent and iv_userhead were found but ll_content was not, the name ends
    // in id/ll_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
