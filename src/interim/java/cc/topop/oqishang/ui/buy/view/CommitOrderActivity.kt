// TEMPORARY placeholder until CommitOrderActivity comes into the build with the cabinet area
package cc.topop.oqishang.ui.buy.view

class CommitOrderActivity : androidx.appcompat.app.AppCompatActivity()
