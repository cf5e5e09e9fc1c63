/*
 * Gson reads status and a list of DataBean entries, each pairing a title with its detailContent.
 * status is a primitive int, so a missing key reads as 0, and data is null when absent.
 */
package com.eltalin.baidushenghuo.bean.min;

import java.util.List;

/**
 * Answer of the rich-text call: agreements and notes of a type, as HTML with a title.
 */
public class RichTextBean {
    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String detailContent;

        public String getTitle() {
            return title;
        }

        public String getDetailContent() {
            return detailContent;
        }
    }
}
