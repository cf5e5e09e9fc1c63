/*
 * Static values that later screens in the same process read without passing them through intents.
 * They start as false and null, and they reset whenever the process restarts.
 */
package com.eltalin.o2o.utils;

/**
 * Choices of the running app kept for the screens after it: whether the chosen place gets goods by
 * direct mail, and a pickup mode the platform makes the default.
 */
public class EgglaDataUtils {
    /**
     * Only isZY has a setter in this class. The other two keep their defaults unless something
     * assigns them.
     */
    private static boolean isZY;
    private static boolean canChoiceZQType;
    private static String isZiQu;

    public static void setIsZY(boolean zy) {
        isZY = zy;
    }

    public static boolean isCanChoiceZQType() {
        return canChoiceZQType;
    }

    public static String isZiQu() {
        return isZiQu;
    }
}
