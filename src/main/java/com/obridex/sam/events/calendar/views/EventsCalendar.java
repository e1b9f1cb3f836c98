package com.obridex.sam.events.calendar.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obridex.sam.events.calendar.utils.EventsCalendarUtil;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A month calendar: a title with buttons for the previous and next month, the week-day names and
 * a grid of the month's days. A tap selects a day, a long press reports it, and days with events
 * carry a dot in the event's colour. Settings are chained and take effect on build().
 */
public class EventsCalendar extends LinearLayout {

    /**
     * What the calendar reports: a selected day, a long-pressed day and a newly shown month (its
     * first day).
     */
    public interface Callback {
        void onDaySelected(Calendar selectedDate);

        void onMonthChanged(Calendar monthStartDate);

        void onDayLongPressed(Calendar selectedDate);
    }

    /** Selection mode in which one day at a time is selected. */
    public final int SINGLE_SELECTION = 1;

    private static final int WEEKS = 6;

    private int selectionMode = SINGLE_SELECTION;
    private Calendar today = Calendar.getInstance();
    private Calendar firstMonth;
    private Calendar lastMonth;
    private int weekStartDay = Calendar.SUNDAY;
    private boolean boldOnSelection;
    private Typeface datesTypeface;
    private Typeface monthTitleTypeface;
    private Typeface weekHeaderTypeface;
    private Callback callback;
    private int selectionColor = Color.rgb(0x1E, 0x88, 0xE5);
    private final Map<String, Integer> events = new HashMap<>();
    private Calendar shownMonth = monthOf(today);
    private Calendar selected;

    private final TextView previous;
    private final TextView next;
    private final TextView title;
    private final TextView[] weekDays = new TextView[7];
    private final TextView[] days = new TextView[WEEKS * 7];

    public EventsCalendar(Context context) {
        this(context, null);
    }

    public EventsCalendar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EventsCalendar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

        LinearLayout header = row();
        previous = cell(header, "\u2039");
        title = cell(header, "");
        ((LayoutParams) title.getLayoutParams()).weight = 5;
        next = cell(header, "\u203A");
        previous.setOnClickListener(v -> showMonth(-1));
        next.setOnClickListener(v -> showMonth(1));

        LinearLayout weekHeader = row();
        for (int i = 0; i < 7; i++) weekDays[i] = cell(weekHeader, "");

        for (int week = 0; week < WEEKS; week++) {
            LinearLayout line = row();
            for (int d = 0; d < 7; d++) {
                TextView day = cell(line, "");
                day.setOnClickListener(v -> selectDay((Calendar) v.getTag()));
                day.setOnLongClickListener(v -> {
                    if (callback != null) callback.onDayLongPressed((Calendar) ((Calendar) v.getTag()).clone());
                    return true;
                });
                days[week * 7 + d] = day;
            }
        }
        build();
    }

    public EventsCalendar setSelectionMode(int mode) {
        selectionMode = mode;
        return this;
    }

    /** The day marked as today; the calendar opens on its month. */
    public EventsCalendar setToday(Calendar day) {
        today = (Calendar) day.clone();
        shownMonth = monthOf(today);
        return this;
    }

    /** The months that can be shown, from the month of first to the month of last. */
    public EventsCalendar setMonthRange(Calendar first, Calendar last) {
        firstMonth = monthOf(first);
        lastMonth = monthOf(last);
        return this;
    }

    /**
     * The first day of the week (Calendar.SUNDAY to Calendar.SATURDAY); with redraw true the
     * calendar is drawn again at once.
     */
    public EventsCalendar setWeekStartDay(int day, boolean redraw) {
        weekStartDay = day;
        if (redraw) build();
        return this;
    }

    public EventsCalendar setIsBoldTextOnSelectionEnabled(boolean enabled) {
        boldOnSelection = enabled;
        return this;
    }

    public EventsCalendar setDatesTypeface(Typeface typeface) {
        datesTypeface = typeface;
        return this;
    }

    public EventsCalendar setMonthTitleTypeface(Typeface typeface) {
        monthTitleTypeface = typeface;
        return this;
    }

    public EventsCalendar setWeekHeaderTypeface(Typeface typeface) {
        weekHeaderTypeface = typeface;
        return this;
    }

    public EventsCalendar setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    /** The colour of the selected day's mark; the calendar is drawn again with it. */
    public EventsCalendar setSelectionColor(int color) {
        selectionColor = color;
        build();
        return this;
    }

    /**
     * Marks day with a dot of color, shown from the next build(); a later event on the same day
     * replaces the colour.
     */
    public void addEvent(Calendar day, int color) {
        events.put(EventsCalendarUtil.getDateString(day, EventsCalendarUtil.YYYY_MM_DD), color);
    }

    /** Draws the shown month with the settings made so far. */
    public void build() {
        if (firstMonth != null && shownMonth.before(firstMonth)) shownMonth = (Calendar) firstMonth.clone();
        if (lastMonth != null && shownMonth.after(lastMonth)) shownMonth = (Calendar) lastMonth.clone();

        title.setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(shownMonth.getTime()));
        title.setTypeface(monthTitleTypeface, Typeface.BOLD);
        previous.setEnabled(firstMonth == null || shownMonth.after(firstMonth));
        next.setEnabled(lastMonth == null || shownMonth.before(lastMonth));
        previous.setAlpha(previous.isEnabled() ? 1f : 0.3f);
        next.setAlpha(next.isEnabled() ? 1f : 0.3f);

        String[] names = new DateFormatSymbols(Locale.getDefault()).getShortWeekdays();
        for (int i = 0; i < 7; i++) {
            weekDays[i].setText(names[(weekStartDay - 1 + i) % 7 + 1]);
            weekDays[i].setTypeface(weekHeaderTypeface);
        }

        int offset = (shownMonth.get(Calendar.DAY_OF_WEEK) - weekStartDay + 7) % 7;
        int length = shownMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
        String todayKey = EventsCalendarUtil.getDateString(today, EventsCalendarUtil.YYYY_MM_DD);
        String selectedKey = EventsCalendarUtil.getDateString(selected, EventsCalendarUtil.YYYY_MM_DD);
        for (int i = 0; i < days.length; i++) {
            TextView cell = days[i];
            int dayOfMonth = i - offset + 1;
            if (dayOfMonth < 1 || dayOfMonth > length) {
                cell.setText("");
                cell.setTag(null);
                cell.setClickable(false);
                cell.setLongClickable(false);
                cell.setBackground(null);
                cell.setCompoundDrawables(null, null, null, null);
                continue;
            }
            Calendar day = (Calendar) shownMonth.clone();
            day.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String key = EventsCalendarUtil.getDateString(day, EventsCalendarUtil.YYYY_MM_DD);
            boolean isSelected = key.equals(selectedKey);
            cell.setText(String.valueOf(dayOfMonth));
            cell.setTag(day);
            cell.setClickable(true);
            cell.setLongClickable(true);
            cell.setTypeface(datesTypeface, isSelected && boldOnSelection ? Typeface.BOLD : Typeface.NORMAL);
            cell.setTextColor(isSelected ? Color.WHITE : Color.DKGRAY);

            GradientDrawable mark = null;
            if (isSelected || key.equals(todayKey)) {
                mark = new GradientDrawable();
                mark.setShape(GradientDrawable.OVAL);
                if (isSelected) mark.setColor(selectionColor);
                else mark.setStroke(dp(1), selectionColor);
            }
            cell.setBackground(mark);

            Integer eventColor = events.get(key);
            GradientDrawable dot = null;
            if (eventColor != null) {
                dot = new GradientDrawable();
                dot.setShape(GradientDrawable.OVAL);
                dot.setColor(eventColor);
                dot.setBounds(0, 0, dp(5), dp(5));
            }
            cell.setCompoundDrawables(null, null, null, dot);
        }
    }

    private void selectDay(Calendar day) {
        if (selectionMode == SINGLE_SELECTION) {
            selected = (Calendar) day.clone();
            EventsCalendarUtil.selectSingleDay((Calendar) day.clone());
        }
        build();
        if (callback != null) callback.onDaySelected((Calendar) day.clone());
    }

    private void showMonth(int step) {
        Calendar month = (Calendar) shownMonth.clone();
        month.add(Calendar.MONTH, step);
        if ((firstMonth != null && month.before(firstMonth)) || (lastMonth != null && month.after(lastMonth))) return;
        shownMonth = month;
        build();
        if (callback != null) callback.onMonthChanged((Calendar) shownMonth.clone());
    }

    private static Calendar monthOf(Calendar day) {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), 1);
        return month;
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView cell(LinearLayout row, String text) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        cell.setPadding(0, dp(8), 0, dp(8));
        row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return cell;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
