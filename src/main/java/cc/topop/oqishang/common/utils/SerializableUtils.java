/*
 * Stores objects as Gson JSON strings under a key in SPUtils and reads them back. Both methods are
 * static synchronized, so they share one class-wide lock.
 */
package cc.topop.oqishang.common.utils;

import com.google.gson.Gson;

/**
 * 序列化，反序列化
 */
public class SerializableUtils {
    public synchronized static <T> T readObject(String seriaKey, Class<T> classOfT){
        T result = null;
        try {
            String string = SPUtils.Companion.getInstance().getString(seriaKey, "");
            // Any exception, such as malformed JSON, is swallowed and leaves result null, so
            // callers cannot tell a parse failure from an absent value.
            result = new Gson().fromJson(string,classOfT);
        } catch (Exception e) {
        }
        return result;
    }

    public synchronized static <T> boolean writeObject(T value, String seriaKey){
        boolean isSuccess = true;
        try {
            SPUtils.Companion.getInstance().putString(seriaKey, new Gson().toJson(value));
        } catch (Exception e) {
            isSuccess = false;
        }
        return isSuccess;
    }
}
