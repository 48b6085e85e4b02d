// TEMPORARY placeholder until common/utils/AppActivityManager.kt comes into the build.
package cc.topop.oqishang.common.utils

import androidx.appcompat.app.AppCompatActivity

object AppActivityManager {
    fun currentActivity(): AppCompatActivity? = null
}
