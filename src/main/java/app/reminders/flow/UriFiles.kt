package app.reminders.flow

import android.content.Context

/** File helpers of the category jobs. */
object UriFiles {
    /**
     * Copies the content behind uri into the app's files directory and returns the new file's
     * uri, or null when the copy fails. Blocking: call it off the main thread.
     */
    @JvmStatic
    fun copyUriToFile(uri: String, context: Context): String? =
        CopyUriToFile(uri, context, null).copy(Unit) as String?
}
