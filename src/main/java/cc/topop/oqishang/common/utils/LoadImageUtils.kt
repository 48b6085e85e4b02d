/*
 * Wraps Glide and APNGDrawable calls in one-line helpers that load a URL or resource into an
 * ImageView or a Bitmap target with fixed placeholder, error, crop and cache options. Every Glide
 * helper first checks SystemUtils.isCurrentMainThread() and does nothing at all when called from
 * another thread. The request is then built in a try block whose exceptions are only printed.
 * Glide loads asynchronously, so that catch covers only building and starting the request, while a
 * failed download shows the error drawable instead. The APNG helpers decode a raw resource with
 * the application context and can register an animation callback.
 */
package cc.topop.oqishang.common.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Animatable
import android.text.TextUtils
import android.widget.ImageView

import androidx.annotation.DimenRes
import androidx.vectordrawable.graphics.drawable.Animatable2Compat

import cc.topop.oqishang.OQiApplication
import cc.topop.oqishang.R

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.github.penfeizhou.animation.loader.ResourceStreamLoader

import com.bumptech.glide.load.engine.DiskCacheStrategy

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

import com.bumptech.glide.load.resource.bitmap.FitCenter

import com.bumptech.glide.request.target.SimpleTarget

object LoadImageUtils {

    /**
     * Holds the object's fully qualified class name and is used as the log tag when loadImageView
     * fails.
     */
    var  TAG: String = javaClass.name


    /**
     * 圆角图
     */
    fun loadRoundImage(imageView: ImageView, url: String?, @DimenRes ratio: Int? = null) {
        // Unlike loadCircleImage, a null or empty url is not filtered out here and is still handed
        // to Glide.
        if (SystemUtils.isCurrentMainThread()) {
            try {
                // ratio is a dimension resource id, not a number, and null falls back to
                // R.dimen.dp_4. getDimension returns pixels for the current screen and toInt
                // truncates, so 10.5px becomes a 10px corner radius with a margin of 0.
                // thumbnail(0.1f) first shows a copy at a tenth of the size while the full image
                // loads.
                imageView.context?.let { context ->
                    Glide.with(context)
                        .load(url)
                        .apply(
                            RequestOptions
                                .bitmapTransform(
                                    RoundedCornersTransformation(
                                        imageView.resources.getDimension(
                                            ratio ?: R.dimen.dp_4
                                        ).toInt(), 0
                                    )
                                )
                                .placeholder(R.color.gray_bg)
                                .error(R.color.gray_bg).skipMemoryCache(false)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                        ).thumbnail(0.1f).into(imageView)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 圆形图
     */
    fun loadCircleImage(imageView: ImageView, url: String?) {
        // A null or empty url returns early, leaving whatever the view already shows.
        if (SystemUtils.isCurrentMainThread() && !TextUtils.isEmpty(url)) {
            try {
                imageView.context?.let { context ->
                    Glide.with(context)
                        .load(url)
                        .apply(
                            RequestOptions()
                                .placeholder(R.color.gray_bg)
                                .circleCrop()
                                .error(R.color.gray_bg)
                                .dontAnimate()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                        )
                        .into(imageView)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    fun loadCircleImage2(imageView: ImageView, url: String?) {
        if (SystemUtils.isCurrentMainThread() && !TextUtils.isEmpty(url)) {
            try {
                // Same request as loadCircleImage with a String url, except that no placeholder is
                // set.
                imageView.context?.let { context ->
                    Glide.with(context)
                        .load(url)
                        .apply(
                            RequestOptions()
                                .circleCrop()
                                .error(R.color.gray_bg)
                                .dontAnimate()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                        )
                        .into(imageView)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * 加载网络图片
     */
    fun loadImage(imageView: ImageView, url: String?) {
        if (SystemUtils.isCurrentMainThread()) {
            try {
                // Only the url is checked here; the main-thread check above already decided
                // whether anything runs.
                if (!TextUtils.isEmpty(url)) {
                    imageView.context?.let { context ->
                        Glide.with(context)
                            .load(url)
                            .apply(
                                RequestOptions().dontAnimate()
                                    .placeholder(R.color.gray_bg)
                                    .error(R.color.gray_bg)
                            )
                            .thumbnail(0.1f)
                            .into(imageView)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    //加载APNG图片
    fun loadImageAPng(imageView: ImageView?, resId : Int,animationCallback : Animatable2Compat.AnimationCallback?) {
        val loader = ResourceStreamLoader(
            OQiApplication.contextProvider.context,
            resId
        )
       // The loader reads resId through the application context, not the view's context. Any
       // callback is registered before the drawable is set on the view, so it is in place when
       // playback begins.
       val apngDrawable = APNGDrawable(loader)

        animationCallback?.let { apngDrawable.registerAnimationCallback(it) }
        imageView?.setImageDrawable(apngDrawable)
    }


    /***
     * 加载APNG只执行一次
     */
    fun loadImageAPngOnce(imageView: ImageView?, resId : Int, animationCallback : Animatable2Compat.AnimationCallback?) {
        val loader = ResourceStreamLoader(
            OQiApplication.contextProvider.context,
            resId
        )
        val apngDrawable = APNGDrawable(loader)
        // Limits playback to one loop; this is the only difference from loadImageAPng.
        apngDrawable.setLoopLimit(1)
        animationCallback?.let { apngDrawable.registerAnimationCallback(it) }
        imageView?.setImageDrawable(apngDrawable)
    }

    fun loadImageCenterCrop(imageView: ImageView, url: String?) {
        if (SystemUtils.isCurrentMainThread()) {
            try {
                // centerCrop fills the view and crops the overflow; a null or empty url is
                // skipped.
                if (!TextUtils.isEmpty(url)) {
                    imageView.context?.let { context ->
                        Glide.with(context)
                            .load(url)
                            .apply(
                                RequestOptions()
                                    .placeholder(R.color.gray_bg)
                                    .dontAnimate()
                                    .centerCrop()
                                    .error(R.color.gray_bg)
                            )
                            .thumbnail(0.1f)
                            .into(imageView)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun loadImageNormal(imageView: ImageView, url: String?) {
        if (SystemUtils.isCurrentMainThread()) {
            try {
                // The most basic variant: only an error drawable, no placeholder or thumbnail, and
                // a null or empty url is not filtered out.
                val options = RequestOptions()
                    .error(R.color.gray_bg)
                imageView.context?.let { context ->
                    Glide.with(context)
                        .load(url)
                        .apply(options)
                        .into(imageView)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun loadImageView(context: Context, url: String, target: SimpleTarget<Bitmap>) {
        if (SystemUtils.isCurrentMainThread()) {
            try {
                // Loads a Bitmap into the caller's target instead of a view, using the given
                // context. The log below names the url only when building the request throws, not
                // when the download itself fails.
                Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .apply(
                        RequestOptions()
                            .placeholder(R.color.gray_bg)
                            .dontAnimate()
                            .centerCrop()
                            .error(R.color.gray_bg)
                    )
                    .thumbnail(0.1f)
                    .into(target)
            } catch (e: Exception) {
                e.printStackTrace()
                TLog.d(TAG,"  error url-> $url")
            }
        }
    }

    fun loadRoundImage(imageView: ImageView, resId: Int) {
        if (SystemUtils.isCurrentMainThread()) {
            try {
                // Resource overload of loadRoundImage with the fixed R.dimen.dp_4 radius, since it
                // has no ratio parameter.
                imageView.context?.let { context ->
                    Glide.with(context)
                        .load(resId)
                        .apply(
                            RequestOptions.bitmapTransform(
                                RoundedCornersTransformation(
                                    imageView.resources.getDimension(R.dimen.dp_4).toInt(), 0
                                )
                            )
                                .placeholder(R.color.gray_bg).error(R.color.gray_bg)
                        ).thumbnail(0.1f).into(imageView)

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * 加载webp
     */
    fun loadWebpImage(imageView: ImageView, resId: Int) {
        if (SystemUtils.isCurrentMainThread()) {
            try {
                // optionalTransform applies FitCenter only to resource types Glide has a
                // transformation for and ignores the others instead of failing. No placeholder or
                // error drawable is set.
                val transform = FitCenter()
                imageView.context?.let { context ->
                    Glide.with(context)
                        .load(resId)
                        .optionalTransform(transform)
                        .thumbnail(0.1f)
                        .into(imageView)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun stopImageApng(imageView: ImageView?) {
        // Only an Animatable (an AnimationDrawable or an APNGDrawable) is stopped. Any other
        // drawable, or a null view, is left untouched.
        if (imageView?.drawable is Animatable) {
            val animationDrawable = imageView.drawable as Animatable
            animationDrawable.stop()
        }
    }

    fun loadImage(imageView: ImageView, resId: Int) {
        if (SystemUtils.isCurrentMainThread()) {
            try {
                // Unlike the String overload, this caches with DiskCacheStrategy.ALL and always
                // has a resource to load.
                imageView.context?.let { context ->
                    Glide.with(context)
                        .load(resId)
                        .apply(
                            RequestOptions()
                                .placeholder(R.color.gray_bg)
                                .error(R.color.gray_bg)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                        )
                        .thumbnail(
                        0.1f
                    ).into(imageView)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Here the error drawable is the caller's defaultImgId while the placeholder stays the grey
     * colour; the two-argument resource overload passes R.mipmap.error_picture.
     */
    fun loadCircleImage(imageView: ImageView, resId: Int, defaultImgId: Int) {
        if (SystemUtils.isCurrentMainThread()) {
            try {
                imageView.context?.let { context ->
                    Glide.with(context)
                        .load(resId)
                        .apply(
                            RequestOptions()
                                .placeholder(R.color.gray_bg)
                                .circleCrop()
                                .error(defaultImgId)
                        )
                        .into(imageView)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 加载webp
     */
    fun loadWebpImage(imageView: ImageView, url: String?) {
        if (SystemUtils.isCurrentMainThread()) {
            try {
                // Same as the resource overload but for a URL; a null or empty url is passed on to
                // Glide unchecked.
                val transform = FitCenter()
                imageView.context?.let { context ->
                    Glide.with(context)
                        .load(url)
                        .optionalTransform(transform)
                        .thumbnail(0.1f).into(imageView)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun loadCircleImage(imageView: ImageView, resId: Int) {
        loadCircleImage(imageView, resId, R.mipmap.error_picture)
    }

    fun loadCircleImage(imageView: ImageView, url: String, errRes: Int) {
        if (SystemUtils.isCurrentMainThread()) {
            // skipMemoryCache(true) keeps this image out of the memory cache, so each call reads
            // it from the disk cache, which DiskCacheStrategy.ALL fills, or from the network.
            // errRes replaces the usual grey error drawable.
            try {
                imageView.context?.let { context ->
                    Glide.with(context)
                        .load(url)
                        .apply(
                            RequestOptions()
                                .circleCrop()
                                .placeholder(R.color.gray_bg)
                                .error(errRes)
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                        )
                        .thumbnail(0.1f).into(imageView)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
