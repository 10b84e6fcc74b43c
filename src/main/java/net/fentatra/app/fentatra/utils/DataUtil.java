/*
 * Small static checks and formatting for user text and amounts.
 */
package net.fentatra.app.fentatra.utils;

import java.text.NumberFormat;

public class DataUtil {

    /**
     * True for null, "" and text of blanks only.
     */
    public static boolean isEmpty(String text) {
        return text == null || text.trim().length() == 0;
    }

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isPhoneNumber(String text) {
        // matches tests the whole string, so a leading + or any space makes the check fail.
        return text != null && text.matches("1\\d{10}");
    }

    /**
     * Two decimals, no grouping: 1234.5 gives "1234.50".
     */
    public static NumberFormat getNumberFormat() {
        // Locale.US keeps the decimal separator a dot whatever the device language.
        NumberFormat format = NumberFormat.getInstance(java.util.Locale.US);
        format.setGroupingUsed(false);
        format.setMinimumFractionDigits(2);
        format.setMaximumFractionDigits(2);
        return format;
    }
}
