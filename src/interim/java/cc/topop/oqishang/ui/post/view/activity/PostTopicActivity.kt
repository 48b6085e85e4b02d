// TEMPORARY placeholder until PostTopicActivity comes into the build with the flea/circle area
package cc.topop.oqishang.ui.post.view.activity

class PostTopicActivity : androidx.appcompat.app.AppCompatActivity()
