/*
 * Sets SelectTopicFragment's presenter; the value is typed by package selecttopic, not by the
 * TopicPresenter declared in this package.
 */
package topics

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object SelectTopicFragmentInjector {
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.tutor.createtest.selecttopic.SelectTopicFragment, value: selecttopic.SelectTopicPresenter<selecttopic.SelectTopicView>) {
        instance.presenter = value
    }
}
