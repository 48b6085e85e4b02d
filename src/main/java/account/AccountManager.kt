package account

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cc.topop.oqishang.bean.responsebean.CabinetCount
import cc.topop.oqishang.bean.responsebean.User
import cc.topop.oqishang.common.utils.Constants
import cc.topop.oqishang.common.utils.InitUtils
import cc.topop.oqishang.common.utils.SPUtils
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * The signed-in session: the token (sent with every request) and the user, both kept in SPUtils so
 * they outlive the process, and the user also as LiveData for the screens.
 */
class AccountManager {
    fun getLevel(): Int = user.value?.level ?: 0

    companion object {
        private const val KEY_TOKEN = "token"
        private const val KEY_USER = "user"

        val instance = AccountManager()

        private val user = MutableLiveData<User?>()

        val currentUser: LiveData<User?> get() = user

        /** Restores the saved user at start. */
        fun init() {
            val json = SPUtils.getInstance().getString(KEY_USER, "")
            user.value = if (json.isNotEmpty() && isLogin()) Constants.GLOBAL_GSON.fromJson(json, User::class.java) else null
        }

        fun isLogin(): Boolean = getToken().isNotEmpty()

        fun getToken(): String = SPUtils.getInstance().getString(KEY_TOKEN, "")

        fun login(token: String, user: User?) {
            SPUtils.getInstance().putString(KEY_TOKEN, token)
            setUser(user)
            InitUtils.userLogin()
        }

        /**
         * Keeps the latest own info (from any thread). Off the main thread the value is handed to the
         * main looper as a message of its own: postValue would wait forever on a post the looper dropped.
         */
        fun setUser(value: User?) {
            SPUtils.getInstance().putString(KEY_USER, value?.let { Constants.GLOBAL_GSON.toJson(it) })
            if (Looper.myLooper() == Looper.getMainLooper()) user.value = value else Handler(Looper.getMainLooper()).post { user.value = value }
        }

        fun logout() {
            InitUtils.userLogout()
            SPUtils.getInstance().removeKey(KEY_TOKEN)
            setUser(null)
            // The count event is sticky: without this the next screens show the last user's count.
            LiveEventBus.get<CabinetCount>(Constants.LiveEventKey.CABINET_COUNT_UPDATE).post(CabinetCount())
            LiveEventBus.get<Boolean>(Constants.LiveEventKey.LOGIN_STATE_CHANGE).post(false)
        }

        fun userLiveData(): LiveData<User?> = user

        fun getUserLiveData(): LiveData<User?> = user

        fun currentUserInfo(): LiveData<User?> = user

        fun getCustomerId(): Long = user.value?.id ?: 0L

        fun getUserId(): Long = getCustomerId()
    }
}
