/*
 * Groups a sub-category id and name with a list of LinkList entries, all set by one constructor
 * and exposed through getters and setters.
 */
package com.fenvedor.plzcome.Models;

import java.util.ArrayList;

public class InspirationCategoryModel {
    String item_sub_category_name;
    /**
     * Holds the caller's list reference, so getSubTagsList returns that same list and any change
     * to it is seen by every holder.
     */
    ArrayList<LinkList> subTagsList;


    /**
     * The id comes first and the name second. Both are Strings, so swapping them still compiles.
     */
    public InspirationCategoryModel( String partner_sub_category_id,String item_sub_category_name, ArrayList<LinkList> subTagsList) {
        this.partner_sub_category_id = partner_sub_category_id;
        this.item_sub_category_name = item_sub_category_name;
        this.subTagsList = subTagsList;
    }

    public String getPartner_sub_category_id() {
        return partner_sub_category_id;
    }

    public void setPartner_sub_category_id(String partner_sub_category_id) {
        this.partner_sub_category_id = partner_sub_category_id;
    }

    public String getItem_sub_category_name() {
        return item_sub_category_name;
    }

    public void setItem_sub_category_name(String item_sub_category_name) {
        this.item_sub_category_name = item_sub_category_name;
    }

    public ArrayList<LinkList> getSubTagsList() {
        return subTagsList;
    }

    public void setSubTagsList(ArrayList<LinkList> subTagsList) {
        this.subTagsList = subTagsList;
    }

    /**
     * Declared after the methods, but the constructor initialises it like the other fields.
     */
    String partner_sub_category_id;

}
