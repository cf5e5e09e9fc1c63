/*
 * Each DataBean is one setting: a code with its value in val, both Strings, plus descs and note as
 * they come. The list keeps the answer's order and nothing here indexes it by code, so a reader
 * must scan it. Any missing key reads as null.
 */
package com.eltalin.baidushenghuo.bean.start;

import java.util.List;

/**
 * Answer of the mobile settings: {status, data:[{code, val, descs, note}]}.
 */
public class MobileSettingsBean {
    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String code;
        private String val;
        private String descs;
        private String note;

        public String getCode() {
            return code;
        }

        public String getVal() {
            return val;
        }

        public String getDescs() {
            return descs;
        }

        public String getNote() {
            return note;
        }
    }
}
