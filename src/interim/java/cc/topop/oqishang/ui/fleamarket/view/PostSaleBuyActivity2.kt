// TEMPORARY placeholder until PostSaleBuyActivity2 comes into the build with the flea/circle area
package cc.topop.oqishang.ui.fleamarket.view

class PostSaleBuyActivity2 : androidx.appcompat.app.AppCompatActivity()
