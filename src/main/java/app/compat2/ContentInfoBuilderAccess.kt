/*
 * The setters return nothing, so each is called as its own statement before build produces the
 * ContentInfoCompat.
 */
package app.compat2

import android.net.Uri
import android.os.Bundle
import androidx.core.view.ContentInfoCompat

/** Builder side of a content info. */
interface ContentInfoBuilderAccess {
    fun build(): ContentInfoCompat
    fun setExtras(bundle: Bundle?)
    fun setLinkUri(uri: Uri?)
    fun setFlags(flags: Int)
}
