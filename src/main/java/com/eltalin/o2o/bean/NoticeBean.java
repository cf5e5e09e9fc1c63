/*
 * Holds the platform's notices, each with a title, content and creation time kept as text. status
 * is a primitive int, so a missing value reads as 0.
 */
package com.eltalin.o2o.bean;

import java.util.List;

/**
 * Answer of NOTICE_LIST: the platform's notices.
 */
public class NoticeBean {
    private int status;
    private String error;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getError() {
        return error;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String content;
        private String createTime;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
