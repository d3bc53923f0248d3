/*
 * Holds one invitee record: identity and contact strings, a status string, a co-host value, a list
 * of extra guest strings and a boolean flag. Every field is set by the eleven-argument constructor
 * and can be replaced one at a time through setters, which store values without checks. The list
 * is kept by reference, so changes the caller makes after construction show up here.
 */
package com.fenvedor.plzcome.Models;

import java.util.ArrayList;

public class GuestModel {


    private String id;
    private String to_accountuser;
    private String is_own_event;
    private String invitee_name;
    private String invitee_photo;
    private String invitee_email;
    private String invitee_mobile;
    private String status;
    private ArrayList<String> extraGuestList;
    /**
     * Stored exactly as passed in; it is not derived from extraGuestList or any other field here,
     * and it only changes through setTagsCountZero.
     */
    private boolean tagsCountZero;
    private String co_host;


    /**
     * Argument order differs from assignment order: status is the eighth argument but is assigned
     * third. All eleven fields are set, and none are validated.
     */
    public GuestModel(String id, String to_accountuser, String is_own_event, String invitee_name, String invitee_photo, String invitee_email, String invitee_mobile, String status,ArrayList<String> extraGuestList,boolean tagsCountZero, String co_host) {
        this.id = id;
        this.to_accountuser = to_accountuser;
        this.status = status;
        this.is_own_event = is_own_event;
        this.invitee_name = invitee_name;
        this.invitee_photo = invitee_photo;
        this.invitee_email = invitee_email;
        this.invitee_mobile = invitee_mobile;
        this.extraGuestList = extraGuestList;
        this.tagsCountZero = tagsCountZero;
        this.co_host = co_host;
    }

    public String getCo_host() {
        return co_host;
    }

    public void setCo_host(String co_host) {
        this.co_host = co_host;
    }

    public boolean isTagsCountZero() {
        return tagsCountZero;
    }

    public void setTagsCountZero(boolean tagsCountZero) {
        this.tagsCountZero = tagsCountZero;
    }

    /**
     * Returns the stored list itself, which is null if the constructor or setter received null.
     */
    public ArrayList<String> getExtraGuestList() {
        return extraGuestList;
    }

    public void setExtraGuestList(ArrayList<String> extraGuestList) {
        this.extraGuestList = extraGuestList;
    }

    public String getId() {
        return id;
    }

    public String getTo_accountuser() {
        return to_accountuser;
    }

    public void setTo_accountuser(String to_accountuser) {
        this.to_accountuser = to_accountuser;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIs_own_event() {
        return is_own_event;
    }

    public void setIs_own_event(String is_own_event) {
        this.is_own_event = is_own_event;
    }

    public String getInvitee_name() {
        return invitee_name;
    }

    public void setInvitee_name(String invitee_name) {
        this.invitee_name = invitee_name;
    }

    public String getInvitee_photo() {
        return invitee_photo;
    }

    public void setInvitee_photo(String invitee_photo) {
        this.invitee_photo = invitee_photo;
    }

    public String getInvitee_email() {
        return invitee_email;
    }

    public void setInvitee_email(String invitee_email) {
        this.invitee_email = invitee_email;
    }

    public String getInvitee_mobile() {
        return invitee_mobile;
    }

    public void setInvitee_mobile(String invitee_mobile) {
        this.invitee_mobile = invitee_mobile;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
