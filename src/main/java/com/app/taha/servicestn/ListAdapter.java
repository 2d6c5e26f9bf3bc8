/*
 * Lists favourite ItemDetail entries in a RecyclerView, each row with its name, code, description
 * and a star in the added state. Tapping the star calls remove, which starts a thread that only
 * posts the work back to the UI thread. There the item is deleted from the database and from
 * mDataset, and the RecyclerView is notified. mDataset is the caller's own list, so removals
 * change it too. mContext must be an Activity, because remove casts it to one.
 */
package com.app.taha.servicestn;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.app.taha.servicestn.DataBase_Configuration.DataBase_Helper;
import com.app.taha.servicestn.model.ItemDetail;

import java.util.List;

public class ListAdapter extends RecyclerView.Adapter<ListAdapter.DataObjectHolder> {
    private static String LOG_TAG = "MyRecyclerViewAdapter";
    String nomprenom = "Nom et Prenom : ";
    String compte = "Compte : ";
    String remq = "Remarque : ";
    private Activity activity;
    private LayoutInflater mInflater;
    private List<ItemDetail> mDataset;
    private Context mContext;
    private int pos;
    private int color;
    private int layout;

    /**
     * Holds the four row views found once per inflated row, so binding only sets their content.
     */
    public class DataObjectHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        TextView itemName;
        TextView itemCode;
        TextView itemDescr;
        ImageButton addFav;

        public DataObjectHolder(View layoutItem) {
            super(layoutItem);

            itemName = (TextView) layoutItem.findViewById(R.id.ussd_name);
            itemCode = (TextView) layoutItem.findViewById(R.id.ussd_code);
            itemDescr = (TextView) layoutItem.findViewById(R.id.ussd_comments);
            addFav = (ImageButton) layoutItem.findViewById(R.id.addFav);
        }

        @Override
        public void onClick(View v) {

        }

    }

    /**
     * layout is the row resource inflated for every item; the context is kept for database access
     * and runOnUiThread.
     */
    public ListAdapter(List<ItemDetail> myDataset, Context applicationContext, int layout) {
        mDataset = myDataset;
        mContext = applicationContext;
        this.layout = layout;
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, final int position) {
        holder.itemName.setText(mDataset.get(position).getName());
        holder.itemCode.setText(mDataset.get(position).getCode());
        holder.itemDescr.setText(mDataset.get(position).getDescr());
        // Every row here is a favourite, so the star is always set to the added icon.
        holder.addFav.setImageResource(R.drawable.ic_fav_added);
        holder.addFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured at bind time; the range refresh in remove rebinds the rows
                // that shift, so their listeners get current positions.
                remove(mDataset.get(position));
                Log.i("Position", "" + position);
            }
        });
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(layout, parent, false);
        return new DataObjectHolder(view);
    }

    public void remove(final ItemDetail favourite) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Log.i("ID", favourite.getCode());
                // List and database changes happen on the UI thread
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // indexOf() matches by equals(), here on the UI thread: a second tap on a
                        // row before its removal ran finds the item gone and removes nothing.
                        int position = mDataset.indexOf(favourite);
                        if (position < 0) {
                            return;
                        }
                        DataBase_Helper db = new DataBase_Helper(mContext);
                        db.remove_Fav(mDataset.get(position));
                        mDataset.remove(position);
                        notifyItemRemoved(position);
                        // Later rows move up by one and are rebound so their captured positions
                        // stay correct. Removing index 1 from 4 items gives
                        // notifyItemRangeChanged(1, 2), which covers the two rows now at 1 and 2.
                        notifyItemRangeChanged(position, getItemCount() - position);
                    }
                });
            }
        }).start();
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }
}
