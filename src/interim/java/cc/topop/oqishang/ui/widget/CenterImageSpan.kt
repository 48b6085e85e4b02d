// TEMPORARY placeholder until ui-base's ui/widget/CenterImageSpan comes into the build
package cc.topop.oqishang.ui.widget

import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

class CenterImageSpan(d: Drawable) : ImageSpan(d)
