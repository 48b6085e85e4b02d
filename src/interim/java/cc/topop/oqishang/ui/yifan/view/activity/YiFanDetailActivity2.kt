// TEMPORARY placeholder until ui/yifan/view/activity/YiFanDetailActivity2 is written.
package cc.topop.oqishang.ui.yifan.view.activity

import androidx.appcompat.app.AppCompatActivity

class YiFanDetailActivity2 : AppCompatActivity()
