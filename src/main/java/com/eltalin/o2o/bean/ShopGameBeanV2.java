/*
 * Models the promotion list answer in three levels. Each DataBean is one promotion with its time
 * window and its list of RuleListBean, and each rule can carry a goods in GoodsInfoBean next to
 * its goodsId. Nothing in these classes sets a field, so every value a caller reads was filled in
 * from outside, and a boxed field left out stays null. A caller walks getData, then getRuleList,
 * then getGoodsInfo, and must null-check each level.
 */
package com.eltalin.o2o.bean;

import java.util.List;

/**
 * Answer of the shop's promotion list: each promotion (game) with its time window and its rules.
 */
public class ShopGameBeanV2 {
    /**
     * An int, so a missing status reads as 0, not null, and callers can't tell a missing status
     * from a real 0.
     */
    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Its numeric fields are boxed, so unboxing getStartTime or getCanEnjoyTimes when the value is
     * absent throws NullPointerException.
     */
    public static class DataBean {
        private Long id;
        private Integer bossType;
        private Integer gameType;
        private Long startTime;
        private Long endTime;
        private Integer canEnjoyTimes;
        private String name;
        private String descs;
        private String note;
        private List<RuleListBean> ruleList;

        public Long getId() {
            return id;
        }

        public Integer getBossType() {
            return bossType;
        }

        public Integer getGameType() {
            return gameType;
        }

        public Long getStartTime() {
            return startTime;
        }

        public Long getEndTime() {
            return endTime;
        }

        public Integer getCanEnjoyTimes() {
            return canEnjoyTimes;
        }

        public String getName() {
            return name;
        }

        public String getDescs() {
            return descs;
        }

        public String getNote() {
            return note;
        }

        public List<RuleListBean> getRuleList() {
            return ruleList;
        }
    }

    /**
     * rang and award are Doubles taken as they come; goodsInfo may be null even when goodsId is
     * set, because nothing here ties the two together.
     */
    public static class RuleListBean {
        private Long id;
        private String name;
        private Double rang;
        private Double award;
        private Long goodsId;
        private GoodsInfoBean goodsInfo;

        public Long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public Double getRang() {
            return rang;
        }

        public Double getAward() {
            return award;
        }

        public Long getGoodsId() {
            return goodsId;
        }

        public GoodsInfoBean getGoodsInfo() {
            return goodsInfo;
        }
    }

    /**
     * Prices are Doubles, so a missing price is null rather than 0.
     */
    public static class GoodsInfoBean {
        private Long id;
        private String name;
        private String descs;
        private Double price;
        private Double originalPrice;
        private String imageUrl;

        public Long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDescs() {
            return descs;
        }

        public Double getPrice() {
            return price;
        }

        public Double getOriginalPrice() {
            return originalPrice;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
