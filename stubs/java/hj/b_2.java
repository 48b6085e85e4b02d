// Stand-in for a photo-picker library's builder (not served by Maven Central; obfuscated names as the
// code calls them): see photopicker.PhotoPickActivity. Camera, GIF, preview and custom-view options are
// accepted but not reproduced.
package hj;

import android.app.Activity;

import photopicker.PhotoPickActivity;

public class b_2 {
    private int photoCount = 9;

    public static b_2 a() {
        return new b_2();
    }

    public b_2 d(int photoCount) { this.photoCount = photoCount; return this; }
    public b_2 g(boolean showCamera) { return this; }
    public b_2 h(boolean showGif) { return this; }
    public b_2 e(boolean preview) { return this; }
    public b_2 b(Object customView) { return this; }

    public void j(Activity activity, int requestCode) {
        PhotoPickActivity.start(activity, requestCode, photoCount);
    }
}
