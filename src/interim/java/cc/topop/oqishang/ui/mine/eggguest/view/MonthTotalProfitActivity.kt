// TEMPORARY placeholder until MonthTotalProfitActivity comes into the build with the mine area
package cc.topop.oqishang.ui.mine.eggguest.view

class MonthTotalProfitActivity : androidx.appcompat.app.AppCompatActivity()
