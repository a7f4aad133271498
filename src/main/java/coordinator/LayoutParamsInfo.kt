package coordinator

typealias LayoutParamsInfo = androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams
