/*
 * Plays short sound resources through one shared SoundPool that allows at most three sounds at
 * once, gated by two switches stored through SPUtils. The open, close and switch methods write
 * those values and isNoSound and isGachaSound read them. playAudio checks the matching switch,
 * then loads each resource and lets the load-complete listener play it and then unload it.
 */
package cc.topop.oqishang.common.utils

import android.media.AudioAttributes
import android.media.SoundPool
import android.text.TextUtils
import cc.topop.oqishang.OQiApplication

/**
 * 音频播放工具类
 * 支持多音频短时播放
 */
object AudioUtils {
    var soundPool: SoundPool? = null

    //最大支持的共时播放数量
    val maxStreamSize = 3

    /**
     * Runs once, on first use of the object, so every call shares this pool and its three-stream
     * limit.
     */
    init {
        val audioAttributes = AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
            .setUsage(AudioAttributes.USAGE_MEDIA)
            .build()
        soundPool = SoundPool.Builder().setMaxStreams(maxStreamSize).setAudioAttributes(audioAttributes).build()
    }

    @JvmStatic
    fun closeGachaSound(){
        SPUtils.getInstance().putString("gacha_sound","")
    }

    @JvmStatic
    fun openGachaSound(){
        SPUtils.getInstance().putString("gacha_sound","gacha_sound")
    }

    /**
     * True while the stored gacha value is empty or missing, which is the state closeGachaSound
     * writes and also the state before openGachaSound has ever run.
     */
    fun isGachaSound():Boolean{
        return TextUtils.isEmpty(SPUtils.getInstance().getString("gacha_sound",""))
    }

    /**
     * 关闭声音
     */
    @JvmStatic
    fun closeSound(){
        SPUtils.getInstance().putString(Constants.SOUND_SWITCH,"")
    }

    /**
     * 打开声音
     */
    @JvmStatic
    fun openSound(){
        SPUtils.getInstance().putString(Constants.SOUND_SWITCH,Constants.SOUND_SWITCH)
    }

    @JvmStatic
    fun switchSound(){
        // Toggles the switch: an empty or missing value becomes the key string itself, and any
        // other value becomes empty, so two calls restore the starting state.
        if (TextUtils.isEmpty(SPUtils.getInstance().getString(Constants.SOUND_SWITCH,""))){
            SPUtils.getInstance().putString(Constants.SOUND_SWITCH,Constants.SOUND_SWITCH)
        }else{
            SPUtils.getInstance().putString(Constants.SOUND_SWITCH,"")
        }
    }

    /**
     * 判断声音是否开启
     * @return true:声音关闭,false:声音打开
     */
    @JvmStatic
    fun isNoSound():Boolean{
        return TextUtils.isEmpty(SPUtils.getInstance().getString(Constants.SOUND_SWITCH,""))
    }

    @JvmStatic
    fun playAudio(resIdArray: IntArray, isGacha: Boolean = false){
        val soundArray = HashMap<Int,Int>()
        soundPool?.let {
            //如果是非抽卡音频，判断是否关闭声音
            if (isNoSound() && !isGacha) return
            // Gacha sounds check only their own switch, so they still play while the general
            // switch is off, and the reverse holds for the others.
            if (isGachaSound() && isGacha) return
            // This replaces any earlier listener on the shared pool. It runs once per loaded
            // sample and plays that sample alone, then unloads it from the pool (a started stream
            // plays on), so samples do not pile up across calls.
            it.setOnLoadCompleteListener { pool, sampleId, status ->
                if (status == 0) pool.play(sampleId, 1f, 1f, 1, 0, 1f)
                pool.unload(sampleId)
            }
            //load完成后使用soundId取出音频播放
            for (i in 0 until resIdArray.size){
                // Loading is asynchronous and playback happens in the listener, so samples may
                // start in the order their loads finish rather than array order.
                soundArray[i] = it.load(OQiApplication.getContext(),resIdArray[i],1)
            }
        }
    }

}
