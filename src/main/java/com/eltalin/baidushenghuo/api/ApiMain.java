/*
 * Holds the other hosts as changeable static strings that the rest of the code reads when building
 * URLs.
 */
package com.eltalin.baidushenghuo.api;

/**
 * The app's other hosts, next to ApiConstants.base_host: the tools host (weather) and the
 * points-mall and distribution hosts. Those two follow the main host until the server names
 * their own (SysSettingUtils.getSysUrl).
 */
public class ApiMain {

    // First, because ApiConstants reads it while it is initialised.
    public static String toole_host = "http://tool.example";

    public static String jf_base_host = ApiConstants.base_host;
    public static String fx_base_host = ApiConstants.base_host;

    /**
     * The base host that jf_base_host and fx_base_host were last synced to. Comparing against it
     * shows whether each one still follows the main host or has been given its own.
     */
    private static String main_host = ApiConstants.base_host;

    /** Applies a changed ApiConstants.base_host to the hosts that still follow it. */
    public static void changeBaseHost() {
        // A host still equal to the old main host follows the new one; one set apart stays as it
        // is. For example, with main_host "A", jf "A" and fx "B", changing base_host to "C" makes
        // jf "C" and leaves fx "B". Call this once after each change to base_host.
        if (main_host.equals(jf_base_host)) {
            jf_base_host = ApiConstants.base_host;
        }
        if (main_host.equals(fx_base_host)) {
            fx_base_host = ApiConstants.base_host;
        }
        main_host = ApiConstants.base_host;
    }
}
