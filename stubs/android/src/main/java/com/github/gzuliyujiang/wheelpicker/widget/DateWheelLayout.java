/*
 * Small replacement of AndroidPicker WheelPicker's DateWheelLayout, written for this project
 * because no registry here serves WheelPicker (com.github.gzuliyujiang.wheelpicker): three wheels
 * (year, month, day; android.widget.NumberPicker) kept within a date range, the months and days
 * following the year and month picked. The middle row can be shaded (curtain) and framed by two
 * lines (indicator).
 */
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * The library's DateWheelLayout draws its own WheelView wheels and offers getters for each wheel
 * and its label views. Here the wheels are private NumberPicker widgets, so the setters below are
 * the only way to change how they look.
 */
public class DateWheelLayout extends LinearLayout {
    /** setDateMode: year, month and day wheels. */
    public static final int YEAR_MONTH_DAY = 0;
    /** setDateMode: year and month wheels. */
    public static final int YEAR_MONTH = 1;
    /** setDateMode: month and day wheels. */
    public static final int MONTH_DAY = 2;

    private final NumberPicker yearWheel;
    private final NumberPicker monthWheel;
    private final NumberPicker dayWheel;
    private final Paint paint = new Paint();
    private DateEntity startValue;
    private DateEntity endValue;
    private DateFormatter formatter;
    private boolean resetWhenLinkage = true;
    private boolean curtainEnabled;
    private int curtainColor;
    private boolean indicatorEnabled;
    private int indicatorColor;
    private float indicatorSize;
    private int selectedTextColor;
    private boolean hasSelectedTextColor;

    public DateWheelLayout(Context context) {
        this(context, null);
    }

    public DateWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        yearWheel = addWheel(context);
        monthWheel = addWheel(context);
        dayWheel = addWheel(context);
        yearWheel.setOnValueChangedListener((picker, oldValue, newValue) ->
                updateMonths(monthWheel.getValue(), dayWheel.getValue(), true));
        monthWheel.setOnValueChangedListener((picker, oldValue, newValue) -> updateDays(dayWheel.getValue(), true));
        DateEntity today = DateEntity.today();
        setRange(DateEntity.target(today.getYear() - 50, 1, 1), DateEntity.target(today.getYear() + 50, 12, 31), today);
    }

    private NumberPicker addWheel(Context context) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheel.setSelectionDividerHeight(0);
        }
        addView(wheel, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    /** YEAR_MONTH_DAY, YEAR_MONTH or MONTH_DAY: which wheels are shown. */
    public void setDateMode(int dateMode) {
        yearWheel.setVisibility(dateMode == MONTH_DAY ? GONE : VISIBLE);
        monthWheel.setVisibility(VISIBLE);
        dayWheel.setVisibility(dateMode == YEAR_MONTH ? GONE : VISIBLE);
    }

    public void setDateFormatter(DateFormatter dateFormatter) {
        formatter = dateFormatter;
        if (formatter == null) {
            yearWheel.setFormatter(null);
            monthWheel.setFormatter(null);
            dayWheel.setFormatter(null);
        } else {
            yearWheel.setFormatter(value -> formatter.formatYear(value));
            monthWheel.setFormatter(value -> formatter.formatMonth(value));
            dayWheel.setFormatter(value -> formatter.formatDay(value));
        }
        refresh(yearWheel);
        refresh(monthWheel);
        refresh(dayWheel);
    }

    /** Limits the wheels to [startValue, endValue] and selects defaultValue (today when null). */
    public void setRange(DateEntity startValue, DateEntity endValue, DateEntity defaultValue) {
        this.startValue = startValue;
        this.endValue = endValue;
        DateEntity selected = (defaultValue == null ? DateEntity.today() : defaultValue).within(startValue, endValue);
        setRange(yearWheel, startValue.getYear(), endValue.getYear(), selected.getYear());
        updateMonths(selected.getMonth(), selected.getDay(), false);
    }

    /** false keeps the picked month and day (within range) when the year or month changes. */
    public void setResetWhenLinkage(boolean resetWhenLinkage) {
        this.resetWhenLinkage = resetWhenLinkage;
    }

    public int getSelectedYear() {
        return yearWheel.getValue();
    }

    public int getSelectedMonth() {
        return monthWheel.getValue();
    }

    public int getSelectedDay() {
        return dayWheel.getValue();
    }

    public void setCurtainEnabled(boolean enabled) {
        curtainEnabled = enabled;
        invalidate();
    }

    public void setCurtainColor(int color) {
        curtainColor = color;
        invalidate();
    }

    public void setIndicatorEnabled(boolean enabled) {
        indicatorEnabled = enabled;
        invalidate();
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        invalidate();
    }

    /** Thickness of the indicator lines in pixels. */
    public void setIndicatorSize(float size) {
        indicatorSize = size;
        invalidate();
    }

    /**
     * Before API 29 only the text field of the picked row takes this colour, and the other rows
     * keep the platform colour. The library's WheelView colours every row. A colour set through
     * setSelectedTextColor is applied again afterwards, so it wins over this one for that row.
     */
    public void setTextColor(int color) {
        for (NumberPicker wheel : wheels()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                wheel.setTextColor(color);
            } else {
                EditText input = input(wheel);
                if (input != null) {
                    input.setTextColor(color);
                }
            }
        }
        applySelectedTextColor();
    }

    /** Text size in pixels. */
    public void setTextSize(float size) {
        for (NumberPicker wheel : wheels()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                wheel.setTextSize(size);
            } else {
                EditText input = input(wheel);
                if (input != null) {
                    input.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                }
            }
        }
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
        hasSelectedTextColor = true;
        applySelectedTextColor();
    }

    /** Applies the text size and colour a style resource sets (android:textSize, android:textColor). */
    public void setStyle(int styleRes) {
        TypedArray values = getContext().obtainStyledAttributes(styleRes,
                new int[]{android.R.attr.textSize, android.R.attr.textColor});
        try {
            if (values.hasValue(0)) {
                setTextSize(values.getDimension(0, 0f));
            }
            if (values.hasValue(1)) {
                setTextColor(values.getColor(1, 0));
            }
        } finally {
            values.recycle();
        }
    }

    private NumberPicker[] wheels() {
        return new NumberPicker[]{yearWheel, monthWheel, dayWheel};
    }

    private void applySelectedTextColor() {
        if (!hasSelectedTextColor) {
            return;
        }
        for (NumberPicker wheel : wheels()) {
            EditText input = input(wheel);
            if (input != null) {
                input.setTextColor(selectedTextColor);
            }
        }
    }

    /** The wheel's text field, which shows the picked row (before API 29 the only styleable text). */
    private static EditText input(NumberPicker wheel) {
        for (int i = 0; i < wheel.getChildCount(); i++) {
            View child = wheel.getChildAt(i);
            if (child instanceof EditText) {
                return (EditText) child;
            }
        }
        return null;
    }

    /** Fits the month wheel to the year picked; linkage: the year wheel moved (may reset the month). */
    private void updateMonths(int month, int day, boolean linkage) {
        int year = yearWheel.getValue();
        int min = year == startValue.getYear() ? startValue.getMonth() : 1;
        int max = year == endValue.getYear() ? endValue.getMonth() : 12;
        setRange(monthWheel, min, max, linkage && resetWhenLinkage ? min : month);
        updateDays(day, linkage);
    }

    /** Fits the day wheel to the year and month picked; linkage: a wheel above moved (may reset the day). */
    private void updateDays(int day, boolean linkage) {
        int year = yearWheel.getValue();
        int month = monthWheel.getValue();
        int min = year == startValue.getYear() && month == startValue.getMonth() ? startValue.getDay() : 1;
        int last = new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        int max = year == endValue.getYear() && month == endValue.getMonth() ? Math.min(endValue.getDay(), last) : last;
        setRange(dayWheel, min, max, linkage && resetWhenLinkage ? min : day);
    }

    private static void setRange(NumberPicker wheel, int min, int max, int value) {
        if (min > wheel.getMaxValue()) {
            wheel.setMaxValue(max);
            wheel.setMinValue(min);
        } else {
            wheel.setMinValue(min);
            wheel.setMaxValue(max);
        }
        wheel.setWrapSelectorWheel(false);
        wheel.setValue(Math.max(min, Math.min(max, value)));
        refresh(wheel);
    }

    /** Redraws a wheel's texts, so a new formatter or range shows at once. */
    private static void refresh(NumberPicker wheel) {
        wheel.setValue(wheel.getValue());
        wheel.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (curtainEnabled) {
            // The curtain and the indicator lines split the height into three equal rows, matching
            // NumberPicker's three visible rows. They are not sized from an item height as the
            // library's wheels are.
            float rowHeight = getHeight() / 3f;
            paint.setColor(curtainColor);
            canvas.drawRect(0, rowHeight, getWidth(), rowHeight * 2, paint);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (indicatorEnabled) {
            float rowHeight = getHeight() / 3f;
            float size = indicatorSize > 0 ? indicatorSize
                    : TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, getResources().getDisplayMetrics());
            paint.setColor(indicatorColor);
            canvas.drawRect(0, rowHeight - size / 2f, getWidth(), rowHeight + size / 2f, paint);
            canvas.drawRect(0, rowHeight * 2 - size / 2f, getWidth(), rowHeight * 2 + size / 2f, paint);
        }
    }
}
