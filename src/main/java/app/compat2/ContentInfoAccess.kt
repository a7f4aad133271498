/*
 * getContentInfo returns the platform android.view.ContentInfo, a class that exists only from API
 * 31.
 */
package app.compat2

import android.content.ClipData
import android.view.ContentInfo

/** Read side of a content info: clip, flags, source and the platform object. */
interface ContentInfoAccess {
    fun getClip(): ClipData?
    fun getFlags(): Int
    fun getSource(): Int
    fun getContentInfo(): ContentInfo
}
