/*
 * Turns off the shifting mode of a BottomNavigationView's menu by writing its private
 * mShiftingMode field through reflection, then re-applies each item's checked state so the items
 * redraw under the new mode.
 */
package com.fenvedor.plzcome.commonutills;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.lang.reflect.Field;

import timber.log.Timber;

public class BottomNavigationViewHelper {
    public static void disableShiftMode(BottomNavigationView view) {
        // Expects the menu view to be the first child; any other child type throws a
        // ClassCastException, which is not caught here.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) view.getChildAt(0);
        try {
            Field shiftingMode = menuView.getClass().getDeclaredField("mShiftingMode");
            shiftingMode.setAccessible(true);
            shiftingMode.setBoolean(menuView, false);
            shiftingMode.setAccessible(false);
            for (int i = 0; i < menuView.getChildCount(); i++) {
                BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
                //noinspection RestrictedApi
                item.setChecked(item.getItemData().isChecked());
            }
        } catch (NoSuchFieldException e) {
            // Without the field, only a log line is written and the shifting mode stays as it was.
            Timber.tag("BNVHelper").i("Unable to get shift mode field" + e);
        } catch (IllegalAccessException e) {
            Timber.tag("BNVHelper").i("Unable to change value of shift mode" + e);
        }
    }
}
