/*
 * A parsed goods-by-category answer: status, error text and a list of categories. Each category
 * extends ShopCategoryBean with its goods list. Each goods line carries its price, images, spec
 * flag, count, packet price, weight and optional price steps. The category, goods and price-step
 * types all implement Serializable, so a whole category can pass through Java serialization.
 * NumPriceBean sorts by minNumber.
 */
package com.eltalin.baidushenghuo.bean;

import com.eltalin.o2o.bean.ShopCategoryBean;

import java.io.Serializable;
import java.util.List;

/**
 * A shop's goods by category (HOME_SHOP_GOODS_LIST): each DataBean is one category with its goods.
 */
public class GoodsBean {
    private Integer status;
    private String error;
    private List<DataBean> data;

    public Integer getStatus() {
        return status;
    }

    public String getError() {
        return error;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** A category (id, name, as ShopCategoryBean) with its goods. */
    public static class DataBean extends ShopCategoryBean implements Serializable {
        private List<GoodsListBean> goodsList;

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public static class GoodsListBean implements Serializable {
            private Long id;
            private Long categoryId;
            private String name;
            private Double price;
            private String imageUrl;
            private String imageUrlB;
            private Integer isMultiSpecs;
            private Long markId;
            private Integer number;
            private Double packetPrice;
            /**
             * weight is text, so the caller has to turn it into a number before adding weights.
             */
            private String weight;
            /**
             * This is null when the goods has no price steps in the answer.
             */
            private List<NumPriceBean> numPriceList;

            public Long getId() {
                return id;
            }

            public Long getCategoryId() {
                return categoryId;
            }

            public String getName() {
                return name;
            }

            public Double getPrice() {
                return price;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getImageUrlB() {
                return imageUrlB;
            }

            public Integer getIsMultiSpecs() {
                return isMultiSpecs;
            }

            public Long getMarkId() {
                return markId;
            }

            public Integer getNumber() {
                return number;
            }

            public Double getPacketPrice() {
                return packetPrice;
            }

            /** The weight of one piece in kg (the order's weight fee). */
            public String getWeight() {
                return weight;
            }

            public List<NumPriceBean> getNumPriceList() {
                return numPriceList;
            }

            /** A price step for company users: from minNumber pieces on, scalePrice percent off. */
            public static class NumPriceBean implements Serializable, Comparable<NumPriceBean> {
                private Integer minNumber;
                private Double scalePrice;

                public Integer getMinNumber() {
                    return minNumber;
                }

                public Double getScalePrice() {
                    return scalePrice;
                }

                @Override
                public int compareTo(NumPriceBean other) {
                    // Orders steps by minNumber ascending: steps 10 and 5 sort to 5, 10, and for a
                    // count of 7 the last step not above it is the 5 step. A null minNumber on
                    // either side throws NullPointerException.
                    return minNumber.compareTo(other.minNumber);
                }
            }
        }
    }
}
