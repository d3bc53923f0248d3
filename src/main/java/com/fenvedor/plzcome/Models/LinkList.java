/*
 * Describes one link entry: a name and URL, optionally with a private_img string, a sorting value
 * and a selection flag. Five constructors fill different subsets of these fields. Any field a
 * constructor skips stays null, or false in the case of isSelected, until its setter is called.
 */
package com.fenvedor.plzcome.Models;

public class LinkList {

    private String link_name,link_url;
    /**
     * These have package access, so same-package code can set them without using the setters.
     */
    String partner_item_sorting_value, private_img;

    public LinkList(String link_name, String link_url) {
        this.link_name = link_name;
        this.link_url = link_url;
    }

    /**
     * Leaves every String null and isSelected false, so all values must come from the setters.
     */
    public LinkList() {
    }

    public LinkList(String link_name, String link_url, String private_img) {
        this.link_name = link_name;
        this.link_url = link_url;
        this.private_img = private_img;
    }

    /**
     * This overload and the next differ only in the type of their last argument: a String goes to
     * partner_item_sorting_value and a boolean goes to isSelected.
     */
    public LinkList(String link_name, String link_url, String private_img,String partner_item_sorting_value) {
        this.link_name = link_name;
        this.link_url = link_url;
        this.private_img = private_img;
        this.partner_item_sorting_value = partner_item_sorting_value;
    }

    public LinkList(String link_name, String link_url,  String private_img, boolean isSelected) {
        this.link_name = link_name;
        this.link_url = link_url;
        this.private_img = private_img;
        this.isSelected = isSelected;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * A primitive boolean, so it is false under every constructor except the boolean overload.
     * setSelected changes it in place.
     */
    boolean isSelected;


    public String getLink_name() {
        return link_name;
    }

    public void setLink_name(String link_name) {
        this.link_name = link_name;
    }

    public String getLink_url() {
        return link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public String getPartner_item_sorting_value() {
        return partner_item_sorting_value;
    }

    public void setPartner_item_sorting_value(String partner_item_sorting_value) {
        this.partner_item_sorting_value = partner_item_sorting_value;
    }

    public String getPrivate_img() {
        return private_img;
    }

    public void setPrivate_img(String private_img) {
        this.private_img = private_img;
    }
}
