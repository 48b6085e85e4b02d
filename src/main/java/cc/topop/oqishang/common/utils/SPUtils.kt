package cc.topop.oqishang.common.utils

import com.tencent.mmkv.MMKV

class SPUtils {
    // SharedPreferences 对象
    private val sp: MMKV? get() = MMKV.defaultMMKV()

    /**
     * 删除所有缓存
     */
    fun clear() {
        sp?.clearAll()
    }

    /**
     * 删除某个缓存
     * @param key 键值
     */
    fun removeKey(key: String) {
        sp?.remove(key)?.commit()
    }

    /**
     * String 保存到 缓存
     */
    fun putString(key: String, value: String?) {
        sp?.encode(key, value)
    }

    /**
     * String 获取缓存
     * @param key 键值
     * @param defValue 默认返回值
     */
    fun getString(key: String, defValue: String?): String {
        val value = sp?.decodeString(key, defValue)
        // A null result, from a missing key with a null defValue or from a null sp, becomes "", so
        // callers never receive null.
        return value
            ?: ""
    }

    /**
     * Int 保存到 缓存
     */
    fun putInt(key: String, value: Int) {
        sp?.encode(key, value)
    }

    /**
     * Int 获取缓存
     * @param key 键值
     * @param defValue 默认返回值
     */
    fun getInt(key: String, defValue: Int): Int {
        return sp?.decodeInt(key, defValue) ?: defValue
    }

    /**
     * Long 保存到 缓存
     */
    fun putLong(key: String, value: Long) {
        sp?.encode(key, value)
    }

    /**
     * Long 获取缓存
     * @param key 键值
     * @param defValue 默认返回值
     */
    fun getLong(key: String, defValue: Long): Long {
        return sp?.decodeLong(key, defValue) ?: defValue
    }

    /**
     * Boolean 保存到 缓存
     */
    fun putBoolean(key: String, value: Boolean) {
        sp?.encode(key, value)
    }

    /**
     * Boolean 获取缓存
     * @param key 键值
     * @param defValue 默认返回值
     */
    fun getBoolean(key: String, defValue: Boolean): Boolean {
        return sp?.decodeBool(key, defValue) ?: defValue
    }



    companion object {


        /**
         * Built when the class loads, so getInstance hands back this same object and syncInit's
         * null branch is not reached.
         */
        private var instance: SPUtils? = SPUtils()

        // 懒加载初始化
        private fun syncInit() {
            if (instance == null) {
                instance = SPUtils()
            }
        }

        /**
         * 获取单例实例
         */
        @Synchronized
        fun getInstance(): SPUtils {
            // 懒加载初始化
            if (instance == null) syncInit()
            return instance!!
        }
    }
}
