package viewcompat

import android.content.ClipData
import android.view.ContentInfo

/** Read side of a content info: clip, flags, source and the platform object. */
interface ContentInfoListener {
    fun getClip2(): ClipData?
    fun getFlags2(): Int
    fun getSource2(): Int
    fun getContentInfo(): ContentInfo
}
