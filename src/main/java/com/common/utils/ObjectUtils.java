/*
 * Copies field values by reflection from one object to another, walking the class chain upward
 * from the source's runtime class.
 */
package com.common.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;

/**
 * Copies an object's fields onto another of its class.
 */
public class ObjectUtils {

    /** Copies every non-static field of from (its class and superclasses) onto to, except the named ones. */
    public static void copyPropertiesExclude(Object from, Object to, String... excludes) throws Exception {
        for (Class<?> type = from.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                // Static fields belong to the class, so they are skipped. Excludes match by simple
                // name, so one name skips a field of that name in every class of the chain.
                if (Modifier.isStatic(field.getModifiers()) || Arrays.asList(excludes).contains(field.getName())) {
                    continue;
                }
                field.setAccessible(true);
                // to must be an instance of each declaring class, or field.set throws
                // IllegalArgumentException.
                field.set(to, field.get(from));
            }
        }
    }
}
