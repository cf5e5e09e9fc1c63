/*
 * A read-only parsed advert list. type, isLink and linkType are primitive ints, so a missing field
 * reads as 0 rather than null. AdvertisementTabelBean carries the same names for the locally kept
 * copy.
 */
package com.eltalin.baidushenghuo.bean;

import java.util.List;

/**
 * Answer of the advert list: {status, error, data:[{imageUrl, descs, type, isLink, link, linkType}]}.
 */
public class AdvertisementBean {
    private int status;
    private String error;
    /**
     * This is null when the answer carries no data array.
     */
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getError() {
        return error;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String imageUrl;
        private String descs;
        private int type;
        private int isLink;
        private String link;
        private int linkType;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getDescs() {
            return descs;
        }

        public int getType() {
            return type;
        }

        public int getIsLink() {
            return isLink;
        }

        public String getLink() {
            return link;
        }

        public int getLinkType() {
            return linkType;
        }
    }
}
