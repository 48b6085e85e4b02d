/*
 * Collects a report on a circle: a report type, text with a running character counter, and
 * optional photos, then submits it through ReportViewModel. The type comes as JSON in the
 * reportType extra, or later from the CHOOSE_REPORT_TYPE bus after the chooser is opened with a
 * blank circle id. With no photos, publishing commits at once. With photos, the global view model
 * uploads them first, and its result observer then commits the report with the upload result. A
 * successful report shows a toast, posts "reportCircle" on PUBLISH_POST_REFRESH and closes the
 * screen.
 */
package cc.topop.oqishang.ui.report

import android.Manifest
import android.content.Intent
import android.net.Uri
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
import cc.topop.oqishang.common.ext.showOqsPop
import cc.topop.oqishang.common.utils.DIntent
import cc.topop.oqishang.common.utils.PermissionUtils
import cc.topop.oqishang.common.utils.SystemUtils
import cc.topop.oqishang.common.utils.ToastUtils
import cc.topop.oqishang.databinding.ActivityReportBinding
import cc.topop.oqishang.ui.base.view.activity.NewBaseVMActivity
import cc.topop.oqishang.ui.widget.ImageWatcherDialog

import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented

import imagepicker.ImagePicker

import account.AccountManager

import cc.topop.oqishang.common.utils.photopicker.CustomView

@QAPMInstrumented
class PostReportActivity(private val layoutId: Int= R.layout.activity_report): NewBaseVMActivity<ReportViewModel,ActivityReportBinding>() {
    override fun getLayoutId() = layoutId

    /**
     * Stays null until set from the intent or the bus; an unset type is sent as a null typeId.
     */
    private var selectedType: FeedbackType?=null

    /**
     * Used only in the counter text, e.g. "37/200".
     */
    private val maxWordCount = 200

    private var circleId    =""


    private fun handleFeedbackContainerClick(view: View) {
        // The blank id makes the chooser post the type back over the bus instead of opening a new
        // report screen.
        DIntent.showChooseReportTypeActivity(this,"")
    }

    private fun handleRecyclerTouch(view: View, event: MotionEvent): Boolean {
        // Hides the keyboard on any touch on the photo list, then lets the parent handle the
        // event; the parent's result decides whether the touch is consumed.
        SystemUtils.hideSoftInput(mBinding().etEvaluate)
        val p = view.parent as ViewGroup
        return p.onTouchEvent(event)
    }

    private fun handleAddPhotoClick(remainingSlots: Int) {
        // The picker opens only when both permissions are granted; otherwise the user gets a
        // toast.
        PermissionUtils.requestPermission(
            { openImagePicker(remainingSlots) },
            { ToastUtils.showShortToast("请授予存储权限") },
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    }

    /**
     * Builds the viewer's URL list from the photo view's current data and opens it at the tapped
     * position; nothing happens when the adapter is null.
     */
    private fun handlePhotoItemClick(view: ImageView, position: Int) {
        val adapter = mBinding().addPhotoview.getmAdapter()
        val urls: ArrayList<String> = ArrayList()
        if (adapter != null) {
            val datas = adapter.getData()
            for (entity in datas) {
                if (entity != null && entity.imgurl.isNotBlank()) {
                    var url = Uri.parse(entity.imgurl)
                    // Local paths without a host are turned into file URIs
                    if (url.host == null) {
                        url = Uri.parse("file://${url.path!!}")
                    }
                    urls.add(url.toString())
                }
            }
            ImageWatcherDialog(this)
                .setImgDatas(urls, position)
                .showOqsPop()
        }
    }

    private fun handlePublishClick(view: View) {
        // Picks between committing directly and uploading images first, based on whether any
        // photos were added.
        if (mBinding().addPhotoview.getData().isEmpty()) {
            // 没有图片数据的情况下的逻辑
            mModel().commitCircleReport(circleId,FeedBackRequest(content = mBinding().etEvaluate.text.toString().trim(), typeId = selectedType?.id))
        } else {
           // The upload result arrives through getUploadImageListRes in registerObserver, which
           // then commits the report.
           getGlobalViewModel().toUploadImageList(mBinding().addPhotoview.getData(),this)
        }
    }

    private fun openImagePicker(remianPhotoNum:Int) {
        ImagePicker.builder()
            .setPhotoCount(remianPhotoNum)
            .setShowCamera(true)
            .setShowGif(true)
            .setPreviewEnabled(true)
            .setCustomView( CustomView())
            .start(this, 0x0E9 )
    }

    override fun initView() {
        with(mBinding()) {
            // Shows the name of a type already known at this point, such as one parsed from the
            // reportType extra.
            selectedType?.let {
                tvFeedbackContent.text =  it.name
            }

            conFeedBackContainer.setOnClickListener {
                handleFeedbackContainerClick(it)
            }

            etEvaluate.addTextChangedListener(object :TextWatcher{
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Recounts the whole field after every edit, so pasting 37 characters shows
                    // "37/200".
                    tvWordNumber.text = "${etEvaluate.length()}/$maxWordCount"
                }

            })
            with(addPhotoview.mRvPhoto) {
                setOnTouchListener { view, event -> handleRecyclerTouch(view, event) }
            }

            addPhotoview.setAddPhotoClickListener { remainingSlots ->
                handleAddPhotoClick(remainingSlots)
            }

            addPhotoview.setOnItemPhotoClickListener { view, position ->
                handlePhotoItemClick(view, position)
            }

            // Keeps the phone number label in step with the current user's mobile.
            AccountManager.currentUserInfo().observe(this@PostReportActivity,{ user ->
                tvPhoneNum.text = "${user?.mobile}"
            })
            oqsBtnPublish.setOnClickListener {
                handlePublishClick(it)
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Cancelled results and results with no data are ignored.
            0x0E9 -> if (resultCode == RESULT_OK && data != null) {
                //从配置项中拿到选中的图片。photoList=>为选中的图片
                try {
                    val PhotoList = data
                        .getStringArrayListExtra("SELECTED_PHOTOS")
                    mBinding().addPhotoview.displayData(PhotoList)
                } catch (e: Exception) {
                    // On failure the error is only logged, and the photo view keeps its previous
                    // data.
                    Log.e("error", e.localizedMessage)
                }
            }
        }
        // super runs for every request code, not just the picker's.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun registerObserver() {
        // Receives the type chosen in ChooseReportTypeActivity and updates both the stored type
        // and its label.
        LiveEventBus.get<FeedbackType>("CHOOSE_REPORT_TYPE").observe(this){
            selectedType = it
            mBinding().tvFeedbackContent.text = it.name
        }
        getGlobalViewModel().getUploadImageListRes().observe(this){
            // The upload result is passed as the first FeedBackRequest argument, with the trimmed
            // text and the selected type id.
            mModel().commitCircleReport(circleId,FeedBackRequest(it,mBinding().etEvaluate.text.toString().trim(),selectedType?.id))
        }

        mModel().getReportRes().observe(this){
            ToastUtils.showShortToast("举报成功，感谢您的反馈")
            // Listeners on PUBLISH_POST_REFRESH receive "reportCircle" before this screen closes.
            LiveEventBus.get<String>("PUBLISH_POST_REFRESH").post("reportCircle")
            finish()
        }
    }

    override fun titleInit() {
        circleId    = intent.getStringExtra("cirlceId")?:""

        intent.getStringExtra("reportType")?.let {
            // Gson parses the JSON extra into the preselected FeedbackType.
            selectedType = Gson().fromJson(it,FeedbackType::class.java)
        }
        initTitle(title = "反馈详情")
    }
}
