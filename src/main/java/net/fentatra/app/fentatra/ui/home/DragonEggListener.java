package net.fentatra.app.fentatra.ui.home;

/**
 * Adapter callbacks to the hosting fragment; BugDragonEggFragment treats onBuy's argument as
 * business_id.
 */
public interface DragonEggListener {

    /**
     * 购买骵蛋
     */
    void onBuy(String number);

    /**
     * 出售骵蛋
     * @param number 个数
     * @param employee_id 投资列表id
     * @param price 价格
     */
    void onSale(String number, String employee_id, String price);

    /**
     * 取消出售
     * @param seller_id 列表id
     */
    void onSaleNo(String seller_id);

}
