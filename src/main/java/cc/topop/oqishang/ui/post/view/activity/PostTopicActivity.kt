/*
 * Shows the posts of one topic. titleInit resolves the topic from the launch intent and uses it as
 * the title, and initView passes it to FragmentPost2 and to the publish button. The lifecycle
 * overrides report to the QAPM instrumentation as in PostActivity. Because initView reads topic,
 * it sees the resolved value only if the base class calls titleInit first; otherwise the fragment
 * gets an empty topic.
 */
package cc.topop.oqishang.ui.post.view.activity

import android.os.Bundle
import android.view.KeyEvent
import androidx.annotation.LayoutRes
import cc.topop.oqishang.R
import cc.topop.oqishang.bean.local.PostIntentParams
import cc.topop.oqishang.common.utils.DIntent
import cc.topop.oqishang.common.utils.FragmentUtils
import cc.topop.oqishang.databinding.ActivityPostTopicBinding
import cc.topop.oqishang.ui.base.view.activity.NewBaseVMActivity
import cc.topop.oqishang.ui.post.model.CircleViewModel
import cc.topop.oqishang.ui.post.view.fragment.FragmentPost2
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine

@QAPMInstrumented
class PostTopicActivity(
    @LayoutRes
    private val layoutId: Int = R.layout.activity_post_topic
) : NewBaseVMActivity<CircleViewModel, ActivityPostTopicBinding>() {


    /**
     * Empty until titleInit fills it from the intent.
     */
    private var topic = ""

    override fun getLayoutId() = layoutId

    override fun registerObserver() {

    }

    override fun initView() {
        // The lambda reads topic when tapped, so the publish screen gets its current value. The
        // fragment below receives the value it had at setup time.
        mBinding().imgPost.setOnClickListener {
            DIntent.openPublishActivity(this, PostIntentParams(topic = topic))
        }
        FragmentUtils.initFragment(supportFragmentManager, R.id.fl_container, FragmentPost2(topic = topic))
    }

    override fun titleInit() {

        // A PostIntentParams extra takes precedence over the router string. If both are present,
        // the params' topic is used, and a null topic there yields "" rather than falling back to
        // ROUTER_TOPIC_POST_CONTENT.
        val intentParam = intent.getSerializableExtra(PostIntentParams.INTENT_KEY_PARAMS)
        val topicRaw = intent.getStringExtra("ROUTER_TOPIC_POST_CONTENT")
        if (intentParam != null) {
            topic = (intentParam as PostIntentParams).topic ?: ""
        } else topic = topicRaw ?: ""

        // An intent with neither extra gives an empty title.
        initTitle(title = topic)
    }

    public override fun onCreate(bundle: Bundle?) {
        // Tracing starts before super.onCreate so the base class's setup falls inside the traced
        // span.
        QAPMTraceEngine.startTracing(PostTopicActivity::class.java.name)
        super.onCreate(bundle)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, PostTopicActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(PostTopicActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(PostTopicActivity::class.java.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(PostTopicActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(PostTopicActivity::class.java.name)
        super.onStop()
    }

}
