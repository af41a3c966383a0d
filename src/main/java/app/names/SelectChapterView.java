/*
 * Presenter contract for chapter selection, which reports a list position and a chapter id.
 */
package app.names;

import app.mvp.MvpPresenter;

public interface SelectChapterView<V extends NameListView> extends MvpPresenter<V> {

    void onChapterSelectionChanged(int position, int chapterId);

}
