package com.fenvedor.plzcome.commonutills;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.fenvedor.plzcome.R;

    public class BottomMenuHelper {

    /**
     * Each call inflates and adds a new badge view. It replaces one added earlier by this method.
     */
    public static void showBadge(Context context, BottomNavigationView view, int menuItemId, String value) {
        BottomNavigationItemView itemView = view.findViewById(menuItemId);
        removeBadge(view, menuItemId);
        View badge = LayoutInflater.from(context).inflate(R.layout.notification_badge, view, false);
        TextView text = badge.findViewById(R.id.notifications_badge);
        text.setText(value);
        itemView.addView(badge);
    }

    /**
     * Removes the view only when the item has exactly three children. With any other count it does
     * nothing.
     */
    public static void removeBadge(BottomNavigationView view, int menuItemId) {
        BottomNavigationItemView itemView = view.findViewById(menuItemId);
        // A badge added by showBadge is the item's third child
        if (itemView.getChildCount() == 3) {
            itemView.removeViewAt(2);

        }
    }
}
