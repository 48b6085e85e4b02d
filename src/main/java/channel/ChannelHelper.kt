package channel

import android.content.Context
import android.content.pm.PackageManager

/** Reads the packaging channel and other meta-data of the app's manifest. */
object ChannelHelper {
    @JvmStatic
    fun getChannel(context: Context): String? = getMetaData(context, "CHANNEL")

    @JvmStatic
    fun getMetaData(context: Context, key: String): String? = runCatching {
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.get(key)?.toString()
    }.getOrNull()
}
