package tabs

import tabevent.TabEvent

interface TabSelectedListener {
    fun onTabReselected(event: TabEvent)
}
