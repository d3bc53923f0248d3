package com.fenvedor.plzcome.Models;

/**
 * One saved step-1 row of an event: its id, name, type, message and picture, and, for an event
 * with links, one of its links.
 */
public class Step1_Model {

    private String event_id, eventname, eventType, messagecontent, background_Img, link_url, link_name;

    public Step1_Model(String event_id, String eventname, String eventType, String messagecontent, String background_Img) {
        this.event_id = event_id;
        this.eventname = eventname;
        this.eventType = eventType;
        this.messagecontent = messagecontent;
        this.background_Img = background_Img;
    }

    public Step1_Model(String event_id, String eventname, String eventType, String messagecontent, String background_Img, String link_url, String link_name) {
        this(event_id, eventname, eventType, messagecontent, background_Img);
        this.link_url = link_url;
        this.link_name = link_name;
    }

    public String getLink_url() {
        return link_url;
    }

    public String getLink_name() {
        return link_name;
    }
}
