package com.garlelio.chat.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Dates of the album: its rows are labelled "今天", "昨天", or the day then the month ("125月").
 */
public class AlbumDateUtils {
    private static final String DAY = "yyyy-MM-dd";

    /** Now, as the server writes createTime. */
    public static String getTodayDate() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Calendar.getInstance().getTime());
    }

    /**
     * The label of a row created at createTime ("yyyy-MM-dd..."); monthDay is its "MM-dd".
     */
    public static String formatDate(String createTime, String monthDay) {
        SimpleDateFormat format = new SimpleDateFormat(DAY, Locale.CHINA);
        Calendar day = Calendar.getInstance();
        String today = format.format(day.getTime());
        day.add(Calendar.DAY_OF_MONTH, -1);
        String yesterday = format.format(day.getTime());
        String createDay = createTime.substring(0, 10);
        if (createDay.equals(today)) {
            return "今天";
        }
        if (createDay.equals(yesterday)) {
            return "昨天";
        }
        return monthDay.substring(3, 5) + Integer.parseInt(monthDay.substring(0, 2)) + "月";
    }
}
