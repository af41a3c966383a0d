/*
 * Sets the presenter field of an AttachmentUploadService under Dagger's MembersInjector contract.
 * injectMembers asks the provider for an UploadContract on each call and hands it to the static
 * injectPresenter, which can also be called directly with a presenter built elsewhere.
 */
package upload;

import co.valmera.app.ui.common.attachment.AttachmentUploadService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link AttachmentUploadService}.
 */
public final class AttachmentUploadServiceMembersInjector implements MembersInjector<AttachmentUploadService> {
    private final Provider<UploadContract> presenterProvider;

    public AttachmentUploadServiceMembersInjector(Provider<UploadContract> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(AttachmentUploadService instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(AttachmentUploadService instance, UploadContract presenter) {
        instance.presenter = presenter;
    }
}
