/*
 * Binds chat messages into list rows. Messages whose sender code matches the signed-in user's id
 * from SPUtil get a right-hand layout, and all others get a left-hand layout. Each message is
 * drawn by its type: 2 as a voice line with a speaker icon, 1 as an image loaded through Universal
 * Image Loader, and anything else as plain text. getItemViewType and the layout choice in getView
 * use the same comparison, so recycled views stay on the correct side. Tapping a voice row plays a
 * file through one MediaPlayer shared by every row, and tapping an image opens ActivityPhoto.
 */
package com.evlevia.hlystaff.adapter;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlevia.hlystaff.ActivityPhoto;
import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.model.ChatMsg;
import com.evlevia.hlystaff.util.FileUtils;
import com.evlevia.hlystaff.util.ImageUtil;
import com.evlevia.hlystaff.util.SPUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ChatMsgAdapter extends ArrayAdapter<ChatMsg> {
    @SuppressWarnings("unused")
    private static final String TAG = "ChatMsgAdapter";
    private LayoutInflater mInflater;
    private LayoutInflater inflater;
    private String usercode;
    /**
     * Context used by the image click handler to start ActivityPhoto.
     */
    private Context ctx;
    /**
     * One player shared by all rows, so starting a voice clip from any row replaces whatever clip
     * is playing.
     */
    private MediaPlayer mMediaPlayer = new MediaPlayer();

    private DisplayImageOptions options;


    /**
     * The current user id is read only once, here, so a later change of user is not seen by this
     * adapter.
     */
    public ChatMsgAdapter(Context context, int resource, List<ChatMsg> objects) {
        super(context, resource, objects);
        this.ctx = context;
        mInflater = LayoutInflater.from(getContext());
        usercode = SPUtil.getUserId(context);
    }

    @Override
    public int getViewTypeCount() {
        // Two types, one per layout, so the list keeps a separate pool of recycled views for each
        // side.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 1 for the user's own messages, which use the right layout, and 0 for all others.
        return usercode.equalsIgnoreCase(getItem(position).getUsercode()) ? 1 : 0;
    }

    /**
     * Because the two sides have separate view types, a recycled convertView already has the
     * layout this row needs, and only its contents are rebound.
     */
    public View getView(int position, View convertView, ViewGroup parent) {

        final ChatMsg item = getItem(position);
        ViewHolder viewHolder;

        if (convertView == null) {
            // The match is case-insensitive, as in getItemViewType, so the list reuses a view
            // only for a row of the same side.
            if (usercode.equalsIgnoreCase(item.getUsercode())) {
                convertView = mInflater.inflate(R.layout.item_chatting_msg_text_right, null);
            } else {
                convertView = mInflater.inflate(R.layout.item_chatting_msg_text_left, null);
            }

            viewHolder = new ViewHolder();    //创建一个viewHolder对象
            viewHolder.tvSendTime = (TextView) convertView.findViewById(R.id.tv_sendtime);    //为ID为tv_sendTime的TextView创建实例
            viewHolder.tvUserName = (TextView) convertView.findViewById(R.id.tv_username);
            viewHolder.tvContent = (TextView) convertView.findViewById(R.id.tv_chatcontent);
            viewHolder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
            viewHolder.ivContent = (ImageView) convertView.findViewById(R.id.iv_chatcontent);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            // Fallback for a recycled view that has no holder tag: the lookups are repeated for
            // this bind.
            if (viewHolder == null) {
                viewHolder = new ViewHolder();    //创建一个viewHolder对象
                viewHolder.tvSendTime = (TextView) convertView.findViewById(R.id.tv_sendtime);    //为ID为tv_sendTime的TextView创建实例
                viewHolder.tvUserName = (TextView) convertView.findViewById(R.id.tv_username);
                viewHolder.tvContent = (TextView) convertView.findViewById(R.id.tv_chatcontent);
                viewHolder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
                viewHolder.ivContent = (ImageView) convertView.findViewById(R.id.iv_chatcontent);

            }
        }

        // Every branch below sets both icons, the time text and the visibility of text and image,
        // so nothing from the row previously shown in a recycled view remains.
        viewHolder.tvSendTime.setText(item.getIndate());

        if (item.getType() == 2) {

            // Voice message: the first character of the content is dropped and the rest is
            // appended after "[" and FileUtils.SDPATH. For example, content "xa.amr" shows as "["
            // + SDPATH + "a.amr".
            viewHolder.tvContent.setText("[" + FileUtils.SDPATH + item.getContent().substring(1));
            viewHolder.tvContent.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.chatto_voice_playing, 0);
            // The shown duration is fixed text and is not read from the audio file.
            viewHolder.tvTime.setText("3秒");
            viewHolder.ivContent.setVisibility(View.GONE);
            viewHolder.tvContent.setVisibility(View.VISIBLE);
        } else if (item.getType() == 1) {
            String picurl = item.getPicurl();
            // The URL is added to the shared ImageUtil.imgUrls list only when absent, so redrawing
            // the same row adds no duplicate.
            if (!ImageUtil.imgUrls.contains(picurl)) {
                ImageUtil.imgUrls.add(picurl);
            }
            // The image loader singleton fetches the picture asynchronously into this row's
            // ImageView.
            ImageLoader.getInstance().displayImage(picurl, viewHolder.ivContent);

            viewHolder.tvContent.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            viewHolder.tvTime.setText("");
            viewHolder.ivContent.setVisibility(View.VISIBLE);
            viewHolder.tvContent.setVisibility(View.GONE);
        } else {

            viewHolder.tvContent.setText(item.getContent());
            viewHolder.tvContent.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            viewHolder.tvTime.setText("");
            viewHolder.ivContent.setVisibility(View.GONE);
            viewHolder.tvContent.setVisibility(View.VISIBLE);
        }
        // A new listener is set on each bind so that it captures the current item. Audio plays
        // only for type 2, from the external storage directory plus "/" plus the raw content, not
        // the trimmed text on screen.
        viewHolder.tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getType() == 2) {
                    playMusic(Environment.getExternalStorageDirectory() + "/" + item.getContent());
                }

            }
        });
        // Sends the item's picture URL under the key "url"; this view is visible only on type 1
        // rows.
        viewHolder.ivContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("url", item.getPicurl());
                intent.putExtras(bundle);
                intent.setClass(ctx, ActivityPhoto.class);
                ctx.startActivity(intent);
            }
        });
        viewHolder.tvUserName.setText(item.getInuser());
        // Records the message type last bound into this holder.
        viewHolder.type = item.getType();
        return convertView;
    }

    /**
     * Stops a clip that is playing, resets the player to idle so a new source can be set, then
     * prepares synchronously on the calling thread and starts. Any failure, such as a missing
     * file, is caught and only printed.
     */
    private void playMusic(String filePath) {
        try {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.reset();//把各项参数恢复到初始状态
            mMediaPlayer.setDataSource(filePath);
            mMediaPlayer.prepare();  //进行缓冲
            mMediaPlayer.start();
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * View references found once per inflated row and kept on the row's tag.
     */
    static class ViewHolder {

        public ImageView ivContent;
        public TextView tvUserName, tvSendTime, tvContent, tvTime;
        public int type = 0;
    }

    private void stop() {

    }

}
