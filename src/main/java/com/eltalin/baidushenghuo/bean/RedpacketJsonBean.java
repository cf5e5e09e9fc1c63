/*
 * Holds a single gameId, which callers set before the bean is written out.
 */
package com.eltalin.baidushenghuo.bean;

/**
 * A chosen red packet as the order submit sends it.
 */
public class RedpacketJsonBean {
    private String gameId;

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }
}
