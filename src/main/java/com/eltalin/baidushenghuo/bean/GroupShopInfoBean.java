/*
 * A parsed group shop answer: status, error text and the shop's details in InfoBean, with its
 * comments as CommentBean items. The classes have getters only. Goods and vouchers share one item
 * type from SingleGoodsBean, so only the list an item was read from tells them apart.
 */
package com.eltalin.baidushenghuo.bean;

import java.util.List;

/**
 * A group-buy shop with its group goods, vouchers and comments, as the group shop page and the group
 * goods page read it.
 */
public class GroupShopInfoBean {
    private Integer status;
    private String error;
    private InfoBean info;

    public Integer getStatus() {
        return status;
    }

    public String getError() {
        return error;
    }

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        private Long id;
        private String shopName;
        /**
         * score and averagePrice are boxed Doubles and are null when the answer leaves them out;
         * unboxing one then throws NullPointerException.
         */
        private Double score;
        private Double averagePrice;//人均
        private String category;
        private String region;//商圈
        private String worktime;
        private String address;
        private String telephone;
        /**
         * isLike is an Integer flag, not a boolean; check it for null before comparing.
         */
        private Integer isLike;
        /**
         * Image addresses are plain strings, and the list is null rather than empty when missing.
         */
        private List<String> shopImages;
        private List<SingleGoodsBean.InfoBean> goodsList;
        private List<SingleGoodsBean.InfoBean> voucherList;
        private List<CommentBean> commentList;

        public Long getId() {
            return id;
        }

        public String getShopName() {
            return shopName;
        }

        public Double getScore() {
            return score;
        }

        public Double getAveragePrice() {
            return averagePrice;
        }

        public String getCategory() {
            return category;
        }

        public String getRegion() {
            return region;
        }

        public String getWorktime() {
            return worktime;
        }

        public String getAddress() {
            return address;
        }

        public String getTelephone() {
            return telephone;
        }

        public Integer getIsLike() {
            return isLike;
        }

        public List<String> getShopImages() {
            return shopImages;
        }

        public List<SingleGoodsBean.InfoBean> getGoodsList() {
            return goodsList;
        }

        public List<SingleGoodsBean.InfoBean> getVoucherList() {
            return voucherList;
        }

        public List<CommentBean> getCommentList() {
            return commentList;
        }
    }

    public static class CommentBean {
        private String userName;
        private Double score;
        private String content;
        /**
         * createTime keeps the answer's text; nothing here parses it into a time.
         */
        private String createTime;

        public String getUserName() {
            return userName;
        }

        public Double getScore() {
            return score;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
