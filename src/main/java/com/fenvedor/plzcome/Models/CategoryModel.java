/*
 * Describes a category that can hold child categories of the same type, forming a tree through
 * subCategoryList. The five-argument constructor builds a node with an id, an image, names and
 * children only. The thirteen-argument constructor builds a node with descriptive text, links,
 * media and a list of step strings, but no children. Fields a constructor skips stay null, and
 * every accessor reads or replaces a field directly, with no checks and no copying.
 */
package com.fenvedor.plzcome.Models;

import java.util.ArrayList;

public class CategoryModel {

    private String id;
    private String image;
    private String category_name;
    private String type_name;
    private String default_img;
    private String message;
    private String shop_link;
    private String event_type_long_desc;
    private String no_info;
    private String event_type_steps_desc;
    private String event_type_logo;
    private String event_type_video;
    private ArrayList<String> event_steps_array;

    /**
     * Child nodes of this category; null for nodes built by the thirteen-argument constructor, so
     * code that walks the tree must check for null before iterating.
     */
    private ArrayList<CategoryModel> subCategoryList;

    /**
     * Builds a parent node and leaves default_img, message, shop_link, no_info, every event_type
     * field and event_steps_array null.
     */
    public CategoryModel(String id, String image, String category_name,String type_name, ArrayList<CategoryModel> subCategoryList) {
        this.id = id;
        this.image = image;
        this.category_name = category_name;
        this.type_name = type_name;
        this.subCategoryList = subCategoryList;
    }

    /**
     * The parameter order puts event_type_video before event_type_logo, the reverse of the field
     * declarations, so callers must pass the video value eleventh and the logo value twelfth.
     * Swapping them compiles without error because both are Strings.
     */
    public CategoryModel(String id, String image, String category_name,String type_name, String default_img, String message,String shop_link,
                         String event_type_long_desc,String no_info,String event_type_steps_desc,String event_type_video,String event_type_logo,
                         ArrayList<String> event_steps_array) {
        this.id = id;
        this.image = image;
        this.category_name = category_name;
        this.type_name = type_name;
        this.default_img = default_img;
        this.message = message;
        this.shop_link = shop_link;
        this.event_type_long_desc = event_type_long_desc;
        this.no_info = no_info;
        this.event_type_steps_desc = event_type_steps_desc;
        this.event_type_logo = event_type_logo;
        this.event_type_video = event_type_video;
        this.event_steps_array = event_steps_array;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this model.
     */
    public ArrayList<String> getEvent_steps_array() {
        return event_steps_array;
    }

    public void setEvent_steps_array(ArrayList<String> event_steps_array) {
        this.event_steps_array = event_steps_array;
    }

    public String getEvent_type_logo() {
        return event_type_logo;
    }

    public void setEvent_type_logo(String event_type_logo) {
        this.event_type_logo = event_type_logo;
    }

    public String getEvent_type_video() {
        return event_type_video;
    }

    public void setEvent_type_video(String event_type_video) {
        this.event_type_video = event_type_video;
    }

    public String getEvent_type_steps_desc() {
        return event_type_steps_desc;
    }

    public void setEvent_type_steps_desc(String event_type_steps_desc) {
        this.event_type_steps_desc = event_type_steps_desc;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNo_info() {
        return no_info;
    }

    public void setNo_info(String no_info) {
        this.no_info = no_info;
    }

    public String getEvent_type_long_desc() {
        return event_type_long_desc;
    }

    public void setEvent_type_long_desc(String event_type_long_desc) {
        this.event_type_long_desc = event_type_long_desc;
    }

    public String getShop_link() {
        return shop_link;
    }

    public void setShop_link(String shop_link) {
        this.shop_link = shop_link;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDefault_img() {
        return default_img;
    }

    public void setDefault_img(String default_img) {
        this.default_img = default_img;
    }

    public ArrayList<CategoryModel> getSubCategoryList() {
        return subCategoryList;
    }

    /**
     * Replaces the children reference as is; passing null leaves the node with no child list.
     */
    public void setSubCategoryList(ArrayList<CategoryModel> subCategoryList) {
        this.subCategoryList = subCategoryList;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }
}
