/*
 * Base activity that builds the page in code: a 48dp title bar above a frame holding the inflated
 * layout and a centred spinner. Type arguments VM and VB are resolved by reflection from the
 * subclass's declaration, giving the ViewModel class and the binding class bound to the inflated
 * content. initTitle() fills the bar later, and the shared loading and error events drive the
 * spinner and toasts.
 */
package cc.topop.oqishang.ui.base.view.activity

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import cc.topop.oqishang.R
import cc.topop.oqishang.common.ext.viewExt.gone
import cc.topop.oqishang.common.ext.viewExt.visibleOrGone
import cc.topop.oqishang.common.utils.ToastUtils
import cc.topop.oqishang.ui.base.model.GlobalViewModel
import cc.topop.oqishang.ui.base.model.NewBaseViewModel
import cc.topop.oqishang.ui.base.view.bindingOf
import cc.topop.oqishang.ui.base.view.typeArgument
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Base of the screens: a title bar over the layout of getLayoutId(), the binding VB bound to that
 * layout and the view model VM. onCreate runs titleInit(), initView(), then registerObserver().
 * While the screen shows, its requests' loading flag shows a spinner and their errors a toast.
 * (OQiApplication puts every activity on AppActivityManager's stack.)
 */
abstract class NewBaseVMActivity<VM : NewBaseViewModel, VB : ViewBinding> : AppCompatActivity() {

    /**
     * Set in onCreate before the subclass hooks run; reading mBinding earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: VB
    private lateinit var titleBar: RelativeLayout
    private lateinit var titleView: TextView
    private lateinit var rightContainer: LinearLayout
    private lateinit var loadingView: View
    /**
     * Changed only by initTitle(); while false the loading event leaves the spinner alone.
     */
    private var isNeedStateManage = true

    val mBinding: VB get() = binding
    fun mBinding(): VB = binding

    @Suppress("UNCHECKED_CAST")
    val mModel: VM by lazy {
        // For TestAppActivity, declared with NewBaseViewModel and ActivityTestAppBinding, argument
        // 0 resolves to NewBaseViewModel. ViewModelProvider keeps one instance per activity across
        // configuration changes.
        ViewModelProvider(this)[typeArgument(javaClass, NewBaseVMActivity::class.java, 0) as Class<VM>]
    }

    fun mModel(): VM = mModel

    /** One per screen, so a screen only ever sees the results of its own calls. */
    val globalViewModel: GlobalViewModel
        /**
         * A new provider on each read, but it asks the activity's ViewModelStore, so every read
         * returns the same instance. The JvmName avoids a clash with getGlobalViewModel().
         */
        @JvmName("globalVM") get() = ViewModelProvider(this)[GlobalViewModel::class.java]

    fun getGlobalViewModel(): GlobalViewModel = globalViewModel

    /** The page the next list request asks for; loadData(false) starts again at 0. */
    var mPager = 0

    abstract fun getLayoutId(): Int

    abstract fun initView()

    open fun registerObserver() {}

    open fun titleInit() {}

    open fun loadData(isMore: Boolean) {
        // Only the reset lives here; subclasses load the page themselves.
        if (!isMore) mPager = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val page = LinearLayout(this)
        page.orientation = LinearLayout.VERTICAL
        // The title bar is built before any subclass hook, so initTitle() called from initView()
        // finds its lateinit views ready.
        page.addView(createTitleBar())
        val body = FrameLayout(this)
        // Height 0 with weight 1 gives the frame all the height left under the title bar.
        page.addView(body, LinearLayout.LayoutParams(MATCH, 0, 1f))
        // Inflated against body without attaching, so the layout's root gets FrameLayout params;
        // it is then added by hand.
        val content = layoutInflater.inflate(getLayoutId(), body, false)
        body.addView(content)
        // Added after the content, so it draws above it, centred in the frame.
        loadingView = ProgressBar(this).apply { gone() }
        body.addView(loadingView, FrameLayout.LayoutParams(WRAP, WRAP, Gravity.CENTER))
        setContentView(page)
        // Argument 1 is the binding class; bindingOf calls its static bind() on the content view,
        // not on the whole page.
        binding = bindingOf(typeArgument(javaClass, NewBaseVMActivity::class.java, 1), content)
        titleInit()
        initView()
        registerObserver()
        LiveEventBus.get<Boolean>("APP_REQUEST_LOADING").observe(this) {
            // Events that arrive while the screen is not started are ignored, so only the visible
            // screen shows or hides its spinner.
            if (isNeedStateManage && isShowing()) if (it) showLoading() else dismissLoading()
        }
        LiveEventBus.get<String>("APP_REQUEST_ERROR").observe(this) {
            // Blank or null messages are dropped, as are errors that arrive while the screen is in
            // the background.
            if (isShowing() && !it.isNullOrBlank()) ToastUtils.show(this, it)
        }
    }

    /**
     * True in STARTED and RESUMED.
     */
    private fun isShowing() = lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

    fun showLoading() {
        loadingView.visibility = View.VISIBLE
    }

    fun dismissLoading() {
        loadingView.visibility = View.GONE
    }

    /**
     * isShow false hides the bar. The title is title (or titleTxt); on the right go customRightView,
     * rightView, then the text right_text (or action), which runs onAction when tapped.
     * isNeedStateManage false leaves the spinner to the screen's own showLoading()/dismissLoading().
     */
    fun initTitle(
        isShow: Boolean = true,
        title: String? = null,
        rightView: View? = null,
        customRightView: View? = null,
        isNeedStateManage: Boolean = true,
        titleTxt: String? = null,
        right_text: String? = null,
        action: String? = null,
        onAction: (() -> Unit)? = null
    ) {
        // Remembered for later loading events; the last call wins.
        this.isNeedStateManage = isNeedStateManage
        titleBar.visibleOrGone(isShow)
        titleView.text = title ?: titleTxt ?: ""
        // Cleared first, so calling initTitle() again replaces the right-hand items instead of
        // adding more.
        rightContainer.removeAllViews()
        // Each view is wrapped in its own FrameLayout; a view that already has a parent throws
        // IllegalStateException when added.
        customRightView?.let { rightContainer.addView(FrameLayout(this).apply { addView(it) }) }
        rightView?.let { rightContainer.addView(FrameLayout(this).apply { addView(it) }) }
        (right_text ?: action)?.let { text ->
            rightContainer.addView(TextView(this).apply {
                this.text = text
                setTextColor(Color.parseColor("#333333"))
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                setPadding(dp(12), 0, dp(12), 0)
                gravity = Gravity.CENTER
                // The text is clickable even without onAction; the tap then does nothing.
                setOnClickListener { onAction?.invoke() }
            }, LinearLayout.LayoutParams(WRAP, MATCH))
        }
    }

    private fun createTitleBar(): View {
        // Assigns the lateinit fields that initTitle() later changes.
        titleBar = RelativeLayout(this)
        titleBar.setBackgroundColor(Color.WHITE)
        titleBar.layoutParams = LinearLayout.LayoutParams(MATCH, dp(48))
        val back = ImageView(this).apply {
            setImageResource(R.drawable.oqs_icon_title_back)
            contentDescription = "返回"
            // The back arrow finishes this activity.
            setOnClickListener { finish() }
        }
        titleBar.addView(back, RelativeLayout.LayoutParams(dp(24), dp(24)).apply {
            addRule(RelativeLayout.CENTER_VERTICAL)
            leftMargin = dp(12)
        })
        titleView = TextView(this).apply {
            setTextColor(Color.parseColor("#222222"))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
            typeface = Typeface.DEFAULT_BOLD
            maxLines = 1
        }
        // Centred in the whole bar, not in the space between the back arrow and the right items.
        titleBar.addView(titleView, RelativeLayout.LayoutParams(WRAP, WRAP).apply { addRule(RelativeLayout.CENTER_IN_PARENT) })
        rightContainer = LinearLayout(this).apply { gravity = Gravity.CENTER_VERTICAL }
        // Full bar height and pinned right, so its items stay vertically centred.
        titleBar.addView(rightContainer, RelativeLayout.LayoutParams(WRAP, MATCH).apply { addRule(RelativeLayout.ALIGN_PARENT_RIGHT) })
        return titleBar
    }

    /**
     * Truncates toward zero: at density 2.625, dp(12) is 31.5 and becomes 31.
     */
    private fun dp(value: Int) = (value * resources.displayMetrics.density).toInt()

    private companion object {
        const val MATCH = ViewGroup.LayoutParams.MATCH_PARENT
        const val WRAP = ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
