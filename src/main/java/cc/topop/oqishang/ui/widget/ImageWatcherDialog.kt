package cc.topop.oqishang.ui.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cc.topop.oqishang.R
import cc.topop.oqishang.common.ext.viewExt.visibleOrGone
import cc.topop.oqishang.common.utils.BitmapUtil
import cc.topop.oqishang.common.utils.LoadImageUtils
import cc.topop.oqishang.databinding.LayoutYifanImageWatcherDialogBinding
import com.lxj.xpopup.impl.FullScreenPopupView

/** Full-screen viewer of pictures (URLs or file paths); a tap closes it. */
class ImageWatcherDialog(context: Context) : FullScreenPopupView(context) {
    private var imgDatas: List<String?> = listOf()
    private var position = 0
    private var isShowDownload = false
    private var ratio = 1f

    override fun getImplLayoutId(): Int = R.layout.layout_yifan_image_watcher_dialog

    /** position is the picture shown first; each picture is shown ratio (height/width) high. */
    fun setImgDatas(datas: List<String?>, position: Int, isShowDownload: Boolean = false, ratio: Float = 1f): ImageWatcherDialog {
        imgDatas = datas
        this.position = position
        this.isShowDownload = isShowDownload
        this.ratio = ratio
        return this
    }

    override fun onCreate() {
        super.onCreate()
        val binding = LayoutYifanImageWatcherDialogBinding.bind(popupImplView)
        binding.root.setOnClickListener { dismiss() }
        binding.imgWatcherViewPager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = imgDatas.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val page = FrameLayout(parent.context)
                page.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                page.addView(object : AppCompatImageView(parent.context) {
                    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
                        val width = MeasureSpec.getSize(widthMeasureSpec)
                        setMeasuredDimension(width, (width * ratio).toInt())
                    }
                }, FrameLayout.LayoutParams(-1, -2, android.view.Gravity.CENTER))
                page.setOnClickListener { dismiss() }
                return object : RecyclerView.ViewHolder(page) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                LoadImageUtils.loadImage((holder.itemView as ViewGroup).getChildAt(0) as AppCompatImageView, imgDatas[position])
            }
        }
        binding.imgWatcherViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                this@ImageWatcherDialog.position = position
                binding.tvPageIndex.text = "${position + 1}/${imgDatas.size}"
            }
        })
        binding.imgWatcherViewPager.setCurrentItem(position, false)
        binding.tvPageIndex.text = "${position + 1}/${imgDatas.size}"
        binding.ivDownLoadImg.visibleOrGone(isShowDownload)
        binding.ivDownLoadImg.setOnClickListener { view: View ->
            BitmapUtil.saveImageWithPath(view.context, imgDatas.getOrNull(position) ?: "")
        }
    }
}
