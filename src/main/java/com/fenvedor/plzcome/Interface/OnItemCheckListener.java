/*
 * Paired callbacks telling a listener that a ContactList item became checked or unchecked.
 */
package com.fenvedor.plzcome.Interface;

import com.fenvedor.plzcome.Models.ContactList;

public interface OnItemCheckListener {
    void onItemCheck(ContactList item);
    void onItemUncheck(ContactList item);
}
