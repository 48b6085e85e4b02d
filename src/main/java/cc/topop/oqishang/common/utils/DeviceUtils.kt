/*
 * Collects device, network and identity details for the app and packs some of them into Base64
 * strings for upload. Most getters read `Build`, `Locale` or system services directly, while IMEI,
 * Android ID and MAC come from `DeviceIdentifiers`. `getGachaUploadXInfo` joins these with app
 * version, screen size, carrier, customer and network data into a map, serialises it with the
 * shared Gson instance and Base64-encodes the JSON. The remaining helpers find a MAC or IP through
 * Wi-Fi info, network interfaces or a shell command, and hold no state between calls.
 */
package cc.topop.oqishang.common.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.util.Base64
import android.util.Log

import cc.topop.oqishang.OQiApplication

import deviceid.DeviceIdentifiers

import java.io.BufferedReader
import java.io.FileReader
import java.io.InputStreamReader
import java.io.Reader
import java.net.Inet4Address
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Enumeration
import java.util.Locale
import java.util.UUID

import account.AccountManager

object DeviceUtils {

    /**
     * 获取当前手机系统版本号
     *
     * @return 系统版本号
     */
    fun getDeviceAndroidVersion(): String {
        return Build.VERSION.RELEASE
    }

    /**
     * 获取手机型号
     *
     * @return 手机型号
     */
    fun getDeviceModel(): String {
        return Build.MODEL
    }

    /**
     * 获取手机厂商
     *
     * @return 手机厂商
     */
    fun getDeviceManufacturer(): String {
        return Build.MANUFACTURER
    }

    fun getDeviceBoard(): String {
        return Build.BOARD
    }

    fun getDeviceDevice(): String {
        return Build.DEVICE
    }

    fun getDeviceProduct(): String {
        return Build.PRODUCT
    }

    fun getDeviceSerial(): String {
        return Build.SERIAL
    }

    fun isXiaoMi(context: Context): Boolean {
        // True only when the manufacturer string is exactly "Xiaomi" and the global setting
        // "force_fsg_nav_bar" is nonzero; a missing setting reads as 0, so the result is false.
        return Build.MANUFACTURER == "Xiaomi"
                && Settings.Global.getInt(context.contentResolver, "force_fsg_nav_bar", 0) != 0
    }

    @SuppressLint("MissingPermission")
    fun getDeviceImei(context: Context?): String {
        return DeviceIdentifiers.imei(context)
    }

    fun getUserAgent(context: Context): String? {
        // The context is not used; the result is the JVM "http.agent" property and may be null.
        return System.getProperty("http.agent")
    }

    fun getDeviceSDk(): Int {
        return Build.VERSION.SDK_INT
    }

    fun getDeviceBrand(): String {
        return Build.BRAND
    }

    fun getDeviceDefaultLanguage(): String {
        return Locale.getDefault().language
    }

    fun getDeviceSupportLanguage(): Array<Locale> {
        return Locale.getAvailableLocales()
    }

    fun getDeviceUUid(): String {
        // The default passed to SPUtils is a new random UUID built on every call; this method does
        // not store it.
        return SPUtils.getInstance().getString("UUID-Device", UUID.randomUUID().toString())
    }

    /**
     * 获取手机设备id
     *
     * @param context 当前上下文
     * @return 返回手机设备id
     */
    fun getAndroidId(context: Context): String {
        return DeviceIdentifiers.androidId(context)
    }

    fun getMac(context: Context): String {
        return DeviceIdentifiers.mac(context)
    }

    private fun getMacAddress(context: Context): String? {
        return DeviceIdentifiers.mac(context)
    }

    fun getBase64Mac(): String {
        val mac = getMac(OQiApplication.getInstance()!!)
        // Base64.DEFAULT breaks lines every 76 characters and ends with a newline, so all "\n" are
        // removed to give a single-line value.
        val v = Base64.encode(mac?.toByteArray(), Base64.DEFAULT).toString(Charsets.UTF_8).replace("\n", "")
        TLog.d("Base64", "MAC编码前 $mac")
        TLog.d("Base64", "MAC编码后 $v")
        return v
    }

    fun getGachaUploadXInfo(): String {
        val map = hashMapOf<String, String>()
        var locationVersion = SystemUtils.getLocalVersionName(OQiApplication.getInstance())
        // Drops everything from "_beta" on, so "3.2.1_beta2" becomes "3.2.1"; versions without the
        // marker pass through unchanged.
        if (locationVersion.contains("_beta")) {
            locationVersion = locationVersion.substring(0, locationVersion.indexOf("_beta"))
            TLog.d("location_version", "locationVersion = $locationVersion")
        }
        map["app_version"] = locationVersion//当前版本
        map["device_manufacturer"] = getDeviceManufacturer()//"手机厂商"
        map["device_model"] = getDeviceModel()//"手机型号"
        map["device_os"] = "Android" //"操作系统"
        map["device_os_version"] = getDeviceAndroidVersion() //"操作系统版本号"
        // Height comes first, so a 2400 by 1080 portrait screen gives "2400*1080".
        map["resolution"] =
            "${DensityUtil.getScreenH(OQiApplication.getInstance())}*${DensityUtil.getScreenW(OQiApplication.getInstance())}"//分辨率
        // Operator codes 1 to 3 map to fixed carrier names; any other code, including an unknown
        // operator, gives the unknown label.
        map["carrier"] = when (SIMUtils().getCellularOperatorType()) {
            1 -> "中国移动"
            2 -> "中国联通"
            3 -> "中国电信"
            else -> "未知"
        }//运营商
        map["mac"] = getMac(OQiApplication.getInstance()!!) //mac号
        map["customer_id"] =
            if (AccountManager.getCustomerId() == 0L) null.toString() else AccountManager.getCustomerId().toString()
        map["imei"] = getDeviceImei(OQiApplication.getInstance())
        map["oaid"] = DeviceIdUtils.getOaid().toString()
        map["network_type"] = SIMUtils().getNetworkState(OQiApplication.getInstance()!!).toString()
        map["android_id"] = getAndroidId(OQiApplication.getInstance()!!)

        // The HashMap gives no fixed key order, so the JSON field order can vary between calls.
        val json = Constants.GLOBAL_GSON.toJson(map)
        val encode = json.toByteArray()
        val v = Base64.encode(encode, Base64.DEFAULT).toString(Charsets.UTF_8).replace("\n", "")
        TLog.d("base64Map", "map = $json ,base64Map = $v")
        return v
    }

    /**
     * 本地获取手机mac地址
     *
     * @param context 当前上下文
     * @return mac地址，无则返回null
     */
    private fun getLocalMacAddressFromWifiInfo(context: Context): String? {
        val wifi = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val winfo = wifi.connectionInfo
        return winfo.macAddress
    }

    fun base64(text: String): String {
        // Encodes the UTF-8 bytes of the text and strips the line breaks that Base64.DEFAULT adds.
        val encode = text.toByteArray().run { Base64.encode(this, Base64.DEFAULT) }
        return encode.toString(Charsets.UTF_8).replace("\n", "")
    }

    fun base64Decode(text: String?): String {
        // A null input is treated as an empty string and decodes to an empty result; newlines
        // inside the decoded text are also removed.
        val encode = (text ?: "").toByteArray().run { Base64.decode(this, Base64.DEFAULT) }
        return encode.toString(Charsets.UTF_8).replace("\n", "")
    }

    /**
     * 从busybox中获取设备的mac地址
     *
     * @return mac地址
     */
    fun getLocalMacAddressFromBusybox(): String {
        // `callCmd` returns the first output line that contains "HWaddr", or whatever it had read
        // when it stopped.
        val result: String? = callCmd("busybox ifconfig", "HWaddr")
        // 如果返回的result == null，则说明网络不可取
        if (result == null) {
            return "网络异常"
        }
        var Mac = result
        if (result.isNotEmpty() && result.contains("HWaddr")) {
            // Takes the text after "HWaddr" and drops the final character, so a line ending
            // "HWaddr 00:11:22:33:44:55 " yields " 00:11:22:33:44:55" with the leading space kept.
            Mac = result.substring(result.indexOf("HWaddr") + 6, result.length - 1)
        }
        return Mac
    }

    /**
     * 执行命令，返回String值
     *
     * @param cmd 要执行的命令
     * @param filter 过滤器
     * @return 包含过滤器的那一行；出错时返回此前读到的内容
     */
    private fun callCmd(cmd: String, filter: String): String? {
        var result = ""
        var line: String
        try {
            val proc = Runtime.getRuntime().exec(cmd)
            val `in` = InputStreamReader(proc.inputStream)
            val reader = BufferedReader(`in`)
            // `line` is non-null, so when the stream ends readLine gives null, the assignment
            // throws, and the catch leaves `result` as the lines seen so far joined without
            // separators.
            line = reader.readLine()
            while (!line.contains(filter)) {
                result += line
                line = reader.readLine()
            }
            // On a match, the earlier lines are discarded and only the matching line is returned.
            result = line
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return result
    }

    /**
     * 获取设备HardwareAddress地址
     *
     * @return mac地址
     */
    fun getMachineHardwareAddress(): String? {
        var interfaces: Enumeration<NetworkInterface>? = null
        try {
            interfaces = NetworkInterface.getNetworkInterfaces()
        } catch (e: SocketException) {
            e.printStackTrace()
        }
        if (interfaces == null) {
            return null
        }
        var hardWareAddress: String? = null
        for (iF in interfaces) {
            // Only the interface named "wlan0" (any case) is checked; if there is none, the loop
            // ends and null is returned.
            if (iF.name.lowercase() != "wlan0") continue
            // A wlan0 without a hardware address ends the search at once with null, even if later
            // interfaces exist.
            if (iF.hardwareAddress == null) return null
            hardWareAddress = bytesToString(iF.hardwareAddress)
            if (hardWareAddress != null) break
        }
        return hardWareAddress
    }

    /**
     * Formats each byte as two uppercase hex digits followed by a colon, then removes the final
     * colon; bytes 0x0A and 0xFF give "0A:FF". A null or empty array gives null.
     */
    private fun bytesToString(bytes: ByteArray?): String? {
        if (bytes == null || bytes.size == 0) {
            return null
        }
        val buffer = StringBuilder()
        for (b in bytes) {
            // Java's formatter prints a negative Byte as its unsigned value, so -1 becomes "FF",
            // not a sign-extended number.
            buffer.append(String.format("%02X:", b))
        }
        if (buffer.isNotEmpty()) {
            buffer.deleteCharAt(buffer.length - 1)
        }
        return buffer.toString()
    }

    /**
     * 获取mac地址
     * 必须的权限 <uses-permission android:name="android.permission.ACCESS_WIFI_STATE"></uses-permission>
     *
     * @param context 当前上下文
     * @return mac地址
     */
    private fun getMacAddress0(context: Context): String? {
        // Without ACCESS_WIFI_STATE this returns "" rather than null; a null connection info gives
        // null, and any exception gives "".
        if (isAccessWifiStateAuthorized(context)) {
            val wifiMgr = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            try {
                val wifiInfo = wifiMgr.connectionInfo
                return wifiInfo?.macAddress
            } catch (e: Exception) {
                Log.e("----->NetInfoManager", "getMacAddress0:$e")
                return ""
            }
        }
        return ""
    }

    /**
     * 检查是否授予当前app权限：android.permission.ACCESS_WIFI_STATE
     *
     * @param context 当前上下文
     * @return 是否授权
     */
    fun isAccessWifiStateAuthorized(context: Context): Boolean {
        // `checkCallingOrSelfPermission` also grants when the app itself holds the permission, not
        // only an IPC caller.
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_WIFI_STATE)
            == PackageManager.PERMISSION_GRANTED
        ) {
            // 已经获取了WIFI权限
            Log.e("----->NetInfoManager", "isAccessWifiStateAuthorized:access wifi state is enabled")
            return true
        }

        return false
    }

    /**
     * 获取当前手机联网ip
     *
     * @param context 当前上下文
     * @return 联网ip
     */
    fun getIPAddress(context: Context): String? {
        val info = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        if (info != null && info.isConnected) {
            // On mobile data, the scan returns the first non-loopback IPv4 address on any
            // interface, in the order the system lists them; IPv6 addresses are skipped.
            if (info.type == ConnectivityManager.TYPE_MOBILE) {//当前使用2G/3G/4G网络
                try {
                    val en = NetworkInterface.getNetworkInterfaces()
                    while (en.hasMoreElements()) {
                        val intf = en.nextElement()
                        val enumIpAddr = intf.inetAddresses
                        while (enumIpAddr.hasMoreElements()) {
                            val inetAddress = enumIpAddr.nextElement()
                            if (!inetAddress.isLoopbackAddress && inetAddress is Inet4Address) {
                                return inetAddress.hostAddress
                            }
                        }
                    }
                } catch (e: SocketException) {
                    e.printStackTrace()
                }
            } else if (info.type == ConnectivityManager.TYPE_WIFI) {//当前使用无线网络
                val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                val wifiInfo = wifiManager.connectionInfo
                return intIP2StringIP(wifiInfo.ipAddress)
            }
        }
        return null
    }

    /**
     * 将int类型的IP转换为字符串类型
     *
     * @param ip int类型的IP
     * @return 转换后的String类型的IP
     */
    private fun intIP2StringIP(ip: Int): String {
        // The lowest byte is the first octet, so 0x0100A8C0 becomes 192.168.0.1.
        return (ip and 0xFF).toString() + "." +
                (ip shr 8 and 0xFF) + "." +
                (ip shr 16 and 0xFF) + "." +
                (ip shr 24 and 0xFF)
    }

    @Throws(Exception::class)
    private fun loadFileAsString(fileName: String): String {
        // The reader is closed only after a successful read; an exception from
        // `loadReaderAsString` propagates before close runs.
        val reader: Reader = FileReader(fileName)
        val text = loadReaderAsString(reader)
        reader.close()
        return text
    }

    @Throws(Exception::class)
    private fun loadReaderAsString(reader: Reader): String {
        val builder = StringBuilder()
        val buffer = CharArray(4096)
        // Reads in 4096-character chunks until read returns -1; a 0-length read appends nothing
        // and keeps looping.
        var readLength = reader.read(buffer)
        while (readLength >= 0) {
            builder.append(buffer, 0, readLength)
            readLength = reader.read(buffer)
        }
        return builder.toString()
    }

}
