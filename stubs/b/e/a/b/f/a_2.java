// The image loader's listener as the app calls it (obfuscated names kept); e_2 adapts it.
package b.e.a.b.f;

import android.graphics.Bitmap;
import android.view.View;

import b.e.a.b.a.b_2;

public interface a_2 {
    /** Loading started. */
    void a(String imageUri, View view);

    /** Loading failed. */
    void a(String imageUri, View view, b_2 failReason);

    /** Loading complete. */
    void a(String imageUri, View view, Bitmap bitmap);

    /** Loading cancelled. */
    void b(String imageUri, View view);
}
