package verify;

/**
 * Told by VerifyCodeEditText when the last of its characters has been typed.
 */
public interface CodeCompleteListener {
    void onCodeComplete();
}
