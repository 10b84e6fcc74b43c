/*
 * Holds a single specification value name; it must stay Serializable because it is written inside
 * a parcelled Good's specifications.
 */
package net.fentatra.app.fentatra.bean;

import java.io.Serializable;

/**
 * One choosable value of a specification, e.g. 红色.
 */
public class GoodValue implements Serializable {

    /**
     * name : 红色
     */

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
