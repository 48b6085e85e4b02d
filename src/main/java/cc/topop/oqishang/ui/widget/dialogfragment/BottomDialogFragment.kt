/*
 * Shows a full-screen popup listing text options built with addTabView, each of which runs its own
 * click listener and then closes the popup. The options live in mBottomTabViewList, which onCreate
 * hands to the adapter as its data, so they should be added before the popup is created. Tapping
 * the background or the cancel button only dismisses the popup.
 */
package cc.topop.oqishang.ui.widget.dialogfragment

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import cc.topop.oqishang.R
import cc.topop.oqishang.databinding.ItemDialogBottomBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.impl.FullScreenPopupView

class BottomDialogFragment(contex: Context) : FullScreenPopupView(contex) {

    private lateinit var binding: ItemDialogBottomBinding
    override fun onCreate() {
        super.onCreate()
        binding = ItemDialogBottomBinding.bind(popupImplView)
        binding.root.setOnClickListener {
            dismiss()
        }
        binding.cancle.setOnClickListener {
            dismiss()
        }
        binding.optionsContainer.layoutManager = LinearLayoutManager(context)
        binding.optionsContainer.adapter = object : BaseQuickAdapter<BottomTabView, BaseViewHolder>(
            R.layout.item_tab_bottom, mBottomTabViewList
        ) {
            init {
                // A tap on an option first calls that entry's listener with the tapped view and
                // then dismisses; the safe call skips a null listener.
                setOnItemClickListener { _, view, position ->
                    mBottomTabViewList[position].listener?.onClick(view)
                    dismiss()
                }
            }

            override fun convert(holder: BaseViewHolder, item: BottomTabView) {
                holder.setText(R.id.text, item.title)
            }
        }

    }

    override fun getImplLayoutId(): Int {
        return R.layout.item_dialog__bottom
    }

    /**
     * Holds one option's title, type and listener; only the title is rendered.
     */
    inner class BottomTabView {
        constructor()
        constructor(type: Int, title: String, listener: View.OnClickListener) {
            this.type = type
            this.title = title
            this.listener = listener
        }

        var title: String = ""
        var type: Int = 0
        var listener: View.OnClickListener? = null
    }

    private var mBottomTabViewList: ArrayList<BottomTabView> = arrayListOf()
    fun addTabView(type: Int, title: String, listener: View.OnClickListener): BottomDialogFragment {
        mBottomTabViewList.add(BottomTabView(type, title, listener))
        return this
    }

    /**
     * Shortcut that adds an option with type 0.
     */
    fun addTabView(title: String, listener: View.OnClickListener): BottomDialogFragment {
        addTabView(0, title, listener)
        return this
    }

}
