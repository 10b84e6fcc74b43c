/*
 * Pairs a region's numeric id with its display name; it is Serializable so a picked region can be
 * passed in a Bundle.
 */
package net.fentatra.app.fentatra.bean;

import java.io.Serializable;

/**
 * One region of region/index, at any of the three levels.
 */
public class Area implements Serializable {

    /**
     * id : 1
     * name : 北京市
     */

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
