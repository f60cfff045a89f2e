/*
 * Shows a home grid of menu tiles and opens the screen the user picks. initMenuItem builds one map
 * per tile holding an icon, a label, a code and a fully qualified activity class name, and
 * HomeItemAdapter writes all four into each tile's views. The click listener reads the class name
 * back out of the tapped tile's txt_item_class view, loads that class by reflection and starts it
 * with the code and label as extras. myHandler maps message codes to success, error and re-login
 * dialogs, taking the error text from errMsg.
 */
package com.evlevia.hlystaff;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.evlevia.hlystaff.util.JsonUtil;
import com.evlevia.hlystaff.util.PopupUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityAwbnoHome extends AppCompatActivity{

	private static final String DEBUG_TAG = "PrintLabelChangsha";

	GridView gridview;
	private HomeItemAdapter sp;
	/**
	 * Map keys, paired by index with the view ids in intager; both arrays go to the adapter, which
	 * stores them as flag and Items.
	 */
	private String[] str = { "img_item", "txt_item_text", "txt_item_code", "txt_item_class" };
	private int[] intager = { R.id.img_item, R.id.txt_item_text,
			R.id.txt_item_code, R.id.txt_item_class};

	JsonUtil jsonUtil;

	/**
	 * Text read by myHandler for codes 990 to 994.
	 */
	public String errMsg;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_awbno_home);

		jsonUtil = new JsonUtil();

		initView();
	}

	public void initView() {

		gridview = (GridView) findViewById(R.id.gridView1);
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {

				// These values come from the tapped view, not from the list of maps, so they are
				// whatever getView last wrote into that tile.
				TextView remind = (TextView) v
						.findViewById(R.id.txt_item_class);
				TextView f_code = (TextView) v.findViewById(R.id.txt_item_code);
				TextView f_page = (TextView) v.findViewById(R.id.txt_item_text);

				Intent intent = null;
				try {
					// Needs the fully qualified name, e.g. "com.evlevia.hlystaff.ActivityUpdateAwbno".
					intent = new Intent(ActivityAwbnoHome.this,
                            Class.forName(remind.getText().toString()));
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}
				// Extras are put as CharSequence, the type getText returns, under the keys
				// txt_item_code and txt_item_text.
				intent.putExtra("txt_item_code", f_code.getText());
				intent.putExtra("txt_item_text", f_page.getText());
				startActivity(intent);
			}
		});

		// 加入导航元素
		initMenuItem();
	}

	/**
	 * Adding a tile means adding a map with all four keys: getView calls toString on three of them
	 * and casts img_item to Integer, so a missing key or a non-Integer icon fails when the tile is
	 * drawn.
	 */
	private void initMenuItem() {
		List<Map<String, Object>> lstImageItem = new ArrayList<Map<String, Object>>();
		Map<String, Object> map = null;

		map = new HashMap<String, Object>();
		map.put("img_item", R.mipmap.ic_printer);
		map.put("txt_item_code", "changepassget");
		map.put("txt_item_text", "更改运输");
		// Must name an existing activity class, since the click handler passes this exact string
		// to Class.forName.
		map.put("txt_item_class", "com.evlevia.hlystaff.ActivityChangePassget");
		lstImageItem.add(map);

		map = new HashMap<String, Object>();
		map.put("img_item", R.mipmap.ic_printer);
		map.put("txt_item_code", "UpdateAwbno");
		map.put("txt_item_text", "更改件数");
		map.put("txt_item_class", "com.evlevia.hlystaff.ActivityUpdateAwbno");
		lstImageItem.add(map);

		sp = new HomeItemAdapter(this, lstImageItem, R.layout.item_home_menu, str, intager);
		gridview.setAdapter(sp);

	}

	/**
	 * Same codes as the goods list screen, except that 990 shows errMsg as a toast instead of a
	 * dialog and the 993 and 994 titles carry no number.
	 */
	@SuppressLint("HandlerLeak")
	public final Handler myHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					new AlertDialog.Builder(ActivityAwbnoHome.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("成功")
							.setMessage("保存成功，请点击\"确定\"返回")
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
									finish();
								}
							})
							.create().show();
					break;
				case 990:
					messageBox(errMsg);
					break;
				case 991:

					new AlertDialog.Builder(ActivityAwbnoHome.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("连接服务器错误" + 991)
							.setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();

								}
							})
							.create().show();
					break;
				case 992:

					new AlertDialog.Builder(ActivityAwbnoHome.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("连接服务器错误" + 992)
							.setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();

								}
							})
							.create().show();
					break;
				case 993:

					new AlertDialog.Builder(ActivityAwbnoHome.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("获取数据失败")
							.setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();

								}
							})
							.create().show();
					break;
				case 994:

					new AlertDialog.Builder(ActivityAwbnoHome.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("获取数据失败")
							.setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();

								}
							})
							.create().show();
					break;
				// OK dismisses the dialog and goes to login through PopupUtil; errMsg is not
				// shown.
				case 995:
					new AlertDialog.Builder(ActivityAwbnoHome.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("登陆超时")
							.setMessage("登陆超时,点击“确定”进行登陆")
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
									PopupUtil.jumpLoginActivity(ActivityAwbnoHome.this);
								}
							})
							.create().show();
					break;
				default:
					break;
			}
		}

	};

	/**
	 * Inner, non-static class, so getView can inflate through ActivityAwbnoHome.this.
	 */
	private class HomeItemAdapter extends BaseAdapter {

		protected static final String TAG = "HomeItemAdapter";
		private LayoutInflater mInflater;
		private Context context;
		private List<Map<String, Object>> list;
		private String[] flag;
		private int[] Items;
		private int layoutID;

		public HomeItemAdapter(Context context, List<Map<String, Object>> data,
                               int resource, String[] from, int[] to) {
			mInflater = LayoutInflater.from(context);
			list = data;
			layoutID = resource;
			flag = from;
			Items = to;
		}

		@Override
		public int getCount() {
			// One tile per map, so two with the current initMenuItem.
			return list.size();
		}

		@Override
		public Object getItem(int arg0) {
			// Returns the position itself rather than the map at that position.
			return arg0;
		}

		@Override
		public long getItemId(int arg0) {
			return arg0;
		}

		@Override
		public View getView(int arg0, View convertView, ViewGroup arg2) {
			// Inflates a new tile on every call without reusing convertView, then fills all four
			// views from the map at position arg0; the class-name view has to be filled here for
			// the click handler to find it.
			convertView = LayoutInflater.from(ActivityAwbnoHome.this).inflate(
					R.layout.item_home_menu, null);
			ImageView mImageView = (ImageView) convertView
					.findViewById(R.id.img_item);

			mImageView.setImageResource((Integer) list.get(arg0).get("img_item"));
			TextView text_item = (TextView) convertView
					.findViewById(R.id.txt_item_text);
			text_item.setText(list.get(arg0).get("txt_item_text").toString());
			TextView remind_item = (TextView) convertView
					.findViewById(R.id.txt_item_code);
			remind_item.setText(list.get(arg0).get("txt_item_code").toString());
			TextView f_class = (TextView) convertView
					.findViewById(R.id.txt_item_class);
			f_class.setText(list.get(arg0).get("txt_item_class").toString());

			return convertView;
		}

	}

	private void messageBox(String word) {
		Toast.makeText(
				getApplicationContext(),
				word,
				Toast.LENGTH_SHORT).show();
	}
}
