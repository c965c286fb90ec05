/*
 * Logging callbacks that CloudUploader sends its debug and error messages to.
 */
package cloud.zalneren;

public interface LogSink {
    void debug(String message);

    void error(String message, Throwable throwable);
}
