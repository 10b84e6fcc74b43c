/*
 * Wraps one image URL string from a good's photo list; it is Serializable so it can be put in a
 * Bundle.
 */
package net.fentatra.app.fentatra.bean;

import java.io.Serializable;

public class GoodPhoto implements Serializable {

    /**
     * images : http://203.0.113.10:9090/statics/uploads/goods/1.jpg
     */

    private String images;

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }
}
