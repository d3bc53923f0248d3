/*
 * Single-method callback that hands one String to whichever object implements passData.
 */
package com.fenvedor.plzcome.Interface;

public interface FragmentCommunicator {
    public void passData(String data);

}
