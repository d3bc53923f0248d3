/*
 * Holds one guest as four strings, an account id, name, picture and status, set by the constructor
 * and changeable through setters.
 */
package com.fenvedor.plzcome.Models;

public class PollGuestModel {

    private String to_accountuser;
    private String name;

    /**
     * guest_pic and status are declared at the bottom of the class, but this constructor sets them
     * from its arguments like the other two fields.
     */
    public PollGuestModel(String to_accountuser, String name, String guest_pic, String status) {
        this.to_accountuser = to_accountuser;
        this.name = name;
        this.guest_pic = guest_pic;
        this.status = status;
    }

    public String getTo_accountuser() {
        return to_accountuser;
    }

    public void setTo_accountuser(String to_accountuser) {
        this.to_accountuser = to_accountuser;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGuest_pic() {
        return guest_pic;
    }

    public void setGuest_pic(String guest_pic) {
        this.guest_pic = guest_pic;
    }

    /**
     * Status stays a String with no value check, so any text, or null, is stored and returned as
     * given.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    private String guest_pic;
    private String status;

}
