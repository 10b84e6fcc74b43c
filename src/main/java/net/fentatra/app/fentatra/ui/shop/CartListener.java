/*
 * Two callbacks: one takes a list of goods, the other an index, id and number.
 */
package net.fentatra.app.fentatra.ui.shop;

import java.util.List;

import net.fentatra.app.fentatra.bean.Good;

public interface CartListener {
    void selectGood(List<Good> list);

    void goodChange(int index, int id, int number);
}
