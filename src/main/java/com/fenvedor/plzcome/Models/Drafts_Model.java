package com.fenvedor.plzcome.Models;

/**
 * One draft event of the home drafts list: its name, type icon, creation date, type name and id.
 */
public class Drafts_Model {

    private String title, proimg, created_event__date, event_type, id;

    public Drafts_Model(String title, String proimg, String created_event__date, String event_type, String id) {
        this.title = title;
        this.proimg = proimg;
        this.created_event__date = created_event__date;
        this.event_type = event_type;
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getProimg() {
        return proimg;
    }

    public String getCreated_event__date() {
        return created_event__date;
    }

    public String getEvent_type() {
        return event_type;
    }

    public String getId() {
        return id;
    }
}
