/*
 * Immutable value type for one stack frame: program counter, symbol, optional file, offset and
 * importance. equals and hashCode cover all five fields, and file is the only one allowed to be
 * null. toString prints the fields in declaration order.
 */
package crashreport;

public final class Frame {
    public final long pc;
    public final String symbol;
    /**
     * May be null; equals and hashCode both handle that case.
     */
    public final String file;
    public final long offset;
    public final int importance;

    public Frame(long pc, String symbol, String file, long offset, int importance) {
        this.pc = pc;
        this.symbol = symbol;
        this.file = file;
        this.offset = offset;
        this.importance = importance;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Frame) {
            Frame frame = (Frame) obj;
            // symbol is dereferenced directly, so a null symbol throws NullPointerException here.
            if (this.pc == frame.pc && this.symbol.equals(frame.symbol)) {
                if ((this.file == null ? frame.file == null : this.file.equals(frame.file))
                        && this.offset == frame.offset && this.importance == frame.importance) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long pc = this.pc;
        // Each step XORs in a field and multiplies by 1000003. Longs are folded to int by XORing
        // their high and low halves; pc 0x100000001, for example, folds to 0.
        int hashCode = (((((int) (pc ^ (pc >>> 32))) ^ 1000003) * 1000003) ^ this.symbol.hashCode()) * 1000003;
        String file = this.file;
        // A null file contributes 0, which matches equals treating two null files as equal.
        int fileHash = (hashCode ^ (file == null ? 0 : file.hashCode())) * 1000003;
        long offset = this.offset;
        // importance is XORed in last, with no final multiply.
        return ((fileHash ^ ((int) (offset ^ (offset >>> 32)))) * 1000003) ^ this.importance;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("Frame{pc=");
        stringBuilder.append(this.pc);
        stringBuilder.append(", symbol=");
        stringBuilder.append(this.symbol);
        stringBuilder.append(", file=");
        stringBuilder.append(this.file);
        stringBuilder.append(", offset=");
        stringBuilder.append(this.offset);
        stringBuilder.append(", importance=");
        stringBuilder.append(this.importance);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
