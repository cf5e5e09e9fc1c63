package com.eltalin.baidushenghuo.bean;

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

    public static class DataBean implements Serializable {
        private Long id;
        private String name;
        private List<GoodsListBean> goodsList;

        public Long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public static class GoodsListBean implements Serializable {
            private Long id;
            private Long categoryId;
            private Long shopId;
            private String name;
            private Double price;
            private Double originalPrice;
            private String imageUrl;
            private String imageUrlB;
            private Integer isMultiSpecs;
            private Long markId;
            private Integer number;
            private Double packetPrice;
            private Integer sellCount;

            public Long getId() {
                return id;
            }

            public Long getCategoryId() {
                return categoryId;
            }

            public Long getShopId() {
                return shopId;
            }

            public String getName() {
                return name;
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

            public Integer getSellCount() {
                return sellCount;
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
                    return minNumber.compareTo(other.minNumber);
                }
            }
        }
    }
}
