/*
 * Holds the tutor's chapter picks in memory as a set of ids, toggled one id per call and read back
 * whole.
 */
package co.valmera.app.ui.tutor.createtest.selectchapter;

import java.util.LinkedHashSet;
import java.util.Set;

import app.names.NameListView;
import app.names.SelectChapterView;
import co.valmera.app.data.DataManager;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Keeps which chapters the tutor has picked for a test: a change of a chapter's row picks it if
 * it was not picked and drops it if it was.
 */
public class SelectChapterPresenter<V extends NameListView> extends BasePresenter<V> implements SelectChapterView<V> {

    /**
     * The set keeps insertion order and has no duplicates: picking 7, 3 and 9 reads back 7, 3, 9,
     * and dropping 7 then picking it again moves it to the end.
     */
    private final Set<Integer> selectedChapterIds = new LinkedHashSet<>();

    public SelectChapterPresenter(DataManager dataManager, SchedulerProvider schedulerProvider,
                                  CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void onChapterSelectionChanged(int position, int chapterId) {
        // remove returns false only when the id was absent, and only then is it added, so two
        // calls with id 4 leave the set as it was.
        if (!selectedChapterIds.remove(chapterId)) {
            selectedChapterIds.add(chapterId);
        }
    }

    /** The picked chapters' ids, in the order they were picked. */
    public Set<Integer> getSelectedChapterIds() {
        // Returns the set itself, so later toggles show in what the caller holds.
        return selectedChapterIds;
    }
}
