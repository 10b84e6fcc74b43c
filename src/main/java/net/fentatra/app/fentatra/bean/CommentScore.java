/*
 * Serializable comment rating, with rate held as an int and avg as a string, matching the sample
 * values 0 and 10.
 */
package net.fentatra.app.fentatra.bean;

import java.io.Serializable;

public class CommentScore implements Serializable {

    /**
     * rate : 0
     * avg : 10
     */

    private int rate;
    private String avg;

    public String getAvg() {
        return avg;
    }

    public void setAvg(String avg) {
        this.avg = avg;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }
}
