/*
 * Carries one notification entry as strings: type fields, time, status, message, icon, and ids
 * pointing at an item, event, invitation or wishlist. A single fourteen-argument constructor fills
 * every field, and getters and setters read or replace them one at a time. Nothing here chooses
 * between the event fields and the wishlist fields. Each field simply holds what the caller
 * passed, which may be null for values that do not apply to a given notification.
 */
package com.fenvedor.plzcome.Models;

public class Notifications_Model {
    private String obj_type;
    private String time;
    private String notifytype;
    private String status;
    private String itemid;
    private String obj_id, msg;
    private String event_invitation_id;
    private String event_id;
    private String event_name;
    private String icon;

    private String wishlist_name;
    private String wishlist_id;
    /**
     * Kept as a String, not a boolean, and returned unchanged, so callers compare its text
     * themselves.
     */
    private String is_own_wishlist;


    /**
     * The parameter order differs from the assignment order below; for example, time is the second
     * parameter but is assigned late. Reordering the assignments is harmless because they go by
     * name. Reordering the parameters would silently shift String values at every call site.
     */
    public Notifications_Model( String obj_type, String time, String notifytype, String status,
                               String itemid, String obj_id, String msg,
                               String event_invitation_id, String event_id, String event_name,
                               String icon, String wishlist_name, String wishlist_id,
                               String is_own_wishlist
                               ) {
        this.obj_type = obj_type;

        this.notifytype = notifytype;
        this.status = status;
        this.itemid = itemid;
        this.obj_id = obj_id;
        this.msg = msg;
        this.event_invitation_id = event_invitation_id;
        this.event_id = event_id;
        this.event_name = event_name;
        this.icon = icon;
        this.time = time;
        this.wishlist_name = wishlist_name;
        this.wishlist_id = wishlist_id;
        this.is_own_wishlist =  is_own_wishlist;
    }

    public String getWishlist_name() {
        return wishlist_name;
    }

    public void setWishlist_name(String wishlist_name) {
        this.wishlist_name = wishlist_name;
    }

    public String getWishlist_id() {
        return wishlist_id;
    }

    public void setWishlist_id(String wishlist_id) {
        this.wishlist_id = wishlist_id;
    }

    public String getIs_own_wishlist() {
        return is_own_wishlist;
    }

    public void setIs_own_wishlist(String is_own_wishlist) {
        this.is_own_wishlist = is_own_wishlist;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getObj_type() {
        return obj_type;
    }

    public void setObj_type(String obj_type) {
        this.obj_type = obj_type;
    }

    public String getNotifytype() {
        return notifytype;
    }

    /**
     * This status pair sits between getNotifytype and setNotifytype, but each method still reads
     * or writes the field its name gives.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setNotifytype(String notifytype) {
        this.notifytype = notifytype;
    }

    public String getObj_id() {
        return obj_id;
    }

    public void setObj_id(String obj_id) {
        this.obj_id = obj_id;
    }

    public String getItemid() {
        return itemid;
    }

    public void setItemid(String itemid) {
        this.itemid = itemid;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * The invitation id and event_id are stored as separate values, and neither is derived from
     * the other here.
     */
    public String getEvent_invitation_id() {
        return event_invitation_id;
    }

    public void setEvent_invitation_id(String event_invitation_id) {
        this.event_invitation_id = event_invitation_id;
    }

    public String getEvent_id() {
        return event_id;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public String getEvent_name() {
        return event_name;
    }

    public void setEvent_name(String event_name) {
        this.event_name = event_name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }


}
