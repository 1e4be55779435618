package app.base.component.lifecycle

/**
 * Called by CourseMenuFragment.onDestroyView to release view resources. No view or resource is
 * handed to it anywhere in the app, so there is nothing for it to release.
 */
object ViewCleaner {
    fun release() {
    }
}
