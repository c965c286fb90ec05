/*
 * Receives Tencent share UI callbacks for cancel, completion, error and warning. Each override
 * only copies the type field into a local and returns, and the private helpers have empty bodies,
 * so no callback changes state or calls other code.
 */
package app.post;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public final class ShareUiListener implements IUiListener {
    /**
     * Set at construction and read by every callback, though no callback's behavior depends on its
     * value.
     */
    public final int type;

    public ShareUiListener(int type) {
        this.type = type;
    }

    private final void clearCancel() {
    }

    private final void clearComplete() {
    }

    private final void clearError() {
    }

    private final void handleComplete(Object obj) {
    }

    private final void handleResult(Object obj) {
    }

    private final void handleValue(Object obj) {
    }

    private final void handleError(UiError uiError) {
    }

    private final void logError(UiError uiError) {
    }

    private final void reportError(UiError uiError) {
    }

    private final void handleWarning(int code) {
    }

    private final void logWarning(int code) {
    }

    private final void reportWarning(int code) {
    }

    @Override // com.tencent.tauth.IUiListener
    public final void onCancel() {
        int type = this.type;
    }

    @Override // com.tencent.tauth.IUiListener
    public final void onComplete(Object obj) {
        int type = this.type;
    }

    @Override // com.tencent.tauth.IUiListener
    public final void onError(UiError uiError) {
        int type = this.type;
    }

    @Override // com.tencent.tauth.IUiListener
    public final void onWarning(int code) {
        int type = this.type;
    }
}
