/*
 * Holds one contact as seven strings that the constructor sets once and the getters read back.
 * Nothing changes them afterward, and every value, including the account flag, stays a string
 * exactly as passed in.
 */
package com.fenvedor.plzcome.Models;

/**
 * One friend or contact that can be chosen as a guest.
 */
public class ContactList {

    private String id;
    private String contactname;
    private String contactnum;
    private String email;
    private String thumbnail;
    /**
     * Kept as a string; the class neither checks nor converts it.
     */
    private String isAcctTrue;
    /**
     * Contact_List_Model always passes an empty string here.
     */
    private String data_id;

    public ContactList(String id, String contactname, String contactnum, String email, String thumbnail, String isAcctTrue, String data_id) {
        this.id = id;
        this.contactname = contactname;
        this.contactnum = contactnum;
        this.email = email;
        this.thumbnail = thumbnail;
        this.isAcctTrue = isAcctTrue;
        this.data_id = data_id;
    }

    public String getId() {
        return id;
    }

    public String getContactname() {
        return contactname;
    }

    public String getContactnum() {
        return contactnum;
    }

    public String getEmail() {
        return email;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getIsAcctTrue() {
        return isAcctTrue;
    }

    public String getData_id() {
        return data_id;
    }
}
