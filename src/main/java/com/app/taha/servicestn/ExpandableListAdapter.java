/*
 * Shows a two-level list of Forfait groups and their ItemDetail children, with a favourite star on
 * each child row. Groups and children are read straight from the list object passed in, not from a
 * copy. Each time a child row is bound, its favourite state is read from DataBase_Helper and
 * written onto the ItemDetail. The star's listener then flips that flag and adds or removes the
 * database entry, so the icon, the flag and the database change together.
 */
package com.app.taha.servicestn;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.app.taha.servicestn.DataBase_Configuration.DataBase_Helper;
import com.app.taha.servicestn.model.Forfait;
import com.app.taha.servicestn.model.ItemDetail;

import java.util.List;

public class ExpandableListAdapter extends BaseExpandableListAdapter {

    private Context ctx;
    /**
     * Replaced by a new helper on every getChildView call; click listeners read this field when
     * tapped, so they use whichever helper the latest bind created.
     */
    private DataBase_Helper dataBase_helper;
    private List<Forfait> forfList;
    /**
     * Color is the background applied to every group row; layout is the resource inflated for
     * child rows.
     */
    private int Color, layout;
    List<ItemDetail> favs;
    private ListAdapter adapter;
    private int itemLayoutId = R.layout.item_layout;
    private int groupLayoutId = R.layout.group_layout_oor;

    public ExpandableListAdapter(List<Forfait> forfaitList, Context ctx, int Color, int layout, List<ItemDetail> favs) {
        this.forfList = forfaitList;
        this.ctx = ctx;
        this.Color = Color;
        this.layout = layout;
        this.favs = favs;
    }

    public Object getChild(int groupPosition, int childPosition) {
        return forfList.get(groupPosition).getItemList().get(childPosition);
    }

    public long getChildId(int groupPosition, int childPosition) {
        // IDs are the objects' hashCode values, and hasStableIds returns true, so an item's
        // hashCode must not change while it is shown.
        return forfList.get(groupPosition).getItemList().get(childPosition).hashCode();
    }

    public View getChildView(int groupPosition, final int childPosition, final boolean isLastChild, View convertView, ViewGroup parent) {
        View v = convertView;
        // Only a null convertView is inflated; a recycled one is reused, and its texts and icon
        // are all reset below.
        if (v == null) {
            LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = inflater.inflate(layout, parent, false);
        }
        v.setClickable(false);
        TextView itemName = (TextView) v.findViewById(R.id.ussd_name);
        TextView itemCode = (TextView) v.findViewById(R.id.ussd_code);
        TextView itemDescr = (TextView) v.findViewById(R.id.ussd_comments);
        final ImageButton addFav = (ImageButton) v.findViewById(R.id.addFav);

        // Final so the click listener keeps the item this row showed when it was bound.
        final ItemDetail det = forfList.get(groupPosition).getItemList().get(childPosition);
        dataBase_helper = new DataBase_Helper(ctx);
        addFav.setFocusable(false);
        // The database decides the star, and the flag is overwritten on every bind, so
        // notifyDataSetChanged refreshes icons after favourites change elsewhere.
        if (dataBase_helper.check_Fav(det.getName())) {
            addFav.setImageResource(R.drawable.ic_fav_added);
            det.setFav(true);
        } else {
            addFav.setImageResource(R.drawable.ic_fav_add);
            det.setFav(false);
        }
        itemName.setText(det.getName());
        itemCode.setText(det.getCode());
        itemDescr.setText(det.getDescr());
        addFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag was just synced with the database, so a first tap adds and the next
                // removes.
                if (det.getFav() == false) {
                    det.setFav(true);
                    Toast.makeText(ctx, "Service ajouté à vos favoris", Toast.LENGTH_SHORT).show();
                    addFav.setImageResource(R.drawable.ic_fav_added);
                    // Drawer.Current is read at tap time, so the value stored is whatever the
                    // visible page last set.
                    dataBase_helper.Add_Favorite(det,Drawer.Current);
                } else if (det.getFav()) {
                    det.setFav(false);
                    Toast.makeText(ctx, "Service supprimé de vos favoris", Toast.LENGTH_SHORT).show();
                    addFav.setImageResource(R.drawable.ic_fav_add);
                    dataBase_helper.remove_Fav(det);
                    // After a removal, favs is reloaded from the database rather than edited
                    // in place.
                    favs = dataBase_helper.Get_Fav_List_From_DB();
                }
            }
        });
        return v;
    }

    public int getChildrenCount(int groupPosition) {
        int size = forfList.get(groupPosition).getItemList().size();
        System.out.println("Child for group [" + groupPosition + "] is [" + size + "]");
        return size;
    }

    public Object getGroup(int groupPosition) {
        return forfList.get(groupPosition);
    }

    public int getGroupCount() {
        return forfList.size();
    }

    public long getGroupId(int groupPosition) {
        return forfList.get(groupPosition).hashCode();
    }

    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = inflater.inflate(groupLayoutId, parent, false);
        }
        v.setClickable(false);
        TextView groupName = (TextView) v.findViewById(R.id.groupName);
        Forfait forfait = forfList.get(groupPosition);
        // Every group row gets the constructor's colour, and its only text is the Forfait name.
        v.setBackgroundColor(Color);
        groupName.setText(forfait.getName());
        return v;
    }

    public boolean hasStableIds() {
        return true;
    }

    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
