/*
 * Supplies a compiled Pattern from the binding. Case 0 compiles the plain regex; any other case
 * compiles caseInsensitiveRegex with flag 2, Pattern.CASE_INSENSITIVE. A null source string yields
 * null, and each call compiles the pattern again. A malformed pattern makes Pattern.compile throw
 * PatternSyntaxException.
 */
package app.navigation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.regex.Pattern;

public final class RegexPatternProvider extends Lambda implements Function0 {

    public final int caseIndex;
    public final SignUpVerifyCodeBinding binding;

    public RegexPatternProvider(SignUpVerifyCodeBinding signUpVerifyCodeBinding, int i2) {
        super(0);
        this.caseIndex = i2;
        this.binding = signUpVerifyCodeBinding;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                String tail = binding.regex;
                if (tail != null) {
                    return Pattern.compile(tail);
                }
                return null;
            default:
                String tail2 = binding.caseInsensitiveRegex;
                if (tail2 != null) {
                    return Pattern.compile(tail2, 2);
                }
                return null;
        }
    }
}
