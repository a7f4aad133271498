package viewcompat

import android.net.Uri
import android.os.Bundle

/** Builder side of a content info. */
interface ListInsertionAdapter {
    fun build2(): ContentInfoCompat
    fun setExtras(bundle: Bundle?)
    fun setLinkUri(uri: Uri?)
    fun setFlags(flags: Int)
}
