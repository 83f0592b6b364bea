package com.braratra.creater.smartoffice.tenant.utils;

import java.util.regex.Pattern;

/**
 * Checks the mobile numbers and passwords typed into the login, registration and password forms.
 */
public class MobileValidator {
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{6,16}$");

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean isValidMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /** 6 to 16 letters or digits. */
    public static boolean isValidPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }
}
