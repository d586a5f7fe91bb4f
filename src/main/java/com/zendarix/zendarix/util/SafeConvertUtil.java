/*
 * Converts loosely formatted values to numbers and falls back to a default given by the caller
 * instead of throwing.
 */
package com.zendarix.zendarix.util;

/**
 * 数据与数字类型的转换类
 */
public class SafeConvertUtil {
    /**
     * Null or blank input returns the default. Otherwise commas are stripped and an int parse is
     * tried, then a double parse that truncates toward zero. For example, "1,234" gives 1234 and
     * "12.7" gives 12. " 12 " fails the int parse, but the double parse trims it and gives 12.
     * "3000000000" overflows int, so the double path clamps it to Integer.MAX_VALUE.
     */
    public static int convertToInt(Object number_format, int default_value) {
        if (number_format == null
                || "".equals(number_format.toString().trim()))
            return default_value;
        try { // 解决 123,456 装换不成int的问题
            return Integer.valueOf(number_format.toString().replace(",", ""));
        } catch (Exception e) {
        }
        try {
            return Double.valueOf(number_format.toString().replace(",", "")).intValue();
        } catch (Exception e) {
        }
        return default_value;
    }

    /**
     * Follows the same steps as convertToInt. Input such as "abc" fails both parses and returns
     * the default.
     */
    public static float convertToFloat(Object number_format, float default_value) {
        if (number_format == null
                || "".equals(number_format.toString().trim()))
            return default_value;
        try {
            return Float.valueOf(number_format.toString().replace(",", ""));
        } catch (Exception e) {
        }
        try {
            return Double.valueOf(number_format.toString().replace(",", "")).floatValue();
        } catch (Exception e) {
        }
        return default_value;
    }

    public static double convertToDouble(Object number_format, double default_value) {
        if (number_format == null
                || "".equals(number_format.toString().trim()))
            return default_value;
        try {
            return Double.valueOf(number_format.toString().replace(",", ""));
        } catch (Exception e) {
        }
        try {
            return Double.valueOf(number_format.toString().replace(",", ""));
        } catch (Exception e) {
        }
        return default_value;
    }

    /**
     *  String转换Double
     * @param number
     * @return
     */
    public static double convertToDouble(String number) {
        // Uses 0 as the default, so unparseable text and a real zero both return 0.
        return convertToDouble(number, 0);
    }

    /**
     * String转换Int
     * @param number
     * @return
     */
    public static int convertToInt(String number) {
        return convertToInt(number, 0);
    }

    /**
     * 判断是否为带小数点的数字,否则返回false
     * @param str
     * @return
     */
    public static boolean isNumber(String str) {
        // The whole string must be digits, a dot, then digits. "12.5" matches, while "12", ".5"
        // and "-1.5" do not. A null str throws NullPointerException.
        return str.matches("\\d+\\.\\d+$");
    }
}
