/*
 * Covers the settings, about, nickname and avatar screens. Tests read and change user 1's row on
 * the stub server through user1. When a screen hands off to another app, they register fake system
 * activities with the shadow package manager. Native graphics mode lets real bitmaps be
 * compressed, decoded and sampled for the avatar check. Robolectric only records screens started
 * by a click, so follow-ups are either built by hand from the recorded intent or checked by class
 * name through nextStarted.
 */
package cc.topop.oqishang.ui.mine

import account.AccountManager
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.widget.EditText
import android.widget.ImageView
import cc.topop.oqishang.R
import cc.topop.oqishang.StubServerRule
import cc.topop.oqishang.ui.main.view.MainActivity
import cc.topop.oqishang.ui.mine.about.AboutActivity
import cc.topop.oqishang.ui.mine.setting.view.ModifyUserInfoActivity
import cc.topop.oqishang.ui.mine.setting.view.ModifyUserNickActivity
import cc.topop.oqishang.ui.mine.setting.view.MyPhotoActivity
import cc.topop.oqishang.ui.mine.setting.view.SettingActivity
import com.canhub.cropper.BitmapUtils
import com.canhub.cropper.CropImageActivity
import com.canhub.cropper.CropImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingScreensTest {
    @get:Rule
    val rule = StubServerRule()

    private fun user1() = rule.server.state.byId("users", 1)

    @Test
    fun settingsRowsOpenTheirScreensCheckUpdateAndSignOut() {
        signIn()
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        assertTrue("去开启" in activity.texts())
        val v = "cc.topop.oqishang.ui.mine"
        // Each row must start the named screen. nextStarted takes one recorded start per row, so
        // one row's start cannot be mistaken for the next row's.
        mapOf("编辑资料" to "$v.setting.view.ModifyUserInfoActivity", "收货地址" to "$v.address.view.MineAddressActivity",
            "关于欧气赏轻享版" to "$v.about.AboutActivity", "投诉与反馈" to "$v.setting.view.FeedBackSelectTypeActivity")
            .forEach { (row, screen) -> activity.clickText(row); assertEquals(screen, nextStarted()) }
        activity.clickText("检查更新")
        // The seeded release is not newer than the app (the about screen shows 1.0.4), so the
        // first check reports up to date. Raising the server's version to 1.0.5 makes the second
        // check show the new-version dialog.
        assertEquals("您已是最新版本", rule.await { ShadowToast.getTextOfLatestToast() })
        rule.server.state.setting("release").addProperty("version", "1.0.5")
        activity.clickText("检查更新")
        rule.await { activity.texts().takeIf { "发现新版本" in it } }
        activity.clickText("退出登录")
        // Signing out takes effect at once, with no server round trip awaited.
        assertFalse(AccountManager.isLogin())
        assertEquals(activity.getString(R.string.already_logout), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun notificationsRowFallsBackToThisAppsDetailsPageWhenNoNotificationPageIsThere() {
        val app = RuntimeEnvironment.getApplication()
        // A fake settings activity answers APPLICATION_DETAILS_SETTINGS with package: data in the
        // default category. This is the only settings page the notifications row can resolve here.
        val details = ComponentName("com.android.settings", "AppDetails")
        shadowOf(app.packageManager).addActivityIfNotPresent(details)
        shadowOf(app.packageManager).addIntentFilterForActivity(details, IntentFilter("android.settings.APPLICATION_DETAILS_SETTINGS")
            .apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("package") })
        // With checkActivities(true), starting an intent that no activity resolves throws. The row
        // therefore has to fall back to this app's details page, addressed by its package name.
        shadowOf(app).checkActivities(true)
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        activity.clickText("消息通知")
        assertEquals(Uri.parse("package:${app.packageName}"), shadowOf(activity).nextStartedActivity.data)
    }

    @Test
    fun aboutShowsTheVersionAndOpensTheFilingRecordInABrowser() {
        val browse = Intent(Intent.ACTION_VIEW, Uri.parse("https://beian.miit.gov.cn/#/home"))
        // A browser is registered for the filing record page, so the chooser has a target to
        // resolve.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(browse,
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } })
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        assertTrue("欧气赏轻享版 1.0.4" in activity.texts())
        activity.clickText("ICP备案查询")
        val chooser = shadowOf(activity).nextStartedActivity
        // The link is wrapped in a chooser, and the inner intent carries the page address.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(browse.data, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.data)
    }

    /**
     * Builds a fresh nickname screen and types the name. It waits for nothing.
     */
    private fun nickScreen(name: String): ModifyUserNickActivity {
        val activity = Robolectric.buildActivity(ModifyUserNickActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.et_nickname).setText(name)
        return activity
    }

    @Test
    fun aGoodNicknameIsSavedOnTheServerAndShown() {
        signIn()
        val profile = Robolectric.buildActivity(ModifyUserInfoActivity::class.java).setup()
        rule.await { profile.get().texts().takeIf { "欧气玩家" in it } }
        profile.get().clickText("昵称")
        assertEquals(ModifyUserNickActivity::class.java.name, nextStarted())
        // Surrounding spaces are trimmed before saving, as the stored "新昵称" shows.
        val activity = nickScreen(" 新昵称 ")
        // Clicking is held back until the save button reports itself enabled.
        rule.await { activity.findViewById<android.view.View>(R.id.btn_commit).isEnabled.takeIf { it } }
        activity.clickText("保存")
        rule.await { activity.isFinishing.takeIf { it } }
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast())
        assertEquals("新昵称", user1().get("nickname").asString)
        // Pausing and resuming the profile screen is enough for it to show the new nickname.
        profile.pause().resume()
        rule.await { profile.get().texts().takeIf { "新昵称" in it } }
    }

    @Test
    fun blankOrTooLongNicknamesAreRefused() {
        signIn()
        // A blank name is refused as not meeting the rules, and a seven-character name as too
        // long.
        nickScreen("   ").clickText("保存")
        assertEquals("名字不合规范", ShadowToast.getTextOfLatestToast())
        nickScreen("一二三四五六七").clickText("保存")
        assertEquals("名字太长", ShadowToast.getTextOfLatestToast())
        // Neither refused name reached the server, which still holds the seed's "欧气玩家".
        assertEquals("欧气玩家", user1().get("nickname").asString)
    }

    /** The middle pixel of the picture shown, when it is the red photo's (JPEG keeps it near red). */
    private fun ImageView.redPicture() = (drawable as? BitmapDrawable)?.bitmap?.run { getPixel(width / 2, height / 2) }
        ?.takeIf { Color.red(it) > 240 && Color.green(it) < 16 && Color.blue(it) < 16 }

    @Test
    fun aPhotoCroppedInTheCropScreenBecomesTheAvatarShownHereAndOnTheMineTab() {
        signIn()
        val app = RuntimeEnvironment.getApplication()
        // All three permissions are granted up front, so changing the picture goes straight to the
        // crop screen.
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(MyPhotoActivity::class.java).setup().get()
        activity.clickText("更换图片")
        // MyPhotoActivity starts the crop screen for a result. The cropper then starts its own
        // picker, whose answer is faked below with the red PNG.
        val crop = shadowOf(activity).nextStartedActivityForResult
        val cropScreen = Robolectric.buildActivity(CropImageActivity::class.java, crop.intent).setup().get()
        val photo = File(app.cacheDir, "photo.png").apply {
            // A 60 by 60 solid red PNG, so its centre stays red through cropping and JPEG
            // re-encoding.
            outputStream().use { Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // The JVM has no GPU to ask for its largest texture (EGL): the cropper gets a phone's.
        BitmapUtils::class.java.getDeclaredField("mMaxTextureSize").apply { isAccessible = true }.setInt(null, 4096)
        shadowOf(cropScreen).receiveResult(shadowOf(cropScreen).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // The cropper has loaded the picture once its view reports an image URI. Cropping before
        // that would have nothing to crop.
        rule.await { cropScreen.findViewById<CropImageView>(com.canhub.cropper.R.id.cropImageView).imageUri }
        shadowOf(cropScreen).clickMenuItem(com.canhub.cropper.R.id.crop_image_menu_crop)
        rule.await { cropScreen.isFinishing.takeIf { it } }
        // The crop screen's own result code and intent are passed back to MyPhotoActivity, as a
        // real finish would deliver them.
        shadowOf(activity).receiveResult(crop.intent, shadowOf(cropScreen).resultCode, shadowOf(cropScreen).resultIntent)
        // The upload is done when the current user's image points to a file under /oss/file/. The
        // server's users row must hold the same address.
        val image = rule.await { AccountManager.currentUser.value?.image?.takeIf { it.contains("/oss/file/") } }
        assertEquals(image, user1().get("image").asString)
        assertEquals("成功修改头像", ShadowToast.getTextOfLatestToast())
        // Polls until the avatar view shows a bitmap whose centre is still red.
        rule.await { activity.findViewById<ImageView>(R.id.iv_image).redPicture() }
        activity.findViewById<android.view.View>(R.id.iv_image).performClick()
        // Tapping the avatar opens a viewer with a single picture, counted "1/1".
        assertTrue("1/1" in activity.texts())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        rule.await { main.texts().takeIf { "我的" in it } }
        main.clickText("我的")
        // The mine tab on a fresh MainActivity must show the same red avatar.
        rule.await { main.findViewById<ImageView>(R.id.iv_avatar)?.redPicture() }
    }
}
