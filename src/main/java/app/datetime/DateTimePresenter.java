/*
 * Presenter helpers that turn Calendar values into display text, parse a timestamp string to epoch
 * milliseconds, and compare times against the present or against each other. Each method reads
 * only its arguments, the current clock and the DateFormatter singleton, and none keeps state
 * between calls.
 */
package app.datetime;

import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.DateUtils2;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

import co.valmera.app.data.DataManager;
import helpers.DateFormatter;
import co.valmera.app.utils.SchedulerProvider;

public class DateTimePresenter<V> extends BasePresenter<V> implements DateTimeView<V> {

    @Inject
    public DateTimePresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable mCompositeDisposable) {
        super(dataManager, schedulerProvider, mCompositeDisposable);
    }

    @Override
    public String formatTime(Calendar calendar) {
        // Formats through DateUtils2 rather than DateFormatter, with the same TIME_FORMAT constant
        // the other methods use.
        return DateUtils2.formatDate(calendar.getTime(), DateFormatter.TIME_FORMAT);
    }

    @Override
    public long parseToMillis(String vrgStartTime) {
        DateFormatter dateFormatter = DateFormatter.INSTANCE;
        // The pattern quotes T and Z, so they are matched as literal characters rather than read
        // as fields.
        Date date = dateFormatter.parseDate(vrgStartTime, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        return dateFormatter.toCalendar(date, dateFormatter.getDefaultTimeZone()).getTimeInMillis();
    }

    @Override
    public String formatDateAndTime(Calendar calendar) {
        DateFormatter dateFormatter = DateFormatter.INSTANCE;
        String date = dateFormatter.format(calendar.getTime(), DateFormatter.DATE_FORMAT);
        String time = dateFormatter.format(calendar.getTime(), DateFormatter.TIME_FORMAT);
        return date + " " + time;
    }

    @Override
    public String formatDateTimeLabel(Calendar calendar) {
        DateFormatter dateFormatter = DateFormatter.INSTANCE;
        String date = dateFormatter.format(calendar.getTime(), DateFormatter.DATE_FORMAT);
        String time = dateFormatter.format(calendar.getTime(), DateFormatter.TIME_FORMAT);
        // Builds exactly the same string as formatDateAndTime.
        return date + " " + time;
    }

    @Override
    public boolean isTimeInPast(Calendar calendar, int hour, int min) {
        // Only year, month, day, hour and minute are set. Seconds and milliseconds stay at the
        // moment this Calendar was made, which is before currentTime is read. Picking the current
        // hour and minute therefore counts as past unless both reads fall in the same millisecond.
        Calendar selectedTime = Calendar.getInstance();
        selectedTime.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
        selectedTime.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
        selectedTime.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH));
        selectedTime.set(Calendar.HOUR_OF_DAY, hour);
        selectedTime.set(Calendar.MINUTE, min);

        Calendar currentTime = Calendar.getInstance();
        return selectedTime.getTime().before(currentTime.getTime());
    }

    @Override
    public boolean isInPast(Calendar calendar) {
        Calendar currentTime = Calendar.getInstance();
        // Compares the full instant, seconds included, against now.
        return calendar.getTime().before(currentTime.getTime());
    }

    @Override
    public boolean isBeforeTime(Calendar endTime, Calendar startTime) {
        // Each argument is cut down to year through minute on a fresh Calendar. The leftover
        // seconds and milliseconds come from when each Calendar was created, and this one is made
        // first. An end in the same minute as the start therefore counts as before unless both
        // were created in the same millisecond.
        Calendar selectedTime = Calendar.getInstance();
        selectedTime.set(Calendar.YEAR, endTime.get(Calendar.YEAR));
        selectedTime.set(Calendar.MONTH, endTime.get(Calendar.MONTH));
        selectedTime.set(Calendar.DAY_OF_MONTH, endTime.get(Calendar.DAY_OF_MONTH));
        selectedTime.set(Calendar.HOUR_OF_DAY, endTime.get(Calendar.HOUR_OF_DAY));
        selectedTime.set(Calendar.MINUTE, endTime.get(Calendar.MINUTE));

        Calendar currentTime = Calendar.getInstance();
        currentTime.set(Calendar.YEAR, startTime.get(Calendar.YEAR));
        currentTime.set(Calendar.MONTH, startTime.get(Calendar.MONTH));
        currentTime.set(Calendar.DAY_OF_MONTH, startTime.get(Calendar.DAY_OF_MONTH));
        currentTime.set(Calendar.HOUR_OF_DAY, startTime.get(Calendar.HOUR_OF_DAY));
        currentTime.set(Calendar.MINUTE, startTime.get(Calendar.MINUTE));
        return selectedTime.getTime().before(currentTime.getTime());
    }

    @Override
    public String formatDate(Calendar calendar) {
        return DateUtils2.formatDate(calendar.getTime(), DateFormatter.DATE_FORMAT);
    }
}
