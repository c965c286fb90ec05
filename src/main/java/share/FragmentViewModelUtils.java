package share;

import com.tencent.tauth.Tencent;

/**
 * The QQ SDK instance, created by MainActivity once the privacy policy allows it.
 */
public final class FragmentViewModelUtils {
    public static Tencent tencent;

    private FragmentViewModelUtils() {
    }
}
