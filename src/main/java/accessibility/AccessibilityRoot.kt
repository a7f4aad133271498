package accessibility

import android.view.accessibility.AccessibilityNodeInfo

/** A node info that an accessibility provider hands to the platform. */
class AccessibilityRoot(val info: AccessibilityNodeInfo)
