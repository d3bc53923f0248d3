package com.fenvedor.plzcome.Models;

/**
 * One contact read from the device's address book, shown in the phone-contacts tab.
 */
public class Contact_List_Model {
    private String id;
    private String contactname;
    private String contactnum;
    private String email;
    private String thumbnail;
    private String isAcctTrue;

    public Contact_List_Model(String id, String contactname, String contactnum, String email, String thumbnail, String isAcctTrue) {
        this.id = id;
        this.contactname = contactname;
        this.contactnum = contactnum;
        this.email = email;
        this.thumbnail = thumbnail;
        this.isAcctTrue = isAcctTrue;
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
}
