// TEMPORARY placeholder until MyPhotoActivity comes into the build with the mine area
package cc.topop.oqishang.ui.mine.setting.view

class MyPhotoActivity : androidx.appcompat.app.AppCompatActivity()
