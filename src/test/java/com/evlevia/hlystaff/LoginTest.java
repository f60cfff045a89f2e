/*
 * Runs the login screen and the main screen under Robolectric. The first test only checks that the
 * login fields show after setup. The second writes through SPUtil the values a login leaves, opens
 * the main activity, and works the home fragment's department popup. The current-user label is
 * joined from user, area and city; tapping another department's radio button changes the saved
 * area and city and the label, and closes the popup.
 */
package com.evlevia.hlystaff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evlevia.hlystaff.model.Dept;
import com.evlevia.hlystaff.util.SPUtil;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The login screen, and the home's department switch that rests on what login saved. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void loginScreenStartsWithItsFields() {
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        for (int id : new int[]{R.id.edit_username, R.id.edit_pwd, R.id.cbk_savepwd, R.id.btn_login}) {
            // The view's resource entry name is the assertion message, so a failure names the
            // field that is not shown.
            assertTrue(login.getResources().getResourceEntryName(id), login.findViewById(id).isShown());
        }
    }

    @Test
    public void departmentPopupSwitchesTheSavedDepartment() {
        Context app = RuntimeEnvironment.getApplication();
        // what ActivityLogin saves: the user, the first department, and all departments
        SPUtil.saveConfig(app, "SHARE_USER_NAME", "Wang", SPUtil.STRING_TYPE, true);
        SPUtil.saveConfig(app, "SHARE_DEPT_AREA", "East", SPUtil.STRING_TYPE, true);
        SPUtil.saveConfig(app, "SHARE_DEPT_FCITY", "Hangzhou", SPUtil.STRING_TYPE, true);
        // Two departments, so the popup lists two buttons; the first matches the saved area and
        // city, which is why it starts checked.
        SPUtil.saveDepts(app, Arrays.asList(new Dept("1", "East", "Hangzhou"), new Dept("2", "North", "Tianjin")));

        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        FragmentHome home = (FragmentHome) main.getSupportFragmentManager().findFragmentById(R.id.contentLayout);
        TextView user = home.getView().findViewById(R.id.txt_currentUser);
        // The label joins user, area and city with hyphens: Wang, East and Hangzhou give
        // Wang-East-Hangzhou.
        assertEquals("Wang-East-Hangzhou", user.getText().toString());

        // Tapping the label opens the popup, whose content view holds the radio group.
        user.performClick();
        RadioGroup depts = home.pop.getContentView().findViewById(R.id.group_depts);
        assertEquals(2, depts.getChildCount());
        assertTrue(((RadioButton) depts.getChildAt(0)).isChecked());
        depts.getChildAt(1).performClick();
        // Runs what the tap posted to the main looper, so the saved values, the label and the
        // popup reflect the switch before the asserts.
        ShadowLooper.idleMainLooper();

        assertEquals("North", SPUtil.getUserDeptArea(app));
        assertEquals("Tianjin", SPUtil.getUserDeptCity(app));
        assertEquals("Wang-North-Tianjin", user.getText().toString());
        assertFalse(home.pop.isShowing());
    }
}
