// Stand-in for a photo-picker library (not served by Maven Central): see PhotoPickActivity. Camera,
// preview and plug-in options are accepted but not reproduced.
package photopicker;

import android.app.Activity;

public class PhotoSelector {
    private int maxCount = 9;
    private boolean multiSelect = true;

    public static PhotoSelector create() {
        return new PhotoSelector();
    }

    public PhotoSelector maxCount(int maxCount) { this.maxCount = maxCount; return this; }
    public PhotoSelector multiSelect(boolean multiSelect) { this.multiSelect = multiSelect; return this; }
    public PhotoSelector showCamera(boolean showCamera) { return this; }
    public PhotoSelector enablePreview(boolean enablePreview) { return this; }
    public PhotoSelector addPlugin(Object plugin) { return this; }

    public void start(Activity activity, int requestCode) {
        PhotoPickActivity.start(activity, requestCode, multiSelect ? maxCount : 1);
    }
}
