/*
 * Holds one home-screen entry as plain strings plus a list of Home_Model_ViewPager items, filled
 * by one of two constructors and read back through getters. The long constructor fills the event
 * fields, counts and notification fields and leaves the three tips fields null. The short one
 * fills only the tips fields and event_action_length and leaves everything else null, including
 * viewPagerArray. No method validates or converts a value, so every getter returns exactly what
 * was passed in or last set. Readers must know which constructor built an instance before relying
 * on a field.
 */
package com.fenvedor.plzcome.Models;

import android.content.Context;

import java.util.ArrayList;

public class Home_Model {

    /**
     * Every value here is kept as a String, including counts such as invited, decline and accept.
     * Nothing in this class parses them, so any numeric use happens in the caller, which must
     * handle null or non-numeric text.
     */
    private String id, name, messages, invited, decline, accept, event_time;
    private String pro_img, bg_imgurl;
    /**
     * Public and mutable with no accessor. The constructor stores the caller's list reference, so
     * later changes to that list are visible here and the other way round. It is null on instances
     * built by the short constructor.
     */
    public ArrayList<Home_Model_ViewPager> viewPagerArray;

    /**
     * These three fields and can_guest_see_guest_list have package access, so classes in this
     * package can read or write them directly without the setters.
     */
    String event_wall_notification;
    String event_wishlist_notification;
    String event_media_notification;



    private String event_action_length;
    private String tipsDescription, tipsButton, buttonLink;

    private String is_own_event;
    private String event_completed;
    private String status;

    private String view_party;
    private String event_start_time;

    private String multiple_date;

    private String event_date;

    String can_guest_see_guest_list;

    public String getCan_guest_see_guest_list() {
        return can_guest_see_guest_list;
    }

    public void setCan_guest_see_guest_list(String can_guest_see_guest_list) {
        this.can_guest_see_guest_list = can_guest_see_guest_list;
    }

    public String getEvent_wall_notification() {
        return event_wall_notification;
    }

    public void setEvent_wall_notification(String event_wall_notification) {
        this.event_wall_notification = event_wall_notification;
    }

    public String getEvent_wishlist_notification() {
        return event_wishlist_notification;
    }

    public void setEvent_wishlist_notification(String event_wishlist_notification) {
        this.event_wishlist_notification = event_wishlist_notification;
    }

    public String getEvent_media_notification() {
        return event_media_notification;
    }

    public void setEvent_media_notification(String event_media_notification) {
        this.event_media_notification = event_media_notification;
    }

    public String getMultiple_date() {
        return multiple_date;
    }

    public void setMultiple_date(String multiple_date) {
        this.multiple_date = multiple_date;
    }

    public String getEvent_date() {
        return event_date;
    }

    public void setEvent_date(String event_date) {
        this.event_date = event_date;
    }

    public String getEvent_start_time() {
        return event_start_time;
    }

    public void setEvent_start_time(String event_start_time) {
        this.event_start_time = event_start_time;
    }

    public String getView_party() {
        return view_party;
    }

    public void setView_party(String view_party) {
        this.view_party = view_party;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getEvent_completed() {
        return event_completed;
    }

    public void setEvent_completed(String event_completed) {
        this.event_completed = event_completed;
    }


    /**
     * Builds a tips-only instance. id, name, viewPagerArray and every other event field stay null,
     * so getters such as getId return null on this kind of instance.
     */
    public Home_Model(Context context, String tipsDescription, String tipsButton, String buttonLink, String event_action_length) {
        this.tipsDescription = tipsDescription;
        this.tipsButton = tipsButton;
        this.buttonLink = buttonLink;
        this.event_action_length = event_action_length;
    }

    /**
     * Every parameter after viewPagerArray is a String taken by position. Passing two of them in
     * swapped order, such as is_own_event and event_completed, compiles and silently stores wrong
     * values. tipsDescription, tipsButton and buttonLink are not parameters, so they stay null
     * until their setters are called.
     */
    public Home_Model(String id, String name, String messages,
                      String invited, String decline, String accept, String event_time,
                      String pro_img, String bg_imgurl, ArrayList<Home_Model_ViewPager> viewPagerArray, String event_action_length, String is_own_event, String event_completed, String status, String view_party, String event_start_time, String multiple_date, String event_date,
             String event_wall_notification ,
             String event_wishlist_notification,
             String event_media_notification,
             String can_guest_see_guest_list
    ) {
        this.id = id;
        this.name = name;
        this.messages = messages;
        this.invited = invited;
        this.decline = decline;
        this.accept = accept;
        this.event_time = event_time;
        this.pro_img = pro_img;
        this.bg_imgurl = bg_imgurl;
        this.viewPagerArray = viewPagerArray;
        this.event_action_length = event_action_length;
        this.event_completed = event_completed;
        this.is_own_event = is_own_event;
        this.status = status;
        this.view_party = view_party;
        this.event_start_time = event_start_time;
        this.multiple_date = multiple_date;
        this.event_date = event_date;
        this.event_wall_notification=event_wall_notification;
        this.event_wishlist_notification=event_wishlist_notification;
        this.event_media_notification=event_media_notification;
        this.can_guest_see_guest_list=can_guest_see_guest_list;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMessages() {
        return messages;
    }

    public void setMessages(String messages) {
        this.messages = messages;
    }

    public String getInvited() {
        return invited;
    }

    public void setInvited(String invited) {
        this.invited = invited;
    }

    public String getDecline() {
        return decline;
    }

    public void setDecline(String decline) {
        this.decline = decline;
    }

    public String getAccept() {
        return accept;
    }

    public void setAccept(String accept) {
        this.accept = accept;
    }

    public String getEvent_time() {
        return event_time;
    }

    public void setEvent_time(String event_time) {
        this.event_time = event_time;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The accessor names Proimg and Bgimg differ from the fields pro_img and bg_imgurl, so a
     * search by field name will not find these methods.
     */
    public String getProimg() {
        return pro_img;
    }

    public void setProimg(String pro_img) {
        this.pro_img = pro_img;
    }

    public String getBgimg() {
        return bg_imgurl;
    }

    public void setBgimg(String bg_imgurl) {
        this.bg_imgurl = bg_imgurl;
    }

    /**
     * The three tips fields are filled only by the short constructor or by these setters.
     */
    public String getButtonLink() {
        return buttonLink;
    }

    public void setButtonLink(String buttonLink) {
        this.buttonLink = buttonLink;
    }

    public String getTipsDescription() {
        return tipsDescription;
    }

    public void setTipsDescription(String tipsDescription) {
        this.tipsDescription = tipsDescription;
    }

    public String getTipsButton() {
        return tipsButton;
    }

    public void setTipsButton(String tipsButton) {
        this.tipsButton = tipsButton;
    }

    /**
     * Both constructors set this field, so it is the only value besides the tips fields that a
     * short-constructor instance carries.
     */
    public String getEvent_action_length() {
        return event_action_length;
    }

    public void setEvent_action_length(String event_action_length) {
        this.event_action_length = event_action_length;
    }

    public String getIs_own_event() {
        return is_own_event;
    }

    public void setIs_own_event(String is_own_event) {
        this.is_own_event = is_own_event;
    }


}
