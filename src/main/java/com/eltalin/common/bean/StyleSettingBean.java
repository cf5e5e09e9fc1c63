/*
 * Mirrors the JSON answer field by field. It has only getters and no setters, so the fields are
 * filled by reflective deserialisation.
 */
package com.eltalin.common.bean;

import java.util.List;

/**
 * Answer of the style settings: {status, data:[{styleType, styleId, styleValueId}]}: for each
 * page (styleType) and place on it (styleId), the style the platform chose (styleValueId).
 */
public class StyleSettingBean {
    private int status;
    /**
     * Stays null when the answer carries no data array, and getData() then returns null.
     */
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One setting; each int field reads 0 when its key is absent.
     */
    public static class DataBean {
        private int styleType;
        private int styleId;
        private int styleValueId;

        public int getStyleType() {
            return styleType;
        }

        public int getStyleId() {
            return styleId;
        }

        public int getStyleValueId() {
            return styleValueId;
        }
    }
}
