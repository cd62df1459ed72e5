package cn.com.jt11.trafficnews.common.utils;

/** Checks of text that a user types. */
public class StringUtils {

    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK_CODES = "10X98765432";

    /**
     * Whether the text is a mainland resident ID number: 15 digits, or 17 digits and a check
     * character (a digit or X) that matches the weighted sum of the first 17.
     */
    public static boolean isIdCard(String text) {
        if (text == null) {
            return false;
        }
        String id = text.trim().toUpperCase();
        if (id.matches("\\d{15}")) {
            return true;
        }
        if (!id.matches("\\d{17}[\\dX]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return ID_CHECK_CODES.charAt(sum % 11) == id.charAt(17);
    }
}
