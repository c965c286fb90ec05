/*
 * Lists the export formats, each carrying its file extension, which toString returns, e.g. ZIP
 * gives ".zip".
 */
package app.dispatch;

public enum ExportFormat {
    JSON(".json"),
    ZIP(".zip");
    
    public final String extension;

    private ExportFormat(String str) {
        this.extension = str;
    }

    @Override
    public final String toString() {
        return this.extension;
    }
}
