// Adapter for the image loader as the app calls it (obfuscated names kept): hands on to the
// served Universal Image Loader, set up from the view's context on first use.
package b.e.a.b;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import b.e.a.b.a.b_2;
import b.e.a.b.f.a_2;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public final class e_2 {
    private static final e_2 INSTANCE = new e_2();

    public static e_2 a() {
        return INSTANCE;
    }

    /** Displays the image at uri in view, reporting to listener. */
    public void a(String uri, ImageView view, final a_2 listener) {
        ImageLoader loader = ImageLoader.getInstance();
        if (!loader.isInited()) {
            loader.init(ImageLoaderConfiguration.createDefault(view.getContext()));
        }
        loader.displayImage(uri, view, new ImageLoadingListener() {
            public void onLoadingStarted(String imageUri, View v) {
                listener.a(imageUri, v);
            }

            public void onLoadingFailed(String imageUri, View v, FailReason reason) {
                listener.a(imageUri, v, new b_2(reason.getType(), reason.getCause()));
            }

            public void onLoadingComplete(String imageUri, View v, Bitmap bitmap) {
                listener.a(imageUri, v, bitmap);
            }

            public void onLoadingCancelled(String imageUri, View v) {
                listener.b(imageUri, v);
            }
        });
    }
}
