/*
 * Holds one proposed poll date as strings that the constructor sets once and the getters read
 * back. The date is split into month name, day and time. Its pending, accepted and declined counts
 * are also strings, so callers must parse them before doing any arithmetic.
 */
package com.fenvedor.plzcome.Models;

/**
 * One proposed date of a poll with its pending, accepted and declined counts.
 */
public class PollDateModel {

    private String monthName, date, time;
    private String pending, accepted, declined;
    private String is_past_event, id, event_date_on;

    /**
     * Arguments are assigned in order. Every parameter is a String, so swapping two of them, such
     * as two counts or id and event_date_on, still compiles without any warning.
     */
    public PollDateModel(String monthName, String date, String time, String pending, String accepted, String declined, String is_past_event, String id, String event_date_on) {
        this.monthName = monthName;
        this.date = date;
        this.time = time;
        this.pending = pending;
        this.accepted = accepted;
        this.declined = declined;
        this.is_past_event = is_past_event;
        this.id = id;
        this.event_date_on = event_date_on;
    }

    public String getMonthName() {
        return monthName;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getPending() {
        return pending;
    }

    public String getAccepted() {
        return accepted;
    }

    public String getDeclined() {
        return declined;
    }

    public String getId() {
        return id;
    }

    public String getEvent_date_on() {
        return event_date_on;
    }
}
