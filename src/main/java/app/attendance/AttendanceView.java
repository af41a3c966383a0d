/*
 * Presenter contract over a MessageView that shows an attendance sheet and turns AttendanceItem
 * lists into Gson JsonArray values, summarizing one list or merging two.
 */
package app.attendance;

import co.valmera.app.data.model.attendance.AttendanceItem;

import java.util.ArrayList;

import com.google.gson.JsonArray;

import app.mvp.MvpPresenter;

public interface AttendanceView<V extends MessageView> extends MvpPresenter<V> {

    void showAttendanceSheet(int typeFile, int mLocalStorageCode, String tid, int bid, int cid);

    JsonArray summarizeAttendance(ArrayList<AttendanceItem> attendance);

    JsonArray mergeAttendance(ArrayList<AttendanceItem> speAttendance, ArrayList<AttendanceItem> studentAttendances);
}
