/*
 * Produces PerformancePresenter instances for injection: get() pulls a DataManager,
 * SchedulerProvider and CompositeDisposable from its three providers and passes them to
 * createPresenter, which constructs a new presenter each time. The type parameter V only narrows
 * the view type the presenter works with and has no runtime effect. The static create and
 * createPresenter let callers build the factory or a presenter without the Provider interface.
 */
package app.di.performance;

import javax.inject.Provider;

import co.valmera.app.data.DataManager;
import io.reactivex.disposables.CompositeDisposable;
import co.valmera.app.utils.SchedulerProvider;

@SuppressWarnings("all")
public final class PerformanceChildPresenterFactory<V extends ProfilePerformanceView>
		implements Provider<PerformancePresenter<V>> {
	public final Provider<DataManager> firstProvider;

	public final Provider<SchedulerProvider> secondProvider;

	public final Provider<CompositeDisposable> thirdProvider;

	public PerformanceChildPresenterFactory(Provider<DataManager> firstProvider,
			Provider<SchedulerProvider> secondProvider, Provider<CompositeDisposable> thirdProvider) {
		this.firstProvider = firstProvider;
		this.secondProvider = secondProvider;
		this.thirdProvider = thirdProvider;
	}

	@Override
	public PerformancePresenter<V> get() {
		// Arguments are passed in constructor order: data manager, schedulers, then CompositeDisposable.
		return createPresenter(firstProvider.get(), secondProvider.get(), thirdProvider.get());
	}

	public static <V extends ProfilePerformanceView> PerformanceChildPresenterFactory<V> create(
			Provider<DataManager> firstProvider, Provider<SchedulerProvider> secondProvider,
			Provider<CompositeDisposable> thirdProvider) {
		return new PerformanceChildPresenterFactory<V>(firstProvider, secondProvider, thirdProvider);
	}

	/**
	 * Used by get(), and callable on its own when all three dependencies are already at hand.
	 */
	public static <V extends ProfilePerformanceView> PerformancePresenter<V> createPresenter(
			DataManager first, SchedulerProvider second, CompositeDisposable third) {
		return new PerformancePresenter<V>(first, second, third);
	}
}
