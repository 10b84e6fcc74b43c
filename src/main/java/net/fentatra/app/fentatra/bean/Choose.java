/*
 * Holds one specification name with its list of choosable GoodValue entries. It is nested in
 * Good.Specifications and must be Serializable because that object is written into a parcelled
 * Good.
 */
package net.fentatra.app.fentatra.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One specification of a good (e.g. 颜色) with the values to choose from.
 */
public class Choose implements Serializable {

    /**
     * name : 颜色
     * value : [{"name":"红色"},{"name":"蓝色"}]
     */

    private String name;
    /**
     * Every element must stay Serializable, or writing a Good to a parcel fails.
     */
    private List<GoodValue> value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<GoodValue> getValue() {
        return value;
    }

    public void setValue(List<GoodValue> value) {
        this.value = value;
    }
}
