package tabs

interface ContentInfoDelegate {
    fun setSelectedItem(index: Int)
    fun onDetached()
}
