package com.lanmetor.util.datepicker.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text helpers for the date pickers.
 */
public class DateUtils {
    private static final DateUtils INSTANCE = new DateUtils();

    private DateUtils() {
    }

    public static DateUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Reads text such as "2000-03-05" with a pattern such as "yyyy-MM-dd"; throws ParseException
     * when the text doesn't match.
     */
    public Date parse(String text, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
    }
}
