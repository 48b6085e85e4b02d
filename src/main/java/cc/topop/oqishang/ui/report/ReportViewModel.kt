/*
 * Keeps the report screen's two network results as private LiveData, exposed read-only through
 * getters. getReportType fills the type list and commitCircleReport sends one report. Each goes
 * through requestNet with its API call and target LiveData.
 */
package cc.topop.oqishang.ui.report

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cc.topop.oqishang.bean.base.BaseBeanNoData
import cc.topop.oqishang.bean.requestbean.FeedBackRequest
import cc.topop.oqishang.bean.responsebean.FeedbackTypes
import cc.topop.oqishang.ui.base.model.NewBaseViewModel

/** Reporting a circle post: the report types and sending a report. */
class ReportViewModel : NewBaseViewModel() {
    private val reportTypeRes = MutableLiveData<FeedbackTypes>()
    private val reportRes = MutableLiveData<BaseBeanNoData>()

    fun getReportTypeRes(): LiveData<FeedbackTypes> = reportTypeRes

    fun getReportRes(): LiveData<BaseBeanNoData> = reportRes

    fun getReportType() = requestNet(true, { mApiService.getFeedbackTypes() }, reportTypeRes)

    /**
     * The post id goes to the API as its own argument, separate from the request body.
     */
    fun commitCircleReport(circleId: String, request: FeedBackRequest) =
        requestNet(true, { mApiService.reportPost(circleId, request) }, reportRes)
}
