// Stand-in for a photo-picker library (not served by Maven Central): see photopicker.PhotoPickActivity.
// Camera, GIF, preview and custom-view options are accepted but not reproduced.
package imagepicker;

import android.app.Activity;

import photopicker.PhotoPickActivity;

public class ImagePicker {
    private int photoCount = 9;

    public static ImagePicker builder() {
        return new ImagePicker();
    }

    public ImagePicker setPhotoCount(int photoCount) { this.photoCount = photoCount; return this; }
    public ImagePicker setShowCamera(boolean showCamera) { return this; }
    public ImagePicker setShowGif(boolean showGif) { return this; }
    public ImagePicker setPreviewEnabled(boolean previewEnabled) { return this; }
    public ImagePicker setCustomView(Object customView) { return this; }

    public void start(Activity activity, int requestCode) {
        PhotoPickActivity.start(activity, requestCode, photoCount);
    }
}
