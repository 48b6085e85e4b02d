// TEMPORARY placeholder until ui-base's common.ext.viewExt members (fbi, gone) come into the build
package cc.topop.oqishang.common.ext.viewExt

import android.view.View

fun <T : View> View.fbi(id: Int): T = findViewById(id)

fun View.gone() {
    visibility = View.GONE
}
