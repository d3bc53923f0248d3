/*
 * Callback with one method, onSuccess, that receives its result as a String.
 */
package com.fenvedor.plzcome.Interface;

public interface Server_Callback {

    void onSuccess(String result);

}
