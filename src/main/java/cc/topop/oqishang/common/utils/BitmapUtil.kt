/*
 * Helpers for turning bytes into bitmaps, applying grey and blur effects, resizing, reading EXIF
 * rotation, and writing JPEGs to internal, external or public Downloads storage. cropBitmap chains
 * several of these: readDegree supplies the rotation, the image is decoded, rotated and scaled,
 * and saveImageToGallery writes the result, so its returned path is a new Downloads file. If any
 * step throws, it returns the input path instead. saveImageWithPath chains a permission request, a
 * Glide load and saveImageToGallery. The object keeps no state besides TAG.
 */
package cc.topop.oqishang.common.utils

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.PixelFormat
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.ExifInterface
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View

import cc.topop.oqishang.OQiApplication
import cc.topop.oqishang.R

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.zhouwei.blurlibrary.EasyBlur

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.regex.Pattern

object BitmapUtil {
    val TAG = BitmapUtil::class.java.simpleName
    /**
     * Maps the EXIF orientation tag to clockwise degrees. Flipped or transposed orientations, and
     * any IOException, leave the result at 0.
     */
    private fun readPictureDegree(path: String): Int {
        var degree = 0
        try {
            val exifInterface = ExifInterface(path)
            val orientation =
                exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> degree = 90
                ExifInterface.ORIENTATION_ROTATE_180 -> degree = 180
                ExifInterface.ORIENTATION_ROTATE_270 -> degree = 270
                else -> {}
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return degree

    }

    fun bitmapBlur(context: Context, source: Bitmap, radius: Int): Bitmap {
        return EasyBlur
            .with(context)
            .bitmap(source)
            .radius(radius)
            .blur()
    }

    /**
     * An undecodable array makes the decoder return null, which this non-null return type does not
     * accept, so the call fails with an exception instead of returning null.
     */
    fun byteToBitmap(array: ByteArray): Bitmap {
        return BitmapFactory.decodeByteArray(array, 0, array.size)
    }


    /**
     * A null array gives null without decoding; otherwise the bitmap from byteToBitmap is wrapped
     * in a drawable.
     */
    fun byteToDrawable(array: ByteArray?): Drawable? {
        return if (array != null) {
            val bitmap = byteToBitmap(array)
            BitmapDrawable(bitmap)
        } else {
            null
        }
    }

    /**
     * Each byte becomes exactly two uppercase hex digits, e.g. bytes 0x0A, 0xFF give "0AFF"; a
     * null or empty array gives "".
     */
    fun bytesToHexString(src: ByteArray?): String {
        val stringBuilder = StringBuilder()
        if (src == null || src.isEmpty()) {
            return ""
        }
        val lastIndex = src.size - 1
        var index = 0

        while (index <= lastIndex) {
            // Masking with 0xFF maps negative bytes to 0..255, so -1 becomes 255 and then "ff",
            // before uppercasing.
            var hex = (src[index].toInt() and 0xFF).toString(16)
            hex = hex.uppercase()
            // Single-digit values get a leading zero, e.g. 10 gives "a", then "A", and is written
            // as "0A".
            if (hex.length < 2) {
                stringBuilder.append(0)
            }

            stringBuilder.append(hex)
            ++index
        }
        return stringBuilder.toString()
    }

    /**
     * Greys the upper part of the image and keeps colour in the bottom `progress` fraction. With
     * height 100 and progress 0.3 the threshold is 70, so rows 0..70 turn grey and rows 71..99
     * keep colour. A progress of 0 or less greys every row. A progress of 1 or more returns the
     * same instance untouched.
     */
    fun convertGreyImg(img: Bitmap, progress: Float): Bitmap? {
        if (progress >= 1f) {
            return img
        }
        val width = img.width
        val height = img.height
        val progressHeightRate = height - height * progress
        // The mutable ARGB_8888 copy receives every pixel through setPixel, while reads come from
        // the unmodified source.
        val newBmp = img.copy(Bitmap.Config.ARGB_8888, true)
        var pixSum: Int = 255
        for (i in 0 until width) {
            for (j in 0 until height) {
                var pixColor = img!!.getPixel(i, j)
                val pixR: Int = pixColor shr 16 and 0xFF // 16进制取R
                val pixG: Int = pixColor shr 8 and 0xFF  // 16进制取G
                val pixB: Int = pixColor and 0xFF        // 16进制取B

                // 灰度转换
                pixSum = (pixR * 0.3 + pixG * 0.59 + pixB * 0.11).toInt() // 对RGB加权求和，进行灰度转换

                // Alpha bits are kept, and the grey value fills R, G and B; pure red (255,0,0)
                // gives about 76 in each channel.
                val greyColor =
                    pixColor and 0xFF000000.toInt() or (pixSum shl 16) or (pixSum shl 8) or pixSum // 保留原透明度，合成灰度颜色
                // 只有进度线以上的像素变灰
                if (j <= progressHeightRate) {
                    pixColor = greyColor
                }
                newBmp.setPixel(i, j, pixColor)
            }
        }
        return newBmp
    }

    /**
     * Scales to exactly 264x360 whatever the source aspect ratio, so shapes can stretch. A 528x540
     * source uses factors 0.5 and about 0.667.
     */
    fun createBitmapThmbnail(bitmap: Bitmap): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        // 设置想要的大小
        val newWidth = 264
        val newHeight = 360
        // 计算缩放比例
        val scaleWidth = newWidth / width.toFloat()
        val scaleHeight = newHeight / height.toFloat()
        // 取得想要缩放的matrix参数
        val matrix = Matrix()
        matrix.postScale(scaleWidth, scaleHeight)
        // 得到新的图片
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
    }

    /**
     * Keeps the aspect ratio and caps the shorter side at maxSize. For landscape, the height is
     * capped only when it exceeds maxSize; for portrait or square, the width is capped when it
     * reaches maxSize. Example: 4000x3000 with maxSize 1080 gives scale 1.333, height 1080 and
     * width 1440. The full decode happens at original resolution, and the size is reduced only by
     * the final scale.
     */
    fun cropBitmap(path: String, maxSize: Int): String {
        return try {
            val degree = readDegree(path)
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true//只解析图片边沿，获取宽高
            // With inJustDecodeBounds set, this call only fills outWidth and outHeight and returns
            // no bitmap.
            BitmapFactory.decodeFile(path, options)
            var bitmapWidth = options.outWidth
            var bitmapHeight = options.outHeight
            Log.d(TAG, "cropBitmap:start compress width =$bitmapWidth ,height=$bitmapHeight")
            Log.d(TAG, "cropBitmap: maxSize =$maxSize")
            val scale: Float = bitmapWidth / bitmapHeight.toFloat()
            var width: Int = bitmapWidth
            var height: Int = bitmapHeight
            if (bitmapWidth > bitmapHeight) {
                if (bitmapHeight > maxSize) {
                    height = maxSize
                    width = (maxSize * scale).toInt()
                }
            } else {
                if (bitmapWidth >= maxSize) {
                    width = maxSize
                    height = (width / scale).toInt()
                }
            }
            Log.d(TAG, "cropBitmap: width =$width ,height =$height")
            options.inJustDecodeBounds = false
            val decoded: Bitmap? = BitmapFactory.decodeFile(path, options)
            Log.d(TAG, "cropBitmap: start rotate degree=$degree")
            val matrix = Matrix()
            if (degree != 0 && decoded != null) {
                matrix.postRotate(degree.toFloat(), (width / 2).toFloat(), (height / 2).toFloat())
            }
            Log.d(TAG, "cropBitmap: end width =$width,height=$height")
            var bitmap: Bitmap =
                Bitmap.createBitmap(decoded!!, 0, 0, decoded.width, decoded.height, matrix, false)
            bitmap =
                when (degree) {
                    // After a 90 or 270 degree rotation the decoded width and height are swapped,
                    // so the target size is swapped too. A 4000x3000 file tagged 90 is sized
                    // 1440x1080 above and written as 1080x1440.
                    90, 270 -> Bitmap.createScaledBitmap(bitmap, height, width, false)
                    else -> Bitmap.createScaledBitmap(bitmap, width, height, false)
                }
            // The result is the path of a new JPEG in Downloads; exceptions from saving are caught
            // as well, giving back the input path.
            saveImageToGallery(bitmap)
        } catch (e: java.lang.Exception) {
            path
        }

    }

    /**
     * Deletes only when the path names an existing regular file. The boolean result of delete is
     * ignored, and thrown errors are only logged.
     */
    fun deleteBmpFromSdcard(path: String) {
        kotlin
            .runCatching {
                val file = File(path)
                if (file.isFile && file.exists()) {
                    file.delete()
                }
            }
            .onFailure {
                TLog.d("error", "error->${it.message}")
            }
    }

    /**
     * Opaque drawables use RGB_565, which needs half the memory; anything that may be translucent
     * uses ARGB_8888. A drawable without intrinsic size reports -1, which createBitmap rejects
     * with an exception.
     */
    fun drawableToBitmap(drawable: Drawable?): Bitmap? {
        var bitmap: Bitmap? = null
        if (drawable == null) {
            return null
        }
        bitmap = if (drawable.opacity != PixelFormat.OPAQUE) Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        ) else Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.RGB_565
        )
        val canvas = Canvas(bitmap!!)
        // Bounds must cover the bitmap before drawing, or the drawable paints into whatever bounds
        // it already had.
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Takes the first "_h_" run and strips non-digits: "x_w_300_h_400.jpg" gives "400". "_h_"
     * followed by no digits gives "", and no match gives "-2".
     */
    fun getPicHeight(url: String): String {
        val pattern = Pattern.compile("_h_[0-9]*")
        val matHeight = pattern.matcher(url)

        val pNumBer = Pattern.compile("[^0-9]")
        if (matHeight.find()) {
            return pNumBer.matcher(matHeight.group()).replaceAll("").trim { it <= ' ' }

        }
        return "-2"

    }

    /**
     * Same rule for "_w_": "x_w_300_h_400.jpg" gives "300"; no match gives "-2".
     */
    fun getPicWidth(url: String): String {
        val pattern = Pattern.compile("_w_[0-9]*")

        val matWidth = pattern.matcher(url)
        val pNumBer = Pattern.compile("[^0-9]")
        if (matWidth.find()) {
            return pNumBer.matcher(matWidth.group()).replaceAll("").trim { it <= ' ' }

        }
        return "-2"
    }

    fun getViewImageCache(view: View): Bitmap? {
        view.isDrawingCacheEnabled = true
        val cacheBitmap = view.drawingCache ?: return null
        // The cache bitmap is copied because disabling the drawing cache on the next line can
        // release the original.
        val drawingCache: Bitmap = Bitmap.createBitmap(cacheBitmap)
        view.isDrawingCacheEnabled = false
        return drawingCache
    }

    /**
     * Copies the file into MediaStore and then broadcasts a scan for it; a null or missing file
     * does nothing.
     */
    fun notifySystemGallery(context: Context, file: File?) {
        if (file != null && file.exists()) {
            try {
                MediaStore.Images.Media.insertImage(
                    context.getContentResolver(), file.absolutePath, file.name, null
                )
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }
            context.sendBroadcast(
                Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file))
            )
        }
    }

    fun readDegree(path: String): Int {
        return readPictureDegree(path)
    }

    /**
     * Reads 1024-byte chunks until end of stream and closes the input stream too, so callers must
     * not reuse it.
     */
    @Throws(java.lang.Exception::class)
    fun readStream(inStream: InputStream): ByteArray? {
        var outStream: ByteArrayOutputStream? = null
        val buffer = ByteArray(1024)
        var len = -1
        outStream = ByteArrayOutputStream()
        while (inStream.read(buffer).also { len = it } != -1) {
            outStream.write(buffer, 0, len)
        }
        val data: ByteArray = outStream.toByteArray()
        outStream.close()
        inStream.close()
        return data
    }

    /**
     * Writes a quality-100 JPEG named order_temp_<millis>.jpg into internal app storage. The path
     * is returned even when the bitmap is null or writing fails, so the file may be empty or
     * absent.
     */
    fun saveBmpToFile(bitmap: Bitmap?): String {
        val path: String = OQiApplication.contextProvider!!.getContext()!!.getFilesDir().absolutePath
        val file = File(path + "/order_temp_" + TimeUtils.getCurrentTimeInLong() + ".jpg")
        try {
            val output = FileOutputStream(file)
            bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, output)
            output.flush()
            output.close()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        TLog.e(TAG, "saveBmpToFile abspath=" + file.absolutePath)
        return file.absolutePath
    }

    /**
     * Works only while external storage is mounted. It writes gacha/images/<time string>.jpg under
     * the app's external files folder and returns its path. Write failures return null; an
     * unmounted card shows a toast and also returns null.
     */
    @Throws(IOException::class)
    fun saveBmpToSdcard(bitmap: Bitmap?): String? {
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            val dir: File? =
                OQiApplication.contextProvider.getContext()?.let {
                    it.getExternalFilesDir(null)
                }
            val dir1 = File("$dir/gacha/images")
            val file: File = File(dir1, TimeUtils.getCurrentTimeInString() + ".jpg")
            if (!dir1.exists()) {
                dir1.mkdirs()
            }
            if (!file.exists()) {
                file.createNewFile()
            }
            TLog.d("path", "path=${file.absolutePath}")
            var output: FileOutputStream? = null
            try {
                output = FileOutputStream(file)
                bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, output)
                output.flush()
                output.close()
                TLog.e(TAG, "saveBmpToFile sdcard abspath=" + file.absolutePath)
                return file.absolutePath
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        } else {
            TLog.d("path", "path= 错错了}")
            ToastUtils.showShortToast(OQiApplication.contextProvider!!.getContext()!!.getString(R.string.no_sdcard))
        }
        return null
    }

    /**
     * @parms: bmp:bitmap,  success: called after the image has been saved and the gallery notified
     */
    fun saveImageToGallery(
        bmp: Bitmap?,
        success: (() -> Unit)? = null
    ): String {
        // A null bitmap returns "" without touching storage.
        if (bmp == null) return ""
        // 首先保存图片
        val appDir: File = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath
        )
        if (!appDir.exists()) {
            // mkdir creates only the final folder, so the parent of Downloads must already exist.
            appDir.mkdir()
        }
        val fileName = System.currentTimeMillis().toString() + ".jpg"
        val file = File(appDir, fileName)
        // This call sits outside the try, so its IOException reaches the caller; cropBitmap
        // catches it.
        file.createNewFile()

        try {
            val os = ByteArrayOutputStream()
            // The image is compressed into memory first, then written to the file in one call.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, os)
            val fos = FileOutputStream(file)
            fos.write(os.toByteArray())
            fos.flush()
            fos.close()
            os.close()

            // 通知图库更新
            val uri: Uri = Uri.fromFile(file)

            OQiApplication.contextProvider?.getContext()
                ?.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
            // success runs only after the write and the scan broadcast finish; on an IOException
            // it is skipped, but the path is still returned.
            success?.invoke()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return file.absolutePath
    }

    fun saveImageWithPath(context: Context, path: String) {
        // Asks for both storage permissions. On grant, Glide loads the path as a bitmap and saves
        // it to Downloads; on denial, a toast asks for the permission.
        PermissionUtils.requestPermission({
            Glide.with(context).asBitmap().load(path).into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    saveImageToGallery(resource)

                    ToastUtils.showShortToast("成功保存到相册")
                }
            })
        }, {
            ToastUtils.showShortToast("请授予存储权限")
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    }

}
