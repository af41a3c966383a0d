/*
 * Presenter contract for date and time work: formatting Calendars as text, parsing a timestamp
 * string to milliseconds, and checking whether times lie in the past or before one another.
 */
package app.datetime;

import java.util.Calendar;

import app.mvp.MvpPresenter;

public interface DateTimeView<V> extends MvpPresenter<V> {

    String formatTime(Calendar calendar);

    long parseToMillis(String vrgStartTime);

    String formatDateAndTime(Calendar vrgStartTime);

    String formatDateTimeLabel(Calendar vrgStartTime);

    boolean isTimeInPast(Calendar vrgStartTime, int hour, int min);

    boolean isInPast(Calendar vrgStartTime);

    boolean isBeforeTime (Calendar endTime, Calendar startTime);

    String formatDate(Calendar calendar);
}
