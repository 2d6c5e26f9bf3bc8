/*
 * Shows a three-group expandable list of service codes and dials the chosen code as a phone call.
 * onCreateView builds the groups, loads one provider's favourites from DataBase_Helper and hands
 * both to the adapter. Child clicks either dial a stored code directly or open a dialog that takes
 * a card code or phone number and appends it to a code prefix. onAttach requires the host to
 * implement OnFragmentInteractionListener and marks the fragment attached. setUserVisibleHint then
 * refreshes the adapter created in onCreateView each time the page becomes visible.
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

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link ThirdFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 */
public class ThirdFragment extends Fragment  {

    //region Declaration_Section
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Holds the code last built by a child click; it is rebuilt on every click.
     */
    String ussdCode1;
    private ScrollView scrollView;
    private RecyclerView rv;
    private List<Forfait> catList;
    private String mParam1;
    private String mParam2;
    /**
     * Created in onCreateView and refreshed in setUserVisibleHint, so the refresh depends on the
     * view having been built.
     */
    private ExpandableListAdapter exAdpt;
    /**
     * Set in onAttach; setUserVisibleHint checks it before touching the adapter.
     */
    private boolean isAttached;
    private OnFragmentInteractionListener mListener;
    private ListAdapter listAdapter;
    private List<ItemDetail> lstFavs;
    private DataBase_Helper dataBase_helper;
    //endregion

    public ThirdFragment() {
        // Required empty public constructor
    }

    /**
     * Factory method that creates a new fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ThirdFragment.
     */
    public static ThirdFragment newInstance(String param1, String param2) {
        // The arguments go in a Bundle, so they survive the fragment being recreated; onCreate
        // reads them back.
        ThirdFragment fragment = new ThirdFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment built with the empty constructor has no arguments, so both fields stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        scrollView = (ScrollView) inflater.inflate(R.layout.activity_main, container, false);

        // Must run before the adapter is built, because catList is passed to it.
        initData();

        dataBase_helper = new DataBase_Helper(getContext());
        lstFavs = new ArrayList<>();
        // Loads the favourites stored under the same provider key that setUserVisibleHint writes
        // to Drawer.Current.
        lstFavs= dataBase_helper.Get_TT_Fav_List_From_DB();
        final ExpandableListView exList = (ExpandableListView) scrollView.findViewById(R.id.list_codes_oree2);
        // The adapter gets the groups, a text colour, the row layout and the favourites list.
        exAdpt = new ExpandableListAdapter(catList, getContext(), Color.parseColor("#333333"),R.layout.one_item_telecom,lstFavs);

        exList.setAdapter(exAdpt);

        //listening to child item click
        exList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                   // Group positions follow the order in which initData adds the categories.
                   if(groupPosition==0){
                       if(childPosition==0){
                           Charge("*123*");
                       }
                       else {
                           // The list is rebuilt from the same ItemDetail method that filled this
                           // group in initData, so childPosition lines up with the shown row.
                           ussdCode1 = ItemDetail.Initialiser_Telecom_monCompte().get(childPosition).getCode();
                           // Drops the last character of the stored code, whatever it is, and
                           // appends "#" percent-encoded as "%23", because a bare # in a tel: URI
                           // starts a fragment. For example, "*1#" becomes "*1%23".
                           ussdCode1 = ussdCode1.substring(0, ussdCode1.length() - 1) + Uri.encode("#");
                           startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + ussdCode1)));
                       }
                   }
                // Every child in this group dials its stored code directly; no child opens a
                // dialog.
                if(groupPosition==1){
                    ussdCode1 = ItemDetail.Initialiser_Telecom_monOffre().get(childPosition).getCode();
                    ussdCode1 = ussdCode1.substring(0, ussdCode1.length() - 1) + Uri.encode("#");
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + ussdCode1)));
                }
                if(groupPosition==2){
                    // The first child asks for a recipient number instead of dialling a fixed
                    // code.
                    if(childPosition==0){
                        ChargeMe("*124*","Kallemni");
                    }
                    else {
                        ussdCode1 = ItemDetail.Initialiser_Telecom_mesServices().get(childPosition).getCode();
                        ussdCode1 = ussdCode1.substring(0, ussdCode1.length() - 1) + Uri.encode("#");
                        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + ussdCode1)));
                    }
                }

                // Returning false leaves the click unconsumed by this listener.
                return false;
            }
        });

        // keep only one group expanded at a time
        exList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            // Starts at -1, meaning no group has been expanded yet.
            int previousItem = -1;

            @Override
            public void onGroupExpand(int groupPosition) {
                // For example, expanding group 0 and then group 2 collapses 0 and records 2.
                if(groupPosition != previousItem )
                    exList.collapseGroup(previousItem );
                previousItem = groupPosition;
            }
        });

        return scrollView;
    }

    /**
     * Category ids run 1 to 3, but the adapter positions are 0 to 2, set by the order of the add
     * calls below.
     */
    private void initData() {
        catList = new ArrayList<>();
        Forfait cat1 = createCategory("Mon compte",1);
        cat1.setItemList(ItemDetail.Initialiser_Telecom_monCompte());
        Forfait cat2 = createCategory("Mon offre préférée",2);
        cat2.setItemList(ItemDetail.Initialiser_Telecom_monOffre());
        Forfait cat3 = createCategory("Mes services",3);
        cat3.setItemList(ItemDetail.Initialiser_Telecom_mesServices());

        catList.add(cat1);
        catList.add(cat2);
        catList.add(cat3);
    }

    private Forfait createCategory(String name, long id) {
        return new Forfait(id,name);
    }

    /**
     * Forwards the URI only while a listener is attached; after onDetach the call does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host activity that does not implement the listener makes attaching fail with this
        // exception.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        this.isAttached = true;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Opens a dialog for a 14-digit card code and dials the prefix, the code and an encoded "#".
     * With prefix "*123*", the dialled string is "*123*", then the 14 digits, then "%23".
     */
    public void Charge(final String ussd){
        final EditText edittext = new EditText(getContext());
        edittext.setTextColor(Color.BLACK);
        edittext.setInputType(InputType.TYPE_CLASS_NUMBER);
        edittext.setMaxLines(1);
        // Caps typing at 14 characters, so the only lengths that reach the check are 0 to 14.
        edittext.setFilters(new InputFilter[]{new InputFilter.LengthFilter(14)});
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
        alertDialogBuilder.setTitle("Rechargez votre solde");
        alertDialogBuilder.setMessage("Veuillez entrer le code de votre carte").setView(edittext).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id){
                String mCodeCarte = edittext.getText().toString();
                String mCode = ussd + mCodeCarte;
                mCode = mCode + Uri.encode("#");
                int length = mCodeCarte.length();
                // Only an entry of exactly 14 digits starts the call. Anything shorter falls
                // through to the final toast.
                if (length == 14){startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mCode)));}
                else if(length >= 14 && length <= 14){
                    Toast.makeText(getContext(), "Veuillez entrer le code de votre carte (14 chiffres) !",Toast.LENGTH_SHORT).show();
                }
                else {
                    Toast.makeText(getContext(), "Veuillez verifier le code de votre carte (14 chiffres) !",Toast.LENGTH_SHORT).show();
                }
            }
        })
                .setNegativeButton("Annuler", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id){
                        dialog.cancel();
                    }
                });
        final AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
        // The message view exists only after show(), which is why the lookup comes after it.
        TextView messageView = (TextView)alertDialog.findViewById(android.R.id.message);
        messageView.setGravity(Gravity.CENTER);
        messageView.setTextSize(25);
    }

    /**
     * Works like Charge but asks for an 8-digit recipient number and uses the given title.
     */
    public void ChargeMe(final String ussd, String Titre){
        final EditText edittext = new EditText(getContext());
        edittext.setTextColor(Color.BLACK);
        edittext.setInputType(InputType.TYPE_CLASS_NUMBER);
        edittext.setMaxLines(1);
        edittext.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
        alertDialogBuilder.setTitle(Titre);
        alertDialogBuilder.setMessage("Veuillez entrer le numero de votre destinataire").setView(edittext).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id){
                String mNumero = edittext.getText().toString();
                String mCode = ussd + mNumero;
                mCode = mCode + Uri.encode("#");
                int length = mNumero.length();
                // Only exactly 8 digits dials. The filter keeps longer input out, so a shorter
                // entry shows the final toast.
                if (length == 8){startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mCode)));}
                else if(length >= 8 && length <= 8){
                    Toast.makeText(getContext(), "Veuillez entrer le numero de votre destinataire (8 chiffres) !",Toast.LENGTH_SHORT).show();
                }
                else {
                    Toast.makeText(getContext(), "Veuillez verifier le numero (8 chiffres) !",Toast.LENGTH_SHORT).show();
                }
            }
        })
                .setNegativeButton("Annuler", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id){
                        dialog.cancel();
                    }
                });
        final AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
        TextView messageView = (TextView)alertDialog.findViewById(android.R.id.message);
        messageView.setGravity(Gravity.CENTER);
        messageView.setTextSize(25);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The hint can arrive before attachment, so the isAttached check keeps the adapter refresh
        // for an attached fragment.
        if (isVisibleToUser && this.isAttached) {
            // Writes the same provider key used to load lstFavs.
            Drawer.Current = "TT";
            exAdpt.notifyDataSetChanged();
        }

    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
