// TEMPORARY placeholder until PublishActivity comes into the build with the flea/circle area
package cc.topop.oqishang.ui.publish.view

class PublishActivity : androidx.appcompat.app.AppCompatActivity()
