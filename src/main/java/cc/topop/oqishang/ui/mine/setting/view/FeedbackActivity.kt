/*
 * Collects a feedback text, optional photos and a feedback type, then submits them in two stages:
 * the photos are uploaded through globalViewModel first, and the returned URL list triggers
 * commitFeedBack on the SettingViewModel. The feedback type comes from the launching intent in
 * titleInit, or later from a LiveEventBus event, and is shown in tvFeedbackContent. Photos are
 * picked with PhotoSelector under request code 233 and come back through onActivityResult into the
 * add-photo view. A successful commit shows a TipsPop whose callback finishes the activity.
 */
package cc.topop.oqishang.ui.mine.setting.view

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import cc.topop.oqishang.R
import cc.topop.oqishang.bean.requestbean.FeedBackRequest
import cc.topop.oqishang.bean.responsebean.FeedbackType
import cc.topop.oqishang.bean.responsebean.User
import cc.topop.oqishang.common.ext.showOqsPop
import cc.topop.oqishang.common.ext.toArrayList
import cc.topop.oqishang.common.utils.DIntent
import cc.topop.oqishang.common.utils.PermissionUtils
import cc.topop.oqishang.common.utils.SystemUtils
import cc.topop.oqishang.common.utils.ToastUtils
import cc.topop.oqishang.common.utils.photopicker.CustomView
import cc.topop.oqishang.databinding.ActivityFeedback2Binding
import cc.topop.oqishang.ui.base.view.activity.NewBaseVMActivity
import cc.topop.oqishang.ui.mine.SettingViewModel
import cc.topop.oqishang.ui.pop.TipsPop
import cc.topop.oqishang.ui.widget.ImageWatcherDialog

import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented

import account.AccountManager

import photopicker.PhotoSelector

@QAPMInstrumented
class FeedbackActivity(private val layoutId: Int = R.layout.activity_feedback2) :
    NewBaseVMActivity<SettingViewModel, ActivityFeedback2Binding>() {

    /**
     * Used only as the denominator of the counter text.
     */
    private val wordLimit = 200
    /**
     * Its id goes into the request and may be null when no type was chosen.
     */
    var feedbackType: FeedbackType? = null

    override fun getLayoutId(): Int = layoutId

    override fun initView() {
        initListeners()
        initWordCounter()
    }

    // --- 事件监听器 ---

    private fun initListeners() {
        // 反馈类型点击
        mBinding().conFeedBackContainer.setOnClickListener { onFeedbackTypeClick(it) }

        // 触摸照片列表时收起软键盘，并把事件交给父布局处理
        mBinding().addPhotoview.mRvPhoto.setOnTouchListener { view, event -> onPhotoListTouch(view, event) }

        // 发布按钮点击
        mBinding().oqsBtnPublish.setOnClickListener { onPublishClick(it) }

        // 添加照片按钮
        mBinding().addPhotoview.setAddPhotoClickListener { maxCount -> onAddPhotoClick(maxCount) }

        // 照片项点击（预览）
        mBinding().addPhotoview.setOnItemPhotoClickListener { imageView, position -> onPhotoItemClick(imageView, position) }

        // 初始化反馈类型显示
        feedbackType?.let { mBinding().tvFeedbackContent.text = it.name }

        // 显示用户手机号
        AccountManager.getUserLiveData().observe(this) { user: User? ->
            mBinding().tvPhoneNum.text = user?.mobile.toString()
        }
    }

    // --- 事件处理方法 ---

    private fun onFeedbackTypeClick(view: View) {
        DIntent.showFeedBackSelectTypeActivity(this, true)
    }

    /**
     * Returning the parent's onTouchEvent result means the photo list reports the touch as handled
     * only when its parent does.
     */
    private fun onPhotoListTouch(view: View, event: MotionEvent): Boolean {
        SystemUtils.hideSoftInput(mBinding().etEvaluate)
        val parent = view.parent as ViewGroup
        return parent.onTouchEvent(event)
    }

    private fun onPublishClick(view: View) {
        val content = mBinding().etEvaluate.text?.toString()

        // Text such as "   " stops here. Otherwise the upload starts, and the commit itself
        // happens in the uploadImageListRes observer in registerObserver.
        if (content != null && content.trim().isBlank()) {
            ToastUtils.showShortToast("反馈内容不能为空")
            return
        }

        // 上传图片
        globalViewModel.toUploadImageList(mBinding().addPhotoview.data, this)
    }

    /**
     * Asks for both camera and storage permission. maxCount is passed in by the add-photo view and
     * becomes the picker's selection limit.
     */
    private fun onAddPhotoClick(maxCount: Int) {
        PermissionUtils.requestPermission({
            openPhotoPicker(maxCount)
        }, { onPermissionDenied(it) }, *arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE))
    }

    /**
     * The same message is shown whichever permissions were refused.
     */
    private fun onPermissionDenied(permissions: List<String>) {
        ToastUtils.showShortToast("请授予存储权限")
    }

    private fun onPhotoItemClick(imageView: ImageView, position: Int) {
        // The preview opens at the tapped index over the full list of current photos.
        ImageWatcherDialog(this)
            .setImgDatas(mBinding().addPhotoview.data.toArrayList(), position, false, 1f)
            .showOqsPop()
    }

    private fun onFeedbackTypeSelected(type: FeedbackType) {
        this.feedbackType = type
        mBinding().tvFeedbackContent.text = type.name
    }

    private fun onCommitSuccess() {
        showExitTips()
    }

    private fun showExitTips() {
        // The "我的反馈" button opens the user's feedback list. "知道了" only closes the popup.
        val popupWindow = TipsPop(
            this,
            null,
            "感谢您提出的意见与反馈，请到【我的反馈】中查看反馈进度",
            null,
            null,
            false,
            false,
            "我的反馈",
            "知道了",
            { DIntent.showMineFeedbackActivity(this) }
        )
        // finish() is handed to showOqsPop as a callback, so the activity closes through the popup
        // rather than right away.
        popupWindow.showOqsPop { finish() }
    }

    // --- 功能方法 ---

    private fun initWordCounter() {
        mBinding().etEvaluate.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Counts the characters currently in the field. For example, 37 characters show as
                // "37/200".
                mBinding().tvWordNumber.text = "${mBinding().etEvaluate.length()}/$wordLimit"
            }
        })
    }

    private fun openPhotoPicker(maxCount: Int) {
        PhotoSelector.create()
            .maxCount(maxCount)
            .multiSelect(true)
            .showCamera(true)
            .enablePreview(true)
            .addPlugin(CustomView())
            .start(this, 233)
    }

    // --- 重写 Activity 方法 ---

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 233 must match the request code used in openPhotoPicker, or the results are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 233) {
            data?.let {
                try {
                    // Any exception while reading or displaying the paths is logged and the
                    // current photos stay as they were.
                    val photos = it.getStringArrayListExtra("SELECTED_PHOTOS")
                    mBinding().addPhotoview.displayData(photos)
                } catch (e: Exception) {
                    Log.e("error", e.localizedMessage)
                }
            }
        }
        // super runs for every result, including the ones handled above.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun registerObserver() {
        // 监听反馈类型选择事件
        LiveEventBus.get<FeedbackType>("CHOOSE_FEEDBACK_TYPE").observe(this) { type ->
            onFeedbackTypeSelected(type)
        }

        // 监听图片上传成功
        globalViewModel.uploadImageListRes.observe(this) { urlList ->
            val content = mBinding().etEvaluate.text.toString().trim()
            // The text is read again when the upload finishes, so edits made during the upload are
            // sent, trimmed.
            mModel().commitFeedBack(FeedBackRequest(urlList, content, feedbackType?.id))
        }

        // 监听反馈提交成功
        mModel().commitFeedbackRes.observe(this) {
            // Leads to showExitTips.
            onCommitSuccess()
        }
    }

    override fun titleInit() {
        feedbackType = try {
            // A missing extra makes the cast to a non-null type throw. The catch turns that into a
            // null feedbackType.
            intent.getSerializableExtra("type") as FeedbackType
        } catch (e: Throwable) {
            null
        }
        initTitle(title = "意见反馈")
    }
}
