/*
 * Builds the launcher screen from two parts: a ViewPager whose adapter makes one page fragment for
 * each entry of TITLES, and a DrawerLayout panel that lists favourites read through
 * DataBase_Helper. Load_Favs rebuilds the panel at creation, each time the drawer opens and after
 * the clear button empties the table, so it shows rows saved since the last load. The static
 * Current is shared with the pages and is reset to "Orange" on every onCreate. Every activity the
 * pages start passes through startActivityFromFragment, which lets it through only while
 * CALL_PHONE is granted.
 */
package com.app.taha.servicestn;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.app.taha.servicestn.DataBase_Configuration.DataBase_Helper;
import com.app.taha.servicestn.model.ItemDetail;

import java.util.List;

/**
 * Launcher activity: a pager of the three operator pages, and a drawer panel listing the
 * favourites.
 */
public class Drawer extends FragmentActivity implements FirstFragment.OnFragmentInteractionListener,
        SecondFragment.OnFragmentInteractionListener, ThirdFragment.OnFragmentInteractionListener {

    // Provider of the page in view, saved with each favourite: "Orange", "Oore" or "TT".
    public static String Current;

    /**
     * Its length is the page count, and index i is the title of page i: 0 is "Orange", 1
     * "Ooredoo", 2 "Tunisie Télécom". These titles differ from the provider keys kept in Current.
     */
    private static final String[] TITLES = {"Orange", "Ooredoo", "Tunisie Télécom"};

    /**
     * Created in onCreate before Load_Favs and the listeners that use it.
     */
    private DataBase_Helper dataBase_helper;
    private RecyclerView rv;
    private TextView noFavs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawer);
        // The first page's setUserVisibleHint(true) comes before it is attached, so it cannot
        // set this itself.
        Current = "Orange";
        dataBase_helper = new DataBase_Helper(this);

        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        // FragmentPagerAdapter calls getItem only for a position whose fragment the manager does
        // not already hold, so each page fragment is built once per activity.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    return new FirstFragment();
                } else if (position == 1) {
                    return new SecondFragment();
                }
                // Any position other than 0 or 1 falls through to here; with getCount at 3, only
                // position 2 does.
                return new ThirdFragment();
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // There is no bounds check, so position must stay within 0..2.
                return TITLES[position];
            }
        });

        rv = (RecyclerView) findViewById(R.id.list_favs);
        rv.setLayoutManager(new LinearLayoutManager(this));
        noFavs = (TextView) findViewById(R.id.no_favs);
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Favourites can change while the drawer is closed, so the list is read again each time it
        // opens.
        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                Load_Favs();
            }
        });
        findViewById(R.id.clear_favs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataBase_helper.Clear_Fav_Table();
                // Reloading after the clear swaps in an empty adapter and shows noFavs instead of
                // the list.
                Load_Favs();
            }
        });
        // Sets the first visibility of the list and of noFavs before the drawer is ever opened.
        Load_Favs();

        // Every dial is an ACTION_CALL, which needs CALL_PHONE granted at run time.
        Call_Permitted();
    }

    /** True when CALL_PHONE is granted; else asks the user for it. */
    private boolean Call_Permitted() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // The request is asynchronous: this returns false at once, whatever the user then answers.
        // Request code 1 tags the request.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
        return false;
    }

    /**
     * The pages dial with ACTION_CALL, which throws without CALL_PHONE: while it is not granted,
     * a dial asks for it again instead of calling.
     */
    @Override
    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode, Bundle options) {
        // Every start from a fragment is gated here, not only calls. A refused start is dropped,
        // not kept for after the grant.
        if (Call_Permitted()) {
            super.startActivityFromFragment(fragment, intent, requestCode, options);
        }
    }

    private void Load_Favs() {
        List<ItemDetail> favourites = dataBase_helper.Get_Fav_List_From_DB();
        boolean hasFavs = !favourites.isEmpty();
        // Each load sets a new ListAdapter instead of updating the old one, so a reference to the
        // previous adapter keeps the old rows.
        rv.setAdapter(new ListAdapter(favourites, this, R.layout.item_layout));
        // Exactly one of the list and noFavs is visible: an empty list hides rv and shows noFavs.
        rv.setVisibility(hasFavs ? View.VISIBLE : View.GONE);
        noFavs.setVisibility(hasFavs ? View.GONE : View.VISIBLE);
    }

    /**
     * Required by the three fragment listener interfaces; the interaction is ignored.
     */
    @Override
    public void onFragmentInteraction(Uri uri) {
    }
}
