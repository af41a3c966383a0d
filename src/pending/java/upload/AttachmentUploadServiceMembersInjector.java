package upload;

import co.valmera.app.ui.common.attachment.AttachmentUploadService;

import dagger.MembersInjector;

/**
 * A {@link MembersInjector} implementation for {@link AttachmentUploadService}.
 */
public final class AttachmentUploadServiceMembersInjector implements MembersInjector<AttachmentUploadService> {

    /**
     * Sets the service's presenter field; the presenter still needs setService to point back at
     * the service.
     */
    public static void injectPresenter(AttachmentUploadService instance, UploadContract presenter) {
        instance.presenter = presenter;
    }
}
