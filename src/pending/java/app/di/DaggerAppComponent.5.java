package app.di;

import testlist.adapter.BatchDetailsTestsViewModel;

import android.app.Application;

import co.valmera.app.ui.common.chat.chatwindow.ChatWindowPresenter;
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowPresenterFactory;
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowView;
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowMvpPresenter;
import co.valmera.app.ui.common.freeresources.FreeResourcesActivity;
import co.valmera.app.ui.common.freeresources.freetest.FreeTestFragment;
import co.valmera.app.ui.common.liveStream.LiveStreamContentFragment;
import co.valmera.app.ui.common.notifications.create.notificationRecipients.notificationRecipientsDetails.RecipientDetailsActivity;
import co.valmera.app.ui.common.registrationtutor.AfterTutorSignupActivity;
import co.valmera.app.ui.common.utils.dialogs.DatePickerDialogFragment;
import co.valmera.app.ui.common.videostore.batchdetail.overview.permissions.CourseResellPermissionsActivity;
import co.valmera.app.ui.tutor.couponManagement.couponCreationDiscountType.CouponCreateDiscountType;
import co.valmera.app.ui.tutor.couponManagement.coupondetails.CouponDetails;
import co.valmera.app.ui.tutor.createtest.practiceTest.PracticeTestQuestionUploadFragment;
import co.valmera.app.ui.tutor.createtest.testtimings.TestTimingsFragment;
import co.valmera.app.ui.tutor.createtest.testtype.TestTypeFragment;
import co.valmera.app.ui.tutor.enquiry.enterdetails.EnquiryDetailsFragment;

import com.google.firebase.messaging.FirebaseMessaging;

import homework.HomeworkViewModel;

import begonia.BegoniaViewModel;

import modules.ProvideTestTimingsPresenterFactory;
import modules.ProvideTestTypePresenterFactory;
import modules.ProvideElderPresenterFactory;
import modules.ProvideCrocusPresenterFactory;
import modules.ProvideHyacinthPresenterFactory;
import modules.ProvideHollyPresenterFactory;
import modules.ProvideCherryPresenterFactory;
import modules.ProvidePeriwinklePresenterFactory;
import modules.ProvideHeatherPresenterFactory;
import modules.ProvideMimosaPresenterFactory;
import modules.ProvideSignupPresenterFactory;
import modules.ProvideGardeniaPresenterFactory;
import modules.ProvideLupinPresenterFactory;
import modules.ProvideValerianPresenterFactory;
import modules.ProvideOtpPresenterFactory;
import modules.ProvideNasturtiumPresenterFactory;
import modules.ProvideCosmosPresenterFactory;
import modules.ProvideProfilePresenterFactory;
import modules.ProvideSnowdropPresenterFactory;
import modules.ProvideComposeMessagePresenterFactory;
import modules.ProvideKalmiaPresenterFactory;
import modules.ProvideHoneysucklePresenterFactory;
import modules.ProvideCoralPresenterFactory;
import modules.ProvideSweetpeaPresenterFactory;
import modules.ProvideSaffronPresenterFactory;
import modules.ProvideIvyPresenterFactory;
import modules.ProvideGorsePresenterFactory;
import modules.ProvideRosemaryPresenterFactory;
import modules.ProvideJonquilPresenterFactory;
import modules.ProvideChatWindowPresenterFactory;
import modules.ProvideMagnoliaPresenterFactory;
import modules.ProvidePetuniaPresenterFactory;
import modules.ProvideHibiscusPresenterFactory;
import modules.ProvideMallowPresenterFactory;
import modules.ProvideOleanderPresenterFactory;
import modules.ProvideVerbenaPresenterFactory;
import modules.ProvideTrilliumPresenterFactory;
import modules.ProvideNettlePresenterFactory;
import modules.ProvidePhloxPresenterFactory;
import modules.ProvidePeonyPresenterFactory;
import modules.ProvideFeeRecordPresenterFactory;
import modules.ProvideSchedulerProviderFactory;
import modules.ProvideChestnutPresenterFactory;
import modules.ProvideLaburnumPresenterFactory;
import modules.ProvideSunflowerPresenterFactory;
import modules.ProvideEdelweissPresenterFactory;
import modules.ProvideTestDetailsPresenterFactory;
import modules.ProvideFreesiaPresenterFactory;
import modules.ProvideFoxglovePresenterFactory;

import pansy.PansyViewModel;

import javax.inject.Provider;

import rose.RoseViewModel;

import batch.BatchViewModel;

import hazel.HazelViewModel;
import hazel.HazelViewModelFactory;

import cedar.CedarViewModel;
import cedar.CypressViewModel;

import spruce.SorrelViewModel;

import base.BirchViewModelFactory;
import base.BirchViewModel;

import lilac.LilacViewModel;
import lilac.LilacViewModelFactory;

import chatslist.ChatsListView;

import createtest.CreateTestView;

/**
 * Holds the activity-level object graph: shared dependencies, view-model providers and presenter
 * providers, plus the methods that fill the injectable fields of activities and fragments.
 */
public final class DaggerAppComponent {

    /**
     * Fields are public and assigned in place rather than final, so every provider stays null
     * until the matching initialize method has run. Nothing may be injected before both initialize
     * methods have completed.
     */
    public static final class AppComponentImpl implements AppComponent {
        public Provider<BatchDetailsTestsViewModel> batchDetailsTestsViewModelProvider;
        public Provider<clematis.ClematisMvpPresenter<clematis.ClematisView>> clematisMvpPresenterProvider;
        public Provider<HomeworkViewModel> homeworkViewModelProvider;
        public Provider<co.valmera.app.ui.tutor.createtest.CreateTestPresenter<CreateTestView>> createTestPresenterProvider;
        public Provider<nutmeg.NutmegViewModel> nutmegViewModelProvider;
        public Provider<createtest.CreateTestMvpPresenter<CreateTestView>> createTestMvpPresenterProvider;
        public Provider<base.CloverViewModel> cloverViewModelProvider;
        public Provider<co.valmera.app.ui.tutor.createbatch.batchinfo.BatchInfoPresenter<batchinfo.BatchInfoView>> batchInfoPresenterProvider;
        public Provider<oak.OakViewModel> oakViewModelProvider;
        public Provider<batchinfo.BatchInfoMvpPresenter<batchinfo.BatchInfoView>> batchInfoMvpPresenterProvider;
        public Provider<olive.OliveViewModel> oliveViewModelProvider;
        public Provider<co.valmera.app.ui.tutor.feemanagement.feerecord.FeeRecordPresenter<feerecord.FeeRecordView>> feeRecordPresenterProvider;
        public Provider<orchid.OrchidViewModel> orchidViewModelProvider;
        public Provider<feerecord.FeeRecordMvpPresenter<feerecord.FeeRecordView>> feeRecordMvpPresenterProvider;
        public Provider<BatchViewModel> batchViewModelProvider;
        public Provider<co.valmera.app.ui.tutor.home.chatslist.ChatsListPresenter<ChatsListView>> chatsListPresenterProvider;
        public Provider<PansyViewModel> pansyViewModelProvider;
        public Provider<chatslist.ChatsListMvpPresenter<ChatsListView>> chatsListMvpPresenterProvider;
        public Provider<pine.PineViewModel> pineViewModelProvider;
        public Provider<co.valmera.app.ui.tutor.attendance.AttendancePresenter<attendance.AttendanceView>> attendancePresenterProvider;
        public Provider<pine.PoplarViewModel> poplarViewModelProvider;
        public Provider<attendance.AttendanceMvpPresenter<attendance.AttendanceView>> attendanceMvpPresenterProvider;
        public Provider<poppy.PoppyViewModel> poppyViewModelProvider;
        public Provider<ChatWindowPresenter<ChatWindowView>> chatWindowPresenterProvider;
        public Provider<poppy.PrimroseViewModel> primroseViewModelProvider;
        public Provider<ChatWindowMvpPresenter<ChatWindowView>> chatWindowMvpPresenterProvider;
        public Provider<poppy.QuinceViewModel> quinceViewModelProvider;
        public Provider<coral.CoralPresenter<coral.CoralView>> coralPresenterProvider;
        public Provider<juniper.LaurelViewModel> laurelViewModelProvider;
        public Provider<coral.CoralMvpPresenter<coral.CoralView>> coralMvpPresenterProvider;
        public Provider<RoseViewModel> roseViewModelProvider;
        public Provider<co.valmera.app.ui.tutor.composemessage.ComposeMessagePresenter<composemessage.ComposeMessageView>> composeMessagePresenterProvider;
        public Provider<rowan.RowanViewModel> rowanViewModelProvider;
        public Provider<composemessage.ComposeMessageMvpPresenter<composemessage.ComposeMessageView>> composeMessageMvpPresenterProvider;
        public Provider<sage.SageViewModel> sageViewModelProvider;
        public Provider<cosmos.CosmosPresenter<cosmos.CosmosView>> cosmosPresenterProvider;
        public Provider<spruce.SpruceViewModel> spruceViewModelProvider;
        public Provider<cosmos.CosmosMvpPresenter<cosmos.CosmosView>> cosmosMvpPresenterProvider;
        public Provider<SorrelViewModel> sorrelViewModelProvider;
        public Provider<co.valmera.app.ui.tutor.testdetails.TestDetailsPresenter<testdetails.TestDetailsView>> testDetailsPresenterProvider;
        public Provider<spruce.TansyViewModel> tansyViewModelProvider;
        public Provider<testdetails.TestDetailsMvpPresenter<testdetails.TestDetailsView>> testDetailsMvpPresenterProvider;
        public Provider<tulip.TulipViewModel> tulipViewModelProvider;
        public Provider<crocus.CrocusPresenter<crocus.CrocusView>> crocusPresenterProvider;
        public Provider<violet.VioletViewModel> violetViewModelProvider;
        public Provider<crocus.CrocusMvpPresenter<crocus.CrocusView>> crocusMvpPresenterProvider;
        public Provider<walnut.WalnutViewModel> walnutViewModelProvider;
        public Provider<co.valmera.app.ui.common.profile.ProfilePresenter<profile.ProfileView>> profilePresenterProvider;
        public Provider<willow.WillowViewModel> willowViewModelProvider;
        public Provider<yarrow.YarrowViewModel> yarrowViewModelProvider;
        public Provider<yew.YewViewModel> yewViewModelProvider;
        public Provider<zinnia.ZinniaViewModel> zinniaViewModelProvider;
        public Provider<data.DataManager> dataManagerProvider;
        public Provider<zinnia.AlderViewModel> alderViewModelProvider;
        public Provider<schedulers.SchedulerProvider> schedulerProvider;
        public Provider<zinnia.AsterViewModel> asterViewModelProvider;
        public Provider<Application> applicationProvider;
        public Provider<azalea.AzaleaViewModel> azaleaViewModelProvider;
        public Provider<FirebaseMessaging> firebaseMessagingProvider;
        public Provider<bamboo.BambooViewModel> bambooViewModelProvider;
        public Provider<disposables.DisposableContainer> disposableContainerProvider;
        public Provider<spruce.ThymeViewModel> thymeViewModelProvider;
        public Provider<co.valmera.app.ui.base.BaseViewModel> baseViewModelProvider;
        public Provider<CypressViewModel> cypressViewModelProvider;
        public Provider<wisteria.WisteriaMvpPresenter<wisteria.WisteriaView>> wisteriaMvpPresenterProvider;
        public Provider<amber.AmberViewModel> amberViewModelProvider;
        public Provider<beech.BeechViewModel> beechViewModelProvider;
        public Provider<basil.BasilViewModel> basilViewModelProvider;
        public Provider<BegoniaViewModel> begoniaViewModelProvider;
        public Provider<CedarViewModel> cedarViewModelProvider;
        public Provider<bluebell.BluebellViewModel> bluebellViewModelProvider;
        public Provider<BirchViewModel> birchViewModelProvider;
        public Provider<bluebell.BrambleViewModel> brambleViewModelProvider;
        public Provider<signup.SignupViewModel> signupViewModelProvider;
        public Provider<buttercup.ButtercupViewModel> buttercupViewModelProvider;
        public Provider<daisy.DaisyManager> daisyManagerProvider;
        public Provider<cactus.CactusViewModel> cactusViewModelProvider;
        public Provider<elm.ElmViewModel> elmViewModelProvider;
        public Provider<camellia.CamelliaViewModel> camelliaViewModelProvider;
        public Provider<elm.FernViewModel> fernViewModelProvider;
        public Provider<co.valmera.app.ui.common.checkUser.CheckUserPresenter<checkuser.CheckUserView>> checkUserPresenterProvider;
        public Provider<co.valmera.app.ui.student.cms.instructions.InstructionsPresenter<instructions.InstructionsView>> instructionsPresenterProvider;
        public Provider<fig.FigViewModel> figViewModelProvider;
        public Provider<checkuser.CheckUserMvpPresenter<checkuser.CheckUserView>> checkUserMvpPresenterProvider;
        public Provider<ginger.GingerViewModel> gingerViewModelProvider;
        public Provider<co.valmera.app.ui.common.signup.SignupPresenter<app.di.signup.SignupView>> signupPresenterProvider;
        public Provider<HazelViewModel> hazelViewModelProvider;
        public Provider<signup.SignupMvpPresenter<app.di.signup.SignupView>> signupMvpPresenterProvider;
        public Provider<iris.IrisViewModel> irisViewModelProvider;
        public Provider<co.valmera.app.ui.common.otp.OtpPresenter<app.otp.OtpView>> otpPresenterProvider;
        public Provider<jasmine.JasmineViewModel> jasmineViewModelProvider;
        public Provider<otp.OtpMvpPresenter<app.otp.OtpView>> otpMvpPresenterProvider;
        public Provider<juniper.JuniperViewModel> juniperViewModelProvider;
        public Provider<juniper.KaleViewModel> kaleViewModelProvider;
        public Provider<LilacViewModel> lilacViewModelProvider;

        // Wires the shared dependencies, the view-model providers and the first group of presenters.
        public final void initializeProviders(app.di.module.ActivityModule module, ParentComponent component) {
            // The data manager and the application come from the parent component. The scheduler,
            // Firebase messaging and disposable container come from the activity module. All five
            // must be assigned before any factory below captures them, or it would hold null.
            dataManagerProvider = new DataManagerProvider(component);
            schedulerProvider = ProvideSchedulerProviderFactory.create(module);
            applicationProvider = new ApplicationProvider(component);
            firebaseMessagingProvider = modules.ProvideFirebaseMessagingFactory.create(module);
            disposableContainerProvider = modules.ProvideDisposableContainerFactory.create(module);
            // Every view-model factory below takes baseViewModelProvider. It must therefore come
            // after the five shared providers it is built from and before the first view-model
            // line.
            baseViewModelProvider = base.BaseViewModelFactory.create(dataManagerProvider, schedulerProvider, applicationProvider, firebaseMessagingProvider, disposableContainerProvider);
            amberViewModelProvider = amber.AmberViewModelFactory.create(baseViewModelProvider, dataManagerProvider);
            basilViewModelProvider = basil.BasilViewModelFactory.create(baseViewModelProvider, dataManagerProvider);
            cedarViewModelProvider = cedar.CedarViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider);
            // birchViewModelProvider is assigned here because fernViewModelProvider, a few lines
            // down, takes it as an argument. Moving it below that line would hand a null provider
            // to the fern factory.
            birchViewModelProvider = BirchViewModelFactory.create(baseViewModelProvider, applicationProvider, dataManagerProvider);
            signupViewModelProvider = signup.SignupViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider);
            // The daisy manager depends only on the application. It must precede the elm and
            // nutmeg view-model factories, which both take it.
            daisyManagerProvider = daisy.DaisyManagerFactory.create(applicationProvider);
            elmViewModelProvider = elm.ElmViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, daisyManagerProvider, baseViewModelProvider);
            // The fern view model is the only one here that depends on another view model's
            // provider, birch. That is one source of the ordering constraint in this method.
            fernViewModelProvider = elm.FernViewModelFactory.create(disposableContainerProvider, schedulerProvider, baseViewModelProvider, applicationProvider, dataManagerProvider, birchViewModelProvider);
            figViewModelProvider = fig.FigViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider);
            gingerViewModelProvider = ginger.GingerViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider);
            hazelViewModelProvider = HazelViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider, applicationProvider);
            irisViewModelProvider = iris.IrisViewModelFactory.create(dataManagerProvider, baseViewModelProvider);
            jasmineViewModelProvider = jasmine.JasmineViewModelFactory.create(baseViewModelProvider, dataManagerProvider, schedulerProvider, applicationProvider);
            juniperViewModelProvider = juniper.JuniperViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider);
            kaleViewModelProvider = juniper.KaleViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider);
            larchViewModelProvider = juniper.LarchViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider);
            lilacViewModelProvider = LilacViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider, applicationProvider);
            lotusViewModelProvider = lotus.LotusViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider);
            batchDetailsTestsViewModelProvider = testlist.BatchDetailsTestsViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider);
            homeworkViewModelProvider = homework.HomeworkViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider);
            nutmegViewModelProvider = nutmeg.NutmegViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider, daisyManagerProvider);
            // cloverViewModelProvider has to be set before oakViewModelProvider, the next line,
            // which receives it as a dependency.
            cloverViewModelProvider = base.CloverViewModelFactory.create(dataManagerProvider, baseViewModelProvider);
            // oak takes the clover provider rather than a clover instance. A clover is only
            // produced when the oak factory asks for one.
            oakViewModelProvider = oak.OakViewModelFactory.create(dataManagerProvider, baseViewModelProvider, cloverViewModelProvider);
            oliveViewModelProvider = olive.OliveViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider, applicationProvider);
            orchidViewModelProvider = orchid.OrchidViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider);
            batchViewModelProvider = batch.BatchViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider, applicationProvider);
            pansyViewModelProvider = pansy.PansyViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider);
            pineViewModelProvider = pine.PineViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider);
            poplarViewModelProvider = pine.PoplarViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider);
            poppyViewModelProvider = poppy.PoppyViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider);
            primroseViewModelProvider = poppy.PrimroseViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider);
            quinceViewModelProvider = poppy.QuinceViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider);
            laurelViewModelProvider = juniper.LaurelViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider);
            roseViewModelProvider = rose.RoseViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider);
            rowanViewModelProvider = rowan.RowanViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider);
            sageViewModelProvider = sage.SageViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider);
            spruceViewModelProvider = spruce.SpruceViewModelFactory.create(applicationProvider, dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider);
            sorrelViewModelProvider = spruce.SorrelViewModelFactory.create(applicationProvider, dataManagerProvider, baseViewModelProvider);
            tansyViewModelProvider = spruce.TansyViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider);
            tulipViewModelProvider = tulip.TulipViewModelFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider, baseViewModelProvider);
            violetViewModelProvider = violet.VioletViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider, applicationProvider);
            walnutViewModelProvider = walnut.WalnutViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider);
            willowViewModelProvider = willow.WillowViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider);
            yarrowViewModelProvider = yarrow.YarrowViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider);
            yewViewModelProvider = yew.YewViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider);
            zinniaViewModelProvider = zinnia.ZinniaViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider);
            alderViewModelProvider = zinnia.AlderViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider);
            asterViewModelProvider = zinnia.AsterViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider);
            azaleaViewModelProvider = azalea.AzaleaViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider);
            bambooViewModelProvider = bamboo.BambooViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider, applicationProvider);
            thymeViewModelProvider = spruce.ThymeViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider);
            cypressViewModelProvider = cedar.CypressViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider, applicationProvider);
            beechViewModelProvider = beech.BeechViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider);
            begoniaViewModelProvider = begonia.BegoniaViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider);
            bluebellViewModelProvider = bluebell.BluebellViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider, applicationProvider);
            brambleViewModelProvider = bluebell.BrambleViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider, applicationProvider);
            buttercupViewModelProvider = buttercup.ButtercupViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider, applicationProvider);
            cactusViewModelProvider = cactus.CactusViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider, applicationProvider);
            camelliaViewModelProvider = camellia.CamelliaViewModelFactory.create(dataManagerProvider, disposableContainerProvider, schedulerProvider, baseViewModelProvider);
            // Each presenter is wired in two steps. The concrete presenter factory comes first,
            // built from the data manager, scheduler and disposable container. The module method
            // that exposes it under its Mvp interface comes second. Swapping the two lines would
            // pass a null provider into the module factory.
            checkUserPresenterProvider = checkuser.CheckUserPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            // Views receive the presenter through the Mvp-typed provider. The wrapped module
            // provider, not the concrete one, is what injection methods call get() on.
            checkUserMvpPresenterProvider = inject.ScopedProvider.wrap(modules.ProvideCheckUserPresenterFactory.create(module, checkUserPresenterProvider));
            // The signup presenter is distinct from signupViewModelProvider above. Both exist side
            // by side, and views may use either path.
            signupPresenterProvider = signup.SignupPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            signupMvpPresenterProvider = inject.ScopedProvider.wrap(ProvideSignupPresenterFactory.create(module, signupPresenterProvider));
            otpPresenterProvider = app.otp.OtpPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            otpMvpPresenterProvider = inject.ScopedProvider.wrap(ProvideOtpPresenterFactory.create(module, otpPresenterProvider));
            cherryPresenterProvider = cherry.CherryPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            cherryMvpPresenterProvider = inject.ScopedProvider.wrap(ProvideCherryPresenterFactory.create(module, cherryPresenterProvider));
            chestnutPresenterProvider = chestnut.ChestnutPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            chestnutMvpPresenterProvider = inject.ScopedProvider.wrap(ProvideChestnutPresenterFactory.create(module, chestnutPresenterProvider));
            clematisPresenterProvider = clematis.ClematisPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            clematisMvpPresenterProvider = inject.ScopedProvider.wrap(modules.ProvideClematisPresenterFactory.create(module, clematisPresenterProvider));
            createTestPresenterProvider = createtest.CreateTestPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            createTestMvpPresenterProvider = inject.ScopedProvider.wrap(modules.ProvideCreateTestPresenterFactory.create(module, createTestPresenterProvider));
            batchInfoPresenterProvider = batchinfo.BatchInfoPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            batchInfoMvpPresenterProvider = inject.ScopedProvider.wrap(modules.ProvideBatchInfoPresenterFactory.create(module, batchInfoPresenterProvider));
            feeRecordPresenterProvider = feerecord.FeeRecordPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            feeRecordMvpPresenterProvider = inject.ScopedProvider.wrap(ProvideFeeRecordPresenterFactory.create(module, feeRecordPresenterProvider));
            chatsListPresenterProvider = chatslist.ChatsListPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            chatsListMvpPresenterProvider = inject.ScopedProvider.wrap(modules.ProvideChatsListPresenterFactory.create(module, chatsListPresenterProvider));
            // The attendance presenter factory lives under the module package rather than next to
            // its view. Its wiring still follows the same two-step pattern as its neighbours.
            attendancePresenterProvider = app.di.module.AttendancePresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            attendanceMvpPresenterProvider = inject.ScopedProvider.wrap(modules.ProvideAttendancePresenterFactory.create(module, attendancePresenterProvider));
            chatWindowPresenterProvider = ChatWindowPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            chatWindowMvpPresenterProvider = inject.ScopedProvider.wrap(ProvideChatWindowPresenterFactory.create(module, chatWindowPresenterProvider));
            coralPresenterProvider = coral.CoralPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            coralMvpPresenterProvider = inject.ScopedProvider.wrap(ProvideCoralPresenterFactory.create(module, coralPresenterProvider));
            composeMessagePresenterProvider = composemessage.ComposeMessagePresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            composeMessageMvpPresenterProvider = inject.ScopedProvider.wrap(ProvideComposeMessagePresenterFactory.create(module, composeMessagePresenterProvider));
            cosmosPresenterProvider = cosmos.CosmosPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            cosmosMvpPresenterProvider = inject.ScopedProvider.wrap(ProvideCosmosPresenterFactory.create(module, cosmosPresenterProvider));
            testDetailsPresenterProvider = testdetails.TestDetailsPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            testDetailsMvpPresenterProvider = inject.ScopedProvider.wrap(ProvideTestDetailsPresenterFactory.create(module, testDetailsPresenterProvider));
            crocusPresenterProvider = crocus.CrocusPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            crocusMvpPresenterProvider = inject.ScopedProvider.wrap(ProvideCrocusPresenterFactory.create(module, crocusPresenterProvider));
            // Only the concrete profile presenter is created here. Its Mvp provider is wrapped at
            // the start of initializeMoreProviders, which is why that method must not run first.
            profilePresenterProvider = profile.ProfilePresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
        }

        /**
         * Injection order for activities: app dependency, then scheduler provider, then view-model
         * factory, then screen-specific members. The base members come first so that anything
         * relying on them is already populated when the presenter is set.
         */
        public final CouponCreateDiscountType injectCouponCreateDiscountType(CouponCreateDiscountType type) {
            // The app dependency from the parent component goes through checkFromComponent before
            // being set. A missing value is caught at injection time instead of surfacing later as
            // a null in the activity.
            base.BaseActivityInjector.injectAppDependency(type, inject.ComponentChecks.checkFromComponent(parentComponent.appDependency()));
            // The scheduler comes straight from the activity module on each injection. It does not
            // come from schedulerProvider, the field the presenters were built with.
            base.BaseActivityInjector.injectSchedulerProvider(type, ProvideSchedulerProviderFactory.provide(activityModule));
            base.BaseActivityInjector.injectViewModelFactory(type, viewModelFactory());
            // get() is called here, at injection time. The presenter is obtained when the activity
            // is injected, not when providers are initialized.
            coupontype.CouponCreateDiscountTypeInjector.injectPresenter(type, couponCreateDiscountTypePresenterProvider.get());
            // A new date picker fragment is constructed on every injection. Two injected coupon
            // screens never share one dialog instance.
            coupontype.CouponCreateDiscountTypeInjector.injectDatePickerDialog(type, new DatePickerDialogFragment());
            return type;
        }

        /**
         * This activity only needs the three base members. It has no presenter of its own to
         * inject.
         */
        public final FreeResourcesActivity injectFreeResourcesActivity(FreeResourcesActivity activity) {
            base.BaseActivityInjector.injectAppDependency(activity, inject.ComponentChecks.checkFromComponent(parentComponent.appDependency()));
            base.BaseActivityInjector.injectSchedulerProvider(activity, ProvideSchedulerProviderFactory.provide(activityModule));
            base.BaseActivityInjector.injectViewModelFactory(activity, viewModelFactory());
            return activity;
        }

        /**
         * Fragments receive only the view-model factory. The app dependency and scheduler are not
         * set on them by this component.
         */
        public final PracticeTestQuestionUploadFragment injectPracticeTestQuestionUploadFragment(PracticeTestQuestionUploadFragment fragment) {
            base.BaseFragmentInjector.injectViewModelFactory(fragment, viewModelFactory());
            return fragment;
        }

        /**
         * testTimingsMvpPresenterProvider is assigned in initializeMoreProviders. Injecting this
         * fragment before that method has run would call get() on null.
         */
        public final TestTimingsFragment injectTestTimingsFragment(TestTimingsFragment fragment) {
            base.BaseFragmentInjector.injectViewModelFactory(fragment, viewModelFactory());
            testtimings.TestTimingsFragmentInjector.injectPresenter(fragment, testTimingsMvpPresenterProvider.get());
            return fragment;
        }

        /**
         * The interface method delegates to the typed injector. The returned instance is dropped,
         * since the caller already holds the activity.
         */
        @Override
        public void injectResellPermissions(CourseResellPermissionsActivity activity) {
            injectCourseResellPermissionsActivity(activity);
        }

        /**
         * Same delegation: the interface name differs from the typed injector it forwards to.
         */
        @Override
        public void injectAfterTutorSignup(AfterTutorSignupActivity activity) {
            injectAfterTutorSignupActivity(activity);
        }

        /**
         * The interface method carries a distinct name but forwards to the ordinary enquiry
         * details injector.
         */
        @Override
        public void injectEnquiryDetailsFragment2(EnquiryDetailsFragment fragment) {
            injectEnquiryDetailsFragment(fragment);
        }

        /**
         * The interface-facing entry point for the live stream fragment simply forwards to the
         * typed injector.
         */
        @Override
        public void injectLiveStreamContent(LiveStreamContentFragment fragment) {
            injectLiveStreamContentFragment(fragment);
        }

        // Wires the remaining presenters, each one scoped through the activity module.
        public final void initializeMoreProviders(app.di.module.ActivityModule module, ParentComponent component) {
            // This completes the profile pair started at the end of initializeProviders. It must
            // stay the first line here if other code expects the profile Mvp provider before the
            // rest.
            profileMvpPresenterProvider = inject.ScopedProvider.wrap(ProvideProfilePresenterFactory.create(module, profilePresenterProvider));
            daffodilPresenterProvider = daffodil.DaffodilPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            daffodilMvpPresenterProvider = inject.ScopedProvider.wrap(modules.ProvideDaffodilPresenterFactory.create(module, daffodilPresenterProvider));
            dogwoodPresenterProvider = dogwood.DogwoodPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            dogwoodMvpPresenterProvider = inject.ScopedProvider.wrap(modules.ProvideDogwoodPresenterFactory.create(module, dogwoodPresenterProvider));
            // The test type presenter pair is wired here. injectTestTypeFragment reads the wrapped
            // provider.
            testTypePresenterProvider = testtype.TestTypePresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            testTypeMvpPresenterProvider = inject.ScopedProvider.wrap(ProvideTestTypePresenterFactory.create(module, testTypePresenterProvider));
            edelweissPresenterProvider = edelweiss.EdelweissPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            edelweissMvpPresenterProvider = inject.ScopedProvider.wrap(ProvideEdelweissPresenterFactory.create(module, edelweissPresenterProvider));
            elderPresenterProvider = elder.ElderPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            elderMvpPresenterProvider = inject.ScopedProvider.wrap(ProvideElderPresenterFactory.create(module, elderPresenterProvider));
            // The test timings pair is set here. injectTestTimingsFragment depends on
            // testTimingsMvpPresenterProvider being non-null.
            testTimingsPresenterProvider = testtimings.TestTimingsPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            testTimingsMvpPresenterProvider = inject.ScopedProvider.wrap(ProvideTestTimingsPresenterFactory.create(module, testTimingsPresenterProvider));
            foxglovePresenterProvider = foxglove.FoxglovePresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            foxgloveMvpPresenterProvider = inject.ScopedProvider.wrap(ProvideFoxglovePresenterFactory.create(module, foxglovePresenterProvider));
            freesiaPresenterProvider = freesia.FreesiaPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            freesiaMvpPresenterProvider = inject.ScopedProvider.wrap(ProvideFreesiaPresenterFactory.create(module, freesiaPresenterProvider));
            gardeniaPresenterProvider = gardenia.GardeniaPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            gardeniaMvpPresenterProvider = inject.ScopedProvider.wrap(ProvideGardeniaPresenterFactory.create(module, gardeniaPresenterProvider));
            geraniumPresenterProvider = geranium.GeraniumPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            geraniumMvpPresenterProvider = inject.ScopedProvider.wrap(modules.ProvideGeraniumPresenterFactory.create(module, geraniumPresenterProvider));
            gorsePresenterProvider = gorse.GorsePresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            gorseMvpPresenterProvider = inject.ScopedProvider.wrap(ProvideGorsePresenterFactory.create(module, gorsePresenterProvider));
            hawthornPresenterProvider = hawthorn.HawthornPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            hawthornMvpPresenterProvider = inject.ScopedProvider.wrap(modules.ProvideHawthornPresenterFactory.create(module, hawthornPresenterProvider));
            heatherPresenterProvider = heather.HeatherPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            heatherMvpPresenterProvider = inject.ScopedProvider.wrap(ProvideHeatherPresenterFactory.create(module, heatherPresenterProvider));
            hemlockPresenterProvider = hemlock.HemlockPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            hemlockMvpPresenterProvider = inject.ScopedProvider.wrap(modules.ProvideHemlockPresenterFactory.create(module, hemlockPresenterProvider));
            hibiscusPresenterProvider = hibiscus.HibiscusPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            hibiscusMvpPresenterProvider = inject.ScopedProvider.wrap(ProvideHibiscusPresenterFactory.create(module, hibiscusPresenterProvider));
            hollyPresenterProvider = holly.HollyPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            hollyMvpPresenterProvider = inject.ScopedProvider.wrap(ProvideHollyPresenterFactory.create(module, hollyPresenterProvider));
            honeysucklePresenterProvider = honeysuckle.HoneysucklePresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            honeysuckleMvpPresenterProvider = inject.ScopedProvider.wrap(ProvideHoneysucklePresenterFactory.create(module, honeysucklePresenterProvider));
            hyacinthPresenterProvider = hyacinth.HyacinthPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            hyacinthMvpPresenterProvider = inject.ScopedProvider.wrap(ProvideHyacinthPresenterFactory.create(module, hyacinthPresenterProvider));
            ivyPresenterProvider = ivy.IvyPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            ivyMvpPresenterProvider = inject.ScopedProvider.wrap(ProvideIvyPresenterFactory.create(module, ivyPresenterProvider));
            jonquilPresenterProvider = jonquil.JonquilPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            jonquilMvpPresenterProvider = inject.ScopedProvider.wrap(ProvideJonquilPresenterFactory.create(module, jonquilPresenterProvider));
            kalmiaPresenterProvider = kalmia.KalmiaPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            kalmiaMvpPresenterProvider = inject.ScopedProvider.wrap(ProvideKalmiaPresenterFactory.create(module, kalmiaPresenterProvider));
            laburnumPresenterProvider = laburnum.LaburnumPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            laburnumMvpPresenterProvider = inject.ScopedProvider.wrap(ProvideLaburnumPresenterFactory.create(module, laburnumPresenterProvider));
            // The dahlia presenter factory sits in the base package. It is still wrapped by its
            // own module method like the others.
            dahliaPresenterProvider = base.DahliaPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            dahliaMvpPresenterProvider = inject.ScopedProvider.wrap(modules.ProvideDahliaPresenterFactory.create(module, dahliaPresenterProvider));
            lavenderPresenterProvider = lavender.LavenderPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            lavenderMvpPresenterProvider = inject.ScopedProvider.wrap(modules.ProvideLavenderPresenterFactory.create(module, lavenderPresenterProvider));
            lupinPresenterProvider = lupin.LupinPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            lupinMvpPresenterProvider = inject.ScopedProvider.wrap(ProvideLupinPresenterFactory.create(module, lupinPresenterProvider));
            magnoliaPresenterProvider = magnolia.MagnoliaPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            magnoliaMvpPresenterProvider = inject.ScopedProvider.wrap(ProvideMagnoliaPresenterFactory.create(module, magnoliaPresenterProvider));
            mallowPresenterProvider = mallow.MallowPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            mallowMvpPresenterProvider = inject.ScopedProvider.wrap(ProvideMallowPresenterFactory.create(module, mallowPresenterProvider));
            marigoldPresenterProvider = marigold.MarigoldPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            marigoldMvpPresenterProvider = inject.ScopedProvider.wrap(modules.ProvideMarigoldPresenterFactory.create(module, marigoldPresenterProvider));
            mimosaPresenterProvider = mimosa.MimosaPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            mimosaMvpPresenterProvider = inject.ScopedProvider.wrap(ProvideMimosaPresenterFactory.create(module, mimosaPresenterProvider));
            myrtlePresenterProvider = myrtle.MyrtlePresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            myrtleMvpPresenterProvider = inject.ScopedProvider.wrap(modules.ProvideMyrtlePresenterFactory.create(module, myrtlePresenterProvider));
            nasturtiumPresenterProvider = nasturtium.NasturtiumPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            nasturtiumMvpPresenterProvider = inject.ScopedProvider.wrap(ProvideNasturtiumPresenterFactory.create(module, nasturtiumPresenterProvider));
            nettlePresenterProvider = nettle.NettlePresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            nettleMvpPresenterProvider = inject.ScopedProvider.wrap(ProvideNettlePresenterFactory.create(module, nettlePresenterProvider));
            oleanderPresenterProvider = oleander.OleanderPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            oleanderMvpPresenterProvider = inject.ScopedProvider.wrap(ProvideOleanderPresenterFactory.create(module, oleanderPresenterProvider));
            peonyPresenterProvider = peony.PeonyPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            peonyMvpPresenterProvider = inject.ScopedProvider.wrap(ProvidePeonyPresenterFactory.create(module, peonyPresenterProvider));
            periwinklePresenterProvider = periwinkle.PeriwinklePresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            periwinkleMvpPresenterProvider = inject.ScopedProvider.wrap(ProvidePeriwinklePresenterFactory.create(module, periwinklePresenterProvider));
            petuniaPresenterProvider = petunia.PetuniaPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            petuniaMvpPresenterProvider = inject.ScopedProvider.wrap(ProvidePetuniaPresenterFactory.create(module, petuniaPresenterProvider));
            phloxPresenterProvider = phlox.PhloxPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            phloxMvpPresenterProvider = inject.ScopedProvider.wrap(ProvidePhloxPresenterFactory.create(module, phloxPresenterProvider));
            privetPresenterProvider = privet.PrivetPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            privetMvpPresenterProvider = inject.ScopedProvider.wrap(modules.ProvidePrivetPresenterFactory.create(module, privetPresenterProvider));
            ragwortPresenterProvider = ragwort.RagwortPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            ragwortMvpPresenterProvider = inject.ScopedProvider.wrap(modules.ProvideRagwortPresenterFactory.create(module, ragwortPresenterProvider));
            rosemaryPresenterProvider = rosemary.RosemaryPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            rosemaryMvpPresenterProvider = inject.ScopedProvider.wrap(ProvideRosemaryPresenterFactory.create(module, rosemaryPresenterProvider));
            saffronPresenterProvider = saffron.SaffronPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            saffronMvpPresenterProvider = inject.ScopedProvider.wrap(ProvideSaffronPresenterFactory.create(module, saffronPresenterProvider));
            snowdropPresenterProvider = snowdrop.SnowdropPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            snowdropMvpPresenterProvider = inject.ScopedProvider.wrap(ProvideSnowdropPresenterFactory.create(module, snowdropPresenterProvider));
            sunflowerPresenterProvider = sunflower.SunflowerPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            sunflowerMvpPresenterProvider = inject.ScopedProvider.wrap(ProvideSunflowerPresenterFactory.create(module, sunflowerPresenterProvider));
            sweetpeaPresenterProvider = sweetpea.SweetpeaPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            sweetpeaMvpPresenterProvider = inject.ScopedProvider.wrap(ProvideSweetpeaPresenterFactory.create(module, sweetpeaPresenterProvider));
            teaselPresenterProvider = teasel.TeaselPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            teaselMvpPresenterProvider = inject.ScopedProvider.wrap(modules.ProvideTeaselPresenterFactory.create(module, teaselPresenterProvider));
            thistlePresenterProvider = thistle.ThistlePresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            thistleMvpPresenterProvider = inject.ScopedProvider.wrap(modules.ProvideThistlePresenterFactory.create(module, thistlePresenterProvider));
            trilliumPresenterProvider = trillium.TrilliumPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            trilliumMvpPresenterProvider = inject.ScopedProvider.wrap(ProvideTrilliumPresenterFactory.create(module, trilliumPresenterProvider));
            valerianPresenterProvider = valerian.ValerianPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            valerianMvpPresenterProvider = inject.ScopedProvider.wrap(ProvideValerianPresenterFactory.create(module, valerianPresenterProvider));
            verbenaPresenterProvider = verbena.VerbenaPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
            verbenaMvpPresenterProvider = inject.ScopedProvider.wrap(ProvideVerbenaPresenterFactory.create(module, verbenaPresenterProvider));
            // The vetch presenter factory is created without an Mvp wrapper in this method.
            // Anything needing a vetch Mvp provider cannot get it from the lines shown here.
            vetchPresenterProvider = vetch.VetchPresenterFactory.create(dataManagerProvider, schedulerProvider, disposableContainerProvider);
        }

        /**
         * Same four-step order as the other activity injectors. The coupon details presenter is
         * fetched only after the base members are set.
         */
        public final CouponDetails injectCouponDetails(CouponDetails details) {
            base.BaseActivityInjector.injectAppDependency(details, inject.ComponentChecks.checkFromComponent(parentComponent.appDependency()));
            base.BaseActivityInjector.injectSchedulerProvider(details, ProvideSchedulerProviderFactory.provide(activityModule));
            base.BaseActivityInjector.injectViewModelFactory(details, viewModelFactory());
            // couponDetailsPresenterProvider is not assigned in either initialize method shown. It
            // must be set elsewhere before this runs, or get() fails with a NullPointerException.
            coupondetails.CouponDetailsInjector.injectPresenter(details, couponDetailsPresenterProvider.get());
            return details;
        }

        /**
         * Like the practice test fragment, this one only needs the view-model factory.
         */
        public final FreeTestFragment injectFreeTestFragment(FreeTestFragment fragment) {
            base.BaseFragmentInjector.injectViewModelFactory(fragment, viewModelFactory());
            return fragment;
        }

        /**
         * The app dependency, scheduler and view-model factory are set before the recipient
         * details presenter is fetched and injected.
         */
        public final RecipientDetailsActivity injectRecipientDetailsActivity(RecipientDetailsActivity activity) {
            base.BaseActivityInjector.injectAppDependency(activity, inject.ComponentChecks.checkFromComponent(parentComponent.appDependency()));
            base.BaseActivityInjector.injectSchedulerProvider(activity, ProvideSchedulerProviderFactory.provide(activityModule));
            base.BaseActivityInjector.injectViewModelFactory(activity, viewModelFactory());
            // recipientDetailsPresenterProvider is not assigned in the initialize methods shown.
            // It must be populated before this injector is used.
            recipientdetails.RecipientDetailsInjector.injectPresenter(activity, recipientDetailsPresenterProvider.get());
            return activity;
        }

        /**
         * This depends on testTypeMvpPresenterProvider from initializeMoreProviders. The
         * view-model factory is set first, matching the other fragment injectors.
         */
        public final TestTypeFragment injectTestTypeFragment(TestTypeFragment fragment) {
            base.BaseFragmentInjector.injectViewModelFactory(fragment, viewModelFactory());
            testtype.TestTypeFragmentInjector.injectPresenter(fragment, testTypeMvpPresenterProvider.get());
            return fragment;
        }
    }
}
