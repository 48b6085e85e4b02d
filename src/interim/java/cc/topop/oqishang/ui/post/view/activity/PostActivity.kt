// TEMPORARY placeholder until PostActivity comes into the build with the flea/circle area
package cc.topop.oqishang.ui.post.view.activity

class PostActivity : androidx.appcompat.app.AppCompatActivity()
