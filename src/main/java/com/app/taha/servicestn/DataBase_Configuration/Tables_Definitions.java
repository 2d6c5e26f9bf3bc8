/*
 * Holds the column names, database name, version and CREATE statement that DataBase_Helper uses
 * through this interface. The database file and its table share the name held by Database_Name and
 * Fav_Table.
 */
package com.app.taha.servicestn.DataBase_Configuration;

public interface Tables_Definitions {

    String ID_Column = "ID";
    String Name_Column = "Name";
    String Descr_Column = "Descr";
    String Code_Column = "Code";
    String Provider_Column = "Provider";

    String Database_Name = "Favorites";
    int Database_Version = 10;

    String Fav_Table = "Favorites";
    /**
     * Column order here fixes the cursor indexes read in DataBase_Helper.
     */
    String Create_Fav_Table ="CREATE TABLE " + Fav_Table + "(" + ID_Column + " INTEGER PRIMARY KEY,"
            + Name_Column + " TEXT,"
            + Descr_Column + " TEXT,"
            + Code_Column + " TEXT,"
            + Provider_Column + " TEXT)";
}
