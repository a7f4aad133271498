/*
 * Adapts the wrapper's compat node calls to the platform provider and unwraps each compat node
 * into the platform AccessibilityNodeInfo it holds.
 */
package app.compat2

import android.os.Bundle
import android.view.accessibility.AccessibilityNodeInfo
import android.view.accessibility.AccessibilityNodeProvider
import app.compat2.CompatWrapper

/** Platform node provider that forwards every call to the wrapper (code 15) it belongs to. */
open class ForwardingNodeProvider(val compat: CompatWrapper) : AccessibilityNodeProvider() {
    /**
     * The safe call keeps a null node null instead of unwrapping it.
     */
    override fun createAccessibilityNodeInfo(virtualViewId: Int): AccessibilityNodeInfo? =
        compat.createAccessibilityNodeInfo(virtualViewId)?.unwrap()

    override fun findFocus(focus: Int): AccessibilityNodeInfo? = compat.findFocus(focus)?.unwrap()

    /**
     * The wrapper's answer is passed back unchanged; true means the action was handled.
     */
    override fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean =
        compat.performAction(virtualViewId, action, arguments)
}
