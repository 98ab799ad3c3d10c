/*
 * Immutable value type for a signal: its name, code and address, with field-wise equals and
 * hashCode and a readable toString. name and code must be non-null because equals and hashCode
 * dereference them.
 */
package crashreport;

public final class Signal {
    public final String name;
    public final String code;
    public final long address;

    public Signal(String name, String code, long address) {
        this.name = name;
        this.code = code;
        this.address = address;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Signal) {
            Signal signal = (Signal) obj;
            // All three fields must match; a null name or code here throws NullPointerException.
            if (this.name.equals(signal.name) && this.code.equals(signal.code) && this.address == signal.address) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long address = this.address;
        // The address is folded to int by XORing its upper and lower 32 bits, as Long.hashCode
        // does, before the final mix.
        return ((((this.name.hashCode() ^ 1000003) * 1000003) ^ this.code.hashCode()) * 1000003) ^ ((int) (address ^ (address >>> 32)));
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("Signal{name=");
        stringBuilder.append(this.name);
        stringBuilder.append(", code=");
        stringBuilder.append(this.code);
        stringBuilder.append(", address=");
        stringBuilder.append(this.address);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
