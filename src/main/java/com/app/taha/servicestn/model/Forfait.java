/*
 * Holds a group's id and header name with a list of ItemDetail rows that starts empty. getItemList
 * hands out the live list, and setItemList stores the given reference, so the caller and the group
 * share one list object.
 */
package com.app.taha.servicestn.model;

import java.util.ArrayList;

/**
 * A group of codes shown on a page: a name for the group header and the ItemDetail rows under it.
 */
public class Forfait {
    private long id;
    private String name;
    private ArrayList<ItemDetail> itemList = new ArrayList<>();

    public Forfait(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public ArrayList<ItemDetail> getItemList() {
        return itemList;
    }

    public void setItemList(ArrayList<ItemDetail> itemList) {
        this.itemList = itemList;
    }
}
