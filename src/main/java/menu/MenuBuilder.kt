package menu

typealias MenuBuilder = androidx.appcompat.view.menu.MenuBuilder
