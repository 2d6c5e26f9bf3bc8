/*
 * Builds a page of five groups of USSD service codes, shows them through ExpandableListAdapter and
 * turns a tap on a child row into a phone call. initData fills catList before onCreateView creates
 * the adapter. The child-click handler maps each group position back to the ItemDetail initialiser
 * that filled that group, so group order in initData and the branches in onChildClick must match.
 * Most rows are dialled directly; three open a dialog from Charge or ChargeMe that appends a typed
 * card code or phone number to a fixed prefix. The host must implement
 * OnFragmentInteractionListener.
 */
package com.app.taha.servicestn;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.taha.servicestn.DataBase_Configuration.DataBase_Helper;
import com.app.taha.servicestn.model.Forfait;
import com.app.taha.servicestn.model.ItemDetail;

import java.util.ArrayList;
import java.util.List;

public class FirstFragment extends Fragment {
    /**
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back into
     * mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    // La List Des Forfait
    private List<Forfait> catList;
    // La liste des favoris
    private List<ItemDetail> lstFavs;

    private DataBase_Helper dataBase_helper;
    private ExpandableListAdapter exAdpt;
    private ListAdapter listAdapter;
    private RecyclerView rv;
    /**
     * Set in onAttach; setUserVisibleHint checks it so its refresh runs only after the fragment
     * has been attached.
     */
    private boolean isAttached;
    private ScrollView scrollView;

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    /**
     * Holds the code built in onChildClick; each branch overwrites it before dialling.
     */
    String ussdCode1;

    public FirstFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment FirstFragment.
     */
    public static FirstFragment newInstance(String param1, String param2) {
        FirstFragment fragment = new FirstFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // Arguments set here are kept across recreation of the fragment and read back in onCreate.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The root is a ScrollView holding the expandable list, and it is returned as this
        // fragment's view.
        scrollView = (ScrollView) inflater.inflate(R.layout.activity_main, container, false);
        // catList must be filled before the adapter is built, since the adapter reads groups from
        // this same list object.
        initData();

        lstFavs = new ArrayList<ItemDetail>();
        dataBase_helper = new DataBase_Helper(getContext());
        // The empty list created above is replaced by the one the helper returns, and the adapter
        // receives that list as favs.
        lstFavs = dataBase_helper.Get_Orange_Fav_List_From_DB();
        final ExpandableListView exList = (ExpandableListView) scrollView.findViewById(R.id.list_codes_oree2);
        // Group rows get background colour #333333 and child rows use the one_item_code_orange
        // layout.
        exAdpt = new ExpandableListAdapter(catList, getContext(), Color.parseColor("#333333"), R.layout.one_item_code_orange, lstFavs);
        exList.setAdapter(exAdpt);
        // Expandable on Child
        exList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            public boolean onChildClick(ExpandableListView parent, View v,
                                        final int groupPosition, final int childPosition, long id) {
                // Group 0 is "Mon compte": its first row opens the recharge dialog with prefix
                // *100*, and every other row dials its stored code.
                if (groupPosition == 0) {
                    if (childPosition == 0) {
                        Charge("*100*");
                    } else {
                        // Le code USSD
                        ussdCode1 = ItemDetail.Initialiser_Orange_MonCompte().get(childPosition).getCode();
                        // Remplace le dernier caractere par # encode (%23)
                        ussdCode1 = ussdCode1.substring(0, ussdCode1.length() - 1) + Uri.encode("#");
                        // LLance l'appel
                        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + ussdCode1)));
                    }
                }
                // Groups 1 to 3 dial every row's code directly. childPosition indexes the list the
                // matching initialiser returns, so it must list items in the order the group shows
                // them. For a code such as *123#, dropping the last character and appending
                // Uri.encode("#") gives *123%23, which goes after tel: in the intent.
                if (groupPosition == 1) {
                        // Le code USSD
                        ussdCode1 = ItemDetail.Initialiser_Orange_ForfaitsInternet().get(childPosition).getCode();
                        // Remplace le dernier caractere par # encode (%23)
                        ussdCode1 = ussdCode1.substring(0, ussdCode1.length() - 1) + Uri.encode("#");
                        // LLance l'appel
                        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + ussdCode1)));
                }
                if (groupPosition == 2) {

                        // Le code USSD
                        ussdCode1 = ItemDetail.Initialiser_Orange_ForfaitsAppel().get(childPosition).getCode();
                        // Remplace le dernier caractere par # encode (%23)
                        ussdCode1 = ussdCode1.substring(0, ussdCode1.length() - 1) + Uri.encode("#");
                        // LLance l'appel
                        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + ussdCode1)));
                }
                if (groupPosition == 3) {
                        // The code must have at least one character; for an empty code,
                        // substring(0, -1) throws.
                        ussdCode1 = ItemDetail.Initialiser_Orange_ForfaitSmS().get(childPosition).getCode();
                        ussdCode1 = ussdCode1.substring(0, ussdCode1.length() - 1) + Uri.encode("#");
                        // ACTION_CALL places the call without opening the dialer, and it needs the
                        // CALL_PHONE permission granted.
                        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + ussdCode1)));
                }
                // In group 4, rows 0 and 2 ask for a recipient number (prefixes *114* and *115*);
                // row 1 and rows from 3 on dial their stored code.
                if (groupPosition == 4) {
                    if (childPosition == 0) {
                        ChargeMe("*114*", "Recharge-moi");

                    } else if (childPosition == 2) {
                        ChargeMe("*115*", "Rappelle-moi");

                    } else {
                        ussdCode1 = ItemDetail.Initialiser_Orange_Autres().get(childPosition).getCode();
                        ussdCode1 = ussdCode1.substring(0, ussdCode1.length() - 1) + Uri.encode("#");
                        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + ussdCode1)));
                    }
                }
                // Returning false reports the click as not handled by this listener.
                return false;
            }
        });
        // ON EXPAND GROUP: un seul groupe ouvert a la fois
        exList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            // Kept in the listener object, so it persists between expansions; -1 means no group
            // has been opened yet.
            int previousItem = -1;

            @Override
            public void onGroupExpand(int groupPosition) {
                // Opening another group collapses the previous one, so expanding keeps at most one
                // open. For example, opening 2 and then 4 collapses 2 and sets previousItem to 4.
                // On the first expansion the collapse call receives -1.
                if (groupPosition != previousItem)
                    exList.collapseGroup(previousItem);
                previousItem = groupPosition;
            }
        });

        return scrollView;
    }

    /**
     * Asks for a 14-digit recharge card code and dials prefix + code + %23. With prefix *100* and
     * code 12345678901234, the URI is tel:*100*12345678901234%23.
     */
    public void Charge(final String ussd) {

        final EditText edittext = new EditText(getContext());
        edittext.setTextColor(Color.BLACK);
        // Numeric input and the 14-character filter limit typing, but shorter entries still reach
        // the OK handler and are checked there.
        edittext.setInputType(InputType.TYPE_CLASS_NUMBER);
        edittext.setMaxLines(1);

        edittext.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(14)
        });
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
        alertDialogBuilder.setTitle("Rechargez votre solde");
        alertDialogBuilder.setMessage("Veuillez entrer le code de votre carte")
                .setView(edittext)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        String mCodeCarte = edittext.getText().toString();
                        String mCode = ussd + mCodeCarte;
                        mCode = mCode + Uri.encode("#");
                        int length = mCodeCarte.length();
                        // Only an entry of exactly 14 digits is dialled; any other length shows a
                        // toast and no call is made.
                        if (length == 14) {
                            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mCode)));
                        } else {
                            if (length >= 14 && length <= 14) {
                                Toast.makeText(getContext(), "Veuillez entrer le code de votre carte (14 chiffres) !", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getContext(), "Veuillez verifier le code de votre carte (14 chiffres) !", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                })

                .setNegativeButton("Annuler", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
        // The message view is looked up after show(), once the dialog's content exists, then
        // centred and enlarged.
        TextView messageView = (TextView) alertDialog.findViewById(android.R.id.message);
        messageView.setGravity(Gravity.CENTER);
        messageView.setTextSize(25);
    }

    /**
     * Same flow as Charge for an 8-digit recipient number, with Titre as the title. Prefix *114*
     * and number 12345678 give tel:*114*12345678%23.
     */
    public void ChargeMe(final String ussd, String Titre) {

        final EditText edittext = new EditText(getContext());
        edittext.setTextColor(Color.BLACK);
        edittext.setInputType(InputType.TYPE_CLASS_NUMBER);
        edittext.setMaxLines(1);

        edittext.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(8)
        });
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
        alertDialogBuilder.setTitle(Titre);
        alertDialogBuilder.setMessage("Veuillez entrer le numero de votre destinataire")
                .setView(edittext)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        String mNumero = edittext.getText().toString();
                        String mCode = ussd + mNumero;
                        mCode = mCode + Uri.encode("#");
                        int length = mNumero.length();
                        // Only exactly 8 digits are dialled; otherwise a toast is shown and no
                        // call is made.
                        if (length == 8) {
                            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mCode)));
                        } else {
                            if (length >= 8 && length <= 8) {
                                Toast.makeText(getContext(), "Veuillez entrer le numero de votre destinataire (8 chiffres) !", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getContext(), "Veuillez verifier le numero (8 chiffres) !", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                })

                .setNegativeButton("Annuler", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
        TextView messageView = (TextView) alertDialog.findViewById(android.R.id.message);
        messageView.setGravity(Gravity.CENTER);
        messageView.setTextSize(25);
    }

    /**
     * onChildClick identifies groups by their position 0 to 4 in catList, so reordering these adds
     * means changing its branches too. The ids passed to createCategory play no part in that
     * lookup.
     */
    private void initData() {
        catList = new ArrayList<Forfait>();
        // On cree les categories (group) de forfait
        // les forfait sont des ItemDetails => Attachés a un forfait
        Forfait cat1 = createCategory("Mon compte", 1);
        cat1.setItemList(ItemDetail.Initialiser_Orange_MonCompte());

        Forfait cat2 = createCategory("Options internet mobile 3G / 4G", 2);
        cat2.setItemList(ItemDetail.Initialiser_Orange_ForfaitsInternet());

        Forfait cat3 = createCategory("Les forfait Appels", 3);
        cat3.setItemList(ItemDetail.Initialiser_Orange_ForfaitsAppel());

        Forfait cat4 = createCategory("Les forfait SMS", 4);
        cat4.setItemList(ItemDetail.Initialiser_Orange_ForfaitSmS());

        Forfait cat5 = createCategory("Les autres Services pratiques", 4);
        cat5.setItemList(ItemDetail.Initialiser_Orange_Autres());

        catList.add(cat1);
        catList.add(cat2);
        catList.add(cat3);
        catList.add(cat4);
        catList.add(cat5);
    }

    private Forfait createCategory(String name, long id) {
        return new Forfait(id, name);
    }

    /**
     * Forwards a URI to the host and does nothing while mListener is null.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any context that does not implement OnFragmentInteractionListener makes attaching fail
        // with a RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        isAttached = true;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the host reference stops onButtonPressed from calling a detached activity.
        mListener = null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refresh favorites when this page becomes visible
        if (isVisibleToUser && isAttached) {
            // Sets the shared value that ExpandableListAdapter passes to Add_Favorite, so stars
            // tapped while this page is visible are stored under it.
            Drawer.Current = "Orange";
            // Rebinding makes each visible child row re-read its favourite state from the
            // database, picking up changes made since its last bind.
            exAdpt.notifyDataSetChanged();
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
