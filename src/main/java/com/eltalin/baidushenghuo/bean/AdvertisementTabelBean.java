/*
 * Mirrors AdvertisementBean.DataBean field for field, adds an int id, and offers setters only. No
 * method here sets id, so it stays 0 unless something writes the field directly.
 */
package com.eltalin.baidushenghuo.bean;

/**
 * The cached start-up advert (a row of the local database, see SysDBUtils).
 */
public class AdvertisementTabelBean {
    private int id;
    private String imageUrl;
    private String descs;
    private int type;
    private int isLink;
    private String link;
    private int linkType;

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setDescs(String descs) {
        this.descs = descs;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setIsLink(int isLink) {
        this.isLink = isLink;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }
}
