package app.di.performance;

import javax.inject.Provider;

import data.DataManager;
import pu.a_2;
import rx.SchedulerProvider;

@SuppressWarnings("all")
public final class PerformanceChildPresenterFactory<V extends ProfilePerformanceView>
		implements Provider<PerformancePresenter<V>> {
	public final Provider<DataManager> firstProvider;

	public final Provider<SchedulerProvider> secondProvider;

	public final Provider<a_2> thirdProvider;

	public PerformanceChildPresenterFactory(Provider<DataManager> firstProvider,
			Provider<SchedulerProvider> secondProvider, Provider<a_2> thirdProvider) {
		this.firstProvider = firstProvider;
		this.secondProvider = secondProvider;
		this.thirdProvider = thirdProvider;
	}

	@Override
	public PerformancePresenter<V> get() {
		// Arguments are passed in constructor order: data manager, schedulers, then a_2.
		return createPresenter(firstProvider.get(), secondProvider.get(), thirdProvider.get());
	}

	public static <V extends ProfilePerformanceView> PerformanceChildPresenterFactory<V> create(
			Provider<DataManager> firstProvider, Provider<SchedulerProvider> secondProvider,
			Provider<a_2> thirdProvider) {
		return new PerformanceChildPresenterFactory<V>(firstProvider, secondProvider, thirdProvider);
	}

	/**
	 * Static form used where the three dependencies are already available.
	 */
	public static <V extends ProfilePerformanceView> PerformancePresenter<V> createPresenter(
			DataManager first, SchedulerProvider second, a_2 third) {
		return new PerformancePresenter<V>(first, second, third);
	}
}
