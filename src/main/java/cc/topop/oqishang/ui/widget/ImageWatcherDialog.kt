/*
 * A full-screen popup that pages through pages with a ViewPager2 and keeps an "n/total" counter in
 * step. The setup calls (setImgDatas here, start in subclasses) only store the page list, start
 * position and height ratio; the pager is built from them in onCreate, so they must come before
 * the popup is created. Every page shares one height, the screen width times the ratio.
 */
package cc.topop.oqishang.ui.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cc.topop.oqishang.R
import cc.topop.oqishang.common.utils.LoadImageUtils
import com.lxj.xpopup.impl.FullScreenPopupView

/** Swipes through images (height = width × ratio), from a start position; a tap closes it. */
open class ImageWatcherDialog(context: Context) : FullScreenPopupView(context) {
    /** Each page: image url and a caption (null for none). */
    protected var pages: List<Pair<String?, String?>> = emptyList()
    private var position = 0
    private var scale = 1f

    /** The callers name the height ratio either ratio or scale. */
    fun setImgDatas(imgs: List<String?>, position: Int, isShowDownload: Boolean = false, ratio: Float = 1f, scale: Float = ratio): ImageWatcherDialog {
        pages = imgs.map { it to null }
        this.position = position
        this.scale = scale
        return this
    }

    /**
     * Only records the start page; a subclass calls it after filling pages.
     */
    protected fun start(position: Int) {
        this.position = position
    }

    override fun getImplLayoutId() = R.layout.dialog_image_watcher

    override fun onCreate() {
        super.onCreate()
        val index = findViewById<TextView>(R.id.tv_image_index)
        val pager = findViewById<ViewPager2>(R.id.vp_image_watcher)
        pager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = pages.size
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_image_watcher, parent, false)
            ) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val image = holder.itemView.findViewById<ImageView>(R.id.iv_watch_image)
                // Example: on a 1080px-wide screen with scale 1.5 each image is 1620px tall.
                image.layoutParams.height = (resources.displayMetrics.widthPixels * scale).toInt()
                LoadImageUtils.loadImage(image, pages[position].first)
                holder.itemView.findViewById<TextView>(R.id.tv_watch_name).text = pages[position].second
                // A tap anywhere on a page closes the popup.
                holder.itemView.setOnClickListener { dismiss() }
            }
        }
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                index.text = "${position + 1}/${pages.size}"
            }
        })
        // false jumps to the start page without animation; the counter is also set directly below
        // so it is right before any page change is reported.
        pager.setCurrentItem(position, false)
        // position is 0-based, so start position 2 of 5 pages shows "3/5".
        index.text = "${position + 1}/${pages.size}"
    }
}
