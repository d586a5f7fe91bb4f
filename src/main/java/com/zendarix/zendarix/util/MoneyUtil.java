package com.zendarix.zendarix.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Formats amounts of money, rates and terms for display.
 */
public class MoneyUtil {

    /**
     * Plain digits with no trailing zeros: 5.0 gives "5", 8.50 gives "8.5".
     */
    public static String formatMoney(double money) {
        return format("0.##", money);
    }

    /**
     * Plain digits rounded half up to the given number of decimals: (3.456, 2) gives "3.46".
     */
    public static String formatMoney(double money, int scale) {
        // valueOf goes through Double.toString, so 2.675 at scale 2 gives "2.68" rather than
        // rounding the binary value down.
        return BigDecimal.valueOf(money).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Thousands separated with no trailing zeros: 50000.0 gives "50,000".
     */
    public static String formatMoney2(double money) {
        return format("#,##0.##", money);
    }

    /**
     * Thousands separated with two decimals: 1234.5 gives "1,234.50".
     */
    public static String formatMoneyThousHold(double money) {
        return formatMoneyThousHold(money, 2);
    }

    public static String formatMoneyThousHold(float money) {
        return formatMoneyThousHold(money, 2);
    }

    /**
     * Text that is not a number is shown as 0.
     */
    public static String formatMoneyThousHold(String money) {
        return formatMoneyThousHold(SafeConvertUtil.convertToDouble(money), 2);
    }

    public static String formatMoneyThousHold(double money, int scale) {
        // Scale 0 adds no point: (1234.5, 0) gives "1,235" under HALF_UP.
        StringBuilder pattern = new StringBuilder("#,##0");
        if (scale > 0) {
            pattern.append('.');
            for (int i = 0; i < scale; i++) {
                pattern.append('0');
            }
        }
        return format(pattern.toString(), money);
    }

    public static String formatMoneyThousHold(String money, int scale) {
        return formatMoneyThousHold(SafeConvertUtil.convertToDouble(money), scale);
    }

    /**
     * Drops the zeros that end a decimal number, and the point if nothing follows it:
     * "50000.0" gives "50000", "8.50" gives "8.5".
     */
    public static String noEndHold(String number) {
        if (number == null || !number.contains(".")) {
            return number;
        }
        // The point check comes first so that "500" keeps its zeros. "100.00" gives "100" and
        // "0.0" gives "0".
        return number.replaceAll("0+$", "").replaceAll("\\.$", "");
    }

    /**
     * Digits with at most one point and at most two decimals after it.
     */
    public static boolean isOnlyPointNumber(String number) {
        // A leading digit is required: ".5" fails, "5." passes, and null throws
        // NullPointerException.
        return number.matches("^\\d+\\.?\\d{0,2}$");
    }

    private static String format(String pattern, double money) {
        // US symbols fix the point and comma whatever the device locale, which would otherwise
        // change the separators.
        DecimalFormat format = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
        // DecimalFormat defaults to HALF_EVEN. Without this, 0.125 at two decimals would give 0.12
        // instead of 0.13.
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(money);
    }
}
