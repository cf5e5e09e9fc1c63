/*
 * Callback contract that CheckVersion drives: one of onSuccess or onFail per check, then at most
 * one of doSure or doCancel.
 */
package com.common.CheckVersionV2;

/**
 * The outcome of a version check: onSuccess / onFail for the check itself; doSure / doCancel for
 * the user's answer when a newer version was offered.
 */
public interface VersionCallBackInterface {
    void doCancel();

    void doSure();

    void onSuccess();

    void onFail();
}
