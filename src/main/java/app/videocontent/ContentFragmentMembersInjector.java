/*
 * Lets a ContentFragment receive its presenter: the static injectPresenter writes the given
 * ContentPresenter straight into the fragment's presenter field.
 */
package app.videocontent;

import co.valmera.app.ui.common.videostore.batchdetail.content.ContentFragment;

import dagger.MembersInjector;

public final class ContentFragmentMembersInjector implements MembersInjector<ContentFragment> {

  @Override
  public void injectMembers(ContentFragment contentFragment) {

  }

  public static void injectPresenter(ContentFragment instance,
      ContentPresenter<CourseContentView> presenter) {
    instance.presenter = presenter;
  }
}
