/*
 * Callback that passes one selected ContactList entry to the implementing listener.
 */
package com.fenvedor.plzcome.Interface;

import com.fenvedor.plzcome.Models.ContactList;

public interface PhoneContactsAdapterListener {

    void onContactSelected(ContactList phoneContact);

}
