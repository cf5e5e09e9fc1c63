/*
 * Stand-in for Tencent's chat UI kit (com.tencent.qcloud.tim.uikit.config.CustomFaceConfig): the custom emoji
 * settings, left at their defaults (none).
 */
package com.tencent.qcloud.tim.uikit.config;

public class CustomFaceConfig {
}
