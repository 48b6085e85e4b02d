/*
 * Shows the current user's avatar, lets them preview it full size and replaces it through a pick,
 * crop and upload chain. The image view follows AccountManager.currentUser. The title action asks
 * for storage and camera permission and then opens the cropper. A successful crop's file path goes
 * to the global view model's toUploadImage. The uploaded URL that arrives on uploadImageRes is
 * passed to SettingViewModel.modifyUserImage. When userImgModifyRes emits, the screen shows a
 * toast and calls getMineInfo on the global model. As in the nickname screen, lifecycle overrides
 * wrap their super calls with QAPM calls.
 */
package cc.topop.oqishang.ui.mine.setting.view

import account.AccountManager
import android.Manifest
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.Observer
import cc.topop.oqishang.R
import cc.topop.oqishang.bean.responsebean.User
import cc.topop.oqishang.common.ext.showOqsPop
import cc.topop.oqishang.common.utils.LoadImageUtils
import cc.topop.oqishang.common.utils.PermissionUtils
import cc.topop.oqishang.common.utils.ToastUtils
import cc.topop.oqishang.databinding.ActivityPhotoBinding
import cc.topop.oqishang.ui.base.view.activity.NewBaseVMActivity
import cc.topop.oqishang.ui.mine.SettingViewModel
import cc.topop.oqishang.ui.widget.ImageWatcherDialog
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine

@QAPMInstrumented
class MyPhotoActivity(private val layoutId: Int = R.layout.activity_photo) : NewBaseVMActivity<SettingViewModel, ActivityPhotoBinding>() {

    /**
     * The launcher is created as a property initializer so it is registered before the activity
     * starts, which the Activity Result API requires; registering later, for example inside a
     * click handler, throws.
     */
    val cropActivityResultLauncher: ActivityResultLauncher<CropImageContractOptions> = registerForActivityResult(CropImageContract()) {
        // A cancelled crop does nothing. Only a successful one uploads the cropped file through
        // the global view model; a failed one shows its error.
        if (it !is CropImage.CancelledResult) {
            if (it.isSuccessful) {
                // The !! throws if the cropper yields no file path for a successful result.
                val imagePath = it.getUriFilePath(this, true)
                getGlobalViewModel().toUploadImage(imagePath!!, this@MyPhotoActivity)
            } else {
                ToastUtils.showShortToast("图片裁剪失败: ${it.error?.message}")
            }
        }
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView() {
        // Each emission reloads the image and rebinds the click listener, so the preview always
        // uses the latest user. Before loading, the URL segment "1/w/150" is replaced with
        // "2/w/1080"; a URL without that segment loads unchanged, and a null user passes null to
        // the loader.
        AccountManager.currentUser.observe(this@MyPhotoActivity, Observer { user ->
            LoadImageUtils.loadImage(
                mBinding().ivImage,
                user?.image?.replace("1/w/150", "2/w/1080")
            )
            mBinding().ivImage.setOnClickListener {
                showImagePreview(this@MyPhotoActivity, user, it)
            }
        })
    }

    override fun registerObserver() {
        // The uploaded URL is forwarded unchanged as the new avatar; a null value throws at the
        // !!.
        getGlobalViewModel().uploadImageRes.observe(this@MyPhotoActivity, Observer { url ->
            mModel().modifyUserImage(url!!)
        })

        mModel().userImgModifyRes.observe(this@MyPhotoActivity, Observer {
            ToastUtils.show(this, "成功修改头像")
            // Refetches the account info after the avatar change succeeds.
            getGlobalViewModel().getMineInfo()

        })
    }


    override fun titleInit() {
        // Tapping the title's action text starts the permission request and crop flow.
        initTitle(title = "编辑头像", action = "更换图片") {
            pickImage()
        }
    }


    private fun showImagePreview(baseActivity: MyPhotoActivity, user: User?, view: View) {
        // The preview holds a single image, opened at index 0 with a 1:1 ratio.
        ImageWatcherDialog(baseActivity).setImgDatas(listOf(user!!.image), position = 0, ratio = 1f).showOqsPop()
    }


    private fun pickImage() {
        // The first block opens the cropper with a null source URI, so the user picks an image
        // through the chooser, on a dark background. The second block shows a toast asking for the
        // permission. Three permissions are requested: write storage, read storage and camera.
        PermissionUtils.requestPermission({
            //上传裁剪后图片
            cropActivityResultLauncher.launch(
                CropImageContractOptions(
                    null,
                    CropImageOptions(
                        showIntentChooser = true,
                        activityBackgroundColor = Color.parseColor("#333333"),
                    ),
                )
            )
        }, {
            ToastUtils.showShortToast("请授予存储权限")
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        QAPMTraceEngine.startTracing(MyPhotoActivity::class.java.name)
        super.onCreate(savedInstanceState)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, MyPhotoActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(MyPhotoActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(MyPhotoActivity::class.java.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(MyPhotoActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(MyPhotoActivity::class.java.name)
        super.onStop()
    }


}
