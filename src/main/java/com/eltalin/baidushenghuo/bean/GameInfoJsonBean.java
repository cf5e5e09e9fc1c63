/*
 * Carries the pair of ids naming one applied promotion rule; both are boxed Longs, so an id that
 * was never set stays null.
 */
package com.eltalin.baidushenghuo.bean;

/**
 * An applied promotion (game and rule) as the order submit sends it.
 */
public class GameInfoJsonBean {
    private Long gameId;
    private Long gameRuleId;

    public Long getGameId() {
        return gameId;
    }

    public void setGameId(Long gameId) {
        this.gameId = gameId;
    }

    public Long getGameRuleId() {
        return gameRuleId;
    }

    public void setGameRuleId(Long gameRuleId) {
        this.gameRuleId = gameRuleId;
    }
}
