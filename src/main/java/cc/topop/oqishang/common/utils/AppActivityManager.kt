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
        // lastElement throws when the stack is empty, so at least one activity must have been
        // added.
        var activity: Activity? = activityStack.lastElement()
        if (activity!!.isFinishing) {
            // Only one finishing entry is dropped. The next top is returned without checking
            // isFinishing.
            activityStack.remove(activity)
            activity = activityStack.lastElement()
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
