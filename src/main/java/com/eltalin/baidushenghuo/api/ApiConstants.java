/*
 * Holds the server endpoint URLs as mutable static strings, each built by appending a fixed path
 * to base_host. The field initializers run once, when the class is first loaded, and use whatever
 * base_host holds at that moment. If code later assigns a new value to base_host, the endpoint
 * strings keep the old host until changeBaseHost() is called, which rebuilds each of them from the
 * current base_host. power_base_host and GET_WEATHER are the only URL fields that are not built
 * from base_host.
 */
package com.eltalin.baidushenghuo.api;

/**
 * 接口 常量
 * <p/>
 */
public class ApiConstants {

    //动态配置 基础链接
    public static String base_host = "https://api-main.example/app/";
    /**
     * Standalone URL kept apart from base_host; changeBaseHost() never reassigns it, so changing
     * the host leaves this value as it is.
     */
    public static String power_base_host = "http://power.example/charge";

    /**
     * Candidate host roots, each ending in a slash like base_host, with the first entry equal to
     * base_host's initial string. Nothing in this class reads the array, so an entry only takes
     * effect if it is assigned to base_host and changeBaseHost() is called afterwards.
     */
    public static String base_host_backup[] = {
            "https://api-main.example/app/",
            "https://api-backup.example/app/",
            "https://api-alt.example/app/",
    };

    public static String HOME_ADVERT_LIST = base_host + "/action/advert/list";//广告页面

    public static String HOME_ACTIVITY_LIST = base_host + "/action/user/shop/actuivity/list";//未登录 活动
    public static String HOME_USER_SHOP_TYPE_LIST = base_host + "action/user/shop/type/list/v2";//登录主页类目
    /**
     * HOME_MODULE_LIST, HOME_SHOP_TYPE_LIST and HOME_SHOP_TYPE02_LIST hold identical strings but
     * are separate fields, so reassigning one of them does not change the others.
     */
    public static String HOME_MODULE_LIST = base_host + "/action/shop/type/list/v2";//模块 地方位置显示模块
    public static String HOME_SHOP_TYPE_LIST = base_host + "/action/shop/type/list/v2";//商户类别
    public static String HOME_SHOP_TYPE02_LIST = base_host + "/action/shop/type/list/v2";//商户类别
    public static String HOME_RECOMMEND_SHOP_LIST = base_host + "/action/home/recommend/shop/withGame/list";// 推荐商户
    public static String HOME_SHOP_LIST = base_host + "/action/shop/withGame/list";//商户列表
    public static String GET_SHOP_SPECS_TYPE_LIST = base_host + "/action/shop/specs/type/list";//商品筛选条件

    public static String HOME_CATEGORY_LIST = base_host + "/action/goods/category/list";// 分类列表
    public static String HOME_GOODS_RECOMMEND = base_host + "/action/shop/get/goods/recommend";// 商户 推荐商品
    public static String HOME_GOODS_LIST = base_host + "/action/goods/list";// 分类下商品
    public static String HOME_SHOP_GOODS_LIST = base_host + "/action/shop/goods/list";// 根据商户 获取商品 列表

    public static String HOME_GOODS_DETAIL_LIST = base_host + "/action/goods/detail/v2";// 商品详情信息(进一步细分)

    public static String HOME_SHOP_INFO = base_host + "/action/shop/info";// 店铺信息详细接口

    public static String HOME_REGION_LIST = base_host + "/action/region/list";//区域列表

    public static String HOME_ORDER_COMMENT_ADD = base_host + "/action/order/comment/add";//订单评论接口
    /**
     * Despite ADD in its name, the path is the shop comment list endpoint, as the existing comment
     * says.
     */
    public static String HOME_SHOP_COMMENT_ADD = base_host + "/action/shop/comment/list";//商户评论列表
    public static String HOME_USER_SHOP_ISLIKE = base_host + "/action/user/shop/isLike";//检查是否 是喜爱的商户

    public static String SHOP_LICENSE_GET = base_host + "/action/shop/license/get";// 商户是否需要 受理证

    public static String SHOP_GAME_LIST = base_host + "/action/shop/game/list";

    public static String PLATFORM_GAME_LIST = base_host + "/action/platform/game/list";//平台系统游戏分组列表

    public static String PAY_CONFIG_GET = base_host + "/action/pay/config/get";//支付配置

    public static String ACTION_SHOP_IMAGE_UPLOAD = base_host + "/action/shop/image/upload";//提交认证信息 接口

    public static String ORDER_CANCEL_APPLY = base_host + "/action/order/user/cancel/apply";//取消申请

    public static String WALLET_INI_SUBMIT = base_host + "/action/user/wallet/in/submit";//金额转入接口

    public static String ORDER_PAY_BYWALLET = base_host + "/action/order/pay/byWallet";//钱包 订单支付
    public static String HOME_USER_REGISTER_GETTELCODE = base_host + "/action/user/register/getTelCode";//获取注册短信
    public static String HOME_USER_REGISTER_BYTELCODE = base_host + "/action/user/register/byTelCode";//通过短信注册

    public static String HOME_USER_LOGIN_BYPASSWORD = base_host + "/action/user/login/byPassword";//用户登录(密码)

    public static String FIND_PSW_TEL_CODE = base_host + "/action/user/password/getTelCode";//修改密码 获取验证码

    public static String MIDFID_PSW_BY_CODE = base_host + "/action/user/password/modify";//通过 验证码修改密码

    public static String MINE_USER_ADDRESS_LIST = base_host + "/action/user/address/list";//用户 地址列表
    public static String MINE_USER_ADDRESS_ADD = base_host + "/action/user/address/add";//用户地址添加
    public static String MINE_USER_ADDRESS_MODIFY = base_host + "/action/user/address/modify";//用户地址修改
    public static String MINE_USER_ADDRESS_DELETE = base_host + "/action/user/address/delete";//删除地址
    public static String MINE_USER_ADDRESS_SETDEFAULT = base_host + "/action/user/address/setDefault";//修改默认地址

    public static String MINE_USER_SHOP_LIKE_LIST = base_host + "/action/user/shop/like/list";//用户收藏店铺接口
    public static String MINE_USER_SHOP_LIKE_ADD = base_host + "/action/user/shop/like/add";//用户收藏店铺 添加 接口
    public static String MINE_USER_SHOP_LIKE_DELETE = base_host + "/action/user/shop/like/delete";//用户收藏店铺 删除 接口

    public static String MINE_USER_INFO_GET = base_host + "/action/user/info/get";//获取 用户 信息

    public static String MINE_USER_INFO_MODIFY = base_host + "/action/user/info/modify";//用户信息 修改

    public static String ACTION_SHOP_WALLET = base_host + "/action/user/wallet";//获取钱包信息

    public static String ACTION_SHOP_WALLET_BIND = base_host + "/action/user/wallet/bind";//用户提交支付宝账号

    public static String ACTION_SHOP_WALLET_POP = base_host + "/action/user/wallet/pop";//钱包提现提交

    public static String ACTION_USER_REDPACKET_LIST = base_host + "/action/user/redpacket/all/list";//用户优惠券列表

    public static String USER_WXOPENID_BIND = base_host + "/action/user/wxOpenId/bind";//用户绑定微信openiD 、//用户 关联钉钉openiD
    public static String USER_LOGIN_BYWXOPENID = base_host + "/action/user/login/byWxOpenId";//用户 （openid）登录

    public static String GET_PAOTUI_CAL = base_host + "/action/sys/variable/paotui/list";//获取跑腿计算规则

    public static String MINE_USER_POST_LIKE_LIST = base_host + "/action/user/postman/like/list";//用户喜爱跑男列表

    public static String MINE_USER_POST_LIKE_ADD = base_host + "/action/user/postman/like/add";//用户喜爱跑男列表 添加

    /**
     * Joined without a leading slash, like HOME_USER_SHOP_TYPE_LIST, so the path follows
     * base_host's trailing slash directly.
     */
    public static String MINE_USER_POST_LIKE_CANCEL = base_host + "action/user/postman/like/cancel";//取消跑男收藏

    public static String ORDER_ORDER_SUBMIT = base_host + "/action/order/submit/v2";//用户订单 确认接口

    public static String ORDER_ORDER_LIST = base_host + "/action/order/list";//用户订单列表接口

    /**
     * Same string as HOME_ORDER_COMMENT_ADD; each field is rebuilt separately in changeBaseHost().
     */
    public static String ORDER_COMMENT_ADD = base_host + "/action/order/comment/add";//添加订单评价

    public static String ORDER_ORDER_INFO = base_host + "/action/user/order/info";//获取订单详情

    public static String ORDER_ORDER_STATUS = base_host + "/action/order/status";//更新订单状态信息

    public static String ORDER_PAY_SIGN = base_host + "/action/order/pay/sign";//订单 支付接口

    public static String ORDER_PAY_CALLBACK = base_host + "/action/order/pay/callback";//订单 支付回调



    /**
     * This field and ORDER_PAY_CALLBACK_XINXI use the /action/information/ prefix, while
     * ORDER_PAY_SIGN and ORDER_PAY_CALLBACK use /action/order/.
     */
    public static String ORDER_PAY_SIGN_XINXI = base_host + "/action/information/user/pay/sign";//跑腿订单 支付接口

    public static String ORDER_PAY_CALLBACK_XINXI = base_host + "/action/information/user/pay/notify";//跑腿订单 支付回调


    public static String POSTMAN_POSITION_GET = base_host + "/action/postman/position/get";//跑男位置 获取

    /**
     * Holds the same URL as HOME_ADVERT_LIST.
     */
    public static String ACTION_ADVERT_LIST = base_host + "/action/advert/list";//广告

    public static String ORDER_CANCEL = base_host + "/action/order/user/cancel";//订单取消

    public static String ORDER_FINISH = base_host + "/action/order/user/finish";//订单完成

    public static String ORDER_SERVICE_ORDER_INFO = base_host + "/action/service/order/info";//订单客服电话(名称)

    public static String SHARE_REDPACKET_INFO = base_host + "/action/user/share/redpacket/info";//分享成功 奖励红包信息

    public static String NEWWE_REDPACKET_GET = base_host + "/action/user/newer/redpacket/get";//领取新人红包

    public static String ORDER_ORDER_LIST_CURRENT = base_host + "/action/user/order/ing/list";//当前订单列表

    public static String ORDER_ORDER_LIST_FINSHED = base_host + "/action/user/order/finish/list";//已完成订单


    public static String WALLET_INI_HISTORY = base_host + "/action/user/wallet/in/history";//钱包充值记录

    public static String NOTICE_LIST = base_host + "/action/notice/list";//通知列表查询

    public static String HOME_SHOP_TOP_BANNER = base_host + "/action/shop/banner/get/list";//商户顶部banner图

    public static String OREDER_PAYPAL_PAY = base_host + "/action/order/paypal/pay";//paypal支付

    /**
     * Named in lower camel case, unlike the fields around it, but it is built and rebuilt the same
     * way, so callers must use this exact name.
     */
    public static String getNewVersion = base_host + "/action/version/get";//获取最新版本号

    public static String SUGGEST_ADD = base_host + "/action/suggest/add";//意见反馈

    public static String ACTION_SYS_SETTINGS = base_host + "/action/sys/settings";//平台系统设置(客服)

    public static String GET_TRANSIT_LIST = base_host + "/action/user/card/list";//获取交通卡号
    /**
     * The path contains an empty segment between "action" and "order". It is appended verbatim,
     * and changeBaseHost() does the same.
     */
    public static String TRANSIT_PAY = base_host + "/action//order/transit/pay";//交通卡代付款
    public static String DELETE_TRANSIT = base_host + "/action/user/card/delete";//逻辑删除 交通卡号
    public static String ADD_TRANSIT = base_host + "/action/user/card/add";//添加交通卡
    public static String EDIT_TRANSIT = base_host + "/action/user/card/modify";//修改交通卡


    /**
     * Built from ApiMain.toole_host instead of base_host, so it takes that value when this class
     * is initialized. changeBaseHost() does not rebuild it, so a different tool host reaches this
     * field only if GET_WEATHER itself is reassigned.
     */
    public static String GET_WEATHER = ApiMain.toole_host + "/weather/queryByCity";//查询天气

    public static String GET_RECOMMEND_CATEGORY_LIST = base_host + "/action/home/recommend/category/list";//查询推荐商户分类名称

    public static String GET_RECOMEND_CATEGORY_SHOPLIST =base_host+"/action/home/recommend/category/shop/withGame/list";//查询某一用户推荐商户分类商户

    public static String POSTMAN_ORDER_IMAGE_ADD = base_host + "/action/order/image/add";//多图上传

    //Stripe支付
    public static String OREDER_STRIPE_PAY=base_host+"/action/order/stripe/pay";//strip支付


    /**
     * 请求地址改变
     */
    public static void changeBaseHost() {
        // Rebuilds every base_host-derived endpoint from the current base_host, using the same
        // paths as the field initializers. Call it after assigning base_host, because calling it
        // first only reproduces the old URLs. No statement reads another endpoint field, so their
        // order does not matter. Any endpoint added to the declarations must also be added here,
        // or it keeps the host that was current when the class loaded. power_base_host,
        // base_host_backup and GET_WEATHER are not touched.
        HOME_ADVERT_LIST = base_host + "/action/advert/list";//广告页面

        HOME_ACTIVITY_LIST = base_host + "/action/user/shop/actuivity/list";//未登录 活动
        // Kept without a leading slash, matching its declaration, so with an unchanged base_host
        // the rebuilt URL equals the initial one.
        HOME_USER_SHOP_TYPE_LIST = base_host + "action/user/shop/type/list/v2";//登录主页类目
        HOME_MODULE_LIST = base_host + "/action/shop/type/list/v2";//模块 地方位置显示模块
        HOME_SHOP_TYPE_LIST = base_host + "/action/shop/type/list/v2";//商户类别
        HOME_SHOP_TYPE02_LIST = base_host + "/action/shop/type/list/v2";//商户类别
        HOME_RECOMMEND_SHOP_LIST = base_host + "/action/home/recommend/shop/withGame/list";// 推荐商户
        HOME_SHOP_LIST = base_host + "/action/shop/withGame/list";//商户列表
        GET_SHOP_SPECS_TYPE_LIST = base_host + "/action/shop/specs/type/list";//商品筛选条件

        HOME_CATEGORY_LIST = base_host + "/action/goods/category/list";// 分类列表
        HOME_GOODS_RECOMMEND = base_host + "/action/shop/get/goods/recommend";// 商户 推荐商品
        HOME_GOODS_LIST = base_host + "/action/goods/list";// 分类下商品
        HOME_SHOP_GOODS_LIST = base_host + "/action/shop/goods/list";// 根据商户 获取商品 列表

        HOME_GOODS_DETAIL_LIST = base_host + "/action/goods/detail/v2";// 商品详情信息(进一步细分)

        HOME_SHOP_INFO = base_host + "/action/shop/info";// 店铺信息详细接口

        HOME_REGION_LIST = base_host + "/action/region/list";//区域列表

        HOME_ORDER_COMMENT_ADD = base_host + "/action/order/comment/add";//订单评论接口
        HOME_SHOP_COMMENT_ADD = base_host + "/action/shop/comment/list";//商户评论列表
        HOME_USER_SHOP_ISLIKE = base_host + "/action/user/shop/isLike";//检查是否 是喜爱的商户

        SHOP_LICENSE_GET = base_host + "/action/shop/license/get";// 商户是否需要 受理证

        SHOP_GAME_LIST = base_host + "/action/shop/game/list";

        PLATFORM_GAME_LIST = base_host + "/action/platform/game/list";//平台系统游戏分组列表

        PAY_CONFIG_GET = base_host + "/action/pay/config/get";//支付配置

        ACTION_SHOP_IMAGE_UPLOAD = base_host + "/action/shop/image/upload";//提交认证信息 接口

        ORDER_CANCEL_APPLY = base_host + "/action/order/user/cancel/apply";//取消申请

        WALLET_INI_SUBMIT = base_host + "/action/user/wallet/in/submit";//金额转入接口

        ORDER_PAY_BYWALLET = base_host + "/action/order/pay/byWallet";//钱包 订单支付
        HOME_USER_REGISTER_GETTELCODE = base_host + "/action/user/register/getTelCode";//获取注册短信
        HOME_USER_REGISTER_BYTELCODE = base_host + "/action/user/register/byTelCode";//通过短信注册

        HOME_USER_LOGIN_BYPASSWORD = base_host + "/action/user/login/byPassword";//用户登录(密码)

        FIND_PSW_TEL_CODE = base_host + "/action/user/password/getTelCode";//修改密码 获取验证码

        MIDFID_PSW_BY_CODE = base_host + "/action/user/password/modify";//通过 验证码修改密码

        MINE_USER_ADDRESS_LIST = base_host + "/action/user/address/list";//用户 地址列表
        MINE_USER_ADDRESS_ADD = base_host + "/action/user/address/add";//用户地址添加
        MINE_USER_ADDRESS_MODIFY = base_host + "/action/user/address/modify";//用户地址修改
        MINE_USER_ADDRESS_DELETE = base_host + "/action/user/address/delete";//删除地址
        MINE_USER_ADDRESS_SETDEFAULT = base_host + "/action/user/address/setDefault";//修改默认地址

        MINE_USER_SHOP_LIKE_LIST = base_host + "/action/user/shop/like/list";//用户收藏店铺接口
        MINE_USER_SHOP_LIKE_ADD = base_host + "/action/user/shop/like/add";//用户收藏店铺 添加 接口
        MINE_USER_SHOP_LIKE_DELETE = base_host + "/action/user/shop/like/delete";//用户收藏店铺 删除 接口

        MINE_USER_INFO_GET = base_host + "/action/user/info/get";//获取 用户 信息

        MINE_USER_INFO_MODIFY = base_host + "/action/user/info/modify";//用户信息 修改

        ACTION_SHOP_WALLET = base_host + "/action/user/wallet";//获取钱包信息

        ACTION_SHOP_WALLET_BIND = base_host + "/action/user/wallet/bind";//用户提交支付宝账号

        ACTION_SHOP_WALLET_POP = base_host + "/action/user/wallet/pop";//钱包提现提交

        ACTION_USER_REDPACKET_LIST = base_host + "/action/user/redpacket/all/list";//用户优惠券列表

        USER_WXOPENID_BIND = base_host + "/action/user/wxOpenId/bind";//用户绑定微信openiD 、//用户 关联钉钉openiD
        USER_LOGIN_BYWXOPENID = base_host + "/action/user/login/byWxOpenId";//用户 （openid）登录

        GET_PAOTUI_CAL = base_host + "/action/sys/variable/paotui/list";//获取跑腿计算规则

        MINE_USER_POST_LIKE_LIST = base_host + "/action/user/postman/like/list";//用户喜爱跑男列表

        MINE_USER_POST_LIKE_ADD = base_host + "/action/user/postman/like/add";//用户喜爱跑男列表 添加

        // Also kept without a leading slash, matching MINE_USER_POST_LIKE_CANCEL's declaration.
        MINE_USER_POST_LIKE_CANCEL = base_host + "action/user/postman/like/cancel";//取消跑男收藏

        ORDER_ORDER_SUBMIT = base_host + "/action/order/submit/v2";//用户订单 确认接口

        ORDER_ORDER_LIST = base_host + "/action/order/list";//用户订单列表接口

        ORDER_COMMENT_ADD = base_host + "/action/order/comment/add";//添加订单评价

        ORDER_ORDER_INFO = base_host + "/action/user/order/info";//获取订单详情

        ORDER_ORDER_STATUS = base_host + "/action/order/status";//更新订单状态信息

        ORDER_PAY_SIGN = base_host + "/action/order/pay/sign";//订单 支付接口

        ORDER_PAY_CALLBACK = base_host + "/action/order/pay/callback";//订单 支付回调

        ORDER_PAY_SIGN_XINXI = base_host + "/action/information/user/pay/sign";//跑腿订单 支付接口

        ORDER_PAY_CALLBACK_XINXI = base_host + "/action/information/user/pay/notify";//跑腿订单 支付回调

        POSTMAN_POSITION_GET = base_host + "/action/postman/position/get";//跑男位置 获取

        ACTION_ADVERT_LIST = base_host + "/action/advert/list";//广告

        ORDER_CANCEL = base_host + "/action/order/user/cancel";//订单取消

        ORDER_FINISH = base_host + "/action/order/user/finish";//订单完成

        ORDER_SERVICE_ORDER_INFO = base_host + "/action/service/order/info";//订单客服电话(名称)

        SHARE_REDPACKET_INFO = base_host + "/action/user/share/redpacket/info";//分享成功 奖励红包信息

        NEWWE_REDPACKET_GET = base_host + "/action/user/newer/redpacket/get";//领取新人红包

        ORDER_ORDER_LIST_CURRENT = base_host + "/action/user/order/ing/list";//当前订单列表

        ORDER_ORDER_LIST_FINSHED = base_host + "/action/user/order/finish/list";//已完成订单


        WALLET_INI_HISTORY = base_host + "/action/user/wallet/in/history";//钱包充值记录

        NOTICE_LIST = base_host + "/action/notice/list";//通知列表查询

        HOME_SHOP_TOP_BANNER = base_host + "/action/shop/banner/get/list";//商户顶部banner图

        OREDER_PAYPAL_PAY = base_host + "/action/order/paypal/pay";//paypal支付

        getNewVersion = base_host + "/action/version/get";//获取最新版本号

        SUGGEST_ADD = base_host + "/action/suggest/add";//意见反馈

        ACTION_SYS_SETTINGS = base_host + "/action/sys/settings";//平台系统设置(客服)

        // Reassigned here before the transit fields, which is the reverse of their declaration
        // order. This does no harm because each assignment depends only on base_host.
        GET_RECOMMEND_CATEGORY_LIST = base_host + "/action/home/recommend/category/list";//查询推荐商户分类名称
        GET_RECOMEND_CATEGORY_SHOPLIST =base_host+"/action/home/recommend/category/shop/withGame/list";//查询某一用户推荐商户分类商户

        GET_TRANSIT_LIST = base_host + "/action/user/card/list";//获取交通卡号
        TRANSIT_PAY = base_host + "/action//order/transit/pay";//交通卡代付款
        DELETE_TRANSIT = base_host + "/action/user/card/delete";//逻辑删除 交通卡号
        ADD_TRANSIT = base_host + "/action/user/card/add";//添加交通卡
        EDIT_TRANSIT = base_host + "/action/user/card/modify";//修改交通卡

        POSTMAN_ORDER_IMAGE_ADD = base_host + "/action/order/image/add";//多图上传

        // The last field rebuilt. GET_WEATHER, declared among these endpoints, has no counterpart
        // in this method.
        OREDER_STRIPE_PAY=base_host+"/action/order/stripe/pay";//strip支付


    }
}
