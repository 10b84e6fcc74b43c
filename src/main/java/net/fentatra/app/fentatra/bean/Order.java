/*
 * Holds one order: its id and number, status code, total and creation time as text, a quantity
 * count, a comment flag, and its goods as Good objects. Order is not Serializable, so it cannot
 * itself go into a Bundle, but its items can, because each Good is Parcelable.
 */
package net.fentatra.app.fentatra.bean;

import java.util.List;

/**
 * One order of order/index.
 */
public class Order {

    /**
     * id : 12
     * order_no : 20240101120000123
     * status : 1
     * total_price : 99.00
     * add_time_time : 2024-01-01 12:00:00
     * buy_number_count : 2
     * user_is_comments : 0
     * items : [good]
     */

    private int id;
    /**
     * Kept as text, so the order number's digits are shown exactly.
     */
    private String order_no;
    /**
     * 1 to be paid, 2 to be shipped, 3 to be received, 4 done, 5 closed.
     */
    private int status;
    /**
     * Like Good.price, this is text; parse it before comparing or adding.
     */
    private String total_price;
    private String add_time_time;
    /**
     * This is the count as received and is not computed from items in this class.
     */
    private int buy_number_count;
    /**
     * 0 while the user has not commented on the order.
     */
    private int user_is_comments;
    /**
     * Each item reuses Good, so only the fields the order response fills are set and the rest keep
     * their defaults.
     */
    private List<Good> items;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getAdd_time_time() {
        return add_time_time;
    }

    public void setAdd_time_time(String add_time_time) {
        this.add_time_time = add_time_time;
    }

    public int getBuy_number_count() {
        return buy_number_count;
    }

    public void setBuy_number_count(int buy_number_count) {
        this.buy_number_count = buy_number_count;
    }

    public int getUser_is_comments() {
        return user_is_comments;
    }

    public void setUser_is_comments(int user_is_comments) {
        this.user_is_comments = user_is_comments;
    }

    public List<Good> getItems() {
        return items;
    }

    public void setItems(List<Good> items) {
        this.items = items;
    }
}
