/*
 * An empty placeholder class with no fields or methods.
 */
package com.eltalin.baidushenghuo.appConfig;

public class SystemBarTintManager {
}
