package tracking

import cc.topop.oqishang.common.utils.TLog

/** Tracks the app's events to its log. */
object EventTracker {
    @JvmStatic
    fun trackRecharge(orderNo: String, source: TrackingSource, machineId: Long) {
        TLog.d("EventTracker", "recharge order=$orderNo screen=${source.screen} id=$machineId")
    }
}
