/*
 * Stand-in for Tencent's chat UI kit (com.tencent.qcloud.tim.uikit.config.GeneralConfig): the general UI kit
 * settings, left at their defaults.
 */
package com.tencent.qcloud.tim.uikit.config;

public class GeneralConfig {
}
