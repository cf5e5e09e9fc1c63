/*
 * Holds the shops a search finds. Each entry has the shop's own data, its promotions in gameList,
 * and in goodsInfoVOList the goods of that shop that matched. Boxed fields are null when the
 * answer leaves them out. The primitive isWork, lat and lng fall back to 0 instead, so a shop
 * without coordinates reads as 0, 0, not as missing.
 */
package com.eltalin.o2o.bean;

import java.util.List;

/**
 * Shops found by a search, each with its promotions and the goods that matched.
 */
public class NewSearchShopData {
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

    /**
     * One shop in the results; id is its shop id.
     */
    public static class DataBean {
        private Long id;
        /**
         * Shop kind and square, repeated in each matched goods' own ShopInfoBean, so a goods can
         * be opened without its shop entry.
         */
        private Integer cloudShopType;
        private Integer squareId;
        private List<GameListBean> gameList;
        private List<GoodsInfoVOListBean> goodsInfoVOList;
        private String imageUrl;
        /**
         * A primitive int: a missing value reads as 0.
         */
        private int isWork;
        private Integer star;
        /**
         * Language-specific name next to shopName; a caller chooses which one to show.
         */
        private String shopNameLang;
        private String shopName;
        private Integer monthOrderCount;
        /**
         * A missing value is null, so check before unboxing.
         */
        private Double startFree;
        /**
         * A missing position gives 0, 0, which is a real point; code that computes a distance gets
         * a value, not an error.
         */
        private double lat;
        private double lng;
        /**
         * Delivery pricing values, all boxed, so each may be null on its own and needs a null
         * check before any math.
         */
        private Double withinDistance;
        private Double fixedCost;
        private Double oneKmCost;
        private Double yunfei;

        public Long getId() {
            return id;
        }

        public Integer getCloudShopType() {
            return cloudShopType;
        }

        public Integer getSquareId() {
            return squareId;
        }

        public List<GameListBean> getGameList() {
            return gameList;
        }

        public List<GoodsInfoVOListBean> getGoodsInfoVOList() {
            return goodsInfoVOList;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public int getIsWork() {
            return isWork;
        }

        public Integer getStar() {
            return star;
        }

        public String getShopNameLang() {
            return shopNameLang;
        }

        public String getShopName() {
            return shopName;
        }

        public Integer getMonthOrderCount() {
            return monthOrderCount;
        }

        public Double getStartFree() {
            return startFree;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }

        public Double getWithinDistance() {
            return withinDistance;
        }

        public Double getFixedCost() {
            return fixedCost;
        }

        public Double getOneKmCost() {
            return oneKmCost;
        }

        public Double getYunfei() {
            return yunfei;
        }

        /**
         * One promotion of the shop, given by two int codes that default to 0 when absent.
         */
        public static class GameListBean {
            private int bossType;
            private int gameType;

            public int getBossType() {
                return bossType;
            }

            public int getGameType() {
                return gameType;
            }
        }

        /**
         * One matched goods. Its shopId and categoryId point back to where it sits in the shop.
         */
        public static class GoodsInfoVOListBean {
            private Long id;
            private Long shopId;
            private Long categoryId;
            private String imageUrl;
            private String nameLang;
            private String name;
            private Double price;
            private ShopInfoBean shopInfo;

            public Long getId() {
                return id;
            }

            public Long getShopId() {
                return shopId;
            }

            public Long getCategoryId() {
                return categoryId;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getNameLang() {
                return nameLang;
            }

            public String getName() {
                return name;
            }

            public Double getPrice() {
                return price;
            }

            public ShopInfoBean getShopInfo() {
                return shopInfo;
            }

            /**
             * Only the shop fields that the goods entry carries with it.
             */
            public static class ShopInfoBean {
                private Integer cloudShopType;
                private Integer squareId;

                public Integer getCloudShopType() {
                    return cloudShopType;
                }

                public Integer getSquareId() {
                    return squareId;
                }
            }
        }
    }
}
