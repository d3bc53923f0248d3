/*
 * Holds one poll option as strings: its time text, id, a yes/no value, accepted and declined
 * counts, and a date. It implements Parcelable so it can travel in an Android Intent or Bundle.
 * writeToParcel and the Parcel constructor must handle the six fields in the same order, because a
 * Parcel is read back strictly in sequence. writeString and readString carry null fields through
 * unchanged.
 */
package com.fenvedor.plzcome.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class PollViewModel implements Parcelable {

    private String allTime, id;
    private String yes_no, event_date_on;
    private String acceptedCount, declinedCount;

    public String getEvent_date_on() {
        return event_date_on;
    }

    public void setEvent_date_on(String event_date_on) {
        this.event_date_on = event_date_on;
    }

    public String getAcceptedCount() {
        return acceptedCount;
    }

    public void setAcceptedCount(String acceptedCount) {
        this.acceptedCount = acceptedCount;
    }

    public String getDeclinedCount() {
        return declinedCount;
    }

    public void setDeclinedCount(String declinedCount) {
        this.declinedCount = declinedCount;
    }


    public PollViewModel(String allTime, String id, String yes_no, String acceptedCount, String declinedCount, String event_date_on) {
        this.allTime = allTime;
        this.id = id;
        this.yes_no = yes_no;
        this.acceptedCount = acceptedCount;
        this.declinedCount = declinedCount;
        this.event_date_on = event_date_on;
    }
    /**
     * Sets only allTime and leaves the other five fields null. Parcelling such an instance
     * round-trips those nulls.
     */
    public PollViewModel(String allTime) {
        this.allTime = allTime;
    }
    /**
     * Reads allTime, id, yes_no, acceptedCount, declinedCount and event_date_on in that order. A
     * new field must be added at the same position here and in writeToParcel, or every later field
     * would read the wrong value.
     */
    protected PollViewModel(Parcel in) {
        allTime = in.readString();
        id = in.readString();
        yes_no = in.readString();
        acceptedCount = in.readString();
        declinedCount = in.readString();
        event_date_on = in.readString();
    }

    /**
     * Android locates this static CREATOR field by name when rebuilding instances from a Parcel.
     * newArray supplies typed arrays for parcelled collections.
     */
    public static final Creator<PollViewModel> CREATOR = new Creator<PollViewModel>() {
        @Override
        public PollViewModel createFromParcel(Parcel in) {
            return new PollViewModel(in);
        }

        @Override
        public PollViewModel[] newArray(int size) {
            return new PollViewModel[size];
        }
    };
    public String getAllTime() {
        return allTime;
    }

    public void setAllTime(String allTime) {
        this.allTime = allTime;
    }
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


    public String getYes_no() {
        return yes_no;
    }

    public void setYes_no(String yes_no) {
        this.yes_no = yes_no;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel contents include no file descriptors; every field written is a
        // String.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(allTime);
        dest.writeString(id);
        dest.writeString(yes_no);
        dest.writeString(acceptedCount);
        dest.writeString(declinedCount);
        dest.writeString(event_date_on);
    }
}
