/*
 * Wraps one reassignable String so callers sharing the holder see each other's updates.
 */
package app.holder;

public class StringHolder {
    /**
     * Public and unchecked, so any caller may replace it, including with null.
     */
    public String value;

    public StringHolder(String value) {
        this.value = value;
    }
}
