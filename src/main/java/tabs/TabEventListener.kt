package tabs

import tabevent.TabEvent

interface TabEventListener {
    fun onChanged(event: TabEvent)
}
