// TEMPORARY placeholder until SearchActivity comes into the build with the flea/circle area
package cc.topop.oqishang.ui.search.view

class SearchActivity : androidx.appcompat.app.AppCompatActivity()
