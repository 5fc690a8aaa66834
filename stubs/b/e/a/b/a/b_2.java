// The image loader's failure reason as the app calls it (obfuscated names kept): the served
// loader's FailReason.
package b.e.a.b.a;

import com.nostra13.universalimageloader.core.assist.FailReason;

public class b_2 extends FailReason {
    public b_2(FailType type, Throwable cause) {
        super(type, cause);
    }
}
