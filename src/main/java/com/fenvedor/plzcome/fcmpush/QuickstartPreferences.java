/*
 * Shared string keys: a preference flag and a local broadcast action.
 */
package com.fenvedor.plzcome.fcmpush;

public class QuickstartPreferences {

    public static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer";
    public static final String REGISTRATION_COMPLETE = "registrationComplete";
}
