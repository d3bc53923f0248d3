/*
 * Callback with one method, onEditBoxEdited, that receives a String from an edit box.
 */
package com.fenvedor.plzcome.Interface;

public interface TextWatcherListener {
    void onEditBoxEdited(String resultFromEditbox);
}
