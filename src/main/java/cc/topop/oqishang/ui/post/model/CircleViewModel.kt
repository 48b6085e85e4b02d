/*
 * Holds the circle screens' network results as LiveData. Each request method passes its API call
 * and the LiveData that receives the answer to requestNet. The feed result is a public mutable
 * field, while the publish and tip results are private and exposed read-only through getters.
 */
package cc.topop.oqishang.ui.post.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cc.topop.oqishang.bean.requestbean.PostRequest
import cc.topop.oqishang.bean.responsebean.Post
import cc.topop.oqishang.bean.responsebean.PostNewContainer
import cc.topop.oqishang.bean.responsebean.TipsConfigsResponse
import cc.topop.oqishang.ui.base.model.NewBaseViewModel

/** The circle (欧圈): the feed, optionally of one topic, publishing a post and the circle tip. */
class CircleViewModel : NewBaseViewModel() {
    val postsRes = MutableLiveData<PostNewContainer>()
    private val pushPostRes = MutableLiveData<Post>()
    private val tipConfigRes = MutableLiveData<TipsConfigsResponse>()

    fun getPushPostRes(): LiveData<Post> = pushPostRes

    fun getTipConfigRes(): LiveData<TipsConfigsResponse> = tipConfigRes

    /**
     * A blank or whitespace-only topic sends an empty query map, which asks for the whole feed.
     * Any other topic sends a map holding only "topic".
     */
    fun getCirclePosts(page: Int, topic: String) = requestNet(
        false, { mApiService.getCirclePosts(page, if (topic.isBlank()) hashMapOf() else hashMapOf("topic" to topic)) }, postsRes
    )

    fun toPublishPost(request: PostRequest) = requestNet(true, { mApiService.publishPost(request) }, pushPostRes)

    fun getTipsConfig() = requestNet(false, { mApiService.getTipsConfigs() }, tipConfigRes)
}
