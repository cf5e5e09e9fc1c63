/*
 * Holds a shop's banner entries for MeiTuanShopBannerAdapter. status is boxed and may be null.
 * error has no getter, so it is never read.
 */
package com.eltalin.o2o.bean;

import java.util.List;

/**
 * A shop's banner (HOME_SHOP_TOP_BANNER): images, each maybe linking somewhere (linkType 5: a goods id).
 */
public class ShopBannerBean {
    private Integer status;
    private String error;
    private List<DataBean> data;

    public Integer getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String imageUrl;
        /**
         * Whether the image links anywhere, as an int flag that defaults to 0 when absent.
         */
        private int isLink;
        private int linkType;
        /**
         * The link target as text; how it is read depends on linkType.
         */
        private String link;

        public String getImageUrl() {
            return imageUrl;
        }

        public int getIsLink() {
            return isLink;
        }

        public int getLinkType() {
            return linkType;
        }

        public String getLink() {
            return link;
        }

        @Override
        public String toString() {
            return "DataBean{imageUrl=" + imageUrl + ", isLink=" + isLink + ", linkType=" + linkType + ", link=" + link + "}";
        }
    }
}
