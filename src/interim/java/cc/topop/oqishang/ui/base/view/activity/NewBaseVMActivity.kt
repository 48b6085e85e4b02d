// TEMPORARY placeholder until ui-base's ui/base/view/activity/NewBaseVMActivity.kt comes into the build
package cc.topop.oqishang.ui.base.view.activity

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import cc.topop.oqishang.ui.base.model.NewBaseViewModel

abstract class NewBaseVMActivity<VM : NewBaseViewModel, VB : ViewBinding> : AppCompatActivity()
