package app.util;

/**
 * The region picker's callback: it carries the screen that receives the chosen region (kind 26 is
 * the profile form); RegionsClickListener hands the region to that target.
 */
public final class PrivacyPolicyData {
    public final int kind;
    public final Object target;

    public PrivacyPolicyData(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
