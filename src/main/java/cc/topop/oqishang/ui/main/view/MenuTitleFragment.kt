package cc.topop.oqishang.ui.main.view

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

/** The page of a menu item this version has no page for: it shows the item's name. */
class MenuTitleFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            text = arguments?.getString("title")
            textSize = 18f
            gravity = Gravity.CENTER
        }

    companion object {
        fun newInstance(title: String) = MenuTitleFragment().apply { arguments = Bundle().apply { putString("title", title) } }
    }
}
