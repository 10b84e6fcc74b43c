/*
 * Holds one banner page's image source, either a drawable resource id or a URL; res stays 0 unless
 * set, so a URL-only page has no local image to fall back on.
 */
package net.fentatra.app.fentatra.bean;

import java.io.Serializable;

/**
 * A banner page: an image URL when images_url is non-empty, else the local resource res.
 */
public class BannerGood implements Serializable {

    private int res;
    private String images_url;

    public int getRes() {
        return res;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public String getImages_url() {
        return images_url;
    }

    public void setImages_url(String images_url) {
        this.images_url = images_url;
    }
}
