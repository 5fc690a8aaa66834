/*
 * Holds a download timeout and the time of the last failed check. That time is kept as the
 * caller's string and cleared by reset.
 */
package cloud.torranor.retry;

/** A failed check records when it failed, so that a retry can follow; a successful one resets it. */
public class RetryPolicy {
    private final long timeout;
    private String retryTime;

    /** timeout: milliseconds a download may take. */
    public RetryPolicy(long timeout) {
        this.timeout = timeout;
    }

    public void recordRetryTime(String time) {
        retryTime = time;
    }

    public void reset() {
        retryTime = null;
    }

    /** The time of the last failed check, or null since the last success. */
    public String getRetryTime() {
        return retryTime;
    }

    public long getTimeout() {
        return timeout;
    }
}
