/*
 * Downloads an image from a URL into a new .jpg named by the current time, under the Pictures
 * folder of external storage. It then asks the media scanner to index the file so galleries can
 * show it. Network and stream errors propagate to the caller as exceptions.
 */
package cc.topop.oqishang.common.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumentation;
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

@QAPMInstrumented
public class SaveUtils {
   protected static String TAG = "SaveUtils";

   public static void saveImageToGallery(Context context, String url) throws Exception {
      File appDir = new File(Environment.getExternalStorageDirectory() + "/Pictures");
      // mkdir makes only this one level and its result is ignored. If it fails, opening the output
      // stream below throws.
      if (!appDir.exists()) {
         appDir.mkdir();
      }

      String fileName = System.currentTimeMillis() + ".jpg";
      File file = new File(appDir.getAbsolutePath(), fileName);
      // A failure here is only printed. The FileOutputStream below creates the file anyway or
      // throws.
      if (!file.exists()) {
         try {
            file.createNewFile();
         } catch (IOException e) {
            e.printStackTrace();
         }
      }

      URL mUrl = new URL(url);
      URLConnection urlConnection = QAPMInstrumentation.openConnection(mUrl.openConnection());
      InputStream inp = urlConnection.getInputStream();
      FileOutputStream oup = new FileOutputStream(file);
      byte[] buffer = new byte[1024];

      int length;
      // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
      while((length = inp.read(buffer)) != -1) {
         oup.write(buffer, 0, length);
      }
      oup.close();
      inp.close();

      Uri uri = Uri.fromFile(file);
      context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri));
   }
}
