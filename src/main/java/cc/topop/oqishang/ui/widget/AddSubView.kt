/*
 * Provides a quantity stepper: a text field between minus and plus buttons that keeps a purchase
 * count between 1 and an upper bound, and reports each accepted change to mCountListener.
 * setDataNum derives the bound from a purchase limit, prior purchases and stock. Until setDataNum
 * is called the bound is 0, so plus refuses every step and typed values are not clamped. Button
 * clicks and typed edits both update mBuyCount, rewrite the text, call the listener and refresh
 * the buttons' selected look.
 */
package cc.topop.oqishang.ui.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import cc.topop.oqishang.R
import cc.topop.oqishang.common.utils.ToastUtils

class AddSubView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private lateinit var mTvCount: EditText
    private lateinit var mSubView: TextView
    private lateinit var mAddView: TextView
    private var mMinValue: Int = 1
    var mCountListener: OnBuyCountChangeListener? = null
    private var mBuyCount = 1
    /**
     * Effective upper bound set by setDataNum; it stays 0 until then.
     */
    private var mMaxLimit: Int = 0
    /**
     * A limit of 0 means unlimited, which also picks the stock-based toast in showMaxTips.
     */
    private var mLimit: Int = 0
    private var mBought: Int = 0
    private var mStock: Int = 0

    init {
        val mView = LayoutInflater.from(context).inflate(R.layout.add_sub_view, this, true)
        mTvCount = mView.findViewById(R.id.tv_count)!!
        mSubView = mView.findViewById(R.id.tv_sub)!!
        mAddView = mView.findViewById(R.id.tv_add)!!
        setButtonStatus()
        mSubView.setOnClickListener {
            // At count 1, stepping down would give 0, which is below mMinValue, so the toast is
            // shown and the count stays 1.
            when (mBuyCount - 1 >= mMinValue) {
                true -> {
                    mBuyCount--
                    mTvCount.setText("$mBuyCount")
                    mTvCount.setSelection(mTvCount.text.toString().length)
                    mCountListener?.change(mBuyCount)
                }
                else -> ToastUtils.showShortToast("购买数量不可小于1")
            }
            setButtonStatus()
        }
        mAddView.setOnClickListener {
            // With a bound of 3 and count 3, 4 <= 3 fails, so the max toast is shown instead.
            when (mBuyCount + 1 <= mMaxLimit) {
                true -> {
                    mBuyCount++
                    mTvCount.setText("$mBuyCount")
                    mTvCount.setSelection(mTvCount.text.toString().length)
                    mCountListener?.change(mBuyCount)
                }
                else -> showMaxTips()
            }
            setButtonStatus()
        }
        // The setText calls below re-enter this watcher; each re-entry sees an in-range value and
        // settles, so the listener may be called again with the same count.
        mTvCount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                val sCount = mTvCount.text.toString()
                // A leading zero or empty text is replaced by 1; that re-enters the watcher, which
                // applies the range checks once a bound is set.
                if (sCount.startsWith("0") || sCount.isNullOrBlank()) {
                    mTvCount.setText("1")
                    mTvCount.setSelection(1)
                } else if (mMaxLimit > 0) {
                    val count = sCount.toInt()
                    if (count < mMinValue) {
                        mBuyCount = mMinValue
                        mTvCount.setText("$mMinValue")
                        mTvCount.setSelection(1)
                        ToastUtils.showShortToast("购买数量不可小于1")
                    } else if (count > mMaxLimit) {
                        mBuyCount = mMaxLimit
                        mTvCount.setText("$mBuyCount")
                        mTvCount.setSelection("$mBuyCount".length)
                        showMaxTips()
                    } else mBuyCount = count
                    mCountListener?.change(mBuyCount)
                    setButtonStatus()
                }
            }
        })
    }

    /**
     * 激活或禁用加减按钮
     */
    private fun setButtonStatus() {
        // isSelected only changes the buttons' look; clicks still reach the handlers, which do
        // their own range checks.
        mSubView.isSelected = mBuyCount > mMinValue
        mAddView.isSelected = mBuyCount < mMaxLimit
    }

    /**
     * 提示用户购买数量不可大于限制购买数量
     */
    private fun showMaxTips() {
        if (mLimit == 0) ToastUtils.showShortToast("购买数量不可超出剩余数量")
        else ToastUtils.showShortToast("购买数量不可超出限购数量")
    }

    /**
     * 设置当前购买件数
     * @param totalCount 默认1件
     */
    fun setCurTotalCount(totalCount: Int?) {
        // Null falls back to 1. setText triggers the watcher, which clamps only if a bound exists,
        // so call setDataNum first.
        mBuyCount = totalCount ?: 1
        mTvCount.setText("$mBuyCount")
    }

    /**
     * 设置商品某些数量
     * @param maxLimit 限购数量
     * @param bought 已购买数量
     * @param stock 商品库存
     */
    fun setDataNum(maxLimit: Int, bought: Int, stock: Int) {
        mLimit = maxLimit
        mBought = bought
        mStock = stock
        // For example, limit 5, bought 2 and stock 10 give min(3, 10) = 3, while limit 0 and stock
        // 10 give 10.
        when (maxLimit) {
            0 -> mMaxLimit = stock
            else -> mMaxLimit = minOf(maxLimit - bought, stock)
        }
    }

    public interface OnBuyCountChangeListener {
        fun change(count: Int)
    }
}
