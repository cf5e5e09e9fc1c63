/*
 * Holds the answer to the tax call: the goods tax in total, per goods id, and on the delivery fee.
 * All numbers are boxed, so a missing value is null, not 0.
 */
package com.eltalin.o2o.bean;

import java.util.List;

/**
 * Answer of the tax call: the goods tax in total and per goods, and the tax on the delivery fee.
 */
public class GoodsRateBean {
    private Integer status;
    private InfoBean info;

    public Integer getStatus() {
        return status;
    }

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        private Double totalGoodsTaxMoney2;
        private List<OrderGoodsBean> orderGoods;
        private Double deliveryTaxMoney2;

        public Double getTotalGoodsTaxMoney2() {
            return totalGoodsTaxMoney2;
        }

        public List<OrderGoodsBean> getOrderGoods() {
            return orderGoods;
        }

        public Double getDeliveryTaxMoney2() {
            return deliveryTaxMoney2;
        }

        /**
         * Used to look up each order goods' tax by its id.
         */
        public static class OrderGoodsBean {
            private Long goodsId;
            private Double goodsTaxMoney2;

            public Long getGoodsId() {
                return goodsId;
            }

            public Double getGoodsTaxMoney2() {
                return goodsTaxMoney2;
            }
        }
    }
}
