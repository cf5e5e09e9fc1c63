/*
 * Holds one parsed response: a status, a size, an error string and a list of DataBean records.
 * Each DataBean can carry GameListBean entries, each GameListBean has RuleListBean entries, and
 * each rule points at one GoodsInfoBean. The classes only store values, and Gson's @SerializedName
 * marks on GoodsInfoBean tie JSON keys such as id and descs to fields whose names end in X. Many
 * counters and flags are boxed so they can stay null, but their getters turn null into 0. The
 * outer class and DataBean build equals, hashCode and toString through those getters, so in all
 * three an unset value and 0 look the same.
 */
package com.eltalin.baidushenghuo.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * Top-level record of the response. Its four fields are plain storage with no validation. equals,
 * hashCode and toString read every field through the getters and never through the fields, so
 * changing a getter's null rule changes those three methods as well.
 */
public class HomeRecommendShopBean {

    /**
     * The field is boxed, so a key missing from the JSON leaves it null, which getStatus reads as
     * 0.
     */
    private Integer status;
    /**
     * Boxed for the same reason as status. setSize takes an int, so once it has been called, size
     * cannot go back to null through this class.
     */
    private Integer size;
    /**
     * Stored as given, null included. equals compares it with Objects.equals, so two beans whose
     * errors are both null match, and hashCode counts a null error as 43.
     */
    private String error;
    /**
     * The list is not copied on the way in or out. Equality and hashing defer to the list's own
     * equals and hashCode, so the order of the DataBean entries matters, and a null list matches
     * only another null list.
     */
    private List<DataBean> data;

    // 43 for null, as in the generated hash scheme
    private static int nullSafeHash(Object value) {
        // A non-null value whose hashCode happens to be 43 adds the same amount as null, so the
        // two can hash alike; equals still tells them apart.
        return value == null ? 43 : value.hashCode();
    }

    /**
     * Folds a long into an int by XOR-ing the upper 32 bits into the lower 32 bits and keeping the
     * low half. For example, 4294967296 (2 to the 32nd) gives 1, and -1 gives 0, the same as 0
     * itself. Equal hashes for unequal values are allowed here, because equals makes the final
     * decision.
     */
    private static int hashLong(long value) {
        return (int) (value ^ (value >>> 32));
    }

    /**
     * One half of a two-sided equality check: equals asks the other object whether it accepts this
     * one. A subclass that adds state can override this to accept only its own type, and then
     * neither direction of equals treats a plain HomeRecommendShopBean as equal to it, which keeps
     * equals symmetric.
     */
    protected boolean canEqual(Object o) {
        return o instanceof HomeRecommendShopBean;
    }

    @Override
    public boolean equals(Object o) {
        // Comparing an object with itself returns at once and skips the field-by-field walk and
        // the list comparison.
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here with no further check.
        if (!(o instanceof HomeRecommendShopBean)) {
            return false;
        }
        HomeRecommendShopBean other = (HomeRecommendShopBean) o;
        // This call runs on other with this as the argument, the reverse of the cast above, so a
        // subclass on either side gets the chance to refuse.
        if (!other.canEqual(this)) {
            return false;
        }
        // getStatus and getSize return int (0 for a null field), so == compares values, not
        // Integer references. The data lists compare element by element, in order, through
        // DataBean.equals.
        return getStatus() == other.getStatus()
                && getSize() == other.getSize()
                && Objects.equals(getError(), other.getError())
                && Objects.equals(getData(), other.getData());
    }

    @Override
    public int hashCode() {
        // Starts at 1, then for each field in a fixed order multiplies the running total by 59 and
        // adds that field's hash; int overflow wraps. With status 1, size 2 and a null error and
        // data: 1*59+1 = 60, 60*59+2 = 3542, 3542*59+43 = 209021, 209021*59+43 = 12332282.
        // Reordering these lines changes every hash but not equality.
        final int prime = 59;
        int result = 1;
        // A null status adds 0, the same as an explicit 0. equals also treats them as the same, so
        // beans that are equal keep equal hashes.
        result = result * prime + getStatus();
        result = result * prime + getSize();
        result = result * prime + nullSafeHash(getError());
        result = result * prime + nullSafeHash(getData());
        return result;
    }

    @Override
    public String toString() {
        // A null status or size prints as 0. data prints through each element's DataBean.toString.
        return "HomeRecommendShopBean(status=" + getStatus() + ", size=" + getSize() + ", error=" + getError()
                + ", data=" + getData() + ")";
    }

    /**
     * 0 before a status is set or parsed.
     */
    public int getStatus() {
        // The null test has to come before unboxing. Returning status directly as an int would
        // throw NullPointerException whenever the field is null.
        return status == null ? 0 : status;
    }

    /**
     * The int parameter is boxed when stored, so this setter cannot store null, and after a call
     * getStatus returns exactly the value passed.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * The same rule as getStatus applies: this returns 0 while size is null.
     */
    public int getSize() {
        return size == null ? 0 : size;
    }

    /**
     * As with setStatus, the int is boxed when stored, so size cannot be set back to null here.
     */
    public void setSize(int size) {
        this.size = size;
    }

    /**
     * Hands out the stored list itself. Adding or removing entries through the returned reference
     * changes this bean, what its equals returns and its hashCode.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list as it is, whether null or empty. An empty list and null are not
     * equal in equals.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * May be null, in which case toString prints the word null for it.
     */
    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    /**
     * One element of data. Its fields come in two kinds: boxed fields whose getters hand back
     * null, and boxed fields whose getters return a primitive with 0 for null. The kind decides
     * whether equals and hashCode can tell an absent value from 0. Some setters return this so
     * calls can be chained, and the rest return void.
     */
    public static class DataBean implements Serializable {
        /**
         * Public and set to false when the object is built, so code can read and write it directly
         * without going through setDiscountAll. The field shares its name with the isDiscountAll()
         * method, which Java allows because fields and methods live in separate namespaces.
         */
        public boolean isDiscountAll = false;
        private String shopNameLang;
        private String region;
        private Long createTime;
        private String shopId;
        private Integer isOftenBrowse;//是否常逛标签（1-是 0-否）
        private Integer shopRole;//商家身份
        private Double packetPrice;//打包费
        private Integer shopTag;

        /**
         * 外卖免运费起步
         */
        private Double freeYunFeiShop;

        /**
         * 商家满多少金额免运费
         */
        private Double freeYunFeiMoney;
        /**
         * 商家是否设置了满多少钱才免配送费
         * 1 - 设置了
         * 0 - 运费原规则
         */
        private Double freeYunFei;


        /**
         * Returns this so calls can be chained, as in new
         * DataBean().setDiscountAll(true).setShopTag(2). The void setters further down cannot be
         * placed inside such a chain.
         */
        public DataBean setDiscountAll(boolean discountAll) {
            isDiscountAll = discountAll;
            return this;
        }

        /**
         * Takes a boxed Integer, so it can store null, and getIsOftenBrowse then returns that null
         * rather than 0. equals compares the field with Objects.equals, so null and 0 count as
         * different.
         */
        public DataBean setIsOftenBrowse(Integer isOftenBrowse) {
            this.isOftenBrowse = isOftenBrowse;
            return this;
        }

        public DataBean setShopRole(Integer shopRole) {
            this.shopRole = shopRole;
            return this;
        }

        /**
         * The price and fee fields set by these chaining setters are Doubles and may be null.
         * equals compares each with Objects.equals, which goes through Double.equals and compares
         * bit patterns, so 0.0 and -0.0 differ and NaN matches NaN.
         */
        public DataBean setPacketPrice(Double packetPrice) {
            this.packetPrice = packetPrice;
            return this;
        }

        public DataBean setShopTag(Integer shopTag) {
            this.shopTag = shopTag;
            return this;
        }

        public DataBean setFreeYunFeiShop(Double freeYunFeiShop) {
            this.freeYunFeiShop = freeYunFeiShop;
            return this;
        }

        public DataBean setFreeYunFeiMoney(Double freeYunFeiMoney) {
            this.freeYunFeiMoney = freeYunFeiMoney;
            return this;
        }

        public DataBean setFreeYunFei(Double freeYunFei) {
            this.freeYunFei = freeYunFei;
            return this;
        }

        /**
         * distancePrice is declared further down. Methods can refer to fields declared later in
         * the class, so member order does not matter to these setters.
         */
        public DataBean setDistancePrice(Double distancePrice) {
            this.distancePrice = distancePrice;
            return this;
        }

        public DataBean setWithinDistance(Double withinDistance) {
            this.withinDistance = withinDistance;
            return this;
        }

        public DataBean setOneKmCost(Double oneKmCost) {
            this.oneKmCost = oneKmCost;
            return this;
        }

        public DataBean setFixedCost(Double fixedCost) {
            this.fixedCost = fixedCost;
            return this;
        }

        /**
         * 平台 距离收费价格
         */
        private Double distancePrice;

        /**
         * 店铺内免配送范围
         */
        private Double withinDistance;

        /**
         * 超过免费配送范围后/km 收费
         */
        private Double oneKmCost;

        /**
         * 外卖1公里配送费
         */
        private Double fixedCost;//外卖1公里配送费

        /**
         * A free-form string; nothing checks its content. equals and hashCode handle it like the
         * other strings, and a null value hashes to 43.
         */
        private String foodSafeLevel;//食品安全等级  A、B、C

        public String getFoodSafeLevel() {
            return foodSafeLevel;
        }

        public void setFoodSafeLevel(String foodSafeLevel) {
            this.foodSafeLevel = foodSafeLevel;
        }

        /**
         * Unlike isPeiSong, whose getter turns null into 0, this field's getter returns the
         * Integer as it is. Unboxing the result of getIsSelfPost when the field is null throws
         * NullPointerException.
         */
        private Integer isSelfPost;//是否店铺自配送 1 让用户选择是否配送，0 需要配送
        /**
         * GameListBean does not override equals or hashCode. Two DataBeans therefore match on this
         * field only when their lists hold the very same GameListBean objects in the same order,
         * or when both lists are null.
         */
        private List<GameListBean> gameList;

        public Integer getIsSelfPost() {
            return isSelfPost;
        }

        public void setIsSelfPost(Integer isSelfPost) {
            this.isSelfPost = isSelfPost;
        }

        public List<GameListBean> getGameList() {
            return gameList;
        }

        public void setGameList(List<GameListBean> gameList) {
            this.gameList = gameList;
        }

        /**
         * The only DataBean field with a non-null starting value, so a new DataBean reports 0.0
         * here before anything has been set.
         */
        private Double length = 0D;

        public Double getLength() {
            return length;
        }

        /**
         * Accepts null, which replaces the 0.0 default. After that, getLength returns null, equals
         * compares it with Objects.equals, and hashCode adds 43 for it.
         */
        public DataBean setLength(Double length) {
            this.length = length;
            return this;
        }

        public void setShopNameLang(String shopNameLang) {
            this.shopNameLang = shopNameLang;
        }

        public String getShopNameLang() {
            return shopNameLang;
        }

        /**
         * Returns void, unlike the chaining setters. Its getter, getCloudShopType, sits far below,
         * next to squareId.
         */
        public void setCloudShopType(Integer cloudShopType) {
            this.cloudShopType = cloudShopType;
        }

        /**
         * shopId is a String here, while GameListBean.shopId further down is a Long. Nothing in
         * this class converts one into the other.
         */
        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        /**
         * Reads the public field of the same name, so a direct write to that field is seen at once
         * by this getter, by equals and by hashCode.
         */
        public boolean isDiscountAll() {
            return isDiscountAll;
        }

        /**
         * Returns the boxed value, so a null stored field comes back as null.
         */
        public Integer getIsOftenBrowse() {
            return isOftenBrowse;
        }

        public Integer getShopRole() {
            return shopRole;
        }

        public Double getPacketPrice() {
            return packetPrice;
        }

        public Integer getShopTag() {
            return shopTag;
        }
        public Double getFreeYunFeiShop() {
            return freeYunFeiShop;
        }

        public Double getDistancePrice() {
            return distancePrice;
        }

        public Double getWithinDistance() {
            return withinDistance;
        }

        public Double getOneKmCost() {
            return oneKmCost;
        }

        public Double getFixedCost() {
            return fixedCost;
        }

        public Double getFreeYunFeiMoney() {
            return freeYunFeiMoney;
        }

        public Double getFreeYunFei() {
            return freeYunFei;
        }

        /**
         * 店铺拓展表状态:0-审核中,1-审核通过   [必填]
         */
        private Integer delFlag;


        /**
         * 店铺简介
         */

        private String descs;

        /**
         * appointmentTime and the other strings below keep their text exactly as given; nothing
         * here parses or checks them.
         */
        private String appointmentTime;//开始营业时间
        private String imageUrl;
        private String affiche;
        /**
         * score is a Double and star an Integer. Both getters return them as they are, so either
         * may be null when read.
         */
        private Double score;
        private Integer star;

        /**
         * worktime is declared further down among the other fields. equals, hashCode and toString
         * reach it only through this getter.
         */
        public String getWorktime() {
            return worktime;
        }

        public void setWorktime(String worktime) {
            this.worktime = worktime;
        }

        /**
         * lng and lat are boxed Doubles, but their getters return a primitive double with 0.0 for
         * null. A record with no coordinates therefore reads as lying at 0.0, 0.0.
         */
        private Double lng;//經度
        private Integer areaPoint;
        private Integer autoClose;//是否关店宝打烊(1是，0否)
        private Integer isPeiSong;//是否配送(1是，0否)
        private String city;
        /**
         * id is a Long and its getter returns it boxed, so it can be null. Compare createTime,
         * whose getter turns a null Long into 0.
         */
        private Long id;
        private Integer isDaoDian;
        private Integer isNewOpen;//是否是新店(1是，0否)
        private String province;
        private Double lat;//纬度
        /**
         * Unlike createTime, updateTime stays boxed when read, so equals and hashCode treat null
         * and 0 as different values.
         */
        private Long updateTime;
        private Integer closeDate; //营业执照是否长期
        private String ownName;
        private String ownUsername;
        private Integer orderCounts;//服务人数
        private Integer monthOrderCount;
        private String shopName;//商家名称
        private String worktime;
        private String telephone;
        private String updateUser;
        private Double yunfei;//配送费

        /**
         * Refers to squareId, which is declared after getCloudShopType near the end of the class.
         */
        public Integer getSquareId() {
            return squareId;
        }

        public void setSquareId(Integer squareId) {
            this.squareId = squareId;
        }

        private String createUser;
        private String county;
        private String address;
        private Integer cloudShopType;
        private String geocode; //地理位置编码
        private String tenpay;
        private String alipay;
        private Integer isGroupShop;//是否集团门店(1是，0否)
        private String tenpayopenId;
        private Integer autoApply;
        private Integer isSeriesSale;
        private String alipayRealName;
        private Integer isBill;
        private Integer isWork;
        private Integer isAppointment;//是否通过 用户在线预约审核 0 未审核 1 审核通过
        private Integer isOpen; //是否打烊(1是，0否)
        private Double startFree; //起始费用
        private Integer isLike;
        private Integer orderNo;
        /**
         * Declared with a wildcard element type, so its elements can only be read as Object.
         * equals and hashCode rely on whatever element objects the list holds.
         */
        private List<?> shopImages;

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        /**
         * This returns 0 while createTime is null. equals, hashCode and toString all go through
         * this call.
         */
        public long getCreateTime() {
            return createTime == null ? 0 : createTime;
        }

        /**
         * Takes a primitive long, so this setter can store a number but never null, and
         * getCreateTime then returns that number unchanged.
         */
        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getTenpayopenId() {
            return tenpayopenId;
        }

        public void setTenpayopenId(String tenpayopenId) {
            this.tenpayopenId = tenpayopenId;
        }

        /**
         * Follows the same null-to-0 rule as the other int getters. setAutoApply takes an int, so
         * once it has been called the field is never null again.
         */
        public int getAutoApply() {
            return autoApply == null ? 0 : autoApply;
        }

        public void setAutoApply(int autoApply) {
            this.autoApply = autoApply;
        }
        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getAffiche() {
            return affiche;
        }

        public void setAffiche(String affiche) {
            this.affiche = affiche;
        }

        /**
         * The null check comes before unboxing, so a record with no value for this field reads 0
         * instead of throwing.
         */
        public int getIsPeiSong() {
            return isPeiSong == null ? 0 : isPeiSong;
        }

        public void setIsPeiSong(int isPeiSong) {
            this.isPeiSong = isPeiSong;
        }

        /**
         * This returns 0 while lng is null. equals compares it with Double.compare and hashCode
         * hashes its bits. getLat follows the same rule.
         */
        public double getLng() {
            return lng == null ? 0 : lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public int getAreaPoint() {
            return areaPoint == null ? 0 : areaPoint;
        }

        public void setAreaPoint(int areaPoint) {
            this.areaPoint = areaPoint;
        }

        public int getAutoClose() {
            return autoClose == null ? 0 : autoClose;
        }

        public void setAutoClose(int autoClose) {
            this.autoClose = autoClose;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        /**
         * Returns the boxed id, null included, and hashCode adds 43 for a null id.
         */
        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public String getAlipayRealName() {
            return alipayRealName;
        }

        public void setAlipayRealName(String alipayRealName) {
            this.alipayRealName = alipayRealName;
        }

        public int getIsDaoDian() {
            return isDaoDian == null ? 0 : isDaoDian;
        }

        public void setIsDaoDian(int isDaoDian) {
            this.isDaoDian = isDaoDian;
        }

        /**
         * Returns the Integer as it is, null included, unlike isDaoDian just above.
         */
        public Integer getIsNewOpen() {
            return isNewOpen;
        }

        public void setIsNewOpen(Integer isNewOpen) {
            this.isNewOpen = isNewOpen;
        }

        public String getTenpay() {
            return tenpay;
        }

        public void setTenpay(String tenpay) {
            this.tenpay = tenpay;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        /**
         * Same rule as getLng: a null lat becomes 0.0.
         */
        public double getLat() {
            return lat == null ? 0 : lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public String getOwnName() {
            return ownName;
        }

        public void setOwnName(String ownName) {
            this.ownName = ownName;
        }

        /**
         * Returns the stored Long, null included. For a non-null value, hashCode adds
         * Long.hashCode, which folds the upper 32 bits into the lower ones exactly as hashLong
         * does for createTime, so an updateTime of 5 and a createTime of 5 add the same amount.
         */
        public Long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Long updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * The field is an Integer and the setter takes an int. This getter turns a null field into
         * 0.
         */
        public int getCloseDate() {
            return closeDate == null ? 0 : closeDate;
        }

        public void setCloseDate(int closeDate) {
            this.closeDate = closeDate;
        }

        public int getIsBill() {
            return isBill == null ? 0 : isBill;
        }

        public void setIsBill(int isBill) {
            this.isBill = isBill;
        }

        public String getOwnUsername() {
            return ownUsername;
        }

        public void setOwnUsername(String ownUsername) {
            this.ownUsername = ownUsername;
        }

        public int getIsWork() {
            return isWork == null ? 0 : isWork;
        }

        public void setIsWork(int isWork) {
            this.isWork = isWork;
        }

        public int getOrderCounts() {
            return orderCounts == null ? 0 : orderCounts;
        }

        public void setOrderCounts(int orderCounts) {
            this.orderCounts = orderCounts;
        }

        public int getIsAppointment() {
            return isAppointment == null ? 0 : isAppointment;
        }

        public void setIsAppointment(int isAppointment) {
            this.isAppointment = isAppointment;
        }

        public int getIsOpen() {
            return isOpen == null ? 0 : isOpen;
        }

        public void setIsOpen(int isOpen) {
            this.isOpen = isOpen;
        }

        /**
         * The literal 0 is widened to 0.0 because the other branch is a Double. The result is a
         * primitive double, so a null field comes back as 0.0.
         */
        public double getStartFree() {
            return startFree == null ? 0 : startFree;
        }

        public void setStartFree(double startFree) {
            this.startFree = startFree;
        }

        /**
         * Same null-to-0.0 rule as getStartFree. equals compares the value with Double.compare, so
         * -0.0 and 0.0 count as different.
         */
        public double getYunfei() {
            return yunfei == null ? 0 : yunfei;
        }

        public void setYunfei(double yunfei) {
            this.yunfei = yunfei;
        }

        public String getGeocode() {
            return geocode;
        }

        public void setGeocode(String geocode) {
            this.geocode = geocode;
        }

        public String getCreateUser() {
            return createUser;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        /**
         * A boxed counter read as int. It is unrelated to GoodsInfoBean.orderNoX, which belongs to
         * a different class.
         */
        public int getOrderNo() {
            return orderNo == null ? 0 : orderNo;
        }

        public void setOrderNo(int orderNo) {
            this.orderNo = orderNo;
        }

        public String getAppointmentTime() {
            return appointmentTime;
        }

        public void setAppointmentTime(String appointmentTime) {
            this.appointmentTime = appointmentTime;
        }

        public String getAlipay() {
            return alipay;
        }

        public void setAlipay(String alipay) {
            this.alipay = alipay;
        }

        public String getCounty() {
            return county;
        }

        public void setCounty(String county) {
            this.county = county;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getIsLike() {
            return isLike == null ? 0 : isLike;
        }

        public void setIsLike(int isLike) {
            this.isLike = isLike;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public int getIsSeriesSale() {
            return isSeriesSale == null ? 0 : isSeriesSale;
        }

        public void setIsSeriesSale(int isSeriesSale) {
            this.isSeriesSale = isSeriesSale;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getUpdateUser() {
            return updateUser;
        }

        public void setUpdateUser(String updateUser) {
            this.updateUser = updateUser;
        }

        /**
         * Turns null into 0 before unboxing. equals compares the result with ==, so a null field
         * and 0 match.
         */
        public int getDelFlag() {
            return delFlag == null ? 0 : delFlag;
        }

        public void setDelFlag(int delFlag) {
            this.delFlag = delFlag;
        }

        public String getDescs() {
            return descs;
        }

        public void setDescs(String descs) {
            this.descs = descs;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it change this bean.
         */
        public List<?> getShopImages() {
            return shopImages;
        }

        public void setShopImages(List<?> shopImages) {
            this.shopImages = shopImages;
        }

        public Integer getStar() {
            return star;
        }

        public void setStar(Integer star) {
            this.star = star;
        }

        public Double getScore() {
            return score;
        }

        public void setScore(Double score) {
            this.score = score;
        }

        /**
         * A boxed field read as int. setMonthOrderCount boxes its argument, so after any call the
         * getter returns exactly that count.
         */
        public int getMonthOrderCount() {
            return monthOrderCount == null ? 0 : monthOrderCount;
        }

        public void setMonthOrderCount(int monthOrderCount) {
            this.monthOrderCount = monthOrderCount;
        }

        public Integer getIsGroupShop() {
            return isGroupShop;
        }

        public void setIsGroupShop(Integer isGroupShop) {
            this.isGroupShop = isGroupShop;
        }

        /**
         * A plain boxed getter that returns null when no value is set. Its setter is far above.
         */
        public Integer getCloudShopType() {
            return cloudShopType;
        }

        /**
         * squareId is declared last. equals and hashCode each keep their own field order, which
         * does not follow the declaration order.
         */
        private Integer squareId; //广场ID

        /**
         * Plays the same role as canEqual in the outer class. A subclass that overrides it to
         * accept only its own type makes equals false in both directions against a plain DataBean.
         */
        protected boolean canEqual(Object o) {
            return o instanceof DataBean;
        }

        /**
         * This covers every field of the class. The int, long and double getters called here read
         * a null field as 0, so autoApply, areaPoint, autoClose, isDaoDian, closeDate, isBill,
         * isWork, orderCounts, monthOrderCount, isAppointment, isOpen, orderNo, isLike, isPeiSong,
         * isSeriesSale, delFlag, createTime, lng, lat, startFree and yunfei compare as 0 while
         * null. The same rule holds for hashCode and toString.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof DataBean)) {
                return false;
            }
            DataBean other = (DataBean) o;
            if (!other.canEqual(this)) {
                return false;
            }
            // The conditions are joined with &&, so evaluation stops at the first field that
            // differs. Values read through the double getters go through Double.compare, which,
            // unlike ==, treats NaN as equal to NaN and 0.0 as unequal to -0.0, matching
            // hashCode's use of doubleToLongBits.
            return isDiscountAll() == other.isDiscountAll()
                    && Objects.equals(getRegion(), other.getRegion())
                    && getCreateTime() == other.getCreateTime()
                    && Objects.equals(getShopId(), other.getShopId())
                    && Objects.equals(getTenpayopenId(), other.getTenpayopenId())
                    && getAutoApply() == other.getAutoApply()
                    && Objects.equals(getIsGroupShop(), other.getIsGroupShop())
                    && Objects.equals(getImageUrl(), other.getImageUrl())
                    && Objects.equals(getAffiche(), other.getAffiche())
                    && Objects.equals(getScore(), other.getScore())
                    && Objects.equals(getStar(), other.getStar())
                    && Double.compare(getLng(), other.getLng()) == 0
                    && getAreaPoint() == other.getAreaPoint()
                    && getAutoClose() == other.getAutoClose()
                    && Objects.equals(getCity(), other.getCity())
                    && Objects.equals(getId(), other.getId())
                    && Objects.equals(getAlipayRealName(), other.getAlipayRealName())
                    && getIsDaoDian() == other.getIsDaoDian()
                    && Objects.equals(getIsNewOpen(), other.getIsNewOpen())
                    && Objects.equals(getIsOftenBrowse(), other.getIsOftenBrowse())
                    && Objects.equals(getShopRole(), other.getShopRole())
                    && Objects.equals(getTenpay(), other.getTenpay())
                    && Objects.equals(getProvince(), other.getProvince())
                    && Double.compare(getLat(), other.getLat()) == 0
                    && Objects.equals(getPacketPrice(), other.getPacketPrice())
                    && Objects.equals(getOwnName(), other.getOwnName())
                    && Objects.equals(getUpdateTime(), other.getUpdateTime())
                    && getCloseDate() == other.getCloseDate()
                    && getIsBill() == other.getIsBill()
                    && Objects.equals(getOwnUsername(), other.getOwnUsername())
                    && getIsWork() == other.getIsWork()
                    && getOrderCounts() == other.getOrderCounts()
                    && getMonthOrderCount() == other.getMonthOrderCount()
                    && getIsAppointment() == other.getIsAppointment()
                    && getIsOpen() == other.getIsOpen()
                    && Double.compare(getStartFree(), other.getStartFree()) == 0
                    && Objects.equals(getGeocode(), other.getGeocode())
                    && Objects.equals(getCreateUser(), other.getCreateUser())
                    && getOrderNo() == other.getOrderNo()
                    && Objects.equals(getAppointmentTime(), other.getAppointmentTime())
                    && Objects.equals(getAlipay(), other.getAlipay())
                    && Objects.equals(getCounty(), other.getCounty())
                    && Objects.equals(getAddress(), other.getAddress())
                    && getIsLike() == other.getIsLike()
                    && getIsPeiSong() == other.getIsPeiSong()
                    && Objects.equals(getShopName(), other.getShopName())
                    && Objects.equals(getShopNameLang(), other.getShopNameLang())
                    && getIsSeriesSale() == other.getIsSeriesSale()
                    && Double.compare(getYunfei(), other.getYunfei()) == 0
                    && Objects.equals(getWorktime(), other.getWorktime())
                    && Objects.equals(getTelephone(), other.getTelephone())
                    && Objects.equals(getUpdateUser(), other.getUpdateUser())
                    && getDelFlag() == other.getDelFlag()
                    && Objects.equals(getDescs(), other.getDescs())
                    && Objects.equals(getFoodSafeLevel(), other.getFoodSafeLevel())
                    && Objects.equals(getShopImages(), other.getShopImages())
                    && Objects.equals(getLength(), other.getLength())
                    && Objects.equals(getGameList(), other.getGameList())
                    && Objects.equals(getIsSelfPost(), other.getIsSelfPost())
                    && Objects.equals(getDistancePrice(), other.getDistancePrice())
                    && Objects.equals(getFixedCost(), other.getFixedCost())
                    && Objects.equals(getWithinDistance(), other.getWithinDistance())
                    && Objects.equals(getOneKmCost(), other.getOneKmCost())
                    && Objects.equals(getFreeYunFeiShop(), other.getFreeYunFeiShop())
                    && Objects.equals(getFreeYunFeiMoney(), other.getFreeYunFeiMoney())
                    && Objects.equals(getFreeYunFei(), other.getFreeYunFei())
                    && Objects.equals(getShopTag(), other.getShopTag())
                    && Objects.equals(getCloudShopType(), other.getCloudShopType())
                    && Objects.equals(getSquareId(), other.getSquareId());
        }

        @Override
        public int hashCode() {
            final int prime = 59;
            int result = 1;
            // The boolean adds a fixed constant instead of 0 or 1: 79 for true, 97 for false.
            // Starting from 1, a true flag gives 1*59+79 = 138 and a false one gives 1*59+97 =
            // 156.
            result = result * prime + (isDiscountAll() ? 79 : 97);
            result = result * prime + nullSafeHash(getRegion());
            // createTime enters as a long (0 while null). Any value that fits in 31 bits hashes to
            // itself, so 5 contributes 5.
            result = result * prime + hashLong(getCreateTime());
            result = result * prime + nullSafeHash(getShopId());
            result = result * prime + nullSafeHash(getTenpayopenId());
            // Values from the int getters are added as they are, so an autoApply of 3 adds 3, and
            // a null autoApply adds 0, the same as an explicit 0.
            result = result * prime + getAutoApply();
            result = result * prime + nullSafeHash(getIsGroupShop());
            result = result * prime + nullSafeHash(getImageUrl());
            result = result * prime + nullSafeHash(getAffiche());
            // Boxed values such as score use their own hashCode, or 43 when null. A Double's
            // hashCode is also taken from its bit pattern, so NaN and -0.0 behave here as they do
            // under Double.equals.
            result = result * prime + nullSafeHash(getScore());
            result = result * prime + nullSafeHash(getStar());
            // lng is turned into its 64-bit IEEE 754 pattern and then folded by hashLong. 0.0 has
            // an all-zero pattern and adds 0. 1.0 has the pattern 0x3FF0000000000000, which folds
            // to 0x3FF00000, or 1072693248. -0.0 has only the sign bit set, which folds to
            // -2147483648.
            result = result * prime + hashLong(Double.doubleToLongBits(getLng()));
            result = result * prime + getAreaPoint();
            result = result * prime + getAutoClose();
            result = result * prime + nullSafeHash(getCity());
            result = result * prime + nullSafeHash(getId());
            result = result * prime + nullSafeHash(getAlipayRealName());
            result = result * prime + getIsDaoDian();
            result = result * prime + nullSafeHash(getIsNewOpen());
            result = result * prime + nullSafeHash(getIsOftenBrowse());
            result = result * prime + nullSafeHash(getShopRole());
            result = result * prime + nullSafeHash(getTenpay());
            result = result * prime + nullSafeHash(getProvince());
            result = result * prime + hashLong(Double.doubleToLongBits(getLat()));
            result = result * prime + nullSafeHash(getPacketPrice());
            result = result * prime + nullSafeHash(getOwnName());
            result = result * prime + nullSafeHash(getUpdateTime());
            result = result * prime + getCloseDate();
            result = result * prime + getIsBill();
            result = result * prime + nullSafeHash(getOwnUsername());
            result = result * prime + getIsWork();
            result = result * prime + getOrderCounts();
            result = result * prime + getMonthOrderCount();
            result = result * prime + getIsAppointment();
            result = result * prime + getIsOpen();
            result = result * prime + hashLong(Double.doubleToLongBits(getStartFree()));
            result = result * prime + nullSafeHash(getGeocode());
            result = result * prime + nullSafeHash(getCreateUser());
            result = result * prime + getOrderNo();
            result = result * prime + nullSafeHash(getAppointmentTime());
            result = result * prime + nullSafeHash(getAlipay());
            result = result * prime + nullSafeHash(getCounty());
            result = result * prime + nullSafeHash(getAddress());
            result = result * prime + getIsLike();
            result = result * prime + getIsPeiSong();
            result = result * prime + nullSafeHash(getShopName());
            result = result * prime + nullSafeHash(getShopNameLang());
            result = result * prime + getIsSeriesSale();
            result = result * prime + hashLong(Double.doubleToLongBits(getYunfei()));
            result = result * prime + nullSafeHash(getWorktime());
            result = result * prime + nullSafeHash(getTelephone());
            result = result * prime + nullSafeHash(getUpdateUser());
            result = result * prime + getDelFlag();
            result = result * prime + nullSafeHash(getDescs());
            result = result * prime + nullSafeHash(getFoodSafeLevel());
            result = result * prime + nullSafeHash(getShopImages());
            result = result * prime + nullSafeHash(getLength());
            // List.hashCode mixes in each element's hashCode. GameListBean keeps Object's
            // identity-based hashCode, so this term depends on which GameListBean objects the list
            // holds, not on what they contain.
            result = result * prime + nullSafeHash(getGameList());
            result = result * prime + nullSafeHash(getIsSelfPost());
            result = result * prime + nullSafeHash(getDistancePrice());
            result = result * prime + nullSafeHash(getFixedCost());
            result = result * prime + nullSafeHash(getWithinDistance());
            result = result * prime + nullSafeHash(getOneKmCost());
            result = result * prime + nullSafeHash(getFreeYunFeiShop());
            result = result * prime + nullSafeHash(getFreeYunFeiMoney());
            result = result * prime + nullSafeHash(getFreeYunFei());
            result = result * prime + nullSafeHash(getShopTag());
            result = result * prime + nullSafeHash(getCloudShopType());
            result = result * prime + nullSafeHash(getSquareId());
            // The result can be any int, negative included. DataBeans that are equal produce equal
            // values because equals and hashCode read the same getters.
            return result;
        }

        /**
         * Lists print through List.toString. gameList entries therefore appear as Object.toString
         * output, a class name and a hash, because GameListBean has no toString of its own.
         */
        @Override
        public String toString() {
            // This calls the same getters as equals, so a null int, long or double field prints
            // as 0.
            return "HomeRecommendShopBean.DataBean(isDiscountAll=" + isDiscountAll() + ", region=" + getRegion()
                    + ", createTime=" + getCreateTime() + ", shopId=" + getShopId() + ", tenpayopenId="
                    + getTenpayopenId() + ", autoApply=" + getAutoApply() + ", isGroupShop=" + getIsGroupShop()
                    + ", imageUrl=" + getImageUrl() + ", affiche=" + getAffiche() + ", score=" + getScore()
                    + ", star=" + getStar() + ", lng=" + getLng() + ", areaPoint=" + getAreaPoint()
                    + ", autoClose=" + getAutoClose() + ", city=" + getCity() + ", id=" + getId()
                    + ", alipayRealName=" + getAlipayRealName() + ", isDaoDian=" + getIsDaoDian()
                    + ", isNewOpen=" + getIsNewOpen() + ", isOftenBrowse=" + getIsOftenBrowse()
                    + ", shopRole=" + getShopRole() + ", tenpay=" + getTenpay() + ", province=" + getProvince()
                    + ", lat=" + getLat() + ", packetPrice=" + getPacketPrice() + ", ownName=" + getOwnName()
                    + ", updateTime=" + getUpdateTime() + ", closeDate=" + getCloseDate() + ", isBill="
                    + getIsBill() + ", ownUsername=" + getOwnUsername() + ", isWork=" + getIsWork()
                    + ", orderCounts=" + getOrderCounts() + ", monthOrderCount=" + getMonthOrderCount()
                    + ", isAppointment=" + getIsAppointment() + ", isOpen=" + getIsOpen() + ", startFree="
                    + getStartFree() + ", geocode=" + getGeocode() + ", createUser=" + getCreateUser()
                    + ", orderNo=" + getOrderNo() + ", appointmentTime=" + getAppointmentTime() + ", alipay="
                    + getAlipay() + ", county=" + getCounty() + ", address=" + getAddress() + ", isLike="
                    + getIsLike() + ", isPeiSong=" + getIsPeiSong() + ", shopName=" + getShopName()
                    + ", shopNameLang=" + getShopNameLang() + ", isSeriesSale=" + getIsSeriesSale()
                    + ", yunfei=" + getYunfei() + ", worktime=" + getWorktime() + ", telephone="
                    + getTelephone() + ", updateUser=" + getUpdateUser() + ", delFlag=" + getDelFlag()
                    + ", descs=" + getDescs() + ", foodSafeLevel=" + getFoodSafeLevel() + ", shopImages="
                    + getShopImages() + ", length=" + getLength() + ", gameList=" + getGameList()
                    + ", isSelfPost=" + getIsSelfPost() + ", distancePrice=" + getDistancePrice()
                    + ", fixedCost=" + getFixedCost() + ", withinDistance=" + getWithinDistance()
                    + ", oneKmCost=" + getOneKmCost() + ", freeYunFeiShop=" + getFreeYunFeiShop()
                    + ", freeYunFeiMoney=" + getFreeYunFeiMoney() + ", freeYunFei=" + getFreeYunFei()
                    + ", shopTag=" + getShopTag() + ", cloudShopType=" + getCloudShopType() + ", squareId="
                    + getSquareId() + ")";
        }

        /**
         * An entry of DataBean.gameList. It only stores values and has no equals, hashCode or
         * toString, so comparing, hashing and printing it use Object's identity-based versions.
         * gameType and bossType are primitive ints and read 0 until set, while the time and id
         * fields are Longs that can be null.
         */
        public static class GameListBean {

            private String descs;
            private String name;
            private Long startTime;
            private Long endTime;
            private Long id;
            private Long shopId;

            private int gameType;

            public int getGameType() {
                return gameType;
            }

            public void setGameType(int gameType) {
                this.gameType = gameType;
            }

            /**
             * Stored and returned as the same reference. Each RuleListBean in it can link to one
             * GoodsInfoBean.
             */
            private List<RuleListBean> ruleList;

            /**
             * canEnjoyTimes is a Long declared below. It is returned boxed, so the result can be
             * null.
             */
            public Long getCanEnjoyTimes() {
                return canEnjoyTimes;
            }

            public void setCanEnjoyTimes(Long canEnjoyTimes) {
                this.canEnjoyTimes = canEnjoyTimes;
            }

            /**
             * 是否享受次奖次规则
             */
            private Long canEnjoyTimes;

            /**
             * 促销类型 （15-拆扭蛋 14-老板推荐款 13-老板娘红包）
             */
            private int bossType;

            /**
             * note and shopUsername are declared after their getters, which is legal because
             * fields are visible throughout the class body.
             */
            public String getNote() {
                return note;
            }

            public void setNote(String note) {
                this.note = note;
            }

            /**
             * 促销简介
             */
            private String note;

            /**
             * 跳转引用
             */
            private String shopUsername;

            public String getShopUsername() {
                return shopUsername;
            }

            public void setShopUsername(String shopUsername) {
                this.shopUsername = shopUsername;
            }

            /**
             * bossType is a primitive int, so a GameListBean whose value was never set reports 0
             * here, never null.
             */
            public int getBossType() {
                return bossType;
            }

            public void setBossType(int bossType) {
                this.bossType = bossType;
            }

            public String getDescs() {
                return descs;
            }

            public void setDescs(String descs) {
                this.descs = descs;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * startTime and endTime are independent Longs. Nothing in this class checks that
             * either is set or that one comes before the other.
             */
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

            public Long getId() {
                return id;
            }

            public void setId(Long id) {
                this.id = id;
            }

            public Long getShopId() {
                return shopId;
            }

            public void setShopId(Long shopId) {
                this.shopId = shopId;
            }

            public List<RuleListBean> getRuleList() {
                return ruleList;
            }

            public void setRuleList(List<RuleListBean> ruleList) {
                this.ruleList = ruleList;
            }

            /**
             * An entry of GameListBean.ruleList. Like its parent it has no equals or hashCode, and
             * it links to at most one GoodsInfoBean through goodsInfo.
             */
            public static class RuleListBean {

                private String descs;
                private Long award;
                private Long goodsId;
                private String name;
                private Long pId;
                private Long id;
                /**
                 * rang is a primitive double, so it reads 0.0 until set and can never be null,
                 * unlike award and goodsId.
                 */
                private double rang;
                private GoodsInfoBean goodsInfo;

                public String getNote() {
                    return note;
                }

                public void setNote(String note) {
                    this.note = note;
                }

                /**
                 * note is declared between methods; where it sits has no effect on behaviour.
                 */
                private String note;
                public String getDescs() {
                    return descs;
                }

                public void setDescs(String descs) {
                    this.descs = descs;
                }

                public Long getAward() {
                    return award;
                }

                public void setAward(Long award) {
                    this.award = award;
                }

                public Long getGoodsId() {
                    return goodsId;
                }

                public void setGoodsId(Long goodsId) {
                    this.goodsId = goodsId;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                /**
                 * These accessors keep the field name pId as written, after get and set.
                 */
                public Long getpId() {
                    return pId;
                }

                public void setpId(Long pId) {
                    this.pId = pId;
                }

                public Long getId() {
                    return id;
                }

                public void setId(Long id) {
                    this.id = id;
                }

                public double getRang() {
                    return rang;
                }

                public void setRang(double rang) {
                    this.rang = rang;
                }

                /**
                 * Returns null when no goods info has been set, so a call chained onto the result
                 * needs a null check first.
                 */
                public GoodsInfoBean getGoodsInfo() {
                    return goodsInfo;
                }

                public void setGoodsInfo(GoodsInfoBean goodsInfo) {
                    this.goodsInfo = goodsInfo;
                }

                public static class GoodsInfoBean {

                    private Long upc;
                    private int isNew;
                    private int isGameGoods;
                    private String name;
                    private int sellCount;
                    private int isBigSell;
                    private int categoryId;
                    private Long baseCategoryId;
                    private int isHot;
                    /**
                     * Gson reads and writes this field under the key isRecommend, while
                     * getIsRecommendX and setIsRecommendX follow the Java name.
                     */
                    @SerializedName("isRecommend")
                    private  int isRecommendX;
                    @SerializedName("orderNo")
                    private  int orderNoX;
                    @SerializedName("imageUrl")
                    private String  imageUrlX;
                    /**
                     * The field stored under the key id is a primitive int and reads 0 when unset.
                     * upc and baseCategoryId, by contrast, are Longs that can be null.
                     */
                    @SerializedName("id")
                    private int idX;
                    /**
                     * Both lists use a wildcard element type, so their elements can only be read
                     * as Object.
                     */
                    private List<?> goodsImagesList;
                    private List<?> goodsSpecsList;
                    /**
                     * Stored under the key descs. The descs fields of RuleListBean and
                     * GameListBean belong to other classes, so they do not clash with this one.
                     */
                    @SerializedName("descs")
                    private String descsX;
                    private int offSellDate;
                    private int  isMultiSpecs;
                    private int  isUserVisible;
                    private String offSellReason;
                    /**
                     * price and originalPrice are primitive doubles that read 0.0 until set;
                     * nothing here relates one to the other.
                     */
                    private double price;
                    private String note;
                    private String imageUrlB;
                    private double originalPrice;
                    private int stock;
                    private int isSelling;

                    public int getIsRecommendX() {
                        return isRecommendX;
                    }

                    public void setIsRecommendX(int isRecommendX) {
                        this.isRecommendX = isRecommendX;
                    }

                    public String getNote() {
                        return note;
                    }

                    public void setNote(String note) {
                        this.note = note;
                    }

                    public double getOriginalPrice() {
                        return originalPrice;
                    }

                    public void setOriginalPrice(double originalPrice) {
                        this.originalPrice = originalPrice;
                    }

                    public String getImageUrlB() {
                        return imageUrlB;
                    }

                    public void setImageUrlB(String imageUrlB) {
                        this.imageUrlB = imageUrlB;
                    }

                    public Long getBaseCategoryId() {
                        return baseCategoryId;
                    }

                    public void setBaseCategoryId(Long baseCategoryId) {
                        this.baseCategoryId = baseCategoryId;
                    }

                    public int getOffSellDate() {
                        return offSellDate;
                    }

                    public void setOffSellDate(int offSellDate) {
                        this.offSellDate = offSellDate;
                    }

                    public int getIsMultiSpecs() {
                        return isMultiSpecs;
                    }

                    public void setIsMultiSpecs(int isMultiSpecs) {
                        this.isMultiSpecs = isMultiSpecs;
                    }

                    public int getIsUserVisible() {
                        return isUserVisible;
                    }

                    public void setIsUserVisible(int isUserVisible) {
                        this.isUserVisible = isUserVisible;
                    }

                    public String getOffSellReason() {
                        return offSellReason;
                    }

                    public void setOffSellReason(String offSellReason) {
                        this.offSellReason = offSellReason;
                    }

                    public double getPrice() {
                        return price;
                    }

                    public void setPrice(double price) {
                        this.price = price;
                    }


                    /**
                     * imageUrlX carries the JSON key imageUrl, while imageUrlB has no annotation
                     * and keeps its own name.
                     */
                    public String getImageUrlX() {
                        return imageUrlX;
                    }

                    public void setImageUrlX(String imageUrlX) {
                        this.imageUrlX = imageUrlX;
                    }

                    /**
                     * Returns the int read from or written to the JSON key id.
                     */
                    public int getIdX() {
                        return idX;
                    }

                    public void setIdX(int idX) {
                        this.idX = idX;
                    }

                    public int getStock() {
                        return stock;
                    }

                    public void setStock(int stock) {
                        this.stock = stock;
                    }

                    public int getIsSelling() {
                        return isSelling;
                    }

                    public void setIsSelling(int isSelling) {
                        this.isSelling = isSelling;
                    }

                    /**
                     * Returns the value held under the JSON key orderNo, which is 0 until set.
                     */
                    public int getOrderNoX() {
                        return orderNoX;
                    }

                    public void setOrderNoX(int orderNoX) {
                        this.orderNoX = orderNoX;
                    }

                    public Long getUpc() {
                        return upc;
                    }

                    public void setUpc(Long upc) {
                        this.upc = upc;
                    }

                    public int getIsNew() {
                        return isNew;
                    }

                    public void setIsNew(int isNew) {
                        this.isNew = isNew;
                    }

                    public int getIsGameGoods() {
                        return isGameGoods;
                    }

                    public void setIsGameGoods(int isGameGoods) {
                        this.isGameGoods = isGameGoods;
                    }

                    public String getDescsX() {
                        return descsX;
                    }

                    public void setDescsX(String descsX) {
                        this.descsX = descsX;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public int getSellCount() {
                        return sellCount;
                    }

                    public void setSellCount(int sellCount) {
                        this.sellCount = sellCount;
                    }

                    public int getIsBigSell() {
                        return isBigSell;
                    }

                    public void setIsBigSell(int isBigSell) {
                        this.isBigSell = isBigSell;
                    }

                    public int getCategoryId() {
                        return categoryId;
                    }

                    public void setCategoryId(int categoryId) {
                        this.categoryId = categoryId;
                    }

                    public int getIsHot() {
                        return isHot;
                    }

                    public void setIsHot(int isHot) {
                        this.isHot = isHot;
                    }

                    public List<?> getGoodsImagesList() {
                        return goodsImagesList;
                    }

                    public void setGoodsImagesList(List<?> goodsImagesList) {
                        this.goodsImagesList = goodsImagesList;
                    }

                    public List<?> getGoodsSpecsList() {
                        return goodsSpecsList;
                    }

                    public void setGoodsSpecsList(List<?> goodsSpecsList) {
                        this.goodsSpecsList = goodsSpecsList;
                    }
                }
            }

        }
    }
}
