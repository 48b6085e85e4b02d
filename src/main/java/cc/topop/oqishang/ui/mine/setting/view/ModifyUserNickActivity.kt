/*
 * Lets the user change their nickname and sends the new name to SettingViewModel.modifyNickName.
 * The commit button stays disabled until the text field holds non-blank text. A tap trims the
 * input and submits it only when it is 1 to 6 characters long; otherwise it shows a toast. The
 * outcome comes back through the nickNameModifyRes LiveData watched in registerObserver, which
 * shows a success toast and closes the screen. The lifecycle overrides wrap each super call with
 * QAPM tracing calls.
 */
package cc.topop.oqishang.ui.mine.setting.view

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.KeyEvent
import android.widget.Toast
import androidx.lifecycle.Observer
import cc.topop.oqishang.R
import cc.topop.oqishang.common.callback.DelayTextWatcher
import cc.topop.oqishang.databinding.ActivityChangeNicknameBinding
import cc.topop.oqishang.ui.base.view.activity.NewBaseVMActivity
import cc.topop.oqishang.ui.mine.SettingViewModel
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine

@QAPMInstrumented
class ModifyUserNickActivity(private val layoutId: Int = R.layout.activity_change_nickname) : NewBaseVMActivity<SettingViewModel, ActivityChangeNicknameBinding>() {

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView() {

        mBinding().btnCommit.setOnClickListener {
            // Trimming runs before both checks, so "  ab  " is judged as "ab", two characters, and
            // the trimmed form is what gets sent.
            var nick = mBinding().etNickname.text.toString().trim()

            if (!TextUtils.isEmpty(nick)) {
                // Length counts UTF-16 units, so six Chinese characters pass while "abcdefg" (7)
                // is rejected; a character outside the Basic Multilingual Plane counts as 2.
                if (nick.length <= 6) {
                    mModel().modifyNickName(nick)
                } else {
                    Toast.makeText(this@ModifyUserNickActivity.applicationContext, "名字太长", Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(this@ModifyUserNickActivity.applicationContext, "名字不合规范", Toast.LENGTH_SHORT).show()
            }
        }

        // The field starts empty, so the button begins disabled; only the watcher below can turn
        // it back on.
        mBinding().btnCommit.setUnable()
        // Of the three delayed callbacks, only the after-change one does any work; the other two
        // are empty.
        mBinding().etNickname.addTextChangedListener(object : DelayTextWatcher(100) {
            override fun beforeTextChangedDelayed(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChangedDelayed(s: CharSequence?, start: Int, before: Int, count: Int) {

            }


            override fun afterTextChangedDelayed(s: Editable?) {
                // Whitespace-only input such as "   " trims to "" and keeps the button disabled.
                mBinding().btnCommit.setEnable("" != s.toString().trim())
            }

        })


    }

    override fun registerObserver() {
        // Any emitted value counts as success, whatever it holds; the screen finishes right after
        // the toast.
        mModel().nickNameModifyRes.observe(this, Observer {
            Toast.makeText(this.applicationContext, "修改成功", Toast.LENGTH_SHORT).show()
            finish()
        })
    }

    override fun titleInit() {
        initTitle(title = "编辑昵称")
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate, so the base class's creation work falls inside the
        // traced span.
        QAPMTraceEngine.startTracing(ModifyUserNickActivity::class.java.name)
        super.onCreate(savedInstanceState)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, ModifyUserNickActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(ModifyUserNickActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(ModifyUserNickActivity::class.java.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(ModifyUserNickActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(ModifyUserNickActivity::class.java.name)
        super.onStop()
    }
}
