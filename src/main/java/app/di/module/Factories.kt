/*
 * Holds one Provider per presenter binding of ActivityModule, for the DI component to call.
 * AttendancePresenterFactory builds AttendancePresenterImpl straight from the data manager,
 * scheduler and disposable providers. Every other class takes the module plus a provider of the
 * presenter. Those with a module method pass the presenter through it and reject a null result,
 * while the generic ones return the provider's object typed as T. No factory caches anything: each
 * get() asks its provider again, so sharing depends only on the providers given to create.
 */
package app.di.module

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import dagger.internal.Preconditions
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls for ActivityModule's bindings, written as Dagger generates
// them. Where the module has no method of that name, get() hands out the implementation as the
// binding it stands for.

class AttendancePresenterFactory<V>(
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>
) : Provider<co.valmera.app.ui.tutor.attendance.AttendancePresenterImpl<V>> {
    override fun get(): co.valmera.app.ui.tutor.attendance.AttendancePresenterImpl<V> = co.valmera.app.ui.tutor.attendance.AttendancePresenterImpl<V>(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get())

    companion object {
        // With V = AttendanceView<*>, the factory this returns has the type
        // ProvideAttendancePresenterFactory expects for its presenterProvider.
        @JvmStatic
        fun <V> create(dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, compositeDisposableProvider: Provider<CompositeDisposable>): AttendancePresenterFactory<V> = AttendancePresenterFactory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)
    }
}

/**
 * get() takes a CheckUserPresenterImpl from presenterProvider, passes it to
 * module.provideCheckUserPresenter and returns the result as CheckUserPresenter.
 * checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
 * never receive null.
 */
class ProvideCheckUserPresenterFactory(
    private val module: ActivityModule,
    private val presenterProvider: Provider<co.valmera.app.ui.common.checkUser.CheckUserPresenterImpl<checkuser.CheckUserView>>
) : Provider<checkuser.CheckUserPresenter<checkuser.CheckUserView>> {
    override fun get(): checkuser.CheckUserPresenter<checkuser.CheckUserView> = Preconditions.checkNotNullFromProvides(module.provideCheckUserPresenter(presenterProvider.get()))

    companion object {
        @JvmStatic
        fun create(module: ActivityModule, presenterProvider: Provider<co.valmera.app.ui.common.checkUser.CheckUserPresenterImpl<checkuser.CheckUserView>>): ProvideCheckUserPresenterFactory =
            ProvideCheckUserPresenterFactory(module, presenterProvider)
    }
}

/**
 * Same two steps for sign-up: SignupPresenterImpl in and SignupPresenter out, both for
 * SignupMvpView. ActivityModule_ProvideSignupPresenterFactory calls the same module method with
 * the same types.
 */
class ProvideSignupPresenterFactory(
    private val module: ActivityModule,
    private val presenterProvider: Provider<co.valmera.app.ui.common.signup.SignupPresenterImpl<app.di.signup.SignupMvpView>>
) : Provider<signup.SignupPresenter<app.di.signup.SignupMvpView>> {
    override fun get(): signup.SignupPresenter<app.di.signup.SignupMvpView> = Preconditions.checkNotNullFromProvides(module.provideSignupPresenter(presenterProvider.get()))

    companion object {
        @JvmStatic
        fun create(module: ActivityModule, presenterProvider: Provider<co.valmera.app.ui.common.signup.SignupPresenterImpl<app.di.signup.SignupMvpView>>): ProvideSignupPresenterFactory =
            ProvideSignupPresenterFactory(module, presenterProvider)
    }
}

/**
 * The OTP presenter implementation goes through module.provideOtpPresenter, and a null from the
 * module stops this get() with NullPointerException.
 */
class ProvideOtpPresenterFactory(
    private val module: ActivityModule,
    private val presenterProvider: Provider<co.valmera.app.ui.common.otp.OtpPresenterImpl<app.otp.OtpView>>
) : Provider<otp.OtpPresenter<app.otp.OtpView>> {
    override fun get(): otp.OtpPresenter<app.otp.OtpView> = Preconditions.checkNotNullFromProvides(module.provideOtpPresenter(presenterProvider.get()))

    companion object {
        @JvmStatic
        fun create(module: ActivityModule, presenterProvider: Provider<co.valmera.app.ui.common.otp.OtpPresenterImpl<app.otp.OtpView>>): ProvideOtpPresenterFactory =
            ProvideOtpPresenterFactory(module, presenterProvider)
    }
}

/**
 * get() returns presenterProvider.get() as it is, without a module call or a null check. The out
 * projection accepts a provider of any subtype of T, so a provider typed to an implementation can
 * stand where T is its interface. T itself is fixed where create is called.
 */
class ProvideCherryPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ProvideCherryPresenterFactory<T> =
            ProvideCherryPresenterFactory(module, presenterProvider)
    }
}

/**
 * Passes the provider's object straight through as T. Each get() asks the provider again, so
 * whether objects are shared is up to that provider.
 */
class ProvideChestnutPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ProvideChestnutPresenterFactory<T> =
            ProvideChestnutPresenterFactory(module, presenterProvider)
    }
}

/**
 * Returns presenterProvider.get() unchanged. Because T has no bound it may be a nullable type, in
 * which case a null from the provider reaches the caller as it is.
 */
class ProvideClematisPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ProvideClematisPresenterFactory<T> =
            ProvideClematisPresenterFactory(module, presenterProvider)
    }
}

/**
 * get() feeds the CreateTestPresenterImpl from presenterProvider into
 * module.provideCreateTestPresenter and checks the result is not null before returning it as
 * CreateTestPresenter. ActivityModule_ProvideCreateTestPresenterFactory takes the same route.
 */
class ProvideCreateTestPresenterFactory(
    private val module: ActivityModule,
    private val presenterProvider: Provider<co.valmera.app.ui.tutor.createtest.CreateTestPresenterImpl<createtest.CreateTestView>>
) : Provider<createtest.CreateTestPresenter<createtest.CreateTestView>> {
    override fun get(): createtest.CreateTestPresenter<createtest.CreateTestView> = Preconditions.checkNotNullFromProvides(module.provideCreateTestPresenter(presenterProvider.get()))

    companion object {
        @JvmStatic
        fun create(module: ActivityModule, presenterProvider: Provider<co.valmera.app.ui.tutor.createtest.CreateTestPresenterImpl<createtest.CreateTestView>>): ProvideCreateTestPresenterFactory =
            ProvideCreateTestPresenterFactory(module, presenterProvider)
    }
}

/**
 * For batch info: BatchInfoPresenterImpl goes in and BatchInfoPresenter comes out through
 * module.provideBatchInfoPresenter, with NullPointerException on a null module result.
 * ActivityModule_ProvideBatchInfoPresenterFactory builds the same binding.
 */
class ProvideBatchInfoPresenterFactory(
    private val module: ActivityModule,
    private val presenterProvider: Provider<co.valmera.app.ui.tutor.createbatch.batchinfo.BatchInfoPresenterImpl<batchinfo.BatchInfoView>>
) : Provider<batchinfo.BatchInfoPresenter<batchinfo.BatchInfoView>> {
    override fun get(): batchinfo.BatchInfoPresenter<batchinfo.BatchInfoView> = Preconditions.checkNotNullFromProvides(module.provideBatchInfoPresenter(presenterProvider.get()))

    companion object {
        @JvmStatic
        fun create(module: ActivityModule, presenterProvider: Provider<co.valmera.app.ui.tutor.createbatch.batchinfo.BatchInfoPresenterImpl<batchinfo.BatchInfoView>>): ProvideBatchInfoPresenterFactory =
            ProvideBatchInfoPresenterFactory(module, presenterProvider)
    }
}

/**
 * Fee record presenters come straight from presenterProvider, typed as T, with no module call
 * between provider and caller.
 */
class ProvideFeeRecordPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ProvideFeeRecordPresenterFactory<T> =
            ProvideFeeRecordPresenterFactory(module, presenterProvider)
    }
}

/**
 * get() passes a ChatsListPresenterImpl through module.provideChatsListPresenter and returns it as
 * ChatsListPresenter for ChatsListView, refusing a null result.
 */
class ProvideChatsListPresenterFactory(
    private val module: ActivityModule,
    private val presenterProvider: Provider<co.valmera.app.ui.tutor.home.chatslist.ChatsListPresenterImpl<chatslist.ChatsListView>>
) : Provider<chatslist.ChatsListPresenter<chatslist.ChatsListView>> {
    override fun get(): chatslist.ChatsListPresenter<chatslist.ChatsListView> = Preconditions.checkNotNullFromProvides(module.provideChatsListPresenter(presenterProvider.get()))

    companion object {
        @JvmStatic
        fun create(module: ActivityModule, presenterProvider: Provider<co.valmera.app.ui.tutor.home.chatslist.ChatsListPresenterImpl<chatslist.ChatsListView>>): ProvideChatsListPresenterFactory =
            ProvideChatsListPresenterFactory(module, presenterProvider)
    }
}

/**
 * Both sides use the star projection AttendanceView<*>, so the binding serves attendance views of
 * any type argument. A null from module.provideAttendancePresenter throws NullPointerException.
 */
class ProvideAttendancePresenterFactory(
    private val module: ActivityModule,
    private val presenterProvider: Provider<co.valmera.app.ui.tutor.attendance.AttendancePresenterImpl<app.attendance.AttendanceView<*>>>
) : Provider<attendance.AttendancePresenter<app.attendance.AttendanceView<*>>> {
    override fun get(): attendance.AttendancePresenter<app.attendance.AttendanceView<*>> = Preconditions.checkNotNullFromProvides(module.provideAttendancePresenter(presenterProvider.get()))

    companion object {
        @JvmStatic
        fun create(module: ActivityModule, presenterProvider: Provider<co.valmera.app.ui.tutor.attendance.AttendancePresenterImpl<app.attendance.AttendanceView<*>>>): ProvideAttendancePresenterFactory =
            ProvideAttendancePresenterFactory(module, presenterProvider)
    }
}

/**
 * get() takes a ChatWindowPresenterImpl and returns module.provideChatWindowPresenter's result,
 * after the null check, as ChatWindowPresenter for ChatWindowView. A ChatWindowPresenterFactory
 * made with V = ChatWindowView fits its presenterProvider.
 */
class ProvideChatWindowPresenterFactory(
    private val module: ActivityModule,
    private val presenterProvider: Provider<co.valmera.app.ui.common.chat.chatwindow.ChatWindowPresenterImpl<co.valmera.app.ui.common.chat.chatwindow.ChatWindowView>>
) : Provider<co.valmera.app.ui.common.chat.chatwindow.ChatWindowPresenter<co.valmera.app.ui.common.chat.chatwindow.ChatWindowView>> {
    override fun get(): co.valmera.app.ui.common.chat.chatwindow.ChatWindowPresenter<co.valmera.app.ui.common.chat.chatwindow.ChatWindowView> = Preconditions.checkNotNullFromProvides(module.provideChatWindowPresenter(presenterProvider.get()))

    companion object {
        @JvmStatic
        fun create(module: ActivityModule, presenterProvider: Provider<co.valmera.app.ui.common.chat.chatwindow.ChatWindowPresenterImpl<co.valmera.app.ui.common.chat.chatwindow.ChatWindowView>>): ProvideChatWindowPresenterFactory =
            ProvideChatWindowPresenterFactory(module, presenterProvider)
    }
}

/**
 * Hands on the provider's object as T. The out projection is what lets a provider of a narrower
 * type be given to create.
 */
class ProvideCoralPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ProvideCoralPresenterFactory<T> =
            ProvideCoralPresenterFactory(module, presenterProvider)
    }
}

/**
 * get() passes the ComposeMessagePresenterImpl through module.provideComposeMessagePresenter.
 * ActivityModule_ProvideComposeMessagePresenterFactory takes the same route, so either gives the
 * same kind of presenter for the same module and provider.
 */
class ProvideComposeMessagePresenterFactory(
    private val module: ActivityModule,
    private val presenterProvider: Provider<co.valmera.app.ui.tutor.composemessage.ComposeMessagePresenterImpl<composemessage.ComposeMessageView>>
) : Provider<composemessage.ComposeMessagePresenter<composemessage.ComposeMessageView>> {
    override fun get(): composemessage.ComposeMessagePresenter<composemessage.ComposeMessageView> = Preconditions.checkNotNullFromProvides(module.provideComposeMessagePresenter(presenterProvider.get()))

    companion object {
        @JvmStatic
        fun create(module: ActivityModule, presenterProvider: Provider<co.valmera.app.ui.tutor.composemessage.ComposeMessagePresenterImpl<composemessage.ComposeMessageView>>): ProvideComposeMessagePresenterFactory =
            ProvideComposeMessagePresenterFactory(module, presenterProvider)
    }
}

/**
 * Returns presenterProvider.get() as T on every call, with nothing cached in this factory.
 */
class ProvideCosmosPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ProvideCosmosPresenterFactory<T> =
            ProvideCosmosPresenterFactory(module, presenterProvider)
    }
}

/**
 * Test details: the implementation from presenterProvider goes through
 * module.provideTestDetailsPresenter, and only a non-null result is returned, as
 * TestDetailsPresenter.
 */
class ProvideTestDetailsPresenterFactory(
    private val module: ActivityModule,
    private val presenterProvider: Provider<co.valmera.app.ui.tutor.testdetails.TestDetailsPresenterImpl<testdetails.TestDetailsView>>
) : Provider<testdetails.TestDetailsPresenter<testdetails.TestDetailsView>> {
    override fun get(): testdetails.TestDetailsPresenter<testdetails.TestDetailsView> = Preconditions.checkNotNullFromProvides(module.provideTestDetailsPresenter(presenterProvider.get()))

    companion object {
        @JvmStatic
        fun create(module: ActivityModule, presenterProvider: Provider<co.valmera.app.ui.tutor.testdetails.TestDetailsPresenterImpl<testdetails.TestDetailsView>>): ProvideTestDetailsPresenterFactory =
            ProvideTestDetailsPresenterFactory(module, presenterProvider)
    }
}

/**
 * The object from presenterProvider goes out as T untouched; get() makes no module call.
 */
class ProvideCrocusPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ProvideCrocusPresenterFactory<T> =
            ProvideCrocusPresenterFactory(module, presenterProvider)
    }
}

/**
 * Here the provider supplies a ProfilePresenter rather than an Impl class, and
 * module.provideProfilePresenter turns it into ProfilePresenterContract. A null result throws
 * NullPointerException.
 */
class ProvideProfilePresenterFactory(
    private val module: ActivityModule,
    private val presenterProvider: Provider<student.profile.ProfilePresenter<student.profile.ProfileView>>
) : Provider<student.profile.ProfilePresenterContract<student.profile.ProfileView>> {
    override fun get(): student.profile.ProfilePresenterContract<student.profile.ProfileView> = Preconditions.checkNotNullFromProvides(module.provideProfilePresenter(presenterProvider.get()))

    companion object {
        @JvmStatic
        fun create(module: ActivityModule, presenterProvider: Provider<student.profile.ProfilePresenter<student.profile.ProfileView>>): ProvideProfilePresenterFactory =
            ProvideProfilePresenterFactory(module, presenterProvider)
    }
}

/**
 * T is whatever create was called with, and get() returns the provider's object as that type.
 */
class ProvideDaffodilPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ProvideDaffodilPresenterFactory<T> =
            ProvideDaffodilPresenterFactory(module, presenterProvider)
    }
}

/**
 * Each get() calls presenterProvider.get() afresh and returns its object as T, with no null check.
 */
class ProvideDogwoodPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ProvideDogwoodPresenterFactory<T> =
            ProvideDogwoodPresenterFactory(module, presenterProvider)
    }
}

/**
 * get() sends a TestTypePresenterImpl through module.provideTestTypePresenter and returns a
 * non-null TestTypePresenter for TestTypeView.
 */
class ProvideTestTypePresenterFactory(
    private val module: ActivityModule,
    private val presenterProvider: Provider<co.valmera.app.ui.tutor.createtest.testtype.TestTypePresenterImpl<testtype.TestTypeView>>
) : Provider<testtype.TestTypePresenter<testtype.TestTypeView>> {
    override fun get(): testtype.TestTypePresenter<testtype.TestTypeView> = Preconditions.checkNotNullFromProvides(module.provideTestTypePresenter(presenterProvider.get()))

    companion object {
        @JvmStatic
        fun create(module: ActivityModule, presenterProvider: Provider<co.valmera.app.ui.tutor.createtest.testtype.TestTypePresenterImpl<testtype.TestTypeView>>): ProvideTestTypePresenterFactory =
            ProvideTestTypePresenterFactory(module, presenterProvider)
    }
}

/**
 * No module method is called; the object comes from presenterProvider and leaves as T.
 */
class ProvideEdelweissPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ProvideEdelweissPresenterFactory<T> =
            ProvideEdelweissPresenterFactory(module, presenterProvider)
    }
}

/**
 * Returns the provider's object as T, unchanged and uncached.
 */
class ProvideElderPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ProvideElderPresenterFactory<T> =
            ProvideElderPresenterFactory(module, presenterProvider)
    }
}

/**
 * Test timings presenters are handed out straight from presenterProvider. T is whatever type
 * create was given, for example an interface while the provider yields a class implementing it.
 */
class ProvideTestTimingsPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ProvideTestTimingsPresenterFactory<T> =
            ProvideTestTimingsPresenterFactory(module, presenterProvider)
    }
}

/**
 * The provider decides whether each call gets a new object or a shared one; this factory only
 * forwards it as T.
 */
class ProvideFoxglovePresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ProvideFoxglovePresenterFactory<T> =
            ProvideFoxglovePresenterFactory(module, presenterProvider)
    }
}

/**
 * get() is presenterProvider.get() typed as T, with no null check here.
 */
class ProvideFreesiaPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ProvideFreesiaPresenterFactory<T> =
            ProvideFreesiaPresenterFactory(module, presenterProvider)
    }
}

/**
 * Returns what presenterProvider gives, as T. create only stores the module and the provider, so
 * nothing is built until the first get().
 */
class ProvideGardeniaPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ProvideGardeniaPresenterFactory<T> =
            ProvideGardeniaPresenterFactory(module, presenterProvider)
    }
}

/**
 * Hands out presenterProvider's object as T and does no work of its own.
 */
class ProvideGeraniumPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ProvideGeraniumPresenterFactory<T> =
            ProvideGeraniumPresenterFactory(module, presenterProvider)
    }
}

/**
 * The out projection on presenterProvider lets a provider of a subtype of T be passed, and get()
 * returns its object as T.
 */
class ProvideGorsePresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ProvideGorsePresenterFactory<T> =
            ProvideGorsePresenterFactory(module, presenterProvider)
    }
}

/**
 * get() delegates wholly to presenterProvider, so a failure there propagates to the caller
 * unchanged.
 */
class ProvideHawthornPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ProvideHawthornPresenterFactory<T> =
            ProvideHawthornPresenterFactory(module, presenterProvider)
    }
}

/**
 * Returns presenterProvider.get() as T. If T is nullable, a null passes through untouched.
 */
class ProvideHeatherPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ProvideHeatherPresenterFactory<T> =
            ProvideHeatherPresenterFactory(module, presenterProvider)
    }
}

/**
 * Passes presenterProvider's object straight through, typed as T by the caller of create.
 */
class ProvideHemlockPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ProvideHemlockPresenterFactory<T> =
            ProvideHemlockPresenterFactory(module, presenterProvider)
    }
}

/**
 * Each call asks presenterProvider anew, and the factory keeps no reference to what it returned
 * before.
 */
class ProvideHibiscusPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ProvideHibiscusPresenterFactory<T> =
            ProvideHibiscusPresenterFactory(module, presenterProvider)
    }
}

/**
 * get() yields the provider's object as T without calling into module.
 */
class ProvideHollyPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ProvideHollyPresenterFactory<T> =
            ProvideHollyPresenterFactory(module, presenterProvider)
    }
}

/**
 * Any exception thrown by presenterProvider.get() reaches the caller of get() as it is.
 */
class ProvideHoneysucklePresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ProvideHoneysucklePresenterFactory<T> =
            ProvideHoneysucklePresenterFactory(module, presenterProvider)
    }
}

/**
 * Returns presenterProvider.get() unchanged, with T inferred at the create call.
 */
class ProvideHyacinthPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ProvideHyacinthPresenterFactory<T> =
            ProvideHyacinthPresenterFactory(module, presenterProvider)
    }
}

/**
 * Hands out presenterProvider's object as T; nothing is checked or cached here.
 */
class ProvideIvyPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ProvideIvyPresenterFactory<T> =
            ProvideIvyPresenterFactory(module, presenterProvider)
    }
}

/**
 * The result is exactly what presenterProvider returns, seen as T.
 */
class ProvideJonquilPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ProvideJonquilPresenterFactory<T> =
            ProvideJonquilPresenterFactory(module, presenterProvider)
    }
}

/**
 * get() passes through presenterProvider's object, so two calls give the same object only if the
 * provider does.
 */
class ProvideKalmiaPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ProvideKalmiaPresenterFactory<T> =
            ProvideKalmiaPresenterFactory(module, presenterProvider)
    }
}

/**
 * Returns the provider's object typed as T, with no module step in between.
 */
class ProvideLaburnumPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ProvideLaburnumPresenterFactory<T> =
            ProvideLaburnumPresenterFactory(module, presenterProvider)
    }
}

/**
 * Forwards presenterProvider.get() as T. create stores its two arguments and builds nothing.
 */
class ProvideDahliaPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ProvideDahliaPresenterFactory<T> =
            ProvideDahliaPresenterFactory(module, presenterProvider)
    }
}

/**
 * get() returns presenterProvider's object as T, and no null check applies here.
 */
class ProvideLavenderPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ProvideLavenderPresenterFactory<T> =
            ProvideLavenderPresenterFactory(module, presenterProvider)
    }
}

/**
 * Delegates to presenterProvider on each call and returns its object as T.
 */
class ProvideLupinPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ProvideLupinPresenterFactory<T> =
            ProvideLupinPresenterFactory(module, presenterProvider)
    }
}

/**
 * The object comes from presenterProvider on each call and leaves as T.
 */
class ProvideMagnoliaPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ProvideMagnoliaPresenterFactory<T> =
            ProvideMagnoliaPresenterFactory(module, presenterProvider)
    }
}

/**
 * Returns presenterProvider.get(). With out T, a provider of any subtype of T fits the
 * constructor.
 */
class ProvideMallowPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ProvideMallowPresenterFactory<T> =
            ProvideMallowPresenterFactory(module, presenterProvider)
    }
}

/**
 * The provider alone decides what each get() returns; this class only retypes it as T.
 */
class ProvideMarigoldPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ProvideMarigoldPresenterFactory<T> =
            ProvideMarigoldPresenterFactory(module, presenterProvider)
    }
}

/**
 * get() yields presenterProvider's object typed as T, with nothing cached.
 */
class ProvideMimosaPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ProvideMimosaPresenterFactory<T> =
            ProvideMimosaPresenterFactory(module, presenterProvider)
    }
}

/**
 * Returns what presenterProvider gives on this call, as T.
 */
class ProvideMyrtlePresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ProvideMyrtlePresenterFactory<T> =
            ProvideMyrtlePresenterFactory(module, presenterProvider)
    }
}

/**
 * Hands on presenterProvider.get() unchanged as T, without a null check.
 */
class ProvideNasturtiumPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ProvideNasturtiumPresenterFactory<T> =
            ProvideNasturtiumPresenterFactory(module, presenterProvider)
    }
}

/**
 * get() delegates to presenterProvider, and errors there reach the caller unchanged.
 */
class ProvideNettlePresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ProvideNettlePresenterFactory<T> =
            ProvideNettlePresenterFactory(module, presenterProvider)
    }
}

/**
 * Returns the provider's object as T, with no module call in between.
 */
class ProvideOleanderPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ProvideOleanderPresenterFactory<T> =
            ProvideOleanderPresenterFactory(module, presenterProvider)
    }
}

/**
 * Forwards the provider's object as T, a type fixed by the caller of create.
 */
class ProvidePeonyPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ProvidePeonyPresenterFactory<T> =
            ProvidePeonyPresenterFactory(module, presenterProvider)
    }
}

/**
 * Returns presenterProvider.get() typed as T; null is not rejected here.
 */
class ProvidePeriwinklePresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ProvidePeriwinklePresenterFactory<T> =
            ProvidePeriwinklePresenterFactory(module, presenterProvider)
    }
}

/**
 * get() hands out the provider's current object as T.
 */
class ProvidePetuniaPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ProvidePetuniaPresenterFactory<T> =
            ProvidePetuniaPresenterFactory(module, presenterProvider)
    }
}

/**
 * Delegates to presenterProvider on each call and returns its object as T.
 */
class ProvidePhloxPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ProvidePhloxPresenterFactory<T> =
            ProvidePhloxPresenterFactory(module, presenterProvider)
    }
}

/**
 * The provider's object goes out unchanged as T.
 */
class ProvidePrivetPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ProvidePrivetPresenterFactory<T> =
            ProvidePrivetPresenterFactory(module, presenterProvider)
    }
}

/**
 * get() returns whatever presenterProvider yields, as T.
 */
class ProvideRagwortPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ProvideRagwortPresenterFactory<T> =
            ProvideRagwortPresenterFactory(module, presenterProvider)
    }
}

/**
 * Forwards the provider's object as T, uncached.
 */
class ProvideRosemaryPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ProvideRosemaryPresenterFactory<T> =
            ProvideRosemaryPresenterFactory(module, presenterProvider)
    }
}

/**
 * Returns presenterProvider.get() as T and does nothing else.
 */
class ProvideSaffronPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ProvideSaffronPresenterFactory<T> =
            ProvideSaffronPresenterFactory(module, presenterProvider)
    }
}

/**
 * Hands out the provider's object typed as T.
 */
class ProvideSnowdropPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ProvideSnowdropPresenterFactory<T> =
            ProvideSnowdropPresenterFactory(module, presenterProvider)
    }
}

/**
 * get() returns presenterProvider's object as T on every call.
 */
class ProvideSunflowerPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ProvideSunflowerPresenterFactory<T> =
            ProvideSunflowerPresenterFactory(module, presenterProvider)
    }
}

/**
 * Forwards the provider's object as T, so sharing depends on that provider.
 */
class ProvideSweetpeaPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ProvideSweetpeaPresenterFactory<T> =
            ProvideSweetpeaPresenterFactory(module, presenterProvider)
    }
}

/**
 * Returns the provider's object as T with no null check.
 */
class ProvideTeaselPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ProvideTeaselPresenterFactory<T> =
            ProvideTeaselPresenterFactory(module, presenterProvider)
    }
}

/**
 * get() delegates to presenterProvider and returns its result as T.
 */
class ProvideThistlePresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ProvideThistlePresenterFactory<T> =
            ProvideThistlePresenterFactory(module, presenterProvider)
    }
}

/**
 * Passes presenterProvider's object through, seen as T.
 */
class ProvideTrilliumPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ProvideTrilliumPresenterFactory<T> =
            ProvideTrilliumPresenterFactory(module, presenterProvider)
    }
}

/**
 * Returns presenterProvider.get() unchanged, typed as T.
 */
class ProvideValerianPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ProvideValerianPresenterFactory<T> =
            ProvideValerianPresenterFactory(module, presenterProvider)
    }
}

/**
 * Hands on the provider's object as T. create stores only the module and the provider.
 */
class ProvideVerbenaPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ProvideVerbenaPresenterFactory<T> =
            ProvideVerbenaPresenterFactory(module, presenterProvider)
    }
}

/**
 * get() takes a CoOwnerDetailsPresenterImpl from presenterProvider, runs it through
 * module.provideCoOwnerDetailsPresenter and returns the result as CoOwnerDetailsPresenter. A null
 * from the module throws NullPointerException here.
 */
class ActivityModule_ProvideCoOwnerDetailsPresenterFactory(
    private val module: ActivityModule,
    private val presenterProvider: Provider<co.valmera.app.ui.tutor.batchdetails.settings.coownerdetails.CoOwnerDetailsPresenterImpl<coownerdetails.CoOwnerDetailsView>>
) : Provider<coownerdetails.CoOwnerDetailsPresenter<coownerdetails.CoOwnerDetailsView>> {
    override fun get(): coownerdetails.CoOwnerDetailsPresenter<coownerdetails.CoOwnerDetailsView> = Preconditions.checkNotNullFromProvides(module.provideCoOwnerDetailsPresenter(presenterProvider.get()))

    companion object {
        @JvmStatic
        fun create(module: ActivityModule, presenterProvider: Provider<co.valmera.app.ui.tutor.batchdetails.settings.coownerdetails.CoOwnerDetailsPresenterImpl<coownerdetails.CoOwnerDetailsView>>): ActivityModule_ProvideCoOwnerDetailsPresenterFactory =
            ActivityModule_ProvideCoOwnerDetailsPresenterFactory(module, presenterProvider)
    }
}

/**
 * Select topic: SelectTopicPresenterImpl goes in and SelectTopicPresenter comes out through
 * module.provideSelectTopicPresenter, with the result checked for null.
 */
class ActivityModule_ProvideSelectTopicPresenterFactory(
    private val module: ActivityModule,
    private val presenterProvider: Provider<co.valmera.app.ui.tutor.createtest.selecttopic.SelectTopicPresenterImpl<selecttopic.SelectTopicView>>
) : Provider<selecttopic.SelectTopicPresenter<selecttopic.SelectTopicView>> {
    override fun get(): selecttopic.SelectTopicPresenter<selecttopic.SelectTopicView> = Preconditions.checkNotNullFromProvides(module.provideSelectTopicPresenter(presenterProvider.get()))

    companion object {
        @JvmStatic
        fun create(module: ActivityModule, presenterProvider: Provider<co.valmera.app.ui.tutor.createtest.selecttopic.SelectTopicPresenterImpl<selecttopic.SelectTopicView>>): ActivityModule_ProvideSelectTopicPresenterFactory =
            ActivityModule_ProvideSelectTopicPresenterFactory(module, presenterProvider)
    }
}

/**
 * The live class implementation from presenterProvider goes through
 * module.provideLiveClassPresenter. A null from the module stops get() with NullPointerException
 * instead of returning.
 */
class ActivityModule_ProvideLiveClassPresenterFactory(
    private val module: ActivityModule,
    private val presenterProvider: Provider<liveclass.LiveClassPresenterImpl<liveclass.LiveClassView>>
) : Provider<liveclass.LiveClassPresenter<liveclass.LiveClassView>> {
    override fun get(): liveclass.LiveClassPresenter<liveclass.LiveClassView> = Preconditions.checkNotNullFromProvides(module.provideLiveClassPresenter(presenterProvider.get()))

    companion object {
        @JvmStatic
        fun create(module: ActivityModule, presenterProvider: Provider<liveclass.LiveClassPresenterImpl<liveclass.LiveClassView>>): ActivityModule_ProvideLiveClassPresenterFactory =
            ActivityModule_ProvideLiveClassPresenterFactory(module, presenterProvider)
    }
}

/**
 * get() passes a BatchStudentsPresenterImpl for BatchStudentsView through
 * module.provideBatchStudentsPresenter and returns it as BatchStudentsPresenter once it is known
 * not to be null.
 */
class ActivityModule_ProvideBatchStudentsPresenterFactory(
    private val module: ActivityModule,
    private val presenterProvider: Provider<co.valmera.app.ui.tutor.batchdetails.students.BatchStudentsPresenterImpl<app.batch.students.BatchStudentsView>>
) : Provider<batchstudents.BatchStudentsPresenter<app.batch.students.BatchStudentsView>> {
    override fun get(): batchstudents.BatchStudentsPresenter<app.batch.students.BatchStudentsView> = Preconditions.checkNotNullFromProvides(module.provideBatchStudentsPresenter(presenterProvider.get()))

    companion object {
        @JvmStatic
        fun create(module: ActivityModule, presenterProvider: Provider<co.valmera.app.ui.tutor.batchdetails.students.BatchStudentsPresenterImpl<app.batch.students.BatchStudentsView>>): ActivityModule_ProvideBatchStudentsPresenterFactory =
            ActivityModule_ProvideBatchStudentsPresenterFactory(module, presenterProvider)
    }
}

/**
 * Recipients: module.provideRecipientsPresenter receives the RecipientsPresenterImpl, and its
 * result is returned only if non-null.
 */
class ActivityModule_ProvideRecipientsPresenterFactory(
    private val module: ActivityModule,
    private val presenterProvider: Provider<recipients.RecipientsPresenterImpl<recipients.RecipientsView>>
) : Provider<recipients.RecipientsPresenter<recipients.RecipientsView>> {
    override fun get(): recipients.RecipientsPresenter<recipients.RecipientsView> = Preconditions.checkNotNullFromProvides(module.provideRecipientsPresenter(presenterProvider.get()))

    companion object {
        @JvmStatic
        fun create(module: ActivityModule, presenterProvider: Provider<recipients.RecipientsPresenterImpl<recipients.RecipientsView>>): ActivityModule_ProvideRecipientsPresenterFactory =
            ActivityModule_ProvideRecipientsPresenterFactory(module, presenterProvider)
    }
}

/**
 * Unpaid fees: UnpaidFeePresenterImpl goes through module.provideUnpaidFeePresenter. Each get()
 * asks presenterProvider again, so sharing depends on it.
 */
class ActivityModule_ProvideUnpaidFeePresenterFactory(
    private val module: ActivityModule,
    private val presenterProvider: Provider<co.valmera.app.ui.tutor.feemanagement.unpaid.UnpaidFeePresenterImpl<unpaid.UnpaidFeeView>>
) : Provider<unpaid.UnpaidFeePresenter<unpaid.UnpaidFeeView>> {
    override fun get(): unpaid.UnpaidFeePresenter<unpaid.UnpaidFeeView> = Preconditions.checkNotNullFromProvides(module.provideUnpaidFeePresenter(presenterProvider.get()))

    companion object {
        @JvmStatic
        fun create(module: ActivityModule, presenterProvider: Provider<co.valmera.app.ui.tutor.feemanagement.unpaid.UnpaidFeePresenterImpl<unpaid.UnpaidFeeView>>): ActivityModule_ProvideUnpaidFeePresenterFactory =
            ActivityModule_ProvideUnpaidFeePresenterFactory(module, presenterProvider)
    }
}

/**
 * Upcoming fees follow the same steps through module.provideUpcomingFeePresenter, returning a
 * non-null UpcomingFeePresenter for UpcomingFeeView.
 */
class ActivityModule_ProvideUpcomingFeePresenterFactory(
    private val module: ActivityModule,
    private val presenterProvider: Provider<co.valmera.app.ui.tutor.feemanagement.upcoming.UpcomingFeePresenterImpl<upcoming.UpcomingFeeView>>
) : Provider<upcoming.UpcomingFeePresenter<upcoming.UpcomingFeeView>> {
    override fun get(): upcoming.UpcomingFeePresenter<upcoming.UpcomingFeeView> = Preconditions.checkNotNullFromProvides(module.provideUpcomingFeePresenter(presenterProvider.get()))

    companion object {
        @JvmStatic
        fun create(module: ActivityModule, presenterProvider: Provider<co.valmera.app.ui.tutor.feemanagement.upcoming.UpcomingFeePresenterImpl<upcoming.UpcomingFeeView>>): ActivityModule_ProvideUpcomingFeePresenterFactory =
            ActivityModule_ProvideUpcomingFeePresenterFactory(module, presenterProvider)
    }
}

/**
 * get() sends the ViewMarkAttendancePresenterImpl through
 * module.provideViewMarkAttendancePresenter and returns the checked result as
 * ViewMarkAttendancePresenter.
 */
class ActivityModule_ProvideViewMarkAttendancePresenterFactory(
    private val module: ActivityModule,
    private val presenterProvider: Provider<co.valmera.app.ui.tutor.attendance.viewmark.ViewMarkAttendancePresenterImpl<viewmark.ViewMarkAttendanceView>>
) : Provider<viewmark.ViewMarkAttendancePresenter<viewmark.ViewMarkAttendanceView>> {
    override fun get(): viewmark.ViewMarkAttendancePresenter<viewmark.ViewMarkAttendanceView> = Preconditions.checkNotNullFromProvides(module.provideViewMarkAttendancePresenter(presenterProvider.get()))

    companion object {
        @JvmStatic
        fun create(module: ActivityModule, presenterProvider: Provider<co.valmera.app.ui.tutor.attendance.viewmark.ViewMarkAttendancePresenterImpl<viewmark.ViewMarkAttendanceView>>): ActivityModule_ProvideViewMarkAttendancePresenterFactory =
            ActivityModule_ProvideViewMarkAttendancePresenterFactory(module, presenterProvider)
    }
}

/**
 * The module method is provideSelectUserPresenter, but the types are SignupTypePresenterImpl in
 * and SignupTypePresenter out, for SignupTypeView. The null check applies as elsewhere.
 */
class ActivityModule_ProvideSelectUserPresenterFactory(
    private val module: ActivityModule,
    private val presenterProvider: Provider<co.valmera.app.ui.common.signupType.SignupTypePresenterImpl<signuptype.SignupTypeView>>
) : Provider<signuptype.SignupTypePresenter<signuptype.SignupTypeView>> {
    override fun get(): signuptype.SignupTypePresenter<signuptype.SignupTypeView> = Preconditions.checkNotNullFromProvides(module.provideSelectUserPresenter(presenterProvider.get()))

    companion object {
        @JvmStatic
        fun create(module: ActivityModule, presenterProvider: Provider<co.valmera.app.ui.common.signupType.SignupTypePresenterImpl<signuptype.SignupTypeView>>): ActivityModule_ProvideSelectUserPresenterFactory =
            ActivityModule_ProvideSelectUserPresenterFactory(module, presenterProvider)
    }
}

/**
 * Test updates: TestUpdatePresenterImpl goes in and TestUpdatePresenter comes out through
 * module.provideTestUpdatePresenter, with NullPointerException on a null result.
 */
class ActivityModule_ProvideTestUpdatePresenterFactory(
    private val module: ActivityModule,
    private val presenterProvider: Provider<co.valmera.app.ui.tutor.testdetails.testupdate.TestUpdatePresenterImpl<testupdate.TestUpdateView>>
) : Provider<testupdate.TestUpdatePresenter<testupdate.TestUpdateView>> {
    override fun get(): testupdate.TestUpdatePresenter<testupdate.TestUpdateView> = Preconditions.checkNotNullFromProvides(module.provideTestUpdatePresenter(presenterProvider.get()))

    companion object {
        @JvmStatic
        fun create(module: ActivityModule, presenterProvider: Provider<co.valmera.app.ui.tutor.testdetails.testupdate.TestUpdatePresenterImpl<testupdate.TestUpdateView>>): ActivityModule_ProvideTestUpdatePresenterFactory =
            ActivityModule_ProvideTestUpdatePresenterFactory(module, presenterProvider)
    }
}

/**
 * get() passes the BatchUpdatePresenterImpl through module.provideBatchUpdatePresenter and returns
 * it as BatchUpdatePresenter once checked for null.
 */
class ActivityModule_ProvideBatchUpdatePresenterFactory(
    private val module: ActivityModule,
    private val presenterProvider: Provider<co.valmera.app.ui.tutor.createbatch.batchupdate.BatchUpdatePresenterImpl<batchupdate.BatchUpdateView>>
) : Provider<batchupdate.BatchUpdatePresenter<batchupdate.BatchUpdateView>> {
    override fun get(): batchupdate.BatchUpdatePresenter<batchupdate.BatchUpdateView> = Preconditions.checkNotNullFromProvides(module.provideBatchUpdatePresenter(presenterProvider.get()))

    companion object {
        @JvmStatic
        fun create(module: ActivityModule, presenterProvider: Provider<co.valmera.app.ui.tutor.createbatch.batchupdate.BatchUpdatePresenterImpl<batchupdate.BatchUpdateView>>): ActivityModule_ProvideBatchUpdatePresenterFactory =
            ActivityModule_ProvideBatchUpdatePresenterFactory(module, presenterProvider)
    }
}

/**
 * Select item: module.provideSelectItemPresenter receives the implementation from
 * presenterProvider, and its non-null result is returned as SelectItemPresenter.
 */
class ActivityModule_ProvideSelectItemPresenterFactory(
    private val module: ActivityModule,
    private val presenterProvider: Provider<co.valmera.app.ui.tutor.createbatch.selectitem.SelectItemPresenterImpl<selectitem.SelectItemView>>
) : Provider<selectitem.SelectItemPresenter<selectitem.SelectItemView>> {
    override fun get(): selectitem.SelectItemPresenter<selectitem.SelectItemView> = Preconditions.checkNotNullFromProvides(module.provideSelectItemPresenter(presenterProvider.get()))

    companion object {
        @JvmStatic
        fun create(module: ActivityModule, presenterProvider: Provider<co.valmera.app.ui.tutor.createbatch.selectitem.SelectItemPresenterImpl<selectitem.SelectItemView>>): ActivityModule_ProvideSelectItemPresenterFactory =
            ActivityModule_ProvideSelectItemPresenterFactory(module, presenterProvider)
    }
}

/**
 * Uses CreateBatchView<*> on both sides, so one binding serves create-batch views of any type
 * argument. module.provideCreateBatchPresenter's result is checked for null.
 */
class ActivityModule_ProvideCreateBatchPresenterFactory(
    private val module: ActivityModule,
    private val presenterProvider: Provider<co.valmera.app.ui.tutor.createbatch.CreateBatchPresenterImpl<app.batch.CreateBatchView<*>>>
) : Provider<createbatch.CreateBatchPresenter<app.batch.CreateBatchView<*>>> {
    override fun get(): createbatch.CreateBatchPresenter<app.batch.CreateBatchView<*>> = Preconditions.checkNotNullFromProvides(module.provideCreateBatchPresenter(presenterProvider.get()))

    companion object {
        @JvmStatic
        fun create(module: ActivityModule, presenterProvider: Provider<co.valmera.app.ui.tutor.createbatch.CreateBatchPresenterImpl<app.batch.CreateBatchView<*>>>): ActivityModule_ProvideCreateBatchPresenterFactory =
            ActivityModule_ProvideCreateBatchPresenterFactory(module, presenterProvider)
    }
}

/**
 * Link student: LinkStudentPresenterImpl goes through module.provideLinkStudentPresenter and comes
 * out as LinkStudentPresenter, never null.
 */
class ActivityModule_ProvideLinkStudentPresenterFactory(
    private val module: ActivityModule,
    private val presenterProvider: Provider<co.valmera.app.ui.parent.linkstudent.LinkStudentPresenterImpl<linkstudent.LinkStudentView>>
) : Provider<linkstudent.LinkStudentPresenter<linkstudent.LinkStudentView>> {
    override fun get(): linkstudent.LinkStudentPresenter<linkstudent.LinkStudentView> = Preconditions.checkNotNullFromProvides(module.provideLinkStudentPresenter(presenterProvider.get()))

    companion object {
        @JvmStatic
        fun create(module: ActivityModule, presenterProvider: Provider<co.valmera.app.ui.parent.linkstudent.LinkStudentPresenterImpl<linkstudent.LinkStudentView>>): ActivityModule_ProvideLinkStudentPresenterFactory =
            ActivityModule_ProvideLinkStudentPresenterFactory(module, presenterProvider)
    }
}

/**
 * Sign-ups: the SignupsPresenterImpl from presenterProvider is passed to
 * module.provideSignupsPresenter, and the non-null result is returned.
 */
class ActivityModule_ProvideSignupsPresenterFactory(
    private val module: ActivityModule,
    private val presenterProvider: Provider<co.valmera.app.ui.tutor.signups.SignupsPresenterImpl<signups.SignupsView>>
) : Provider<signups.SignupsPresenter<signups.SignupsView>> {
    override fun get(): signups.SignupsPresenter<signups.SignupsView> = Preconditions.checkNotNullFromProvides(module.provideSignupsPresenter(presenterProvider.get()))

    companion object {
        @JvmStatic
        fun create(module: ActivityModule, presenterProvider: Provider<co.valmera.app.ui.tutor.signups.SignupsPresenterImpl<signups.SignupsView>>): ActivityModule_ProvideSignupsPresenterFactory =
            ActivityModule_ProvideSignupsPresenterFactory(module, presenterProvider)
    }
}

/**
 * get() runs DeleteUserPresenterImpl through module.provideDeleteUserPresenter; a null result
 * throws rather than reaching the caller.
 */
class ActivityModule_ProvideDeleteUserPresenterFactory(
    private val module: ActivityModule,
    private val presenterProvider: Provider<co.valmera.app.ui.tutor.deleteuser.DeleteUserPresenterImpl<deleteuser.DeleteUserView>>
) : Provider<deleteuser.DeleteUserPresenter<deleteuser.DeleteUserView>> {
    override fun get(): deleteuser.DeleteUserPresenter<deleteuser.DeleteUserView> = Preconditions.checkNotNullFromProvides(module.provideDeleteUserPresenter(presenterProvider.get()))

    companion object {
        @JvmStatic
        fun create(module: ActivityModule, presenterProvider: Provider<co.valmera.app.ui.tutor.deleteuser.DeleteUserPresenterImpl<deleteuser.DeleteUserView>>): ActivityModule_ProvideDeleteUserPresenterFactory =
            ActivityModule_ProvideDeleteUserPresenterFactory(module, presenterProvider)
    }
}

/**
 * Select students: the implementation goes through module.provideSelectStudentsPresenter and comes
 * back as SelectStudentsPresenter after the null check.
 */
class ActivityModule_ProvideSelectStudentsPresenterFactory(
    private val module: ActivityModule,
    private val presenterProvider: Provider<co.valmera.app.ui.tutor.createbatch.selectstudents.SelectStudentsPresenterImpl<selectstudents.SelectStudentsView>>
) : Provider<selectstudents.SelectStudentsPresenter<selectstudents.SelectStudentsView>> {
    override fun get(): selectstudents.SelectStudentsPresenter<selectstudents.SelectStudentsView> = Preconditions.checkNotNullFromProvides(module.provideSelectStudentsPresenter(presenterProvider.get()))

    companion object {
        @JvmStatic
        fun create(module: ActivityModule, presenterProvider: Provider<co.valmera.app.ui.tutor.createbatch.selectstudents.SelectStudentsPresenterImpl<selectstudents.SelectStudentsView>>): ActivityModule_ProvideSelectStudentsPresenterFactory =
            ActivityModule_ProvideSelectStudentsPresenterFactory(module, presenterProvider)
    }
}

/**
 * Select chapter: SelectChapterPresenterImpl goes in and SelectChapterPresenter comes out via
 * module.provideSelectChapterPresenter, with null rejected.
 */
class ActivityModule_ProvideSelectChapterPresenterFactory(
    private val module: ActivityModule,
    private val presenterProvider: Provider<co.valmera.app.ui.tutor.createtest.selectchapter.SelectChapterPresenterImpl<selectchapter.SelectChapterView>>
) : Provider<selectchapter.SelectChapterPresenter<selectchapter.SelectChapterView>> {
    override fun get(): selectchapter.SelectChapterPresenter<selectchapter.SelectChapterView> = Preconditions.checkNotNullFromProvides(module.provideSelectChapterPresenter(presenterProvider.get()))

    companion object {
        @JvmStatic
        fun create(module: ActivityModule, presenterProvider: Provider<co.valmera.app.ui.tutor.createtest.selectchapter.SelectChapterPresenterImpl<selectchapter.SelectChapterView>>): ActivityModule_ProvideSelectChapterPresenterFactory =
            ActivityModule_ProvideSelectChapterPresenterFactory(module, presenterProvider)
    }
}

/**
 * Instructions: module.provideInstructionsPresenter receives the InstructionsPresenterImpl. Its
 * result must be non-null, or get() throws NullPointerException.
 */
class ActivityModule_ProvideInstructionsPresenterFactory(
    private val module: ActivityModule,
    private val presenterProvider: Provider<co.valmera.app.ui.student.cms.instructions.InstructionsPresenterImpl<instructions.InstructionsView>>
) : Provider<instructions.InstructionsPresenter<instructions.InstructionsView>> {
    override fun get(): instructions.InstructionsPresenter<instructions.InstructionsView> = Preconditions.checkNotNullFromProvides(module.provideInstructionsPresenter(presenterProvider.get()))

    companion object {
        @JvmStatic
        fun create(module: ActivityModule, presenterProvider: Provider<co.valmera.app.ui.student.cms.instructions.InstructionsPresenterImpl<instructions.InstructionsView>>): ActivityModule_ProvideInstructionsPresenterFactory =
            ActivityModule_ProvideInstructionsPresenterFactory(module, presenterProvider)
    }
}

/**
 * get() passes UserProfilePresenterImpl through module.provideUserProfilePresenter and returns a
 * non-null UserProfilePresenter.
 */
class ActivityModule_ProvideUserProfilePresenterFactory(
    private val module: ActivityModule,
    private val presenterProvider: Provider<userprofile.UserProfilePresenterImpl<userprofile.UserProfileView>>
) : Provider<userprofile.UserProfilePresenter<userprofile.UserProfileView>> {
    override fun get(): userprofile.UserProfilePresenter<userprofile.UserProfileView> = Preconditions.checkNotNullFromProvides(module.provideUserProfilePresenter(presenterProvider.get()))

    companion object {
        @JvmStatic
        fun create(module: ActivityModule, presenterProvider: Provider<userprofile.UserProfilePresenterImpl<userprofile.UserProfileView>>): ActivityModule_ProvideUserProfilePresenterFactory =
            ActivityModule_ProvideUserProfilePresenterFactory(module, presenterProvider)
    }
}

/**
 * Broadcast: the BroadcastPresenterImpl goes through module.provideBroadcastPresenter, and the
 * result is checked for null before it is returned.
 */
class ActivityModule_ProvideBroadcastPresenterFactory(
    private val module: ActivityModule,
    private val presenterProvider: Provider<broadcast.BroadcastPresenterImpl<broadcast.BroadcastView>>
) : Provider<broadcast.BroadcastPresenter<broadcast.BroadcastView>> {
    override fun get(): broadcast.BroadcastPresenter<broadcast.BroadcastView> = Preconditions.checkNotNullFromProvides(module.provideBroadcastPresenter(presenterProvider.get()))

    companion object {
        @JvmStatic
        fun create(module: ActivityModule, presenterProvider: Provider<broadcast.BroadcastPresenterImpl<broadcast.BroadcastView>>): ActivityModule_ProvideBroadcastPresenterFactory =
            ActivityModule_ProvideBroadcastPresenterFactory(module, presenterProvider)
    }
}

/**
 * Calls module.provideCreateTestPresenter with the same types as
 * ProvideCreateTestPresenterFactory, so for the same module and provider both give the same kind
 * of result.
 */
class ActivityModule_ProvideCreateTestPresenterFactory(
    private val module: ActivityModule,
    private val presenterProvider: Provider<co.valmera.app.ui.tutor.createtest.CreateTestPresenterImpl<createtest.CreateTestView>>
) : Provider<createtest.CreateTestPresenter<createtest.CreateTestView>> {
    override fun get(): createtest.CreateTestPresenter<createtest.CreateTestView> = Preconditions.checkNotNullFromProvides(module.provideCreateTestPresenter(presenterProvider.get()))

    companion object {
        @JvmStatic
        fun create(module: ActivityModule, presenterProvider: Provider<co.valmera.app.ui.tutor.createtest.CreateTestPresenterImpl<createtest.CreateTestView>>): ActivityModule_ProvideCreateTestPresenterFactory =
            ActivityModule_ProvideCreateTestPresenterFactory(module, presenterProvider)
    }
}

/**
 * Uses the same module method and types as ProvideBatchInfoPresenterFactory; a null from
 * provideBatchInfoPresenter throws here too.
 */
class ActivityModule_ProvideBatchInfoPresenterFactory(
    private val module: ActivityModule,
    private val presenterProvider: Provider<co.valmera.app.ui.tutor.createbatch.batchinfo.BatchInfoPresenterImpl<batchinfo.BatchInfoView>>
) : Provider<batchinfo.BatchInfoPresenter<batchinfo.BatchInfoView>> {
    override fun get(): batchinfo.BatchInfoPresenter<batchinfo.BatchInfoView> = Preconditions.checkNotNullFromProvides(module.provideBatchInfoPresenter(presenterProvider.get()))

    companion object {
        @JvmStatic
        fun create(module: ActivityModule, presenterProvider: Provider<co.valmera.app.ui.tutor.createbatch.batchinfo.BatchInfoPresenterImpl<batchinfo.BatchInfoView>>): ActivityModule_ProvideBatchInfoPresenterFactory =
            ActivityModule_ProvideBatchInfoPresenterFactory(module, presenterProvider)
    }
}

/**
 * Matches ProvideComposeMessagePresenterFactory step for step: the implementation goes through
 * module.provideComposeMessagePresenter, and a null result throws.
 */
class ActivityModule_ProvideComposeMessagePresenterFactory(
    private val module: ActivityModule,
    private val presenterProvider: Provider<co.valmera.app.ui.tutor.composemessage.ComposeMessagePresenterImpl<composemessage.ComposeMessageView>>
) : Provider<composemessage.ComposeMessagePresenter<composemessage.ComposeMessageView>> {
    override fun get(): composemessage.ComposeMessagePresenter<composemessage.ComposeMessageView> = Preconditions.checkNotNullFromProvides(module.provideComposeMessagePresenter(presenterProvider.get()))

    companion object {
        @JvmStatic
        fun create(module: ActivityModule, presenterProvider: Provider<co.valmera.app.ui.tutor.composemessage.ComposeMessagePresenterImpl<composemessage.ComposeMessageView>>): ActivityModule_ProvideComposeMessagePresenterFactory =
            ActivityModule_ProvideComposeMessagePresenterFactory(module, presenterProvider)
    }
}

/**
 * Batch settings: BatchSettingsPresenterImpl for the app.batch2 BatchSettingsView goes through
 * module.provideBatchSettingsPresenter and comes out as a non-null BatchSettingsPresenter.
 */
class ActivityModule_ProvideBatchSettingsPresenterFactory(
    private val module: ActivityModule,
    private val presenterProvider: Provider<co.valmera.app.ui.tutor.batchdetails.settings.BatchSettingsPresenterImpl<app.batch2.BatchSettingsView>>
) : Provider<batchsettings.BatchSettingsPresenter<app.batch2.BatchSettingsView>> {
    override fun get(): batchsettings.BatchSettingsPresenter<app.batch2.BatchSettingsView> = Preconditions.checkNotNullFromProvides(module.provideBatchSettingsPresenter(presenterProvider.get()))

    companion object {
        @JvmStatic
        fun create(module: ActivityModule, presenterProvider: Provider<co.valmera.app.ui.tutor.batchdetails.settings.BatchSettingsPresenterImpl<app.batch2.BatchSettingsView>>): ActivityModule_ProvideBatchSettingsPresenterFactory =
            ActivityModule_ProvideBatchSettingsPresenterFactory(module, presenterProvider)
    }
}

/**
 * Solutions: module.provideSolutionsPresenter receives the SolutionsPresenterImpl, and only a
 * non-null result is returned.
 */
class ActivityModule_ProvideSolutionsPresenterFactory(
    private val module: ActivityModule,
    private val presenterProvider: Provider<co.valmera.app.ui.student.cms.solutions.SolutionsPresenterImpl<solutions.SolutionsView>>
) : Provider<solutions.SolutionsPresenter<solutions.SolutionsView>> {
    override fun get(): solutions.SolutionsPresenter<solutions.SolutionsView> = Preconditions.checkNotNullFromProvides(module.provideSolutionsPresenter(presenterProvider.get()))

    companion object {
        @JvmStatic
        fun create(module: ActivityModule, presenterProvider: Provider<co.valmera.app.ui.student.cms.solutions.SolutionsPresenterImpl<solutions.SolutionsView>>): ActivityModule_ProvideSolutionsPresenterFactory =
            ActivityModule_ProvideSolutionsPresenterFactory(module, presenterProvider)
    }
}

/**
 * get() routes the DashboardPresenterImpl through module.provideDashboardPresenter and returns it
 * as DashboardPresenter once checked.
 */
class ActivityModule_ProvideDashboardPresenterFactory(
    private val module: ActivityModule,
    private val presenterProvider: Provider<co.valmera.app.ui.tutor.home.dashboard.DashboardPresenterImpl<dashboard.DashboardView>>
) : Provider<dashboard.DashboardPresenter<dashboard.DashboardView>> {
    override fun get(): dashboard.DashboardPresenter<dashboard.DashboardView> = Preconditions.checkNotNullFromProvides(module.provideDashboardPresenter(presenterProvider.get()))

    companion object {
        @JvmStatic
        fun create(module: ActivityModule, presenterProvider: Provider<co.valmera.app.ui.tutor.home.dashboard.DashboardPresenterImpl<dashboard.DashboardView>>): ActivityModule_ProvideDashboardPresenterFactory =
            ActivityModule_ProvideDashboardPresenterFactory(module, presenterProvider)
    }
}

/**
 * Add homework: the implementation from presenterProvider goes through
 * module.provideAddHomeworkPresenter, and a null from the module throws NullPointerException.
 */
class ActivityModule_ProvideAddHomeworkPresenterFactory(
    private val module: ActivityModule,
    private val presenterProvider: Provider<addhomework.AddHomeworkPresenterImpl<addhomework.AddHomeworkView>>
) : Provider<addhomework.AddHomeworkPresenter<addhomework.AddHomeworkView>> {
    override fun get(): addhomework.AddHomeworkPresenter<addhomework.AddHomeworkView> = Preconditions.checkNotNullFromProvides(module.provideAddHomeworkPresenter(presenterProvider.get()))

    companion object {
        @JvmStatic
        fun create(module: ActivityModule, presenterProvider: Provider<addhomework.AddHomeworkPresenterImpl<addhomework.AddHomeworkView>>): ActivityModule_ProvideAddHomeworkPresenterFactory =
            ActivityModule_ProvideAddHomeworkPresenterFactory(module, presenterProvider)
    }
}

/**
 * Homework detail: HomeworkDetailPresenterImpl goes in and HomeworkDetailPresenter comes out via
 * module.provideHomeworkDetailPresenter, with null rejected.
 */
class ActivityModule_ProvideHomeworkDetailPresenterFactory(
    private val module: ActivityModule,
    private val presenterProvider: Provider<co.valmera.app.ui.tutor.batchdetails.homework.detail.HomeworkDetailPresenterImpl<homeworkdetail.HomeworkDetailView>>
) : Provider<homeworkdetail.HomeworkDetailPresenter<homeworkdetail.HomeworkDetailView>> {
    override fun get(): homeworkdetail.HomeworkDetailPresenter<homeworkdetail.HomeworkDetailView> = Preconditions.checkNotNullFromProvides(module.provideHomeworkDetailPresenter(presenterProvider.get()))

    companion object {
        @JvmStatic
        fun create(module: ActivityModule, presenterProvider: Provider<co.valmera.app.ui.tutor.batchdetails.homework.detail.HomeworkDetailPresenterImpl<homeworkdetail.HomeworkDetailView>>): ActivityModule_ProvideHomeworkDetailPresenterFactory =
            ActivityModule_ProvideHomeworkDetailPresenterFactory(module, presenterProvider)
    }
}

/**
 * Record payment: module.provideRecordPaymentPresenter gets the implementation, and its result is
 * returned only when non-null.
 */
class ActivityModule_ProvideRecordPaymentPresenterFactory(
    private val module: ActivityModule,
    private val presenterProvider: Provider<co.valmera.app.ui.tutor.feemanagement.recordpayment.RecordPaymentPresenterImpl<recordpayment.RecordPaymentView>>
) : Provider<recordpayment.RecordPaymentPresenter<recordpayment.RecordPaymentView>> {
    override fun get(): recordpayment.RecordPaymentPresenter<recordpayment.RecordPaymentView> = Preconditions.checkNotNullFromProvides(module.provideRecordPaymentPresenter(presenterProvider.get()))

    companion object {
        @JvmStatic
        fun create(module: ActivityModule, presenterProvider: Provider<co.valmera.app.ui.tutor.feemanagement.recordpayment.RecordPaymentPresenterImpl<recordpayment.RecordPaymentView>>): ActivityModule_ProvideRecordPaymentPresenterFactory =
            ActivityModule_ProvideRecordPaymentPresenterFactory(module, presenterProvider)
    }
}

/**
 * The view type here is CounsellingCallback, not a View interface.
 * module.provideCounsellingPresenter's result is checked for null like the rest.
 */
class ActivityModule_ProvideCounsellingPresenterFactory(
    private val module: ActivityModule,
    private val presenterProvider: Provider<co.valmera.app.ui.common.counselling.CounsellingPresenterImpl<app.counselling.CounsellingCallback>>
) : Provider<counselling.CounsellingPresenter<app.counselling.CounsellingCallback>> {
    override fun get(): counselling.CounsellingPresenter<app.counselling.CounsellingCallback> = Preconditions.checkNotNullFromProvides(module.provideCounsellingPresenter(presenterProvider.get()))

    companion object {
        @JvmStatic
        fun create(module: ActivityModule, presenterProvider: Provider<co.valmera.app.ui.common.counselling.CounsellingPresenterImpl<app.counselling.CounsellingCallback>>): ActivityModule_ProvideCounsellingPresenterFactory =
            ActivityModule_ProvideCounsellingPresenterFactory(module, presenterProvider)
    }
}

/**
 * Onboarding: OnboardingPresenterImpl goes through module.provideOnboardingPresenter and comes out
 * as a non-null OnboardingPresenter.
 */
class ActivityModule_ProvideOnboardingPresenterFactory(
    private val module: ActivityModule,
    private val presenterProvider: Provider<onboarding.OnboardingPresenterImpl<onboarding.OnboardingView>>
) : Provider<onboarding.OnboardingPresenter<onboarding.OnboardingView>> {
    override fun get(): onboarding.OnboardingPresenter<onboarding.OnboardingView> = Preconditions.checkNotNullFromProvides(module.provideOnboardingPresenter(presenterProvider.get()))

    companion object {
        @JvmStatic
        fun create(module: ActivityModule, presenterProvider: Provider<onboarding.OnboardingPresenterImpl<onboarding.OnboardingView>>): ActivityModule_ProvideOnboardingPresenterFactory =
            ActivityModule_ProvideOnboardingPresenterFactory(module, presenterProvider)
    }
}

/**
 * Uses the same module method and types as ProvideSignupPresenterFactory, so both produce the
 * sign-up binding the same way.
 */
class ActivityModule_ProvideSignupPresenterFactory(
    private val module: ActivityModule,
    private val presenterProvider: Provider<co.valmera.app.ui.common.signup.SignupPresenterImpl<app.di.signup.SignupMvpView>>
) : Provider<signup.SignupPresenter<app.di.signup.SignupMvpView>> {
    override fun get(): signup.SignupPresenter<app.di.signup.SignupMvpView> = Preconditions.checkNotNullFromProvides(module.provideSignupPresenter(presenterProvider.get()))

    companion object {
        @JvmStatic
        fun create(module: ActivityModule, presenterProvider: Provider<co.valmera.app.ui.common.signup.SignupPresenterImpl<app.di.signup.SignupMvpView>>): ActivityModule_ProvideSignupPresenterFactory =
            ActivityModule_ProvideSignupPresenterFactory(module, presenterProvider)
    }
}

/**
 * Caretaker: the CaretakerPresenterImpl passes through module.provideCaretakerPresenter, with
 * NullPointerException if the module gives back null.
 */
class ActivityModule_ProvideCaretakerPresenterFactory(
    private val module: ActivityModule,
    private val presenterProvider: Provider<co.valmera.app.ui.tutor.feemanagement.settings.caretaker.CaretakerPresenterImpl<caretaker.CaretakerView>>
) : Provider<caretaker.CaretakerPresenter<caretaker.CaretakerView>> {
    override fun get(): caretaker.CaretakerPresenter<caretaker.CaretakerView> = Preconditions.checkNotNullFromProvides(module.provideCaretakerPresenter(presenterProvider.get()))

    companion object {
        @JvmStatic
        fun create(module: ActivityModule, presenterProvider: Provider<co.valmera.app.ui.tutor.feemanagement.settings.caretaker.CaretakerPresenterImpl<caretaker.CaretakerView>>): ActivityModule_ProvideCaretakerPresenterFactory =
            ActivityModule_ProvideCaretakerPresenterFactory(module, presenterProvider)
    }
}

/**
 * Payment presenters are handed out straight from presenterProvider as T, with no module call and
 * no null check.
 */
class ActivityModule_ProvidePaymentPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ActivityModule_ProvidePaymentPresenterFactory<T> =
            ActivityModule_ProvidePaymentPresenterFactory(module, presenterProvider)
    }
}

/**
 * Schedule: SchedulePresenterImpl goes in and SchedulePresenter comes out via
 * module.provideSchedulePresenter, with the result checked for null.
 */
class ActivityModule_ProvideSchedulePresenterFactory(
    private val module: ActivityModule,
    private val presenterProvider: Provider<schedule.SchedulePresenterImpl<schedule.ScheduleView>>
) : Provider<schedule.SchedulePresenter<schedule.ScheduleView>> {
    override fun get(): schedule.SchedulePresenter<schedule.ScheduleView> = Preconditions.checkNotNullFromProvides(module.provideSchedulePresenter(presenterProvider.get()))

    companion object {
        @JvmStatic
        fun create(module: ActivityModule, presenterProvider: Provider<schedule.SchedulePresenterImpl<schedule.ScheduleView>>): ActivityModule_ProvideSchedulePresenterFactory =
            ActivityModule_ProvideSchedulePresenterFactory(module, presenterProvider)
    }
}

/**
 * Timing presenters come from presenterProvider and go out as T unchanged.
 */
class ActivityModule_ProvideTimingPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ActivityModule_ProvideTimingPresenterFactory<T> =
            ActivityModule_ProvideTimingPresenterFactory(module, presenterProvider)
    }
}

/**
 * Returns presenterProvider.get() as T on each call, with no module step.
 */
class ActivityModule_ProvideTestPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ActivityModule_ProvideTestPresenterFactory<T> =
            ActivityModule_ProvideTestPresenterFactory(module, presenterProvider)
    }
}

/**
 * Forwards the provider's object as T; the quiz binding gets exactly what the provider makes.
 */
class ActivityModule_ProvideQuizPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ActivityModule_ProvideQuizPresenterFactory<T> =
            ActivityModule_ProvideQuizPresenterFactory(module, presenterProvider)
    }
}

/**
 * get() hands out presenterProvider's object typed as T, uncached.
 */
class ActivityModule_ProvideResultPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ActivityModule_ProvideResultPresenterFactory<T> =
            ActivityModule_ProvideResultPresenterFactory(module, presenterProvider)
    }
}

/**
 * Delegates to presenterProvider on every call and returns its object as T.
 */
class ActivityModule_ProvideQuestionPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ActivityModule_ProvideQuestionPresenterFactory<T> =
            ActivityModule_ProvideQuestionPresenterFactory(module, presenterProvider)
    }
}

/**
 * Returns the provider's object as T; a null is not caught here.
 */
class ActivityModule_ProvideAnswerPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ActivityModule_ProvideAnswerPresenterFactory<T> =
            ActivityModule_ProvideAnswerPresenterFactory(module, presenterProvider)
    }
}

/**
 * Forwards presenterProvider's object as T, with sharing decided by the provider.
 */
class ActivityModule_ProvideFolderPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ActivityModule_ProvideFolderPresenterFactory<T> =
            ActivityModule_ProvideFolderPresenterFactory(module, presenterProvider)
    }
}

/**
 * get() returns whatever presenterProvider yields, typed as T.
 */
class ActivityModule_ProvideContentPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ActivityModule_ProvideContentPresenterFactory<T> =
            ActivityModule_ProvideContentPresenterFactory(module, presenterProvider)
    }
}

/**
 * Hands out presenterProvider.get() as T without calling into module.
 */
class ActivityModule_ProvideVideoPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ActivityModule_ProvideVideoPresenterFactory<T> =
            ActivityModule_ProvideVideoPresenterFactory(module, presenterProvider)
    }
}

/**
 * Returns the provider's object unchanged as T.
 */
class ActivityModule_ProvidePdfPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ActivityModule_ProvidePdfPresenterFactory<T> =
            ActivityModule_ProvidePdfPresenterFactory(module, presenterProvider)
    }
}

/**
 * Forwards presenterProvider's object as T, with nothing cached in between.
 */
class ActivityModule_ProvideNotesPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ActivityModule_ProvideNotesPresenterFactory<T> =
            ActivityModule_ProvideNotesPresenterFactory(module, presenterProvider)
    }
}

/**
 * get() delegates to presenterProvider and returns the result as T.
 */
class ActivityModule_ProvideLibraryPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ActivityModule_ProvideLibraryPresenterFactory<T> =
            ActivityModule_ProvideLibraryPresenterFactory(module, presenterProvider)
    }
}

/**
 * Returns presenterProvider.get() typed as T; T is fixed where create is called.
 */
class ActivityModule_ProvideStorePresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ActivityModule_ProvideStorePresenterFactory<T> =
            ActivityModule_ProvideStorePresenterFactory(module, presenterProvider)
    }
}

/**
 * Cart presenters pass straight from presenterProvider to the caller as T.
 */
class ActivityModule_ProvideCartPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ActivityModule_ProvideCartPresenterFactory<T> =
            ActivityModule_ProvideCartPresenterFactory(module, presenterProvider)
    }
}

/**
 * get() yields the provider's object as T on each call.
 */
class ActivityModule_ProvideSessionPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ActivityModule_ProvideSessionPresenterFactory<T> =
            ActivityModule_ProvideSessionPresenterFactory(module, presenterProvider)
    }
}

/**
 * Returns presenterProvider's object as T with no null check.
 */
class ActivityModule_ProvideLivePresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ActivityModule_ProvideLivePresenterFactory<T> =
            ActivityModule_ProvideLivePresenterFactory(module, presenterProvider)
    }
}

/**
 * Forwards the provider's object as T; errors from the provider reach the caller unchanged.
 */
class ActivityModule_ProvideLecturePresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ActivityModule_ProvideLecturePresenterFactory<T> =
            ActivityModule_ProvideLecturePresenterFactory(module, presenterProvider)
    }
}

/**
 * get() returns presenterProvider.get() as T, uncached.
 */
class ActivityModule_ProvidePollPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ActivityModule_ProvidePollPresenterFactory<T> =
            ActivityModule_ProvidePollPresenterFactory(module, presenterProvider)
    }
}

/**
 * Hands out the provider's object typed as T.
 */
class ActivityModule_ProvideChapterPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ActivityModule_ProvideChapterPresenterFactory<T> =
            ActivityModule_ProvideChapterPresenterFactory(module, presenterProvider)
    }
}

/**
 * Returns what presenterProvider gives, as T, with no module step.
 */
class ActivityModule_ProvideTopicPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ActivityModule_ProvideTopicPresenterFactory<T> =
            ActivityModule_ProvideTopicPresenterFactory(module, presenterProvider)
    }
}

/**
 * Forwards presenterProvider's object as T on every call.
 */
class ActivityModule_ProvideSubjectPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ActivityModule_ProvideSubjectPresenterFactory<T> =
            ActivityModule_ProvideSubjectPresenterFactory(module, presenterProvider)
    }
}

/**
 * Feedback: FeedbackPresenterImpl goes through module.provideFeedbackPresenter and comes out as
 * FeedbackPresenter; a null result throws NullPointerException.
 */
class ActivityModule_ProvideFeedbackPresenterFactory(
    private val module: ActivityModule,
    private val presenterProvider: Provider<feedback.FeedbackPresenterImpl<feedback.FeedbackView>>
) : Provider<feedback.FeedbackPresenter<feedback.FeedbackView>> {
    override fun get(): feedback.FeedbackPresenter<feedback.FeedbackView> = Preconditions.checkNotNullFromProvides(module.provideFeedbackPresenter(presenterProvider.get()))

    companion object {
        @JvmStatic
        fun create(module: ActivityModule, presenterProvider: Provider<feedback.FeedbackPresenterImpl<feedback.FeedbackView>>): ActivityModule_ProvideFeedbackPresenterFactory =
            ActivityModule_ProvideFeedbackPresenterFactory(module, presenterProvider)
    }
}

/**
 * Enquiry filter presenters are handed out as T straight from presenterProvider.
 */
class ActivityModule_ProvideEnquiryFilterPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ActivityModule_ProvideEnquiryFilterPresenterFactory<T> =
            ActivityModule_ProvideEnquiryFilterPresenterFactory(module, presenterProvider)
    }
}

/**
 * get() returns the provider's object as T, with nothing checked.
 */
class ActivityModule_ProvideReviewPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ActivityModule_ProvideReviewPresenterFactory<T> =
            ActivityModule_ProvideReviewPresenterFactory(module, presenterProvider)
    }
}

/**
 * Forwards presenterProvider.get() unchanged as T.
 */
class ActivityModule_ProvideRatingPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ActivityModule_ProvideRatingPresenterFactory<T> =
            ActivityModule_ProvideRatingPresenterFactory(module, presenterProvider)
    }
}

/**
 * Referral: module.provideReferralPresenter receives the ReferralPresenterImpl, and only a
 * non-null result is returned, as ReferralPresenter.
 */
class ActivityModule_ProvideReferralPresenterFactory(
    private val module: ActivityModule,
    private val presenterProvider: Provider<referral.ReferralPresenterImpl<referral.ReferralView>>
) : Provider<referral.ReferralPresenter<referral.ReferralView>> {
    override fun get(): referral.ReferralPresenter<referral.ReferralView> = Preconditions.checkNotNullFromProvides(module.provideReferralPresenter(presenterProvider.get()))

    companion object {
        @JvmStatic
        fun create(module: ActivityModule, presenterProvider: Provider<referral.ReferralPresenterImpl<referral.ReferralView>>): ActivityModule_ProvideReferralPresenterFactory =
            ActivityModule_ProvideReferralPresenterFactory(module, presenterProvider)
    }
}

/**
 * Returns presenterProvider's object as T on each call.
 */
class ActivityModule_ProvideRewardPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ActivityModule_ProvideRewardPresenterFactory<T> =
            ActivityModule_ProvideRewardPresenterFactory(module, presenterProvider)
    }
}

/**
 * get() hands out the provider's object typed as T, uncached.
 */
class ActivityModule_ProvideInvitePresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ActivityModule_ProvideInvitePresenterFactory<T> =
            ActivityModule_ProvideInvitePresenterFactory(module, presenterProvider)
    }
}

/**
 * The view type argument is Any, so no view interface constrains this presenter.
 * module.provideAccountPresenter's result is checked for null before it is returned.
 */
class ActivityModule_ProvideAccountPresenterFactory(
    private val module: ActivityModule,
    private val presenterProvider: Provider<account.AccountPresenterImpl<Any>>
) : Provider<account.AccountPresenter<Any>> {
    override fun get(): account.AccountPresenter<Any> = Preconditions.checkNotNullFromProvides(module.provideAccountPresenter(presenterProvider.get()))

    companion object {
        @JvmStatic
        fun create(module: ActivityModule, presenterProvider: Provider<account.AccountPresenterImpl<Any>>): ActivityModule_ProvideAccountPresenterFactory =
            ActivityModule_ProvideAccountPresenterFactory(module, presenterProvider)
    }
}

/**
 * Forwards the provider's object as T with no module call.
 */
class ActivityModule_ProvideContactPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ActivityModule_ProvideContactPresenterFactory<T> =
            ActivityModule_ProvideContactPresenterFactory(module, presenterProvider)
    }
}

/**
 * get() returns presenterProvider.get() as T.
 */
class ActivityModule_ProvideInboxPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ActivityModule_ProvideInboxPresenterFactory<T> =
            ActivityModule_ProvideInboxPresenterFactory(module, presenterProvider)
    }
}

/**
 * Gallery: GalleryPresenterImpl goes through module.provideGalleryPresenter and comes out as a
 * non-null GalleryPresenter for GalleryView.
 */
class ActivityModule_ProvideGalleryPresenterFactory(
    private val module: ActivityModule,
    private val presenterProvider: Provider<gallery.GalleryPresenterImpl<gallery.GalleryView>>
) : Provider<gallery.GalleryPresenter<gallery.GalleryView>> {
    override fun get(): gallery.GalleryPresenter<gallery.GalleryView> = Preconditions.checkNotNullFromProvides(module.provideGalleryPresenter(presenterProvider.get()))

    companion object {
        @JvmStatic
        fun create(module: ActivityModule, presenterProvider: Provider<gallery.GalleryPresenterImpl<gallery.GalleryView>>): ActivityModule_ProvideGalleryPresenterFactory =
            ActivityModule_ProvideGalleryPresenterFactory(module, presenterProvider)
    }
}

/**
 * Returns the provider's object as T, unchanged.
 */
class ActivityModule_ProvideMediaPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ActivityModule_ProvideMediaPresenterFactory<T> =
            ActivityModule_ProvideMediaPresenterFactory(module, presenterProvider)
    }
}

/**
 * Forwards presenterProvider's object as T on every call.
 */
class ActivityModule_ProvideUploadPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ActivityModule_ProvideUploadPresenterFactory<T> =
            ActivityModule_ProvideUploadPresenterFactory(module, presenterProvider)
    }
}

/**
 * get() hands out what presenterProvider yields, typed as T.
 */
class ActivityModule_ProvideDownloadPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ActivityModule_ProvideDownloadPresenterFactory<T> =
            ActivityModule_ProvideDownloadPresenterFactory(module, presenterProvider)
    }
}

/**
 * Returns presenterProvider.get() as T with no null check.
 */
class ActivityModule_ProvideOfflinePresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ActivityModule_ProvideOfflinePresenterFactory<T> =
            ActivityModule_ProvideOfflinePresenterFactory(module, presenterProvider)
    }
}

/**
 * Forwards the provider's object as T, uncached.
 */
class ActivityModule_ProvideSearchPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ActivityModule_ProvideSearchPresenterFactory<T> =
            ActivityModule_ProvideSearchPresenterFactory(module, presenterProvider)
    }
}

/**
 * get() delegates to presenterProvider and returns its object as T.
 */
class ActivityModule_ProvideFilterPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ActivityModule_ProvideFilterPresenterFactory<T> =
            ActivityModule_ProvideFilterPresenterFactory(module, presenterProvider)
    }
}

/**
 * Returns the provider's object typed as T.
 */
class ActivityModule_ProvideSortPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ActivityModule_ProvideSortPresenterFactory<T> =
            ActivityModule_ProvideSortPresenterFactory(module, presenterProvider)
    }
}

/**
 * Forwards presenterProvider.get() as T; the provider decides whether objects are shared.
 */
class ActivityModule_ProvideCategoryPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ActivityModule_ProvideCategoryPresenterFactory<T> =
            ActivityModule_ProvideCategoryPresenterFactory(module, presenterProvider)
    }
}

/**
 * get() returns the provider's object as T on each call.
 */
class ActivityModule_ProvideBundlePresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ActivityModule_ProvideBundlePresenterFactory<T> =
            ActivityModule_ProvideBundlePresenterFactory(module, presenterProvider)
    }
}

/**
 * Hands out presenterProvider's object as T with no module step.
 */
class ActivityModule_ProvidePricingPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ActivityModule_ProvidePricingPresenterFactory<T> =
            ActivityModule_ProvidePricingPresenterFactory(module, presenterProvider)
    }
}

/**
 * Returns what presenterProvider gives, typed as T.
 */
class ActivityModule_ProvideDiscountPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ActivityModule_ProvideDiscountPresenterFactory<T> =
            ActivityModule_ProvideDiscountPresenterFactory(module, presenterProvider)
    }
}

/**
 * Forwards the provider's object as T, unchanged.
 */
class ActivityModule_ProvideRecommendCoursePresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ActivityModule_ProvideRecommendCoursePresenterFactory<T> =
            ActivityModule_ProvideRecommendCoursePresenterFactory(module, presenterProvider)
    }
}

/**
 * get() yields presenterProvider.get() as T.
 */
class ActivityModule_ProvideSharePresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ActivityModule_ProvideSharePresenterFactory<T> =
            ActivityModule_ProvideSharePresenterFactory(module, presenterProvider)
    }
}

/**
 * Returns the provider's object as T; errors from the provider pass straight through.
 */
class ActivityModule_ProvidePreviewPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ActivityModule_ProvidePreviewPresenterFactory<T> =
            ActivityModule_ProvidePreviewPresenterFactory(module, presenterProvider)
    }
}

/**
 * Forwards presenterProvider's object typed as T, uncached.
 */
class ActivityModule_ProvideStoreItemPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ActivityModule_ProvideStoreItemPresenterFactory<T> =
            ActivityModule_ProvideStoreItemPresenterFactory(module, presenterProvider)
    }
}

/**
 * get() returns the provider's object as T on every call.
 */
class ActivityModule_ProvideLeavePresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ActivityModule_ProvideLeavePresenterFactory<T> =
            ActivityModule_ProvideLeavePresenterFactory(module, presenterProvider)
    }
}

/**
 * Enrollment: EnrollmentPresenterImpl goes through module.provideEnrollmentPresenter and comes out
 * as a non-null EnrollmentPresenter for EnrollmentView.
 */
class ActivityModule_ProvideEnrollmentPresenterFactory(
    private val module: ActivityModule,
    private val presenterProvider: Provider<enrollment.EnrollmentPresenterImpl<enrollment.EnrollmentView>>
) : Provider<enrollment.EnrollmentPresenter<enrollment.EnrollmentView>> {
    override fun get(): enrollment.EnrollmentPresenter<enrollment.EnrollmentView> = Preconditions.checkNotNullFromProvides(module.provideEnrollmentPresenter(presenterProvider.get()))

    companion object {
        @JvmStatic
        fun create(module: ActivityModule, presenterProvider: Provider<enrollment.EnrollmentPresenterImpl<enrollment.EnrollmentView>>): ActivityModule_ProvideEnrollmentPresenterFactory =
            ActivityModule_ProvideEnrollmentPresenterFactory(module, presenterProvider)
    }
}

/**
 * Tutor attendance presenters come straight from presenterProvider as T; unlike
 * ProvideAttendancePresenterFactory, no module method is called.
 */
class ActivityModule_ProvideTutorAttendancePresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ActivityModule_ProvideTutorAttendancePresenterFactory<T> =
            ActivityModule_ProvideTutorAttendancePresenterFactory(module, presenterProvider)
    }
}

/**
 * Returns the provider's object as T, unchanged.
 */
class ActivityModule_ProvideCertificatePresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ActivityModule_ProvideCertificatePresenterFactory<T> =
            ActivityModule_ProvideCertificatePresenterFactory(module, presenterProvider)
    }
}

/**
 * get() forwards presenterProvider.get() as T.
 */
class ActivityModule_ProvideBannerPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ActivityModule_ProvideBannerPresenterFactory<T> =
            ActivityModule_ProvideBannerPresenterFactory(module, presenterProvider)
    }
}

/**
 * Returns the provider's object typed as T, with no null check.
 */
class ActivityModule_ProvideNoticePresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ActivityModule_ProvideNoticePresenterFactory<T> =
            ActivityModule_ProvideNoticePresenterFactory(module, presenterProvider)
    }
}

/**
 * Forwards presenterProvider's object as T on each call.
 */
class ActivityModule_ProvideVoucherPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ActivityModule_ProvideVoucherPresenterFactory<T> =
            ActivityModule_ProvideVoucherPresenterFactory(module, presenterProvider)
    }
}

/**
 * get() hands out the provider's object as T, uncached.
 */
class ActivityModule_ProvideOfferPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ActivityModule_ProvideOfferPresenterFactory<T> =
            ActivityModule_ProvideOfferPresenterFactory(module, presenterProvider)
    }
}

/**
 * Returns presenterProvider.get() as T without a module step.
 */
class ActivityModule_ProvidePromotionPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ActivityModule_ProvidePromotionPresenterFactory<T> =
            ActivityModule_ProvidePromotionPresenterFactory(module, presenterProvider)
    }
}

/**
 * Forwards the provider's object as T.
 */
class ActivityModule_ProvideCampaignPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ActivityModule_ProvideCampaignPresenterFactory<T> =
            ActivityModule_ProvideCampaignPresenterFactory(module, presenterProvider)
    }
}

/**
 * get() returns what presenterProvider yields, typed as T.
 */
class ActivityModule_ProvideCouponListingPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ActivityModule_ProvideCouponListingPresenterFactory<T> =
            ActivityModule_ProvideCouponListingPresenterFactory(module, presenterProvider)
    }
}

/**
 * Returns the provider's object as T; sharing is up to the provider.
 */
class ActivityModule_ProvideDealPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ActivityModule_ProvideDealPresenterFactory<T> =
            ActivityModule_ProvideDealPresenterFactory(module, presenterProvider)
    }
}

/**
 * Forwards presenterProvider.get() unchanged as T.
 */
class ActivityModule_ProvideRedemptionPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ActivityModule_ProvideRedemptionPresenterFactory<T> =
            ActivityModule_ProvideRedemptionPresenterFactory(module, presenterProvider)
    }
}

/**
 * get() returns the provider's object as T on each call.
 */
class ActivityModule_ProvideCouponHistoryPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ActivityModule_ProvideCouponHistoryPresenterFactory<T> =
            ActivityModule_ProvideCouponHistoryPresenterFactory(module, presenterProvider)
    }
}

/**
 * Hands out presenterProvider's object typed as T.
 */
class ActivityModule_ProvideEligibilityPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ActivityModule_ProvideEligibilityPresenterFactory<T> =
            ActivityModule_ProvideEligibilityPresenterFactory(module, presenterProvider)
    }
}

/**
 * Returns the provider's object as T with nothing cached.
 */
class ActivityModule_ProvideUsagePresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ActivityModule_ProvideUsagePresenterFactory<T> =
            ActivityModule_ProvideUsagePresenterFactory(module, presenterProvider)
    }
}

/**
 * Forwards presenterProvider's object as T.
 */
class ActivityModule_ProvideExpiryPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ActivityModule_ProvideExpiryPresenterFactory<T> =
            ActivityModule_ProvideExpiryPresenterFactory(module, presenterProvider)
    }
}

/**
 * get() returns presenterProvider.get() as T, with no module call.
 */
class ActivityModule_ProvideRecommendBundleCoursePresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ActivityModule_ProvideRecommendBundleCoursePresenterFactory<T> =
            ActivityModule_ProvideRecommendBundleCoursePresenterFactory(module, presenterProvider)
    }
}

/**
 * Returns the provider's object typed as T.
 */
class ActivityModule_ProvideCouponHelpPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ActivityModule_ProvideCouponHelpPresenterFactory<T> =
            ActivityModule_ProvideCouponHelpPresenterFactory(module, presenterProvider)
    }
}

/**
 * Forwards the provider's object as T on every call.
 */
class ActivityModule_ProvideSupportPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ActivityModule_ProvideSupportPresenterFactory<T> =
            ActivityModule_ProvideSupportPresenterFactory(module, presenterProvider)
    }
}

/**
 * get() hands out presenterProvider's object as T; a null is not rejected here.
 */
class ActivityModule_ProvideHomeworkPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ActivityModule_ProvideHomeworkPresenterFactory<T> =
            ActivityModule_ProvideHomeworkPresenterFactory(module, presenterProvider)
    }
}

/**
 * Returns the provider's object as T, unchanged.
 */
class ActivityModule_ProvideGuidePresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ActivityModule_ProvideGuidePresenterFactory<T> =
            ActivityModule_ProvideGuidePresenterFactory(module, presenterProvider)
    }
}

/**
 * Splash: SplashPresenterImpl goes through module.provideSplashPresenter and comes out as a
 * non-null SplashPresenter for SplashView.
 */
class ActivityModule_ProvideSplashPresenterFactory(
    private val module: ActivityModule,
    private val presenterProvider: Provider<splash.SplashPresenterImpl<splash.SplashView>>
) : Provider<splash.SplashPresenter<splash.SplashView>> {
    override fun get(): splash.SplashPresenter<splash.SplashView> = Preconditions.checkNotNullFromProvides(module.provideSplashPresenter(presenterProvider.get()))

    companion object {
        @JvmStatic
        fun create(module: ActivityModule, presenterProvider: Provider<splash.SplashPresenterImpl<splash.SplashView>>): ActivityModule_ProvideSplashPresenterFactory =
            ActivityModule_ProvideSplashPresenterFactory(module, presenterProvider)
    }
}

/**
 * Forwards presenterProvider.get() as T, uncached.
 */
class ActivityModule_ProvideGuideDetailPresenterFactory<T>(
    private val module: ActivityModule,
    private val presenterProvider: Provider<out T>
) : Provider<T> {
    override fun get(): T = presenterProvider.get()

    companion object {
        @JvmStatic
        fun <T> create(module: ActivityModule, presenterProvider: Provider<out T>): ActivityModule_ProvideGuideDetailPresenterFactory<T> =
            ActivityModule_ProvideGuideDetailPresenterFactory(module, presenterProvider)
    }
}

/**
 * The module method here is settingsActivity, not a provide name. It takes the
 * SettingsPresenterImpl and its result is returned as SettingsPresenter after the null check.
 */
class ActivityModule_SettingsActivityFactory(
    private val module: ActivityModule,
    private val presenterProvider: Provider<app.settings.mvp.SettingsPresenterImpl<app.settings.mvp.SettingsView>>
) : Provider<app.settings.mvp.SettingsPresenter<app.settings.mvp.SettingsView>> {
    override fun get(): app.settings.mvp.SettingsPresenter<app.settings.mvp.SettingsView> = Preconditions.checkNotNullFromProvides(module.settingsActivity(presenterProvider.get()))

    companion object {
        @JvmStatic
        fun create(module: ActivityModule, presenterProvider: Provider<app.settings.mvp.SettingsPresenterImpl<app.settings.mvp.SettingsView>>): ActivityModule_SettingsActivityFactory =
            ActivityModule_SettingsActivityFactory(module, presenterProvider)
    }
}
