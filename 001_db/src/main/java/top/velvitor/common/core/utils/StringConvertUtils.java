package top.velvitor.common.core.utils;

public class StringConvertUtils {
    private StringConvertUtils() {
    }

    /**
     * One decimal digit per letter or digit: its base-36 value modulo 10, so "a9Z" gives "095".
     */
    public static String AlphanumericToNumString(String str) {
        StringBuilder sb = new StringBuilder(str.length());
        for (char c : str.toCharArray()) {
            // A character that is not a letter or digit gives -1, so "a-" becomes "0-1".
            sb.append(Character.digit(c, Character.MAX_RADIX) % 10);
        }
        return sb.toString();
    }

    /**
     * "0aff" gives {0x0a, 0xff}.
     */
    public static byte[] HexToByte(String hex) {
        // An odd length drops the last character; a pair that is not hex throws
        // NumberFormatException.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
