/*
 * Small replacement of AndroidPicker WheelPicker's DateEntity, written for this project because no
 * registry here serves WheelPicker (com.github.gzuliyujiang.wheelpicker): a calendar date (month
 * 1-12) used for a DateWheelLayout's range and starting date.
 */
package com.github.gzuliyujiang.wheelpicker.entity;

import java.util.Calendar;

public class DateEntity {
    private final int year;
    private final int month;
    private final int day;

    private DateEntity(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public static DateEntity target(int year, int month, int day) {
        return new DateEntity(year, month, day);
    }

    public static DateEntity today() {
        Calendar calendar = Calendar.getInstance();
        return new DateEntity(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH));
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /** Orders dates: negative when this date comes before other. */
    int compareTo(DateEntity other) {
        if (year != other.year) {
            return year - other.year;
        }
        if (month != other.month) {
            return month - other.month;
        }
        return day - other.day;
    }

    /** This date moved into [start, end]. */
    public DateEntity within(DateEntity start, DateEntity end) {
        if (compareTo(start) < 0) {
            return start;
        }
        return compareTo(end) > 0 ? end : this;
    }
}
