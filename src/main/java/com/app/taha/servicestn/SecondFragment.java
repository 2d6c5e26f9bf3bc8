/*
 * Builds a tab that shows telecom service codes as collapsible groups and turns a tap on an entry
 * into a phone call or a USSD request. onCreateView builds the group list in initData, loads
 * favourites from DataBase_Helper and hands both to ExpandableListAdapter. The child-click
 * listener maps the tapped group and child position back to the same ItemDetail list that filled
 * that group. A few entries open a dialog instead (Charge, ChargeMe, Call), which checks or shows
 * a number before placing the call. The host activity must implement
 * OnFragmentInteractionListener, or attaching fails.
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

/**
 * Tapping an entry uses Intent.ACTION_CALL, which places the call without a dialer confirmation
 * and needs the CALL_PHONE permission at run time.
 */
public class SecondFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;
    /**
     * Holds the groups in display order; the click handler relies on this order, not on each
     * Forfait's id.
     */
    private List<Forfait> catList;
    private ListAdapter listAdapter;
    /**
     * Created in onCreateView and refreshed again in setUserVisibleHint.
     */
    private ExpandableListAdapter exAdpt;
    private ScrollView scrollView;
    private DataBase_Helper dataBase_helper;
    List<ItemDetail> result;
    private List<ItemDetail> lstFavs;
    /**
     * Set only after onAttach has checked the host, so setUserVisibleHint never touches the
     * adapter before the fragment has a context.
     */
    private boolean isAttached;
    /**
     * Shared scratch value: each tap overwrites it with the code being dialled.
     */
    String ussdCode1;


    public SecondFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * a fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment SecondFragment.
     */
    public static SecondFragment newInstance(String param1, String param2) {
        // Arguments set through setArguments survive the fragment being recreated by the
        // framework, unlike constructor parameters.
        SecondFragment fragment = new SecondFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the empty constructor instead of
        // newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is a ScrollView, and the list is looked up inside it.
        scrollView = (ScrollView) inflater.inflate(R.layout.activity_main, container, false);
        // catList must exist before the adapter is built two steps below.
        initData();

        dataBase_helper = new DataBase_Helper(getContext());
        lstFavs = new ArrayList<ItemDetail>();
        // Replaces the empty list made just above with the favourites read from the database.
        lstFavs = dataBase_helper.Get_Oore_Fav_List_From_DB();


        final ExpandableListView exList = (ExpandableListView) scrollView.findViewById(R.id.list_codes_oree2);

        // The adapter gets the groups, a fixed dark text colour parsed from a hex string, the row
        // layout and the favourites.
        exAdpt = new ExpandableListAdapter(catList, getContext(), Color.parseColor("#333333"), R.layout.one_item_code_oor, lstFavs);

        exList.setAdapter(exAdpt);

        // ExpandableListView keeps only one expand listener, so the one set further down replaces
        // this empty one.
        exList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
            }
        });

        // Positions are indexes into catList, in the order initData adds the groups. Positions 6
        // to 9 hold the groups whose ids are 7, 9, 10 and 11.
        exList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Child 0 of the first group asks for a card code; the other children dial the
                // code stored for that row.
                if (groupPosition == 0) {
                    if (childPosition==0) {
                        Charge("*101*");
                    } else {
                        // The list is rebuilt from the same ItemDetail method that filled this
                        // group in initData, so childPosition picks the tapped row.
                        ussdCode1 = ItemDetail.Initialiser_Oreedoo_MonCompte().get(childPosition).getCode();
                        // Drops the last character of the stored code and appends "#" encoded as
                        // "%23". A raw "#" would start the URI fragment and be cut off. For
                        // example, "*100#" becomes "*100%23". An empty code would make substring
                        // throw.
                        ussdCode1 = ussdCode1.substring(0, ussdCode1.length() - 1) + Uri.encode("#");
                        // "tel:" plus the encoded code sends the USSD request through the phone
                        // app.
                        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + ussdCode1)));
                    }
                }
                // The groups from 1 to 9 follow the same pattern: take the code from the matching
                // ItemDetail list, encode the trailing "#", and call.
                if (groupPosition == 1) {
                    ussdCode1 = ItemDetail.Initialiser_Oreedoo_optAppels().get(childPosition).getCode();
                    ussdCode1 = ussdCode1.substring(0, ussdCode1.length() - 1) + Uri.encode("#");
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + ussdCode1)));
                }
                if (groupPosition == 2) {
                        ussdCode1 = ItemDetail.Initialiser_Oreedoo_optSMS().get(childPosition).getCode();
                        ussdCode1 = ussdCode1.substring(0, ussdCode1.length() - 1) + Uri.encode("#");
                        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + ussdCode1)));
                    }
                // Child 2 of this group asks for an 8-digit recipient number instead of dialling a
                // stored code.
                if (groupPosition == 3) {
                    if (childPosition==2)
                        ChargeMe("*123*" , "Message Otlobni");
                    else {
                        ussdCode1 = ItemDetail.Initialiser_Oreedoo_services().get(childPosition).getCode();
                    ussdCode1 = ussdCode1.substring(0, ussdCode1.length() - 1) + Uri.encode("#");
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + ussdCode1)));
                }
                    }
                // Children 1 and 2 show a confirm dialog with a fixed phone number; other children
                // dial their stored code.
                if (groupPosition == 4) {
                        if (childPosition==1) {
                            Call("Otrobni/Otrobni+", "88501234");
                            } else if (childPosition==2) {
                                Call("Dédicace", "88501237");
                                    }  else {
                                ussdCode1 = ItemDetail.Initialiser_Oreedoo_servicesM().get(childPosition).getCode();
                                ussdCode1 = ussdCode1.substring(0, ussdCode1.length() - 1) + Uri.encode("#");
                                startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + ussdCode1)));
                             }
                }
                if (groupPosition == 5) {
                    ussdCode1 = ItemDetail.Initialiser_Oreedoo_International().get(childPosition).getCode();
                    ussdCode1 = ussdCode1.substring(0, ussdCode1.length() - 1) + Uri.encode("#");
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + ussdCode1)));
                    }
                if (groupPosition == 6) {
                    ussdCode1 = ItemDetail.Initialiser_Oreedoo_SmS().get(childPosition).getCode();
                    ussdCode1 = ussdCode1.substring(0, ussdCode1.length() - 1) + Uri.encode("#");
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + ussdCode1)));
                }
                if (groupPosition == 7) {
                    ussdCode1 = ItemDetail.Initialiser_Oreedoo_Internet().get(childPosition).getCode();
                    ussdCode1 = ussdCode1.substring(0, ussdCode1.length() - 1) + Uri.encode("#");
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + ussdCode1)));
                }
                if (groupPosition == 8) {
                    ussdCode1 = ItemDetail.Initialiser_Oreedoo_Mobi().get(childPosition).getCode();
                    ussdCode1 = ussdCode1.substring(0, ussdCode1.length() - 1) + Uri.encode("#");
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + ussdCode1)));
                    }
                if (groupPosition == 9) {
                    ussdCode1 = ItemDetail.Initialiser_Oreedoo_3G().get(childPosition).getCode();
                    ussdCode1 = ussdCode1.substring(0, ussdCode1.length() - 1) + Uri.encode("#");
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + ussdCode1)));
                }

                // Returning false tells the list the click was not consumed, so its default
                // child-click handling still runs.
                return false;
            }
        });

        // "listview"-Like feature; Expand only ONE group.
        exList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            // Remembers the last expanded group; -1 means none yet.
            int previousItem = -1;

            @Override
            public void onGroupExpand(int groupPosition) {
                // Expanding group 2 and then group 5 collapses 2 and stores 5, so only one group
                // stays open.
                if (groupPosition != previousItem)
                    exList.collapseGroup(previousItem);
                previousItem = groupPosition;
            }
        });

        return scrollView;
    }

    /**
     * Each Forfait is paired with the ItemDetail list that the click handler reads again later.
     * The two must stay in step or taps dial the wrong code.
     */
    private void initData() {
        catList = new ArrayList<>();
        Forfait cat0 = this.createCategory("Mon Compte", 0);
        cat0.setItemList(ItemDetail.Initialiser_Oreedoo_MonCompte());
        Forfait cat1 = this.createCategory("Options d'appels", 1);
        cat1.setItemList(ItemDetail.Initialiser_Oreedoo_optAppels());
        Forfait cat2 = this.createCategory("Options des SMS", 2);
        cat2.setItemList(ItemDetail.Initialiser_Oreedoo_optSMS());
        Forfait cat3 = this.createCategory("Services+", 3);
        cat3.setItemList(ItemDetail.Initialiser_Oreedoo_services());
        Forfait cat4 = this.createCategory("Services Musicaux", 4);
        cat4.setItemList(ItemDetail.Initialiser_Oreedoo_servicesM());
        Forfait cat5 = this.createCategory("International", 5);
        cat5.setItemList(ItemDetail.Initialiser_Oreedoo_International());
        Forfait cat7 = this.createCategory("SMS à thèmes+", 7);
        cat7.setItemList(ItemDetail.Initialiser_Oreedoo_SmS());
        Forfait cat9 = this.createCategory("Internet via SMS & USSD", 9);
        cat9.setItemList(ItemDetail.Initialiser_Oreedoo_Internet());
        Forfait cat10 = this.createCategory("Mobiflouss & Mobicash", 10);
        cat10.setItemList(ItemDetail.Initialiser_Oreedoo_Mobi());
        Forfait cat11 = this.createCategory("Les services 3G", 11);
        cat11.setItemList(ItemDetail.Initialiser_Oreedoo_3G());
        // The add order sets the group positions 0 to 9 seen in onChildClick.
        catList.add(cat0);
        catList.add(cat1);
        catList.add(cat2);
        catList.add(cat3);
        catList.add(cat4);
        catList.add(cat5);
        catList.add(cat7);
        catList.add(cat9);
        catList.add(cat10);
        catList.add(cat11);
    }
    /**
     * The arguments are swapped into the Forfait constructor order: id first, then name.
     */
    private Forfait createCategory(String name , long id ) {
        return new Forfait(id, name);
    }
    private List<ItemDetail> createItems(String name, String descr , String code, int num) {
        List<ItemDetail> result = new ArrayList<ItemDetail>();
        return result;
    }



    /**
     * Forwards the uri to the host only while attached; after onDetach the listener is null and
     * nothing happens.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast with a RuntimeException when the host activity does not implement the
        // callback interface.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        isAttached = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs each time the tab becomes visible. It records this tab in the shared static
        // Drawer.Current and redraws the rows from the adapter's current data.
        if (isVisibleToUser && isAttached) {
            Drawer.Current = "Oore";
            exAdpt.notifyDataSetChanged();
        }
    }
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }


    /**
     * Shows a dialog that asks for a recharge card code, then dials ussd + code + "#".
     */
    public void Charge(final String ussd) {
        final EditText edittext = new EditText(getContext());
        edittext.setTextColor(Color.BLACK);
        edittext.setInputType(InputType.TYPE_CLASS_NUMBER);
        edittext.setMaxLines(1);
        // Digits only, at most 14, so longer input cannot be typed.
        edittext.setFilters(new InputFilter[] {new InputFilter.LengthFilter(14)});

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
        alertDialogBuilder.setTitle("Rechargez votre solde");

        alertDialogBuilder.setMessage("Veuillez entrer le code de votre carte")
                .setView(edittext)
                .setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // build the recharge USSD code from the entered card code
                                String mCodeCarte = edittext.getText().toString();
                                // With ussd "*101*" and code "12345678901234", the request becomes
                                // "*101*12345678901234%23".
                                String mCode = ussd + mCodeCarte;
                                mCode = mCode + Uri.encode("#");
                                int length = mCodeCarte.length();
                                // Only exactly 14 digits places the call. Any other length,
                                // including empty input, reaches the final toast.
                                if (length == 14) {

                                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mCode)));
                                } else if (length >= 14 && length <= 14) {
                                    Toast.makeText(getContext(), "Veuillez entrer le code de votre carte (14 chiffres) !", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(getContext(), "Veuillez verifier le code de votre carte (14 chiffres) !", Toast.LENGTH_SHORT).show();
                                }

                            }

                        })
                .setNegativeButton("Annuler",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Cancel just closes the dialog, and nothing is dialled.
                                dialog.cancel();
                            }
                        });

        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();
        // show it
        alertDialog.show();
        // The message TextView exists only once show() has built the dialog's content, so this
        // lookup must come after show().
        TextView messageView = (TextView)alertDialog.findViewById(android.R.id.message);
        messageView.setGravity(Gravity.CENTER);
        messageView.setTextSize(25);
    }

    /**
     * Shows the service name as the title and the number as the message; only "Appeler" places the
     * call.
     */
    private void Call(String nom , final String num ) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
        alertDialogBuilder.setTitle(nom);

        alertDialogBuilder.setMessage(num)
                .setPositiveButton("Appeler",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                // The number is used as given; it holds digits only, so it needs
                                // no encoding.
                                startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + num)));
                            }
                        })
                .setNegativeButton("Annuler",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();
        // show it
        alertDialog.show();
        TextView messageView = (TextView)alertDialog.findViewById(android.R.id.message);
        messageView.setGravity(Gravity.CENTER);
        messageView.setTextSize(25);
    }

    /**
     * Works like Charge, but asks for an 8-digit recipient number and takes the dialog title from
     * the caller.
     */
    public void ChargeMe(final String ussd , String Titre) {
        final EditText edittext = new EditText(getContext());
        edittext.setTextColor(Color.BLACK);
        edittext.setInputType(InputType.TYPE_CLASS_NUMBER);
        edittext.setMaxLines(1);
        // The length limit of 8 matches the check in the Ok handler below.
        edittext.setFilters(new InputFilter[] {new InputFilter.LengthFilter(8)});

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
        alertDialogBuilder.setTitle(Titre);

        alertDialogBuilder.setMessage("Veuillez entrer le numero de votre destinataire")
                .setView(edittext)
                .setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // build the USSD code from the entered recipient number
                                String mNumero = edittext.getText().toString();
                                // With ussd "*123*" and number "12345678", the request becomes
                                // "*123*12345678%23".
                                String mCode = ussd + mNumero;
                                mCode = mCode + Uri.encode("#");
                                int length = mNumero.length();
                                 // Only exactly 8 digits places the call. Shorter or empty input
                                 // falls through to the final toast.
                                 if (length == 8) {

                                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mCode)));
                                } else if (length >= 8 &&length <= 8) {
                                    Toast.makeText(getContext(), "Veuillez entrer le numero de votre destinataire (8 chiffres) !", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(getContext(), "Veuillez verifier le numero (8 chiffres) !", Toast.LENGTH_SHORT).show();
                                }
                            }
                        })
                .setNegativeButton("Annuler",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();
        // show it
        alertDialog.show();
        TextView messageView = (TextView)alertDialog.findViewById(android.R.id.message);
        messageView.setGravity(Gravity.CENTER);
        messageView.setTextSize(25);
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Called from onButtonPressed with the uri it was given.
         */
        void onFragmentInteraction(Uri uri);
    }
}
