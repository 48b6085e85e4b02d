/*
 * Hosts a WebView for the "url" extra and bridges its pay requests to the app. The bridge hands
 * directPay's arguments to WebViewModel. payOrderRes passes the answered order to
 * PayViewModel.h5Pay. A recharge success shows a toast and reloads the page, and a failure message
 * is shown as a toast.
 */
package cc.topop.oqishang.ui.web

import android.annotation.SuppressLint
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import cc.topop.oqishang.R
import cc.topop.oqishang.common.utils.ToastUtils
import cc.topop.oqishang.databinding.ActivityCommonWebBinding
import cc.topop.oqishang.ui.base.view.activity.NewBaseVMActivity
import cc.topop.oqishang.ui.main.model.PayViewModel
import cc.topop.oqishang.ui.web.model.WebViewModel

/**
 * Shows the H5 page of extra "url". The page can pay an order through the JS bridge "oqsApp":
 * directPay(path, body, channel) posts body to the API path, and the order it answers is paid.
 */
class CommonWebAcitvity : NewBaseVMActivity<WebViewModel, ActivityCommonWebBinding>() {
    private val payViewModel = PayViewModel(this)

    override fun getLayoutId(): Int = R.layout.activity_common_web

    override fun titleInit() {
        initTitle(title = "")
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        val webView = mBinding().webView
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            // The page's own title replaces the empty title set in titleInit.
            override fun onReceivedTitle(view: WebView?, title: String?) {
                initTitle(title = title)
            }
        }
        webView.addJavascriptInterface(H5Bridge(), "oqsApp")
        // A missing extra loads an empty URL.
        webView.loadUrl(intent.getStringExtra("url").orEmpty())
    }

    override fun registerObserver() {
        // The order the API answers for directPay is paid by PayViewModel.
        mModel().payOrderRes.observe(this) { payViewModel.h5Pay(it) }
        payViewModel.rechargeSuccessRes.observe(this) {
            ToastUtils.show(this, "支付成功")
            mBinding().webView.reload()
        }
        payViewModel.buyFaileRes.observe(this) { ToastUtils.show(this, it) }
    }

    inner class H5Bridge {
        @JavascriptInterface
        fun directPay(path: String, body: String, channel: String?) {
            // WebView calls JavascriptInterface methods on a background thread, so the request is
            // posted to the UI thread.
            runOnUiThread { mModel().directPayFormH5(path, body, channel) }
        }
    }
}
