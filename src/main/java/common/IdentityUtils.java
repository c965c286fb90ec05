package common;

import java.util.Locale;

/** A user's identity type as the post rows show it: certified and official users get a badge. */
public final class IdentityUtils {
    private IdentityUtils() {
    }

    public static boolean isCertified(String identityType) {
        return identityType != null && identityType.toUpperCase(Locale.ROOT).equals("CERTIFIED");
    }

    public static boolean isOfficial(String identityType) {
        return identityType != null && identityType.toUpperCase(Locale.ROOT).equals("OFFICIAL");
    }
}
