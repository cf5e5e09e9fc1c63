/*
 * A plain mutable holder for one promotion rule row: its time window, shop, agent ids, rule
 * thresholds and linked goods. Every field is boxed or a String, so any value not set stays null.
 * Many fields have a setter but no getter: bossType, canEnjoyTimes, hname, hdescs, hnote, goodsId,
 * sId, sname, sdescs, price, originalPrice and imageUrl can be written here but not read back
 * through this class.
 */
package com.eltalin.baidushenghuo.bean;

/**
 * One promotion rule of a shop or of the platform (shopId -1), flattened from the promotion list
 * and cached by SysDBUtils.
 */
public class GameRuleBean {
    private Long hId;
    private Integer bossType;
    private Integer gameType;
    /**
     * startTime and endTime are stored as given; this class neither checks that the start comes
     * first nor converts units.
     */
    private Long startTime;
    private Long endTime;
    private Integer canEnjoyTimes;
    private String hname;
    private String hdescs;
    private String hnote;
    private Long shopId;
    /**
     * agentIds has a getter but no setter, so no method here ever fills it.
     */
    private String agentIds;
    private Long gId;
    private String gname;
    /**
     * rang and award can be null, and unboxing an unset one throws NullPointerException.
     */
    private Double rang;
    private Double award;
    private Long goodsId;
    private Long sId;
    private String sname;
    private String sdescs;
    private Double price;
    private Double originalPrice;
    private String imageUrl;

    /**
     * Accessor names keep the field's lowercase first letter, as in gethId, getgId and setsId;
     * call them exactly as spelled.
     */
    public Long gethId() {
        return hId;
    }

    public void sethId(Long hId) {
        this.hId = hId;
    }

    public void setBossType(Integer bossType) {
        this.bossType = bossType;
    }

    public Integer getGameType() {
        return gameType;
    }

    public void setGameType(Integer gameType) {
        this.gameType = gameType;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setCanEnjoyTimes(Integer canEnjoyTimes) {
        this.canEnjoyTimes = canEnjoyTimes;
    }

    public void setHname(String hname) {
        this.hname = hname;
    }

    public void setHdescs(String hdescs) {
        this.hdescs = hdescs;
    }

    public void setHnote(String hnote) {
        this.hnote = hnote;
    }

    public Long getShopId() {
        return shopId;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }

    public String getAgentIds() {
        return agentIds;
    }

    public Long getgId() {
        return gId;
    }

    public void setgId(Long gId) {
        this.gId = gId;
    }

    public String getGname() {
        return gname;
    }

    public void setGname(String gname) {
        this.gname = gname;
    }

    public Double getRang() {
        return rang;
    }

    public void setRang(Double rang) {
        this.rang = rang;
    }

    public Double getAward() {
        return award;
    }

    public void setAward(Double award) {
        this.award = award;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public void setsId(Long sId) {
        this.sId = sId;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public void setSdescs(String sdescs) {
        this.sdescs = sdescs;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setOriginalPrice(Double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
