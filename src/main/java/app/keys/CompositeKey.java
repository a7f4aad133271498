/*
 * Combines a KeyedApi, its ApiOptions and a tag into one value key for hashing and lookup.
 */
package app.keys;

import java.util.Objects;

import java.util.Arrays;

public final class CompositeKey {

    public final KeyedApi source;
    public final ApiOptions options;
    public final String tag;
    public final int hash;

    public CompositeKey(KeyedApi source, ApiOptions options, String tag) {
        this.source = source;
        this.options = options;
        this.tag = tag;
        // The hash is computed once from the three final fields, so it stays consistent with
        // equals for the key's lifetime.
        this.hash = Arrays.hashCode(new Object[]{source, options, tag});
    }

    @Override
    public final boolean equals(Object other) {
        if (other == null) {
            return false;
        } else if (other == this) {
            return true;
        } else {
            // Each field is compared with Objects.equals, so null parts compare equal only to null
            // parts.
            return !(other instanceof CompositeKey) ? false : Objects.equals(this.source, ((CompositeKey) other).source) && Objects.equals(this.options, ((CompositeKey) other).options) && Objects.equals(this.tag, ((CompositeKey) other).tag);
        }
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
