package tabhandler

import tabevent.TabEvent

interface TabEventHandler {
    fun onChanged(event: TabEvent)
}
