// TEMPORARY placeholder until TaskCenterActivity comes into the build with the mine area
package cc.topop.oqishang.ui.mine.catchfish.view

class TaskCenterActivity : androidx.appcompat.app.AppCompatActivity()
