package com.fenvedor.plzcome.Models;

/**
 * One contact read from the device's address book, shown in the phone-contacts tab: a ContactList
 * with no data id.
 */
public class Contact_List_Model extends ContactList {

    public Contact_List_Model(String id, String contactname, String contactnum, String email, String thumbnail, String isAcctTrue) {
        super(id, contactname, contactnum, email, thumbnail, isAcctTrue, "");
    }
}
