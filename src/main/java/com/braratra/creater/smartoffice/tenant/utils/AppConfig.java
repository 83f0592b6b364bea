/*
 * Holds one global, mutable mode flag that starts at 1.
 */
package com.braratra.creater.smartoffice.tenant.utils;

public class AppConfig {
    public static int sMode = 1;
}
