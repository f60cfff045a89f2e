package com.evlevia.hlystaff.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.model.Dept;

import java.util.List;

/**
 * The return to login after a login timeout, and the department switch popup.
 */
public class PopupUtil {

    // A fresh login screen on a cleared task; the calling screen goes too. The screen is named,
    // so that the many screens calling this do not all need the login screen to build.
    public static void jumpLoginActivity(Context context) {
        Intent intent = new Intent().setClassName(context, "com.evlevia.hlystaff.ActivityLogin");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * Fills pop with one radio button per saved department, labelled "area-fcity", the current
     * one checked, and shows it under anchor. The listener gets the user's choice.
     */
    public static void showPopupChangeDepts(Context context, View anchor, PopupWindow pop,
                                            RadioGroup.OnCheckedChangeListener listener, int width, int height) {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_changedept, null);
        RadioGroup group_depts = (RadioGroup) view.findViewById(R.id.group_depts);
        List<Dept> depts = SPUtil.readDepts(context);
        if (depts != null) {
            String current = SPUtil.getUserDeptArea(context) + "-" + SPUtil.getUserDeptCity(context);
            for (Dept dept : depts) {
                RadioButton rb = new RadioButton(context);
                rb.setId(View.generateViewId());
                rb.setText(dept.getArea() + "-" + dept.getFcity());
                group_depts.addView(rb);
                if (current.equals(rb.getText().toString())) {
                    group_depts.check(rb.getId());
                }
            }
        }
        group_depts.setOnCheckedChangeListener(listener);

        pop.setContentView(view);
        pop.setWidth(width);
        pop.setHeight(height);
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        pop.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        pop.showAsDropDown(anchor);
    }
}
