/*
 * Prints the first screen of a fresh Drawer: the page titles in order with the current one in
 * brackets, then the group names in the first page's list. It builds the activity, idles the main
 * looper so the pager has made and laid out its first page, then reads the views as they stand.
 */
package com.app.taha.servicestn;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ExpandableListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host, Robolectric, as Android would, and prints the first screen:
 * mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        Drawer drawer = Robolectric.buildActivity(Drawer.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = (ViewPager) drawer.findViewById(R.id.pager);
        StringBuilder screen = new StringBuilder("Pages:");
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            // With page 0 current, this prints "Pages: [Orange] Ooredoo Tunisie Télécom".
            screen.append(i == pager.getCurrentItem() ? " [" : " ").append(pager.getAdapter().getPageTitle(i))
                    .append(i == pager.getCurrentItem() ? "]" : "");
        }
        // The first fragment the manager holds is taken to be page 0's.
        ExpandableListView list = (ExpandableListView) drawer.getSupportFragmentManager().getFragments().get(0)
                .getView().findViewById(R.id.list_codes_oree2);
        // It reads groupName from each laid-out child, so every child is expected to be a group
        // header, as at start.
        for (int i = 0; i < list.getChildCount(); i++) {
            screen.append("\n  ").append(((TextView) list.getChildAt(i).findViewById(R.id.groupName)).getText());
        }
        System.out.println(screen);
    }
}
