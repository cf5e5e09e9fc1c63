/*
 * Builds a record through the two setters and turns it into JSON with jsonInfo; by default Gson
 * leaves out any field that is still null.
 */
package com.eltalin.o2o.data;

import com.google.gson.Gson;

/**
 * One usage record sent to the server: what happened (oper, e.g. "app_o" app opened, "app_q" app
 * left) and by which user.
 */
public class OPERATING_DATA {
    private String oper;
    private String user;

    public void setOper(String oper) {
        this.oper = oper;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String jsonInfo() {
        return new Gson().toJson(this);
    }
}
