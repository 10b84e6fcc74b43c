/*
 * Builds every server endpoint URL by appending a fixed route to host, so each getter returns host
 * plus a route string and adds no parameters; callers attach request fields themselves. host is a
 * static final read once when the class loads, so setting fentatra.api.host after that has no
 * effect.
 */
package net.fentatra.app.fentatra.global;

public class UrlFactory {

    /**
     * Routes are appended without a separator, so host must end with "s="; changing it moves every
     * endpoint at once. The system property fentatra.api.host points it elsewhere (e.g. a local
     * stand-in server).
     */
    public static final String host = System.getProperty("fentatra.api.host", "https://www.app-host.example/api.php?s=");

    // 用户相关-----------------------------------

    // 用户登录
    public static String getUserLogin() {
        // Because host ends in "s=", the route becomes the value of the s query parameter, for
        // example ?s=user/login. Each call builds a new string.
        return host + "user/login";
    }

    // 用户注册（APP）
    public static String getUserReg() {
        return host + "user/reg";
    }

    // 用户注册（APP）发送验证码
    public static String getUserSendCode() {
        return host + "user/appmobilebindverifysend";
    }

    public static String getBaseCommon() {
        return host + "base/common";
    }

    // 地区
    public static String getArea() {
        return host + "region/index";
    }

    // 上传或修改用户的实名认证信息
    public static String getUserRealName() {
        return host + "zc_user/real_name_certification";
    }

    // 账号注销
    public static String getAccountCancellation() {
        return host + "safety/logout";
    }

    // 个人中心-个人设置
    public static String getPersonalSave() {
        return host + "personal/save";
    }

    // -----------------------------------
    // 商城-----------------------------------

    // 商城-首页
    public static String getShop() {
        // The shop group mixes several route families (index, cart, search, goods, buy). Only the
        // route string tells them apart, so renaming a server route means editing just that
        // getter.
        return host + "index/index";
    }

    // 购物车-购物车列表
    public static String getCartList() {
        return host + "cart/index";
    }

    // 购物车-加入购物车
    public static String getCartAdd() {
        return host + "cart/save";
    }

    // 购物车-商品库存判断
    public static String getGoodStock() {
        return host + "cart/stock";
    }

    // 购物车-删除购物车
    public static String getCartDelete() {
        return host + "cart/delete";
    }

    // 商品-搜索筛选栏
    public static String getSearchGood() {
        return host + "search/datalist";
    }

    // 商品-商品详情
    public static String getGoodDetail() {
        return host + "goods/detail";
    }

    // 订单确认页
    public static String getBuyOrder() {
        return host + "buy/index";
    }

    // 订单确认页-立即下单
    public static String getBuyAdd() {
        return host + "buy/add";
    }

    // -----------------------------------
    // 个人中心-----------------------------------

    // 个人中心-收货地址列表
    public static String getUserAddress() {
        // Address routes share the useraddress prefix and differ only in the final action segment:
        // index, setdefault, save, detail or delete.
        return host + "useraddress/index";
    }

    // 个人中心-设置、修改默认地址
    public static String getUserAddressSetDefault() {
        return host + "useraddress/setdefault";
    }

    // 个人中心-保存收货地址
    public static String getUserAddressAdd() {
        return host + "useraddress/save";
    }

    // 个人中心-收货地址详情
    public static String getUserAddressDetail() {
        return host + "useraddress/detail";
    }

    // 个人中心-收货地址删除
    public static String getUserAddressDelete() {
        return host + "useraddress/delete";
    }

    // 个人中心-我的卡包
    public static String getBankList() {
        // Card, team and egg-trading routes sit under zc_user or zc_user_business rather than
        // under the generic prefixes.
        return host + "zc_user/user_bank_card";
    }

    // -----------------------------------
    // 我的-----------------------------------

    // 我的订单列表
    public static String getOrderList() {
        // Order routes all sit under order/, and the review route is order/commentssave.
        return host + "order/index";
    }

    // 订单详情
    public static String getOrderDetail() {
        return host + "order/detail";
    }

    // 取消订单
    public static String getOrderCancel() {
        return host + "order/cancel";
    }

    // 确认收货
    public static String getOrderCollect() {
        return host + "order/collect";
    }

    // 订单评价
    public static String getOrderComment() {
        return host + "order/commentssave";
    }

    // 删除订单
    public static String getOrderDelete() {
        return host + "order/delete";
    }

    // 订单支付
    public static String getOrderPay() {
        return host + "order/pay";
    }

    // -----------------------------------
    // 骵蛋交易-----------------------------------

    // 骵蛋交易-买入骵蛋
    public static String getBug() {
        // BugDragonEggFragment posts user_number_code and business_id here as JSON; a response
        // code of 1 carries the new gold coin balance in data.
        return host + "zc_user_business/dragon_egg_buy";
    }

    // 骵蛋交易-买入骵蛋 列表
    public static String getBugList() {
        // BugDragonEggFragment posts user_number_code here and reads a list of Bug entries from
        // data when code is 1.
        return host + "zc_user_business/dragon_egg_buy_list";
    }

    // 骵蛋交易-卖出骵蛋
    public static String getSale() {
        return host + "zc_user_business/dragon_egg_sell";
    }

    // 骵蛋交易-卖出骵蛋 卖出记录
    public static String getSaleList() {
        return host + "zc_user_business/dragon_egg_sell_list";
    }

    // 骵蛋交易-卖出骵蛋 取消
    public static String getSaleNo() {
        // The selling routes pair a create action (dragon_egg_sell), a record list and a cancel
        // action under the same prefix.
        return host + "zc_user_business/dragon_egg_sell_cancel";
    }

    // -----------------------------------
    // 首页-----------------------------------

    // 首页-金币转赠
    public static String getGiveGold() {
        return host + "zc_user_business/gold_coin_give";
    }

    // 首页-团队中心
    public static String getUserTeam() {
        return host + "zc_user/user_team";
    }

    // 首页-每日签到状态
    public static String getUserSignInState() {
        // The sign-in state and the sign-in action are separate routes, task_qd_state and
        // task_qiandao, both under zc_user_task.
        return host + "zc_user_task/task_qd_state";
    }

    // 首页-每日签到
    public static String getUserSignIn() {
        return host + "zc_user_task/task_qiandao";
    }

    // 首页-骵蛋合成
    public static String getComposeDragon() {
        // A new endpoint is added the same way, as a static getter returning host plus its route.
        return host + "zc_user/compose_dragon";
    }
}
