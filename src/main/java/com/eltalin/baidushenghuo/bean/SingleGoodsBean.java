/*
 * Holds one goods as Gson reads it: status and error describe the call, and InfoBean carries
 * price, stock, images, text and two choice lists. goodsSpecsList gives specs that each have their
 * own price, and goodsAttrVOList gives attributes whose values carry a selection flag. InfoBean,
 * the spec class, the attribute class and SpecValues are all Serializable, so a goods with the
 * user's marks set can be passed on whole. setSelect on a spec or a value writes that mark into
 * the same objects.
 */
package com.eltalin.baidushenghuo.bean;

import com.eltalin.baidushenghuo.bean.guigeBean.ZYGoodsAttrVOListData;

import java.io.Serializable;
import java.util.List;

/**
 * One goods and its details.
 */
public class SingleGoodsBean {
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

    public static class InfoBean implements Serializable {
        private Long id;
        private String name;
        private Double price;
        private Double originalPrice;
        private Integer checkStock;//1 时限制库存
        private Integer stock;
        private Integer sellCount;
        private Integer goodsType;//团购 0 套餐 1 代金券
        private String imageUrl;
        /**
         * A list beside the single imageUrl. Either one is null when its key is absent.
         */
        private List<String> images;
        private String descs;
        private String tips;
        /**
         * Kept as the answer's String, unlike the Long endTime in RedEnvelopesBean.
         */
        private String endTime;

        public Long getId() {
            return id;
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

        public Integer getCheckStock() {
            return checkStock;
        }

        public Integer getStock() {
            return stock;
        }

        public Integer getSellCount() {
            return sellCount;
        }

        public Integer getGoodsType() {
            return goodsType;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public List<String> getImages() {
            return images;
        }

        public String getDescs() {
            return descs;
        }

        public String getTips() {
            return tips;
        }

        public String getEndTime() {
            return endTime;
        }

        /**
         * Both lists are null, not empty, when the goods has no such key, so loops over them need
         * a null check.
         */
        private List<GoodsSpecsListBean> goodsSpecsList;
        private List<ZYGoodsAttrVOListData> goodsAttrVOList;

        public List<GoodsSpecsListBean> getGoodsSpecsList() {
            return goodsSpecsList;
        }

        public List<ZYGoodsAttrVOListData> getGoodsAttrVOList() {
            return goodsAttrVOList;
        }

        /** One spec of a goods (e.g. "large") with its own price; select marks the chosen one. */
        public static class GoodsSpecsListBean implements Serializable {
            private Long id;
            private String name;
            private Double price;
            /**
             * A primitive, so it reads as false unless the answer carries true or a caller sets
             * it. It is kept when the spec is serialized.
             */
            private boolean select;

            public Long getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public Double getPrice() {
                return price;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
