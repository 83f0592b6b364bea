package com.braratra.creater.smartoffice.tenant.utils;

import java.util.Calendar;

/**
 * Time helpers of the booking screens.
 */
public class TimeUtils {

    /**
     * A point in time, now when made, read and set by field. Months are 1 to 12. format() takes
     * the tokens YYYY, MM, DD (date) and hh, mm (24-hour time), e.g. "YYYY.MM.DD hh:mm".
     */
    public static class CalendarTime {
        private final Calendar calendar = Calendar.getInstance();

        public void setDate(int year, int month, int day) {
            calendar.set(year, month - 1, day);
        }

        public void setYear(int year) {
            calendar.set(Calendar.YEAR, year);
        }

        public void setMonth(int month) {
            calendar.set(Calendar.MONTH, month - 1);
        }

        public void setDay(int day) {
            calendar.set(Calendar.DAY_OF_MONTH, day);
        }

        /** Sets the hour of the day; seconds become 0. */
        public void setHour(int hour) {
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
        }

        /** Sets the minute; seconds become 0. */
        public void setMinute(int minute) {
            calendar.set(Calendar.MINUTE, minute);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
        }

        public int getHour() {
            return calendar.get(Calendar.HOUR_OF_DAY);
        }

        public int getMinute() {
            return calendar.get(Calendar.MINUTE);
        }

        public void setTimeInMillis(long millis) {
            calendar.setTimeInMillis(millis);
        }

        public long getTimeInMillis() {
            return calendar.getTimeInMillis();
        }

        public void addMinutes(int minutes) {
            calendar.add(Calendar.MINUTE, minutes);
        }

        /** Moves on by the given milliseconds (a visit window picked in DialogCheckCycle). */
        public void addTime(int millis) {
            calendar.setTimeInMillis(calendar.getTimeInMillis() + millis);
        }

        public boolean isAfter(CalendarTime other) {
            return getTimeInMillis() > other.getTimeInMillis();
        }

        public String format(String pattern) {
            return pattern.replace("YYYY", String.valueOf(calendar.get(Calendar.YEAR)))
                    .replace("MM", two(calendar.get(Calendar.MONTH) + 1))
                    .replace("DD", two(calendar.get(Calendar.DAY_OF_MONTH)))
                    .replace("hh", two(getHour()))
                    .replace("mm", two(getMinute()));
        }

        private static String two(int value) {
            return value < 10 ? "0" + value : String.valueOf(value);
        }

        @Override
        public String toString() {
            return format("YYYY-MM-DD hh:mm");
        }
    }
}
