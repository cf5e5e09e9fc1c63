/*
 * Gson reads status and the two host strings. A string the answer leaves out is null, and status
 * is also null when absent because it is an Integer.
 */
package com.eltalin.baidushenghuo.bean;

/**
 * Answer of the other-hosts call: {status, info:{jifenUrl, fenXiaoUrl}}.
 */
public class SysUrlBean {
    private Integer status;
    private InfoBean info;

    public Integer getStatus() {
        return status;
    }

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        private String jifenUrl;
        private String fenXiaoUrl;

        public String getJifenUrl() {
            return jifenUrl;
        }

        public String getFenXiaoUrl() {
            return fenXiaoUrl;
        }
    }
}
