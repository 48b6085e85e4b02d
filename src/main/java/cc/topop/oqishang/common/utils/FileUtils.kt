/*
 * Turns file paths and URLs into names that can be compared, and deletes local files.
 * getUrlLastName derives a name from a URL and falls back to getFileLastSplitName for plain paths.
 * isUrlNameEqualsPathName checks an existing local file's name against that derived name. The
 * delete helpers act on one file or on a folder's direct entries, and the object keeps no state.
 */
package cc.topop.oqishang.common.utils

import android.text.TextUtils
import java.io.File

object FileUtils {

    /**
     * 根据路径url 拿到最后一段的文件名(不含扩展名)
     * @param url 文件路径
     * @return 返回 url 文件名称
     */
    private fun getFileLastSplitName(url: String): String {
        if (TextUtils.isEmpty(url)) {
            return ""
        }
        // Keeps the last non-empty path segment and cuts it at its first dot, so "a/b/pic.tar.gz"
        // gives "pic" and "a/b/" gives "b".
        return url.split("/").dropLastWhile {
            it.isEmpty()
        }.toTypedArray()[url.split("/").dropLastWhile {
            it.isEmpty()
        }.toTypedArray().size - 1].split(".").dropLastWhile { it.isEmpty() }[0]
    }

    /**
     * 删除文件夹下的文件
     * @param dirPath file 文件夹的路径
     */
    fun deleteDirFiles(dirPath: File) {
        // listFiles gives null when the path is not a readable directory, and then nothing is
        // deleted.
        val files = dirPath.listFiles()
        if (files != null) {
            if (files.isEmpty()) return
            for (file in files) {
                if (file.exists()) {
                    // Only direct entries are removed; File.delete fails on a non-empty subfolder,
                    // and its result is ignored here.
                    file.delete()
                }
            }
        }
    }

    /**
     * 删除文件
     * @param filePath 文件路径
     * @return 是否删除成功
     */
    fun deleteFile(filePath: String): Boolean {
        val file = File(filePath)
        var deleteResult = false
        // Gives false when the file is absent; the log line runs after any delete attempt, whether
        // or not it succeeded.
        if (file.exists()) {
            deleteResult = file.delete()
            TLog.e("", "删除本地和网络不相同的图片文件")
        }
        return deleteResult
    }

    /**
     * 根据url 拿到文件名称
     * @param url 文件路径
     * @return 返回 url 文件名称
     */
    fun getUrlLastName(url: String): String {
        var urlName:String
        if (url.indexOf("?") == -1) {
            return if (url.indexOf(".com") != -1) {
                urlName = url.substring(url.indexOf(".com")+ 4)
                urlName.replace("/","_")
            } else {
                getFileLastSplitName(url)
            }
        } else {
            urlName = url.substring(0, url.indexOf("?"))
            return if (!TextUtils.isEmpty(urlName) && url.indexOf("/") != -1) {
                urlName = urlName.substring(urlName.lastIndexOf("/"))
                urlName.replace("/","")
            } else {
                // When nothing comes before "?", the query itself is returned, so "?v=1" stays
                // "?v=1".
                urlName = url.substring(url.indexOf("?"))
                urlName
            }
        }
    }

    /**
     * 判断本地文件名与url文件名是否一致
     * @param path 本地文件路径
     * @param url 文件url
     * @return 本地文件存在且名称一致时返回 true
     */
     fun isUrlNameEqualsPathName(path:String,url:String):Boolean {
        // An empty path counts as a mismatch, and the logs record which of the two inputs were
        // empty.
        if (TextUtils.isEmpty(path)) {
            TLog.e("SplashDemo","本地url ${TextUtils.isEmpty(path)}")
            TLog.e("SplashDemo","本地url ${TextUtils.isEmpty(url)}")
            return false
        }
        val file = File(path)
        if (!file.exists()) {
            TLog.e("SplashDemo","本地file ${file.exists()}")
            return false
        }
        // The file's whole name, extension kept as getUrlLastName keeps it, must have the URL
        // name's hash code.
        if (file.name.hashCode() != getUrlLastName(url).hashCode()) {
            TLog.e("SplashDemo","path hashcode ${getUrlLastName(path)} ${getUrlLastName(path).hashCode()}")
            TLog.e("SplashDemo","url hashcode ${getUrlLastName(url)} ${getUrlLastName(url).hashCode()}")
            return false
        }
        return true
    }
}
