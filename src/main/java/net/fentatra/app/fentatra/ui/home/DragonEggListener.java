package net.fentatra.app.fentatra.ui.home;

/**
 * Adapter callbacks to the hosting fragment; BugDragonEggFragment treats onBuy's argument as
 * business_id.
 */
public interface DragonEggListener {

    /**
     * 购买骵蛋
     */
    void onBuy(String business_id);

    /**
     * 出售骵蛋
     * @param price 价格
     * @param number 个数
     * @param dragonNumber 可售数量
     */
    void onSale(String price, String number, String dragonNumber);

    /**
     * 取消出售
     * @param id 列表id
     */
    void onSaleNo(String id);

}
