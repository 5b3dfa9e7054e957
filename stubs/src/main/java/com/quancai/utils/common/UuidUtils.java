package com.quancai.utils.common;

import java.security.SecureRandom;

/**
 * Stand-in for the outside class com.quancai.utils.common.UuidUtils, which no registry serves.
 * Gives a random short id of 8 letters and digits.
 */
public class UuidUtils {
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private UuidUtils() {
    }

    public static String generateShortUuid() {
        StringBuilder sb = new StringBuilder(8);
        for (int i = 0; i < 8; i++) {
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }
}
