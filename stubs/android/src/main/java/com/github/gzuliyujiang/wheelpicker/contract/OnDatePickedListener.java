/*
 * Small replacement of AndroidPicker WheelPicker's OnDatePickedListener, written for this project
 * because no registry here serves WheelPicker (com.github.gzuliyujiang.wheelpicker): receives the
 * date picked in a DatePicker (month 1-12).
 */
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnDatePickedListener {
    void onDatePicked(int year, int month, int day);
}
