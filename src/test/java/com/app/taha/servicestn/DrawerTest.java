/*
 * Drives Drawer through its real views under Robolectric, as a user would. start() builds a fresh
 * activity, drains the main looper, discards the permission request's queued intent and grants
 * CALL_PHONE, so each test begins with calls allowed. The helpers page, show, row and tap walk the
 * pager and the expandable list to one row and act on it. call and answer read the dial that
 * follows and drive any dialog in between. The db field is a second helper over the app's data,
 * used to check what the screens stored and to seed rows directly.
 */
package com.app.taha.servicestn;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.PagerTitleStrip;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.app.taha.servicestn.DataBase_Configuration.DataBase_Helper;
import com.app.taha.servicestn.model.ItemDetail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCloseGuard;
import org.robolectric.shadows.ShadowToast;

/** What the app does, each from its start, Drawer. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
    /**
     * Reassigned by each call to start(), including the second call some tests make midway to
     * model a restart.
     */
    private Drawer drawer;
    private ViewPager pager;
    private DataBase_Helper db;

    @Before
    public void start() {
        // setup() runs the create, start and resume steps, so onCreate has already asked for
        // CALL_PHONE by this point.
        drawer = Robolectric.buildActivity(Drawer.class).setup().get();
        pager = drawer.findViewById(R.id.pager);
        // A separate helper on the activity's context, so the checks read the stored data rather
        // than the screens.
        db = new DataBase_Helper(drawer);
        // Lets the pager create its first pages and lay out their lists before the helpers look
        // for views.
        idle();
        // The request for CALL_PHONE, granted by the user outside the app.
        shadowOf(drawer).getNextStartedActivity();
        shadowOf(drawer.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
    }

    /**
     * Runs everything queued on the main looper. Each UI action here is followed by it, so posted
     * work has finished before any assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Swipes page by page to page n and returns its list of codes. */
    private ExpandableListView page(int n) {
        // Moves one page per step without animation and idles in between, as swiping would; going
        // from 0 to 2 visits 1 on the way.
        while (pager.getCurrentItem() != n) {
            pager.setCurrentItem(pager.getCurrentItem() + (n > pager.getCurrentItem() ? 1 : -1), false);
            idle();
        }
        // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>", which
        // is how page n's fragment is found. Every page's list has the id list_codes_oree2.
        return drawer.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + n)
                .getView().findViewById(R.id.list_codes_oree2);
    }

    /** Scrolls the list to row c of group g, expanding the group, and returns its flat position. */
    private static int show(ExpandableListView list, int g, int c) {
        // Expands only when collapsed. The pages keep one group open at a time, so expanding g can
        // close another group.
        if (!list.isGroupExpanded(g)) {
            list.expandGroup(g);
        }
        // The flat position counts every visible header and child above the row. With only group 0
        // expanded, child 1 of group 0 is flat 2: the header is at 0 and child 0 at 1.
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c));
        // Scrolls the row into view, because a ListView has child views only for rows on screen.
        list.setSelection(flat);
        idle();
        return flat;
    }

    private static View row(ExpandableListView list, int g, int c) {
        // getChildAt indexes only the rows on screen, so the flat position is offset by the first
        // visible one.
        return list.getChildAt(show(list, g, c) - list.getFirstVisiblePosition());
    }

    private static void tap(ExpandableListView list, int g, int c) {
        int flat = show(list, g, c);
        // Passes the row view, flat position and id as a real tap does, so the list's own click
        // handling runs: it expands a header or fires the row's action.
        list.performItemClick(list.getChildAt(flat - list.getFirstVisiblePosition()), flat, list.getItemIdAtPosition(flat));
        idle();
    }

    private static ImageButton star(ExpandableListView list, int g, int c) {
        return row(list, g, c).findViewById(R.id.addFav);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int drawable(ImageButton star) {
        // The resource id the drawable was made from tells ic_fav_add apart from ic_fav_added.
        return shadowOf(star.getDrawable()).getCreatedFromResId();
    }

    /** The number of the next call started, or null when none was. */
    private String call() {
        // Each read takes one intent off the shadow's queue, so a second call() sees the next
        // start or null.
        Intent intent = shadowOf(drawer).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        // Any started activity other than a call fails here.
        assertEquals(Intent.ACTION_CALL, intent.getAction());
        // The data string is the encoded URI, so a trailing '#' reads as %23: "*101#" dials as
        // "tel:*101%23".
        return intent.getDataString();
    }

    /** Types into the dialog on screen, when given something, and presses one of its buttons. */
    private static AlertDialog answer(String typed, int button) {
        // Takes the latest dialog, so it must run right after the tap that opened it. Its view is
        // taken to be the EditText the user types into.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        if (typed != null) {
            ((EditText) shadowOf(dialog).getView()).setText(typed);
        }
        // Pressing the button runs the dialog's listener; idling then lets any toast, dismissal or
        // call it posts take place.
        dialog.getButton(button).performClick();
        idle();
        return dialog;
    }

    private RecyclerView openPanel() {
        DrawerLayout layout = drawer.findViewById(R.id.drawer_layout);
        // Closing first, without animation, makes every call a fresh opening, so onDrawerOpened
        // fires and Load_Favs reloads the panel.
        layout.closeDrawer(GravityCompat.START, false);
        layout.openDrawer(GravityCompat.START, false);
        idle();
        return drawer.findViewById(R.id.list_favs);
    }

    /**
     * Keeps the list's order, so comparisons also check order.
     */
    private static List<String> names(List<ItemDetail> items) {
        List<String> names = new ArrayList<>();
        for (ItemDetail item : items) {
            names.add(item.getName());
        }
        return names;
    }

    @Test
    public void startShowsThreePagesOrangeFirstAndAsksToCall() {
        // PagerTitleStrip holds the previous, current and next titles as its first three children.
        // On the first page, child 1 is the current title "Orange" and child 2 the next one.
        PagerTitleStrip strip = (PagerTitleStrip) pager.getChildAt(0);
        assertEquals("Orange", ((TextView) strip.getChildAt(1)).getText().toString());
        assertEquals("Ooredoo", ((TextView) strip.getChildAt(2)).getText().toString());
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("Tunisie Télécom", pager.getAdapter().getPageTitle(2));
        // Made by onCreate's Call_Permitted before start() grants the permission.
        assertTrue(Arrays.asList(shadowOf(drawer).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.CALL_PHONE));
        // Opened again in the same process after the last page was seen: the first page is Orange's.
        page(2);
        assertEquals("TT", Drawer.Current);
        // Current is static, so it still holds "TT" from page 2. The second start() runs onCreate
        // again, which resets Current, and a star on page 0 then saves under Orange.
        start();
        star(page(0), 0, 1).performClick();
        assertEquals(Arrays.asList("Suivi consommation"), names(db.Get_Orange_Fav_List_From_DB()));
    }

    /** Expands the first group by a tap, checks its first row, then expands the second group. */
    private void browse(int n, int groups, String group, String name, String code) {
        // All groups are expected closed at first, so the list's first child is the header of
        // group 0, at flat position 0.
        ExpandableListView list = page(n);
        assertEquals(groups, list.getExpandableListAdapter().getGroupCount());
        View header = list.getChildAt(0);
        assertEquals(group, text(header, R.id.groupName));
        // Tapping the header at flat 0 expands group 0, which puts its first row at child index 1.
        list.performItemClick(header, 0, list.getItemIdAtPosition(0));
        idle();
        View first = list.getChildAt(1);
        assertEquals(name, text(first, R.id.ussd_name));
        assertEquals(code, text(first, R.id.ussd_code));
        assertFalse(text(first, R.id.ussd_comments).isEmpty());
        // A row not yet starred shows the empty star.
        assertEquals(R.drawable.ic_fav_add, drawable((ImageButton) first.findViewById(R.id.addFav)));
        // Expanding group 1 must close group 0, since only one group stays open.
        list.expandGroup(1);
        idle();
        assertTrue(list.isGroupExpanded(1));
        assertFalse(list.isGroupExpanded(0));
    }

    @Test
    public void browseOrange() {
        browse(0, 5, "Mon compte", "Rechargez votre compte", "*100#");
    }

    @Test
    public void browseOoredoo() {
        browse(1, 10, "Mon Compte", "Recharge solde", "*101#");
    }

    @Test
    public void browseTunisieTelecom() {
        browse(2, 3, "Mon compte", "Recharger solde et bonus", "*123#");
    }

    @Test
    public void tappingARowDialsItsCodeOnEveryPage() {
        // Refused: a tap asks for CALL_PHONE again and calls nothing.
        shadowOf(drawer.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        // This is the request made in start(). After the refusal, a tap must make a new request
        // and dial nothing.
        Object asked = shadowOf(drawer).getLastRequestedPermission();
        tap(page(0), 0, 1);
        assertNull(call());
        assertNotSame(asked, shadowOf(drawer).getLastRequestedPermission());
        shadowOf(drawer.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(page(0), 0, 1);
        // Row 1 of Orange's first group carries "*101#".
        assertEquals("tel:*101%23", call());
        // Rows, given as page:group:row, that open a dialog instead of dialing at once; the tests
        // below cover them.
        List<String> dialogs = Arrays.asList("0:0:0", "0:4:0", "0:4:2", "1:0:0", "1:3:2", "1:4:1", "1:4:2", "2:0:0", "2:2:0");
        for (int n = 0; n < 3; n++) {
            ExpandableListView list = page(n);
            for (int g = 0; g < list.getExpandableListAdapter().getGroupCount(); g++) {
                for (int c = 0; c < list.getExpandableListAdapter().getChildrenCount(g); c++) {
                    if (dialogs.contains(n + ":" + g + ":" + c)) {
                        continue;
                    }
                    // Read before the tap from the row's own code text, which ends in '#'.
                    String code = text(row(list, g, c), R.id.ussd_code);
                    tap(list, g, c);
                    // The expected dial replaces the final '#' with %23, and the page:group:row
                    // key names any failing row.
                    assertEquals(n + ":" + g + ":" + c, "tel:" + code.substring(0, code.length() - 1) + "%23", call());
                }
            }
        }
    }

    @Test
    public void rechargeDialsTheCardCodeOnEveryPage() {
        // Each is the prefix of page n's recharge row, group 0 row 0, which the 14-digit card code
        // follows: page 0 dials "tel:*100*12345678901234%23".
        String[] prefixes = {"*100*", "*101*", "*123*"};
        for (int n = 0; n < 3; n++) {
            tap(page(n), 0, 0);
            answer("12345678901234", BUTTON_POSITIVE);
            assertEquals("tel:" + prefixes[n] + "12345678901234%23", call());
        }
    }

    @Test
    public void recipientDialogsDialTheNumber() {
        // Page, group and row of each number dialog, paired by index with prefixes: {0, 4, 0} with
        // "*114*" dials "tel:*114*98765432%23".
        int[][] rows = {{0, 4, 0}, {0, 4, 2}, {1, 3, 2}, {2, 2, 0}};
        String[] prefixes = {"*114*", "*115*", "*123*", "*124*"};
        for (int i = 0; i < rows.length; i++) {
            tap(page(rows[i][0]), rows[i][1], rows[i][2]);
            answer("98765432", BUTTON_POSITIVE);
            assertEquals("tel:" + prefixes[i] + "98765432%23", call());
        }
    }

    @Test
    public void dialogsRefuseAnotherLengthAndCancelCallsNothing() {
        // page, group, row, the length that dials, the toast for another length
        String card = "Veuillez verifier le code de votre carte (14 chiffres) !";
        String number = "Veuillez verifier le numero (8 chiffres) !";
        Object[][] dialogs = {
                {0, 0, 0, 14, card}, {1, 0, 0, 14, card}, {2, 0, 0, 14, card},
                {0, 4, 0, 8, number}, {1, 3, 2, 8, number}, {2, 2, 0, 8, number}};
        for (Object[] d : dialogs) {
            ExpandableListView list = page((Integer) d[0]);
            tap(list, (Integer) d[1], (Integer) d[2]);
            // Seven digits fit neither 14 nor 8, so each dialog refuses, shows its toast and dials
            // nothing.
            answer("1234567", BUTTON_POSITIVE);
            assertNull(call());
            assertEquals(d[4], ShadowToast.getTextOfLatestToast());
            tap(list, (Integer) d[1], (Integer) d[2]);
            // The first d[3] characters give a well-formed entry: 14 digits for cards, 8 for
            // numbers. Cancelling must still dial nothing and close the dialog.
            AlertDialog dialog = answer("12345678901234".substring(0, (Integer) d[3]), BUTTON_NEGATIVE);
            assertNull(call());
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void musicRowsCallTheirNumberAfterConfirming() {
        ExpandableListView list = page(1);
        // Rows 1 and 2 of group 4 on page 1 ask for confirmation first, show the number as the
        // message, and dial it as it stands, with no '#' to encode.
        tap(list, 4, 1);
        assertEquals("88501234", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        answer(null, BUTTON_POSITIVE);
        assertEquals("tel:88501234", call());
        tap(list, 4, 2);
        // Cancelling the confirmation dials nothing; a second tap on the same row then dials
        // normally.
        answer(null, BUTTON_NEGATIVE);
        assertNull(call());
        tap(list, 4, 2);
        answer(null, BUTTON_POSITIVE);
        assertEquals("tel:88501237", call());
    }

    @Test
    public void starAddsAndRemovesAFavourite() {
        ImageButton star = star(page(0), 0, 1);
        // Drawing the rows leaves no cursor or database of check_Fav open.
        for (Throwable open : ShadowCloseGuard.getErrors()) {
            // CloseGuard records objects dropped without being closed, and no such record may come
            // from check_Fav.
            assertFalse(Arrays.toString(open.getStackTrace()).contains("check_Fav"));
        }
        star.performClick();
        assertEquals("Service ajouté à vos favoris", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_fav_added, drawable(star));
        // Stored under Orange, the provider of page 0, with the row's code.
        assertEquals("*101#", db.Get_Orange_Fav_List_From_DB().get(0).getCode());
        star.performClick();
        assertEquals("Service supprimé de vos favoris", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_fav_add, drawable(star));
        // check_Fav looks up by name alone.
        assertFalse(db.check_Fav("Suivi consommation"));
    }

    @Test
    public void unstarringRemovesTheNameUnderEveryProvider() {
        ImageButton star = star(page(0), 0, 1);
        star.performClick();
        // The same name is also saved directly under TT.
        db.Add_Favorite(new ItemDetail("Suivi consommation", "*101#", "Suivi"), "TT");
        star.performClick();
        // Database_Check is false here, as after a clear, so unstarring on the Orange page also
        // removed the TT copy.
        assertFalse(db.Database_Check());
    }

    @Test
    public void panelListsFavouritesAndRemovesOne() throws InterruptedException {
        ExpandableListView list = page(0);
        star(list, 0, 1).performClick();
        star(list, 0, 2).performClick();
        RecyclerView favs = openPanel();
        // Row 0 of the panel is the first one starred.
        assertEquals(2, favs.getAdapter().getItemCount());
        assertEquals("Suivi consommation", text(favs.getChildAt(0), R.id.ussd_name));
        // Tapped twice before the first removal runs: only that row goes.
        favs.getChildAt(0).findViewById(R.id.addFav).performClick();
        favs.getChildAt(0).findViewById(R.id.addFav).performClick();
        // Up to about half a second of 5 ms sleeps, each followed by idling, so any delayed or
        // posted removal has finished.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(5);
            idle();
        }
        // Only one row went, though the star was tapped twice.
        assertEquals(1, favs.getAdapter().getItemCount());
        assertEquals(Arrays.asList("Suivi bonus"), names(db.Get_Fav_List_From_DB()));
        // Collapsing makes show() expand group 0 again and rebuild its rows, so the stars reflect
        // the database after the removal in the panel.
        list.collapseGroup(0);
        assertEquals(R.drawable.ic_fav_add, drawable(star(list, 0, 1)));
        assertEquals(R.drawable.ic_fav_added, drawable(star(list, 0, 2)));
        // Reloaded each time the panel opens.
        star(list, 0, 3).performClick();
        // The panel shows the new favourite only after it is opened again: one row left plus one
        // added.
        assertEquals(2, openPanel().getAdapter().getItemCount());
    }

    @Test
    public void emptyPanelSaysSoAndClearEmptiesIt() {
        View none = drawer.findViewById(R.id.no_favs);
        RecyclerView favs = openPanel();
        // With no favourites, the message shows and the list is hidden.
        assertEquals(View.VISIBLE, none.getVisibility());
        assertEquals(View.GONE, favs.getVisibility());
        star(page(0), 0, 1).performClick();
        favs = openPanel();
        assertEquals(View.GONE, none.getVisibility());
        assertEquals(1, favs.getAdapter().getItemCount());
        drawer.findViewById(R.id.clear_favs).performClick();
        idle();
        assertFalse(db.Database_Check());
        // Load_Favs set a new adapter on the same RecyclerView, so favs now reports the empty one.
        assertEquals(0, favs.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, none.getVisibility());
    }

    @Test
    public void eachPageStoresAndLoadsItsOwnFavourites() {
        star(page(1), 0, 1).performClick();
        star(page(2), 0, 1).performClick();
        // Page 1 saves under Oore and page 2 under TT, and nothing went to Orange.
        assertEquals(Arrays.asList("Suivi du solde"), names(db.Get_Oore_Fav_List_From_DB()));
        assertEquals(Arrays.asList("Consultation solde et bonus"), names(db.Get_TT_Fav_List_From_DB()));
        assertTrue(db.Get_Orange_Fav_List_From_DB().isEmpty());
        start();
        // After a restart, each page's adapter loads favs from its own provider only.
        assertTrue(((ExpandableListAdapter) page(0).getExpandableListAdapter()).favs.isEmpty());
        assertEquals(Arrays.asList("Suivi du solde"), names(((ExpandableListAdapter) page(1).getExpandableListAdapter()).favs));
        assertEquals(Arrays.asList("Consultation solde et bonus"), names(((ExpandableListAdapter) page(2).getExpandableListAdapter()).favs));
    }

    @Test
    public void helperOfAnotherNameUsesItsOwnDatabase() {
        // A helper given a name and version 1 works on its own database file and leaves the
        // default one empty.
        DataBase_Helper other = new DataBase_Helper("Autres", 1, drawer);
        other.Add_Favorite(new ItemDetail("Suivi bonus", "*103#", "Bonus"), "Orange");
        assertEquals(Arrays.asList("Suivi bonus"), names(other.Get_Orange_Fav_List_From_DB()));
        assertTrue(drawer.getDatabasePath("Autres").exists());
        assertFalse(db.Database_Check());
    }
}
