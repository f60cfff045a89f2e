/*
 * Gathers the seven views of the item_chatting_msg_text_left layout under a LinearLayout root: two
 * ImageViews, a nested LinearLayout and four TextViews. inflate creates the tree and calls bind.
 * bind can also wrap a root inflated elsewhere. It fetches each view by id in a fixed order and
 * calls the private constructor only when all are present, so every public field of an instance is
 * non-null.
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

public final class ItemChattingMsgTextLeftBinding implements ViewBinding {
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

  private ItemChattingMsgTextLeftBinding(@NonNull LinearLayout rootView,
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
  public static ItemChattingMsgTextLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller adds getRoot() to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChattingMsgTextLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes root the layout's own LinearLayout, not parent, and
    // that is what bind below expects.
    View root = inflater.inflate(R.layout.item_chatting_msg_text_left, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChattingMsgTextLeftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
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

      // llContent is a separate LinearLayout found inside the tree and is typed as LinearLayout,
      // so a view with this id of another type would fail at assignment with ClassCastException.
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

      // Last of the seven lookups; if it is the only one that fails, id is R.id.tv_username when
      // the block is left.
      id = R.id.tv_username;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemChattingMsgTextLeftBinding((LinearLayout) rootView, ivChatcontent, ivUserhead,
          llContent, tvChatcontent, tvSendtime, tvTime, tvUsername);
    }
    // getResourceName maps the id of the first missing view to a package:type/entry name, for
    // example one ending in id/tv_sendtime when everything before tv_sendtime was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
