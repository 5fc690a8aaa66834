/*
 * Defines the integer tag for an address source, with one kind, local, valued 1.
 */
package app.httpdns.core.model;

/** Where an address came from. */
public enum DnsSourceType {
    TYPE_LOCAL(1);

    private final int value;

    DnsSourceType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
