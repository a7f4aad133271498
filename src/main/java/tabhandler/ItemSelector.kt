package tabhandler

interface ItemSelector {
    fun setSelectedItem(index: Int)
    fun onDetached()
}
