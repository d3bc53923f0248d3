/*
 * Holds two strings, gif and tinygif, set together by the constructor and changed separately
 * through plain setters.
 */
package com.fenvedor.plzcome.Models;

public class GifModel {
    String gif;
    String tinygif;

    public GifModel(String gif, String tinygif) {
        this.gif = gif;
        this.tinygif = tinygif;
    }

    public String getGif() {
        return gif;
    }

    public void setGif(String gif) {
        this.gif = gif;
    }

    public String getTinygif() {
        return tinygif;
    }

    public void setTinygif(String tinygif) {
        this.tinygif = tinygif;
    }
}
