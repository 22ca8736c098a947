/*
 * Holds one header value for LazyHeaders, which joins these values per header name. Equality and
 * hashing follow the string, so the value must not be null when compared or hashed.
 */
package app.loader;

public final class StringHeader {
    public final String value;

    @Override
    public final boolean equals(Object o) {
        if (o instanceof StringHeader) {
            StringHeader other = (StringHeader) o;
            return this.value.equals(other.value);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "StringHeaderFactory{value='" + this.value + "'}";
    }

    public StringHeader(String value) {
        this.value = value;
    }
}
