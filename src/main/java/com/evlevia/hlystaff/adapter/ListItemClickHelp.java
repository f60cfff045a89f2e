/*
 * Declares a callback that reports a click on a widget inside a list row.
 */
package com.evlevia.hlystaff.adapter;

import android.view.View;

/**
 * 回调接口类,回调父类控件触发的事件,用监听那种
 */
public interface ListItemClickHelp {
	void onClick(View item, View widget, int position, int which);
}
