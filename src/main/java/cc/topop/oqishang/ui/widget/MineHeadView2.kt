/*
 * Inflates the mine-tab head layout into itself and fills it from a User; a null user shows the
 * login prompt, blank id and level, the error avatar and zero counts.
 */
package cc.topop.oqishang.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import cc.topop.oqishang.R
import cc.topop.oqishang.bean.responsebean.User
import cc.topop.oqishang.common.utils.ConvertUtil
import cc.topop.oqishang.databinding.LayoutFragMineHeadBinding
import com.bumptech.glide.Glide

/** The head of the mine tab: who is signed in, and their coins, cookies and energy. */
class MineHeadView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * Public, so callers can reach the other views of the layout.
     */
    val binding = LayoutFragMineHeadBinding.inflate(LayoutInflater.from(context), this, true)

    fun setUser(user: User?) = with(binding) {
        includeUserInfo.tvNickname.text = user?.nickname ?: "点击登录"
        includeUserInfo.tvUserId.text = user?.let { "ID: ${it.id}" } ?: ""
        includeUserInfo.tvLevel.text = user?.let { "Lv.${it.level}" } ?: ""
        // A null image or a failed load leaves the error picture in the avatar.
        Glide.with(this@MineHeadView2).load(user?.image).error(R.mipmap.error_picture).into(includeUserInfo.ivAvatar)
        // Gold goes through convertPrice as a price; cookies and energy are shown as plain
        // numbers.
        tvCoinNum.text = ConvertUtil.convertPrice(user?.gold ?: 0L)
        tvCookieNum.text = (user?.points ?: 0L).toString()
        tvEnergyNum.text = (user?.energy ?: 0L).toString()
    }
}
