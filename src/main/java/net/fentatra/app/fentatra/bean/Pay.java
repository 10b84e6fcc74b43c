/*
 * Pairs a payment method's numeric id with its display name; it is Serializable so a chosen method
 * can be passed in a Bundle.
 */
package net.fentatra.app.fentatra.bean;

import java.io.Serializable;

/**
 * One payment method of buy/index's payment_list.
 */
public class Pay implements Serializable {

    /**
     * id : 1
     * name : 微信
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
