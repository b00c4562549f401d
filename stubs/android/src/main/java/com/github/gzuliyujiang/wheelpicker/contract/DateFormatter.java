/*
 * Small replacement of AndroidPicker WheelPicker's DateFormatter, written for this project because
 * no registry here serves WheelPicker (com.github.gzuliyujiang.wheelpicker): the text a
 * DateWheelLayout shows for each year, month (1-12) and day on its wheels.
 */
package com.github.gzuliyujiang.wheelpicker.contract;

public interface DateFormatter {
    String formatYear(int year);

    String formatMonth(int month);

    String formatDay(int day);
}
