/*
 * Holds one slide of tips content as strings: a title, description, button text, link and
 * event_action_length, together with the Context passed at construction.
 */
package com.fenvedor.plzcome.Models;

import android.content.Context;

public class Home_Model_ViewPager {

    private String tipsTitle, tipsDescription, tipsButton, buttonLink;

    private String event_action_length;

    /**
     * Assigned only in the constructor and not exposed by any accessor.
     */
    private Context context;

    /**
     * Each field is copied from its argument without checks, so a null argument comes back
     * unchanged from the matching getter.
     */
    public Home_Model_ViewPager(Context context, String tipsTitle, String tipsDescription, String tipsButton, String buttonLink, String event_action_length) {
        this.context = context;
        this.tipsTitle = tipsTitle;
        this.tipsDescription = tipsDescription;
        this.tipsButton = tipsButton;
        this.buttonLink = buttonLink;
        this.event_action_length = event_action_length;
    }


    public String getTipsTitle() {
        return tipsTitle;
    }

    public void setTipsTitle(String tipsTitle) {
        this.tipsTitle = tipsTitle;
    }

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
     * This value is independent of the event_action_length held by Home_Model. The two are not
     * linked, so changing one does not change the other.
     */
    public String getEvent_action_length() {
        return event_action_length;
    }

    public void setEvent_action_length(String event_action_length) {
        this.event_action_length = event_action_length;
    }


}
