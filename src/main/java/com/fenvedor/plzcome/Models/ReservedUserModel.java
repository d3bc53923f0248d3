/*
 * Holds one reservation entry as six strings: an id, a default-account marker, a name, an image, a
 * reserved_by_me marker and reserved_on. The constructor fills all six fields, and each field has
 * a getter and setter that apply no checks.
 */
package com.fenvedor.plzcome.Models;

public class ReservedUserModel {
    /**
     * The two markers are Strings rather than booleans, so callers compare their text. A null
     * passed in comes back as null.
     */
    private String id, is_default_account, name, image, reserved_by_me, reserved_on;

    /**
     * Takes six positional String parameters. Swapping reserved_by_me and reserved_on, for
     * example, compiles and stores each value in the other's field.
     */
    public ReservedUserModel(String id, String is_default_account, String name, String image, String reserved_by_me, String reserved_on) {
        this.id = id;
        this.is_default_account = is_default_account;
        this.name = name;
        this.image = image;
        this.reserved_by_me = reserved_by_me;
        this.reserved_on = reserved_on;
    }

    public String getIs_default_account() {
        return is_default_account;
    }

    public void setIs_default_account(String is_default_account) {
        this.is_default_account = is_default_account;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getReserved_by_me() {
        return reserved_by_me;
    }

    public void setReserved_by_me(String reserved_by_me) {
        this.reserved_by_me = reserved_by_me;
    }

    public String getReserved_on() {
        return reserved_on;
    }

    public void setReserved_on(String reserved_on) {
        this.reserved_on = reserved_on;
    }
}
