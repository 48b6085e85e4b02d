package cc.topop.oqishang.common.utils

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.sobot.chat.utils.LogUtils
import java.util.Stack

/**
 * activity管理类
 */
 object AppActivityManager {
    private val activityStack: Stack<Activity> = Stack()

    fun AppExit() {
        try {
            // Every tracked activity is finished before InitUtils.appExit runs. Any exception from
            // either step is only logged.
            finishAllActivity()
            InitUtils.appExit()
        } catch (e: Exception) {
            LogUtils.e(e.message)
        }

    }


    /**
     * 添加 Activity 到堆栈
     */
    fun addActivity(activity: Activity) {
        activityStack.add(activity)
    }

    fun getSize(): Int{
        return activityStack.size
    }

    fun removeActivity(activity: Activity){
        activityStack.remove(activity)
    }

    /**
     * 获取当前 Activity（堆栈中最后一个压入的）
     */
    fun currentActivity(): AppCompatActivity? {
        // An empty stack gives null.
        var activity: Activity? = activityStack.lastOrNull()
        if (activity?.isFinishing == true) {
            // Only one finishing entry is dropped. The next top (null when none is left) is
            // returned without checking isFinishing.
            activityStack.remove(activity)
            activity = activityStack.lastOrNull()
        }
        return activity as? AppCompatActivity
    }

    fun finishAllActivity(){
        for (i in 0 until activityStack.size){
            if (null != activityStack[i]){
                activityStack[i].finish()
            }
        }
        // Each activity is finished in the order it was pushed, then all entries are removed.
        activityStack.clear()
    }

}
