/*
 * A post-composing screen takes text within a character limit plus optional photos, then publishes
 * them through CircleViewModel. titleInit copies PostIntentParams from the intent into
 * intentParams, and initHintText uses that to choose the hint or prefilled topic. On commit,
 * text-only posts are published at once. With photos, globalViewModel uploads them first, and the
 * upload observer in registerObserver publishes using the returned image list. A successful
 * publish shows a toast, posts a refresh event and finishes. The send button is recomputed from
 * "has photos or has text" after each edit, photo deletion and picker result.
 */
package cc.topop.oqishang.ui.publish.view

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import cc.topop.oqishang.R
import cc.topop.oqishang.bean.local.PostIntentParams
import cc.topop.oqishang.bean.local.enumtype.PostGroupType
import cc.topop.oqishang.bean.requestbean.PostRequest
import cc.topop.oqishang.common.ext.showOqsPop
import cc.topop.oqishang.common.ext.toArrayList
import cc.topop.oqishang.common.utils.PermissionUtils
import cc.topop.oqishang.common.utils.SystemUtils
import cc.topop.oqishang.common.utils.ToastUtils
import cc.topop.oqishang.common.utils.photopicker.CustomView
import cc.topop.oqishang.databinding.ActivityPublishBinding
import cc.topop.oqishang.ui.base.view.activity.NewBaseVMActivity
import cc.topop.oqishang.ui.post.model.CircleViewModel
import cc.topop.oqishang.ui.widget.ImageWatcherDialog
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import imagepicker.ImagePicker
import java.io.Serializable

/**
 * description: 发布动态
 */
@QAPMInstrumented
class PublishActivity(private val layoutId: Int = R.layout.activity_publish) :
    NewBaseVMActivity<CircleViewModel, ActivityPublishBinding>() {

    /**
     * Set only in titleInit, and only when the intent carries a PostIntentParams; otherwise it
     * stays null.
     */
    private var intentParams: PostIntentParams? = null

    /**
     * Typing past this limit is not blocked. For example, 141 characters shows "141/140" in red,
     * and onCommitClick refuses to send.
     */
    private var maxWordCount: Int = 140

    /**
     * Shows the counter once for any prefilled text, so a topic "#ab#" from initHintText shows
     * "4/140". It then keeps the counter, its colour and the send button in step with every edit.
     */
    private fun initWordCounter() {

        mBinding().tvWordNumber.text = "${mBinding().etEvaluate.length()}/$maxWordCount"

        mBinding().etEvaluate.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {

            }

            override fun onTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {

            }

            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(p0: Editable?) {
                mBinding().tvWordNumber.text = "${mBinding().etEvaluate.length()}/$maxWordCount"
                // Whitespace-only text still enables sending, because the length is checked before
                // the content is trimmed in PostRequest.
                mBinding().btnCommitSend.setEnable(
                    mBinding().addPhotoview.data.size > 0
                            || mBinding().etEvaluate.length() > 0
                )
                if (mBinding().etEvaluate.length() > maxWordCount) {
                    mBinding().tvWordNumber.setTextColor(resources.getColor(R.color.oqs_color_red))
                } else {
                    mBinding().tvWordNumber.setTextColor(resources.getColor(R.color.gacha_color_gray))
                }
            }

        })
    }

    /**
     * The length check comes first and blocks both paths. With photos, this only starts the
     * upload; publishing continues in the upload observer in registerObserver.
     */
    private fun onCommitClick(v: View) {
        if (mBinding().etEvaluate.length() > maxWordCount) {
            ToastUtils.show(this, "字数超出上限")
            return
        }
        if (mBinding().addPhotoview.data.isEmpty()) {
            mModel().toPublishPost(
                PostRequest(
                    content = mBinding().etEvaluate.text.toString().trim(),
                    postGroupType = PostGroupType.POST_DEFAULT.value
                )
            )
        } else {
            globalViewModel.toUploadImageList(mBinding().addPhotoview.data, this)
        }
    }

    //收起键盘，并把触摸事件交给照片列表的父布局处理
    private fun onEvaluateTouch(v: View, event: MotionEvent): Boolean {
        SystemUtils.hideSoftInput(mBinding().etEvaluate)
        // Returns the parent's onTouchEvent result, so when the parent reports the event handled,
        // the photo list does not handle that touch itself.
        return (v.parent as ViewGroup).onTouchEvent(event)
    }

    private fun onContainerClick(v: View) {
        SystemUtils.hideSoftInput(mBinding().etEvaluate)
    }

    /**
     * The deleted index is ignored; the button state is rebuilt from the photos and text that
     * remain.
     */
    private fun onPhotoDeleted(i: Int) {
        mBinding().btnCommitSend.setEnable(
            mBinding().addPhotoview.data.size > 0
                    || mBinding().etEvaluate.length() > 0
        )
    }

    /**
     * The index is passed on as the picker's photo count once both camera and storage-read
     * permissions are granted; a denial does nothing.
     */
    private fun onAddPhotoClick(i: Int) {
        PermissionUtils.requestPermission(
            { onPermissionGranted(i, it) },
            { onPermissionDenied(it) },
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    }

    private fun onPermissionGranted(i: Int, permissions: List<String>?) {
        openPhotoPicker(i)
    }

    private fun onPermissionDenied(permissions: List<String>?) {
    }

    /**
     * Shows all selected photos in a large preview, starting at the tapped index, with a 1:1
     * ratio.
     */
    private fun onPhotoItemClick(imageView: ImageView, i: Int) {
        //普通的图片大图预览
        ImageWatcherDialog(this)
            .setImgDatas(mBinding().addPhotoview.data.toArrayList(), i, ratio = 1f)
            .showOqsPop()
    }

    /**
     * 233 is the request code that onActivityResult matches to read the picked photos.
     */
    private fun openPhotoPicker(maxCount: Int) {
        ImagePicker.builder()
            .setPhotoCount(maxCount)
            .setShowCamera(true)
            .setShowGif(true)
            .setPreviewEnabled(true)
            .setCustomView(CustomView())
            .start(this, 233)
    }

    /**
     * With no params, the default hint is shown. A topic is prefilled as real text "#topic#",
     * which counts toward the limit. Otherwise a title gives a tailored hint, and params with
     * neither field leave the hint unset.
     */
    fun initHintText() {
        if (intentParams == null) {
            mBinding().etEvaluate.hint = getString(R.string.please_input_evaluate)
        } else {
            if (intentParams?.topic != null) {
                mBinding().etEvaluate.setText("#${intentParams?.topic}#")
            } else if (intentParams?.title != null) {
                mBinding().etEvaluate.hint =
                    "快和大家分享一下您的 ${intentParams?.title} 玩具吧!"
            }
        }
    }

    /**
     * Comes from the constructor argument, which defaults to activity_publish.
     */
    override fun getLayoutId(): Int = this.layoutId

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {

        initHintText()
        initWordCounter()
        mBinding().btnCommitSend.setEnable(false)

        //提交动态
        mBinding().btnCommitSend.setOnClickListener(this::onCommitClick)

        //触摸照片列表时收起键盘
        mBinding().addPhotoview.mRvPhoto.setOnTouchListener(this::onEvaluateTouch)

        // 空白区域点击，关闭键盘
        mBinding().conContainerInner.setOnClickListener(this::onContainerClick)

        //删除图片后更新发送按钮状态
        mBinding().addPhotoview.setOnDeletePhotoClickListener(this::onPhotoDeleted)

        //添加图片点击
        mBinding().addPhotoview.setAddPhotoClickListener(this::onAddPhotoClick)
        //图片点击查看大图
        mBinding().addPhotoview.setOnItemPhotoClickListener { imageView, i -> onPhotoItemClick(imageView, i) }

    }

    /**
     * Handles only successful results for request 233 that carry data. The "SELECTED_PHOTOS" paths
     * go to displayData, and any exception is logged and dropped. super runs in every case.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            if (requestCode == 233 && data != null) {
                try {
                    val photos = data.getStringArrayListExtra("SELECTED_PHOTOS")
                    mBinding().addPhotoview.displayData(photos)
                    mBinding().btnCommitSend.setEnable(
                        mBinding().addPhotoview.data.size > 0
                                || mBinding().etEvaluate.length() > 0
                    )
                } catch (e: Exception) {
                    Log.e("error", e.localizedMessage)
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun registerObserver() {
        // it!! throws if a null image list is emitted. The text is read again here, so edits made
        // during the upload are included in the post.
        globalViewModel.getUploadImageListRes().observe(this) {
            mModel().toPublishPost(
                PostRequest(
                    images = it!!,
                    content = mBinding().etEvaluate.text.toString().trim(),
                    postGroupType = PostGroupType.POST_DEFAULT.value
                )
            )
        }
        mModel().getPushPostRes().observe(this) {
            ToastUtils.showShortToast("发布成功")
            // Broadcasts the success string on the PUBLISH_POST_REFRESH channel before the screen
            // closes.
            LiveEventBus.get<String>("PUBLISH_POST_REFRESH").post("PUBLISH_POST_SUCCESS")
            finish()
        }
        // Starts the tip-config request; the observer below writes its circle text into pushTipTv.
        mModel().getTipsConfig()
        mModel().getTipConfigRes().observe(this) {
            mBinding().pushTipTv.text = it.getCircleText()
        }
    }

    override fun titleInit() {
        val intentData: Serializable? =
            intent.getSerializableExtra(PostIntentParams.INTENT_KEY_PARAMS)
        // The is check also rejects any other serializable type, leaving intentParams null.
        if (intentData != null && intentData is PostIntentParams) {
            intentParams = intentData
        }
        initTitle(title = "发布新动态")
    }

}
