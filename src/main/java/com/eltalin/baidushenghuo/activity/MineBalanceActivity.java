/*
 * Empty subclass that takes all behaviour from MineBalanceBaseActivity.
 */
package com.eltalin.baidushenghuo.activity;

import com.eltalin.baidushenghuo.activity.mine.MineBalanceBaseActivity;

public class MineBalanceActivity extends MineBalanceBaseActivity {
}
