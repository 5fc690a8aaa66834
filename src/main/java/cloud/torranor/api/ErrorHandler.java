/*
 * Callback that receives an error message together with its throwable.
 */
package cloud.torranor.api;

public interface ErrorHandler {
    void handle(String message, Throwable throwable);
}
