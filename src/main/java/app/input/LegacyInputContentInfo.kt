package app.input

import android.content.ClipDescription
import android.net.Uri

/** Holds the content URI, description and link URI of committed content, before API 25. */
class LegacyInputContentInfo(val contentUri: Uri?, val description: ClipDescription?, val linkUri: Uri?, val kind: Int)
