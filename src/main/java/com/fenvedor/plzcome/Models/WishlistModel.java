/*
 * Holds one wishlist row as six strings: a profile image, name, item count, status, id and an
 * ownership marker. One constructor sets them, and getters and setters expose them.
 */
package com.fenvedor.plzcome.Models;

public class WishlistModel {

    /**
     * noItems is a String and nothing here parses it. Callers that need a number must convert it
     * themselves and handle null or non-numeric text.
     */
    private String profileImage, wishlistName, noItems, wishlistStatus;
    private String wishlist_id, is_own_wishlist;

    /**
     * All six parameters are Strings taken by position, with wishlist_id fifth, after the display
     * fields. A misordered call still compiles.
     */
    public WishlistModel(String profileImage, String wishlistName, String noItems,
                         String wishlistStatus, String wishlist_id, String is_own_wishlist) {
        this.profileImage = profileImage;
        this.wishlistName = wishlistName;
        this.noItems = noItems;
        this.wishlistStatus = wishlistStatus;
        this.wishlist_id = wishlist_id;
        this.is_own_wishlist = is_own_wishlist;

    }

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

    /**
     * These accessors use a lowercase p (getprofileImage, setprofileImage), so a search for
     * getProfileImage will not find them.
     */
    public String getprofileImage() {
        return profileImage;
    }

    public void setprofileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public String getWishlistName() {
        return wishlistName;
    }

    public void setWishlistName(String wishlistName) {
        this.wishlistName = wishlistName;
    }

    public String getNoItems() {
        return noItems;
    }

    public void setNoItems(String noItems) {
        this.noItems = noItems;
    }

    public String getWishlistStatus() {
        return wishlistStatus;
    }

    public void setWishlistStatus(String wishlistStatus) {
        this.wishlistStatus = wishlistStatus;
    }
}
