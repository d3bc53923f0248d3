/*
 * Contract for showing a dialog from a message, a title and two button labels.
 */
package com.fenvedor.plzcome.Interface;

public interface AddDialog {

    void addDialog(String msg,String title,String ok,String cancel);

}
