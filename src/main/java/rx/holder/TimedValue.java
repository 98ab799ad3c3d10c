/*
 * Immutable triple of a value, a time and a TimeUnit with value-based equality: equals matches
 * only when all three fields match, hashCode mixes the same three, and toString renders them as
 * Timed[time=..., unit=..., value=...]. The value may be null; the unit may not.
 */
package rx.holder;

import java.util.concurrent.TimeUnit;

public final class TimedValue {
   public final Object value;
   public final long time;
   public final TimeUnit unit;

   public TimedValue(Object value, long time, TimeUnit unit) {
      this.value = value;
      this.time = time;
      // A null unit throws NullPointerException here, so hashCode can call unit.hashCode without a
      // check.
      java.util.Objects.requireNonNull(unit, "unit is null");
      this.unit = unit;
   }

   @Override
   public final boolean equals(Object obj) {
      if (!(obj instanceof TimedValue)) {
         return false;
      } else {
         TimedValue other = (TimedValue)obj;
         Object otherValue = other.value;
         // Two instances match only when the times are identical and both value and unit are
         // equal.
         if (java.util.Objects.equals(this.value, otherValue) && this.time == other.time && java.util.Objects.equals(this.unit, other.unit)) {
            return true;
         } else {
            return false;
         }
      }
   }

   @Override
   public final int hashCode() {
      int valueHash;
      if (this.value != null) {
         valueHash = this.value.hashCode();
      } else {
         valueHash = 0;
      }

      long time = this.time;
      // Computes (valueHash * 31 + folded time) * 31 + unit hash, with a null value counting as 0;
      // for time 5 the fold leaves 5.
      return this.unit.hashCode() + (valueHash * 31 + (int)(time ^ time >>> 31)) * 31;
   }

   @Override
   public final String toString() {
      StringBuilder builder = (new StringBuilder("Timed[time=")).append(this.time).append(", unit=").append(this.unit).append(", value=");
      Object value = this.value;
      return android.support.v4.media.f.h(value, "]", builder);
   }
}
