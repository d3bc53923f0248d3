/*
 * Same shape as FragmentCommunicator: one passData method that delivers a single String value.
 */
package com.fenvedor.plzcome.Interface;

public interface InvitationType {
    public void passData(String data);

}
