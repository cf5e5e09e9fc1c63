/*
 * Empty subclass that takes all behaviour from RegisterActivityV2.
 */
package com.eltalin.baidushenghuo.activity;

import com.eltalin.o2o.activity.mine.RegisterActivityV2;

public class RegisterActivity extends RegisterActivityV2 {
}
