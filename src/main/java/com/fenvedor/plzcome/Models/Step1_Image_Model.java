/*
 * Holds an image template entry: an id and template_image, plus an optional background image,
 * event type list and message template. The two-argument constructor leaves the last three fields
 * null.
 */
package com.fenvedor.plzcome.Models;

public class Step1_Image_Model {

    private String id;
    /**
     * Has package access, unlike id, so same-package code can write it without the setter.
     */
    String template_image;

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public String getEvent_type_list() {
        return event_type_list;
    }

    public void setEvent_type_list(String event_type_list) {
        this.event_type_list = event_type_list;
    }

    public String getMessageTemplate() {
        return messageTemplate;
    }

    public void setMessageTemplate(String messageTemplate) {
        this.messageTemplate = messageTemplate;
    }

    private String backgroundImage, event_type_list, messageTemplate;

    public Step1_Image_Model(String id, String template_image) {
        this.id = id;
        this.template_image = template_image;
    }
    /**
     * id and template_image are the last two arguments here but the first two in the short
     * constructor. All arguments are Strings, so mixing up the overloads compiles and shifts
     * values silently.
     */
    public Step1_Image_Model(String backgroundImage, String event_type_list, String messageTemplate, String id, String template_image) {
        this.backgroundImage = backgroundImage;
        this.event_type_list = event_type_list;
        this.messageTemplate = messageTemplate;
        this.id = id;
        this.template_image = template_image;
    }

    public String getTemplate_image() {
        return template_image;
    }

    public void setTemplate_image(String template_image) {
        this.template_image = template_image;
    }
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
