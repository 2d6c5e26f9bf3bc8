/*
 * Stores favourite service entries in a single SQLite table and reads them back as ItemDetail
 * lists, either all at once or filtered by a provider string. The table's name, columns and schema
 * come from Tables_Definitions. Each write or query opens a database through SQLiteOpenHelper, and
 * most methods close it before returning. Rows read back rely on the fixed column order set by the
 * create statement.
 */
package com.app.taha.servicestn.DataBase_Configuration;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.app.taha.servicestn.model.ItemDetail;

import java.util.ArrayList;
import java.util.List;

public class DataBase_Helper extends SQLiteOpenHelper implements Tables_Definitions {

    /**
     * Uses the shared database name and version from Tables_Definitions. SQLiteOpenHelper compares
     * that version with the one stored on the device when the database is opened.
     */
    public DataBase_Helper(Context Application_Context) {
        super(Application_Context, Database_Name, null, Database_Version);
    }

    /**
     * Lets the caller choose the file name and version. The parameters hide the interface
     * constants of the same names inside this constructor.
     */
    public DataBase_Helper (String Database_Name, int Database_Version, Context Application_context){

        super(Application_context, Database_Name, null, Database_Version);

    }

    @Override
    public void onOpen(SQLiteDatabase db){
        super.onOpen(db);
        if (!db.isReadOnly()){

        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // IF EXISTS lets the drop run on a fresh database where the table is absent. The table is
        // then created from Create_Fav_Table.
        Drop_All_Tables(db);
        db.execSQL(Create_Fav_Table);
    }

    /**
     * Returns true when the favourites table holds at least one row. It loads every row only to
     * read the cursor's count.
     */
    public boolean Database_Check() {
        SQLiteDatabase db = this.getReadableDatabase();
        String Query = "Select * from " + Fav_Table;
        Cursor Cursor1 = db.rawQuery(Query, null);
        boolean Has_Rows = Cursor1.getCount() != 0;
        Cursor1.close();
        return Has_Rows;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * The table name is quoted, so a name with spaces or reserved words would still parse.
     */
    public void Drop_All_Tables(SQLiteDatabase db) {

        db.execSQL("DROP TABLE IF EXISTS '" + Fav_Table + "'");
    }


    /**
     * The provider column is filled from the argument, not from the item, and the per-provider
     * queries below filter on exactly this string. ID is left out, so SQLite assigns it through
     * the INTEGER PRIMARY KEY. No column is unique, so adding the same item twice stores two rows;
     * check_Fav can be asked first.
     */
    public void Add_Favorite(ItemDetail Service,String Provider) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues Values = new ContentValues();
        Values.put(Name_Column, Service.getName());
        Values.put(Descr_Column, Service.getDescr());
        Values.put(Code_Column, Service.getCode());
        Values.put(Provider_Column, Provider);
        db.insert(Fav_Table, null, Values);

        db.close();
    }

    /**
     * Returns every row in cursor order as ItemDetail objects. The provider column is not copied
     * into the items. An empty table gives an empty list, not null.
     */
    public List<ItemDetail> Get_Fav_List_From_DB() {
        SQLiteDatabase db = this.getReadableDatabase();
        String Query = "Select * from " + Fav_Table;
        Cursor Cursor1 = db.rawQuery(Query,null);
        List<ItemDetail> Fav_List = new ArrayList<>();
        while (Cursor1.moveToNext()){
            ItemDetail Current_Fav = new ItemDetail();
            // Indexes 1 to 3 follow the column order in Create_Fav_Table: ID at 0, then Name,
            // Descr and Code. Changing that order breaks these reads.
            Current_Fav.setName(Cursor1.getString(1));
            Current_Fav.setDescr(Cursor1.getString(2));
            Current_Fav.setCode(Cursor1.getString(3));
            Fav_List.add(Current_Fav);
        }
        Cursor1.close();
        db.close();
        return Fav_List;
    }

    /**
     * Deletes every row, but only when the count query finds some; an empty table is left
     * untouched.
     */
    public void Clear_Fav_Table() {
        SQLiteDatabase db = this.getWritableDatabase();
        String Query = "Select * from " + Fav_Table;
        Cursor Cursor1 = db.rawQuery(Query,null);
        if (Cursor1.getCount() != 0){
            db.delete(Fav_Table,null,null);
        }
        Cursor1.close();
        db.close();
    }

    /**
     * Deletes every row whose Name equals the item's name, whatever its provider, using a bound
     * parameter so the name is not spliced into SQL.
     */
    public void remove_Fav(ItemDetail det){
        SQLiteDatabase db = this.getReadableDatabase();
        String[] params = new String[1];
        params[0] = det.getName();
        db.delete(Fav_Table,Name_Column + " = ?", params);
    }

    /**
     * True when at least one row has this exact name, regardless of provider. The name is bound
     * through the ? placeholder.
     */
    public boolean check_Fav(String fav_name){
        SQLiteDatabase db = this.getReadableDatabase();
        String Query = "Select " + Name_Column + " from " + Fav_Table + " WHERE " + Name_Column + " = ?";
        Cursor Cursor1 = db.rawQuery(Query, new String[] {fav_name});
        boolean Found = Cursor1.getCount() != 0;
        Cursor1.close();
        db.close();
        return Found;
    }

    /**
     * Same read as Get_Fav_List_From_DB, limited to rows whose provider equals the quoted literal.
     * SQLite's default comparison is case-sensitive, so the value passed to Add_Favorite must
     * match it exactly.
     */
    public List<ItemDetail> Get_Oore_Fav_List_From_DB() {
        SQLiteDatabase db = this.getReadableDatabase();
        String Query = "Select * from " + Fav_Table +" WHERE " + Provider_Column +" ='Oore'";
        Cursor Cursor1 = db.rawQuery(Query,null);
        List<ItemDetail> Fav_List = new ArrayList<>();
        while (Cursor1.moveToNext()){
            ItemDetail Current_Fav = new ItemDetail();
            Current_Fav.setName(Cursor1.getString(1));
            Current_Fav.setDescr(Cursor1.getString(2));
            Current_Fav.setCode(Cursor1.getString(3));
            Fav_List.add(Current_Fav);
        }
        Cursor1.close();
        db.close();
        return Fav_List;
    }

    /**
     * Reads only the rows stored with this method's provider literal, using the same column
     * indexes as the unfiltered list.
     */
    public List<ItemDetail> Get_Orange_Fav_List_From_DB() {
        SQLiteDatabase db = this.getReadableDatabase();
        String Query = "Select * from " + Fav_Table +" WHERE " + Provider_Column +" ='Orange'";
        Cursor Cursor1 = db.rawQuery(Query,null);
        List<ItemDetail> Fav_List = new ArrayList<>();
        while (Cursor1.moveToNext()){
            ItemDetail Current_Fav = new ItemDetail();
            Current_Fav.setName(Cursor1.getString(1));
            Current_Fav.setDescr(Cursor1.getString(2));
            Current_Fav.setCode(Cursor1.getString(3));
            Fav_List.add(Current_Fav);
        }
        Cursor1.close();
        db.close();
        return Fav_List;
    }

    /**
     * Reads only the rows stored with this provider literal. ThirdFragment uses this list to mark
     * favourites in its adapter.
     */
    public List<ItemDetail> Get_TT_Fav_List_From_DB() {
        SQLiteDatabase db = this.getReadableDatabase();
        String Query = "Select * from " + Fav_Table +" WHERE " + Provider_Column +" ='TT'";
        Cursor Cursor1 = db.rawQuery(Query,null);
        List<ItemDetail> Fav_List = new ArrayList<>();
        while (Cursor1.moveToNext()){
            ItemDetail Current_Fav = new ItemDetail();
            Current_Fav.setName(Cursor1.getString(1));
            Current_Fav.setDescr(Cursor1.getString(2));
            Current_Fav.setCode(Cursor1.getString(3));
            Fav_List.add(Current_Fav);
        }
        Cursor1.close();
        db.close();
        return Fav_List;
    }
}
