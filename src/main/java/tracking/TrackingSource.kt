package tracking

import cc.topop.oqishang.common.utils.AppActivityManager

/** Where an event happened: the screen shown at the time. */
class TrackingSource private constructor(val screen: String) {
    companion object {
        @JvmStatic
        fun current() = TrackingSource(AppActivityManager.currentActivity()?.javaClass?.simpleName ?: "")
    }
}
