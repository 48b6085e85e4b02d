/*
 * Shows a full-screen, swipeable gallery of Product entries with their images and details, and
 * lets the user save the current image. The caller must pass the list and starting index through
 * setImgDatas before onCreate, which builds the pager only when that list is non-empty. imgPosi is
 * the shared current index: initView seeds the pager with it, the page callback updates it, and
 * the download button reads it.
 */
package cc.topop.oqishang.ui.widget

import android.content.Context
import android.widget.ImageView

import androidx.viewpager2.widget.ViewPager2

import cc.topop.oqishang.R
import cc.topop.oqishang.bean.responsebean.Product
import cc.topop.oqishang.common.utils.BitmapUtil
import cc.topop.oqishang.common.utils.ChannelUtils
import cc.topop.oqishang.common.utils.LoadImageUtils
import cc.topop.oqishang.databinding.LayoutYifanImageWatcherDialogBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.impl.FullScreenPopupView

//图片点击查看
class YifanImageWatcherDialog(contex: Context) : FullScreenPopupView(contex) {

    override fun getImplLayoutId(): Int {
        return R.layout.layout_yifan_image_watcher_dialog
    }

    /**
     * Index into imgDatas of the visible page; written by setImgDatas and onPageSelected, read by
     * the download click.
     */
    private var imgPosi = 0
    private var imgDatas: List<Product> = listOf()

    /**
     * Returns this for chaining after construction.
     */
    fun setImgDatas(datas: List<Product>, curPosi: Int): YifanImageWatcherDialog {
        this.imgDatas = datas
        imgPosi = curPosi
        return this
    }

    private lateinit var binding: LayoutYifanImageWatcherDialogBinding

    override fun onCreate() {
        super.onCreate()
        binding = LayoutYifanImageWatcherDialogBinding.bind(popupImplView)

        // With an empty list the pager, page label and download click are never set up.
        if (imgDatas.isNotEmpty()) {
            initView()
        }
    }

    private fun initView() {
        binding.imgWatcherViewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.imgWatcherViewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                imgPosi = position
                // The label is one-based, so position 2 of five items reads "3/5".
                binding.tvPageIndex.text = "${position + 1}/${imgDatas.size}"
            }
        })
        binding.imgWatcherViewPager.adapter = object : BaseQuickAdapter<Product, BaseViewHolder>(
            R.layout.item_yifan_watcher_dialog_viewpager, imgDatas
        ) {
            init {
                // Tapping any page closes the popup.
                setOnItemClickListener { _, _, _ ->
                    dismiss()
                }
            }

            override fun convert(helper: BaseViewHolder, item: Product) {
                val img: ImageView = helper.getView(R.id.img_watcher)

                LoadImageUtils.loadRoundImage(img, item.image, R.dimen.dp_16)

                val textRewardDesc: RewardTextView = helper.getView(R.id.textRewardDesc)
                textRewardDesc.setRewardText(
                    item.level_name,
                    item.level_color,
                    item.level_transparency_rate,
                    fill = false
                )

                // The stock row shows predict_info for reserve items and the fixed in-stock text
                // otherwise.
                helper.setText(R.id.text1Desc, item.name)
                    .setText(
                        R.id.text2Desc,
                        if (item.reserve) item.predict_info else "现货"
                    )
                    .setText(R.id.text3Desc, item.jp_costing)
                    .setText(
                        R.id.text4Desc,
                        if (item.sellable) "可变卖" else "不可变卖"
                    )
                    .setText(R.id.text5Desc, "${item.free_shipping_quantity}")
                    .setGone(
                        R.id.text3,
                        !item.jp_costing.isNullOrBlank() && item.jp_costing != "0"
                    ).setGone(
                        R.id.text3Desc,
                        !item.jp_costing.isNullOrBlank() && item.jp_costing != "0"
                    )
                    .setGone(
                        R.id.textRewardDesc,
                        !item.level_name.isNullOrBlank()
                    )
                    .setGone(
                        R.id.textReward,
                        !item.level_name.isNullOrBlank()
                    ).setGone(R.id.text4,ChannelUtils.isHightLevel())
                    .setGone(R.id.text4Desc,ChannelUtils.isHightLevel())

            }
        }
        binding.imgWatcherViewPager.setCurrentItem(imgPosi, false)
        // Sets the label for the starting page directly rather than waiting on the page callback.
        binding.tvPageIndex.text = "${imgPosi + 1}/${imgDatas.size}"


        binding.ivDownLoadImg.setOnClickListener {
            // Reads imgPosi so the saved image matches the visible page; a null path becomes an
            // empty string.
            val imgPath = imgDatas[imgPosi].image
            BitmapUtil.saveImageWithPath(it.context,imgPath?:"")
        }

    }
}
