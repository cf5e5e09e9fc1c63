/*
 * Gson reads the shop-type list into DataBean entries of id, name and isGroupBuy. The home tab
 * turns each entry into a chip that opens a shop list for its id.
 */
package com.eltalin.baidushenghuo.bean;

import java.util.List;

/**
 * The shop types (HOME_SHOP_TYPE_LIST), e.g. food, fruit.
 */
public class ShopTypeBean {
    private Integer status;
    private List<DataBean> data;

    public Integer getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private Long id;
        private String name;
        private Integer isGroupBuy;//1: the group-buy module, whose shops GroupShopListActivity lists

        public Long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * Null when the answer omits the key. ModHomeBaseFragment treats null the same as not 1.
         */
        public Integer getIsGroupBuy() {
            return isGroupBuy;
        }
    }
}
