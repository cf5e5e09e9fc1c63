package com.eltalin.common.utils;

/**
 * The old name of com.common.utils.ValidateUtil.
 */
public class ValidateUtil extends com.common.utils.ValidateUtil {
}
