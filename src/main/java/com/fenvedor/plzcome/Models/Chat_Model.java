/*
 * Carries one record of message, sender, event, wishlist and wall-post data as Strings plus two
 * lists of media links, and can pass between Android components as a Parcelable. Three
 * constructors fill different subsets of the fields. Any String a constructor skips stays null,
 * the int propic stays 0, and the two lists stay empty unless the third constructor replaces them.
 * writeToParcel and the Parcel constructor must move the same fields in the same order, and
 * CREATOR connects the Parcel constructor to Android's unparceling. Getters and setters hand out
 * and store references directly, so lists are shared with callers.
 */
package com.fenvedor.plzcome.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Chat_Model implements Parcelable {

    private String id;
    private String message;
    private String proimg;
    private String first_name;
    private String last_name;
    private String push_message;
    private String is_own_event;
    private String background_img;
    private String event_name;
    private String notification_status;
    private String status;
    private String status_color;
    private String message_created_on;
    private String chat_id;
    String wishlist_img;
    String hashtag;
    /**
     * The only int field, and no constructor sets it, so it is 0 until setPropic is called or a
     * value is read back from a Parcel.
     */
    private int propic;
    private String wishlist_desc;
    private String wishlist_price;
    private String wish_link;
    private String is_own_message;
    private String reserved_users;
    private String event_completed;
    private String wishlist_status;
    private String wishlist_event_status;
    private String is_own_wishlist;
    private String wishlist_id;
    private String post_type;
    /**
     * Starts as an empty list, so objects built by the first two constructors write an empty list
     * rather than null to a Parcel. Only the third constructor replaces both lists with its
     * arguments.
     */
    private ArrayList<String> wall_image = new ArrayList<String>();
    private ArrayList<String> wall_video_link = new ArrayList<String>();



    /**
     * Fills 8 fields: the status, message, image and chat id, plus the wish description, price,
     * link and reserved-users strings. id, the names, the event fields and the wishlist image and
     * status fields stay null. Note the argument order: proimg comes first and message second.
     */
    public Chat_Model(String proimg, String message, String status, String chat_id, String wishlist_desc, String wishlist_price, String wish_link, String reserved_users) {
        this.status = status;
        this.message = message;
        this.proimg = proimg;
        this.chat_id = chat_id;
        this.wishlist_desc = wishlist_desc;
        this.wishlist_price = wishlist_price;
        this.wish_link = wish_link;
        this.reserved_users = reserved_users;
    }


    /**
     * Fills the 16 message and event fields in argument order. The wishlist, wish-link, hashtag
     * and post fields stay null, and the two lists stay empty. txt_propic goes into the String
     * proimg, not the int propic.
     */
    public Chat_Model(String txt_id, String txt_message, String txt_propic, String chatid, String is_own_message, String first_name, String last_name, String txt_push_message, String event_own, String txt_background_img, String txt_event_name, String notification_status, String txt_status, String txt_status_color, String message_created_on, String event_completed) {
        this.id = txt_id;
        this.message = txt_message;
        this.proimg = txt_propic;
        this.chat_id = chatid;
        this.is_own_message = is_own_message;
        this.first_name = first_name;
        this.last_name = last_name;
        this.push_message = txt_push_message;
        this.is_own_event = event_own;
        this.background_img = txt_background_img;
        this.event_name = txt_event_name;
        this.notification_status = notification_status;
        this.status = txt_status;
        this.status_color = txt_status_color;
        this.message_created_on = message_created_on;
        this.event_completed = event_completed;
    }

    /**
     * Fills 19 post and wishlist fields. The String propic argument goes into proimg and
     * txt_message into message. id, push_message, the event fields, status_color, event_completed,
     * wish_link and reserved_users stay null. The lists are stored by reference, so a null
     * argument leaves that list null.
     */
    public Chat_Model(String is_own_message,String message_created_on, String propic, String first_name, String last_name, String txt_message, String status, String chat_id, String wishlist_desc, String wishlist_img, String wishlist_price, String wishlist_status, String wishlist_event_status, String wishlist_id, String is_own_wishlist, String post_type, ArrayList<String> wall_image, ArrayList<String> wall_video_link, String hashtag) {
        this.status = status;
        this.message = txt_message;
        this.proimg = propic;
        this.chat_id = chat_id;
        this.is_own_message = is_own_message;
        this.first_name = first_name;
        this.last_name = last_name;
        this.message_created_on = message_created_on;
        this.wishlist_img = wishlist_img;
        this.wishlist_desc = wishlist_desc;
        this.wishlist_price = wishlist_price;
        this.post_type = post_type;
        this.wall_image = wall_image;
        this.wall_video_link = wall_video_link;
        this.hashtag = hashtag;
        this.wishlist_event_status = wishlist_event_status;
        this.wishlist_status = wishlist_status;
        this.is_own_wishlist = is_own_wishlist;
        this.wishlist_id = wishlist_id;

    }


    /**
     * Reads fields in exactly the order writeToParcel writes them: 18 Strings, then the int
     * propic, then 9 more Strings, then the two lists. Adding, removing or reordering a field here
     * without the same change in writeToParcel shifts every later read onto the wrong value.
     */
    protected Chat_Model(Parcel in) {
        id = in.readString();
        message = in.readString();
        proimg = in.readString();
        is_own_message = in.readString();
        first_name = in.readString();
        last_name = in.readString();
        push_message = in.readString();
        is_own_event = in.readString();
        background_img = in.readString();
        event_name = in.readString();
        notification_status = in.readString();
        status = in.readString();
        status_color = in.readString();
        message_created_on = in.readString();
        event_completed = in.readString();
        chat_id = in.readString();
        wishlist_img = in.readString();
        hashtag = in.readString();
        propic = in.readInt();
        wishlist_desc = in.readString();
        wishlist_price = in.readString();
        post_type = in.readString();
        wish_link = in.readString();
        reserved_users = in.readString();
        wishlist_status = in.readString();
        wishlist_event_status = in.readString();
        is_own_wishlist = in.readString();
        wishlist_id = in.readString();
        // createStringArrayList returns null when the writer stored a null list. After
        // unparceling, these fields may therefore be null even though the initializer gives an
        // empty list.
        wall_image = in.createStringArrayList();
        wall_video_link = in.createStringArrayList();
    }


    /**
     * Android looks up this public static CREATOR field when unparceling. createFromParcel
     * delegates to the Parcel constructor, and newArray returns an array of nulls of the requested
     * size.
     */
    public static final Creator<Chat_Model> CREATOR = new Creator<Chat_Model>() {
        @Override
        public Chat_Model createFromParcel(Parcel in) {
            return new Chat_Model(in);
        }

        @Override
        public Chat_Model[] newArray(int size) {
            return new Chat_Model[size];
        }
    };

    public String getIs_own_wishlist() {
        return is_own_wishlist;
    }

    public void setIs_own_wishlist(String is_own_wishlist) {
        this.is_own_wishlist = is_own_wishlist;
    }

    public String getWishlist_id() {
        return wishlist_id;
    }

    public void setWishlist_id(String wishlist_id) {
        this.wishlist_id = wishlist_id;
    }

    public String getWishlist_status() {
        return wishlist_status;
    }

    public void setWishlist_status(String wishlist_status) {
        this.wishlist_status = wishlist_status;
    }

    public String getWishlist_event_status() {
        return wishlist_event_status;
    }

    public void setWishlist_event_status(String wishlist_event_status) {
        this.wishlist_event_status = wishlist_event_status;
    }

    public String getHashtag() {
        return hashtag;
    }

    public void setHashtag(String hashtag) {
        this.hashtag = hashtag;
    }

    public String getReserved_users() {
        return reserved_users;
    }

    public void setReserved_users(String reserved_users) {
        this.reserved_users = reserved_users;
    }

    public String getWish_link() {
        return wish_link;
    }

    public void setWish_link(String wish_link) {
        this.wish_link = wish_link;
    }

    public void setProimg(String proimg) {
        this.proimg = proimg;
    }

    public String getPost_type() {
        return post_type;
    }

    public void setPost_type(String post_type) {
        this.post_type = post_type;
    }

    /**
     * Returns the internal list, so a caller that adds to it changes this model and what it
     * parcels.
     */
    public ArrayList<String> getWall_image() {
        return wall_image;
    }

    /**
     * Stores the caller's list itself, so later changes by the caller show through here.
     */
    public void setWall_image(ArrayList<String> wall_image) {
        this.wall_image = wall_image;
    }

    public ArrayList<String> getWall_video_link() {
        return wall_video_link;
    }

    public void setWall_video_link(ArrayList<String> wall_video_link) {
        this.wall_video_link = wall_video_link;
    }

    public String getWishlist_price() {
        return wishlist_price;
    }

    public void setWishlist_price(String wishlist_price) {
        this.wishlist_price = wishlist_price;
    }

    public String getWishlist_desc() {
        return wishlist_desc;
    }

    public void setWishlist_desc(String wishlist_desc) {
        this.wishlist_desc = wishlist_desc;
    }

    public String getWishlist_img() {
        return wishlist_img;
    }

    public void setWishlist_img(String wishlist_img) {
        this.wishlist_img = wishlist_img;
    }

    public int getPropic() {
        return propic;
    }

    public void setPropic(int propic) {
        this.propic = propic;
    }

    public String getChat_id() {
        return chat_id;
    }

    public void setChat_id(String chat_id) {
        this.chat_id = chat_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getPush_message() {
        return push_message;
    }

    public void setPush_message(String push_message) {
        this.push_message = push_message;
    }

    public String getIs_own_event() {
        return is_own_event;
    }

    public void setIs_own_event(String is_own_event) {
        this.is_own_event = is_own_event;
    }

    public String getBackground_img() {
        return background_img;
    }

    public void setBackground_img(String background_img) {
        this.background_img = background_img;
    }

    public String getEvent_name() {
        return event_name;
    }

    public void setEvent_name(String event_name) {
        this.event_name = event_name;
    }

    public String getNotification_status() {
        return notification_status;
    }

    public void setNotification_status(String notification_status) {
        this.notification_status = notification_status;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus_color() {
        return status_color;
    }

    public void setStatus_color(String status_color) {
        this.status_color = status_color;
    }


    public String getMessage_created_on() {
        return message_created_on;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessage_created_on(String message_created_on) {
        this.message_created_on = message_created_on;
    }


    public String getProimg() {
        return proimg;
    }

    public void setProimg() {
        this.proimg = proimg;
    }

    public String getIs_own_message() {
        return is_own_message;
    }

    public void setIs_own_message(String is_own_message) {
        this.is_own_message = is_own_message;
    }

    public String getEvent_completed() {
        return event_completed;
    }

    public void setEvent_completed(String event_completed) {
        this.event_completed = event_completed;
    }


    /**
     * Returns 0 because no field holds a file descriptor, the only special content that Parcelable
     * flags.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument i is ignored and every field is written unconditionally. The order here
     * is the contract that the Parcel constructor reads back.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(message);
        parcel.writeString(proimg);
        parcel.writeString(is_own_message);
        parcel.writeString(first_name);
        parcel.writeString(last_name);
        parcel.writeString(push_message);
        parcel.writeString(is_own_event);
        parcel.writeString(background_img);
        parcel.writeString(event_name);
        parcel.writeString(notification_status);
        parcel.writeString(status);
        parcel.writeString(status_color);
        parcel.writeString(message_created_on);
        parcel.writeString(event_completed);
        parcel.writeString(chat_id);
        parcel.writeString(wishlist_img);
        parcel.writeString(hashtag);
        parcel.writeInt(propic);
        parcel.writeString(wishlist_desc);
        parcel.writeString(wishlist_price);
        parcel.writeString(post_type);
        parcel.writeString(wish_link);
        parcel.writeString(reserved_users);
        parcel.writeString(wishlist_status);
        parcel.writeString(wishlist_event_status);
        parcel.writeString(is_own_wishlist);
        parcel.writeString(wishlist_id);
        // writeStringList records a null list with a null marker and an empty list with length 0.
        // createStringArrayList turns these back into null and an empty list.
        parcel.writeStringList(wall_image);
        parcel.writeStringList(wall_video_link);
    }
}
