/*
 * Detects the maker skin once and caches it in two statics. Both getters call check, which tries
 * each skin's system property in table order, and the first match sets the name and version. A
 * device with no match caches "Android" and "unknown".
 */
package com.eltalin.common.utils;

import java.lang.reflect.Method;

/**
 * The maker's Android skin (MIUI, EMUI, ...) and its version, read from the system properties
 * that each skin sets. Name "Android" and version "unknown" where none is found.
 */
public class ROM {

    /**
     * Order matters: the first entry whose property is non-empty wins.
     */
    private static final String[][] SKINS = {
            {"MIUI", "ro.miui.ui.version.name"},
            {"EMUI", "ro.build.version.emui"},
            {"OPPO", "ro.build.version.opporom"},
            {"VIVO", "ro.vivo.os.version"},
            {"FLYME", "ro.build.display.id"},
    };

    /**
     * A null name means check has not run yet; both fields are set together.
     */
    private static String name;
    private static String version;

    public static String getName() {
        check();
        return name;
    }

    public static String getVersion() {
        check();
        return version;
    }

    private static void check() {
        if (name != null) {
            return;
        }
        for (String[] skin : SKINS) {
            String value = property(skin[1]);
            // ro.build.display.id is a general build property, so it counts as FLYME only when its
            // value contains "FLYME".
            if (value.length() > 0 && (!skin[0].equals("FLYME") || value.toUpperCase().contains("FLYME"))) {
                name = skin[0];
                version = value;
                return;
            }
        }
        name = "Android";
        version = "unknown";
    }

    private static String property(String key) {
        try {
            // SystemProperties is reached by reflection; any failure returns "", which check
            // treats as unset.
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, "");
        } catch (Exception e) {
            return "";
        }
    }
}
