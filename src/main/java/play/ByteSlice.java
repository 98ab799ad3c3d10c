package play;

import java.util.Arrays;

public final class ByteSlice extends ByteToken {
   public final byte[] data;

   public ByteSlice(byte[] bytes) {
      // The parent gets only the first 25 bytes; the full array is kept here.
      super(Arrays.copyOfRange(bytes, 0, 25));
      this.data = bytes;
   }

   @Override
   public final byte[] getBytes() {
      return this.data;
   }
}
