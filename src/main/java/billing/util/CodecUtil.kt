/*
 * Unsigned 64-bit arithmetic helpers, a few argument and null guards, gated logging and a
 * coroutine starter are gathered in the companion object. The abstract class sends byte arrays and
 * char sequences through one path: a char sequence is encoded with the given charset, and a_5
 * passes the whole array, from offset 0 to its length, to f. Subclasses supply f and putChar. The
 * unsigned helpers build on compareUnsigned, and toUnsignedRadixString uses divideUnsigned for odd
 * radixes.
 */
package billing.util

import android.text.TextUtils
import android.util.Base64
import android.util.Log
import com.google.common.base.t
import com.google.common.hash.i_2
import com.google.common.hash.w_2
import app.function.c
import java.io.IOException
import java.nio.charset.Charset
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import k8.b_2
import k8.d
import kotlin.coroutines.Continuation
import kotlin.reflect.v
import kotlinx.serialization.json.internal.o_2
import kotlinx.serialization.json.internal.q_2

abstract class CodecUtil : i_2 {
    override fun a_5(bytes: ByteArray): i_2 = f(0, bytes.size, bytes)

    override fun a(input: ByteArray): w_2 = a_5(input)

    override fun c(charSequence: CharSequence, charset: Charset): i_2 = e(charSequence, charset)

    override fun e(charSequence: CharSequence, charset: Charset): i_2 = a_5(charSequence.toString().toByteArray(charset))

    abstract fun putChar(v: Char): i_2

    companion object {

        fun q_2.requireJsonEncoder() {
            this as? q_2
                ?: throw IllegalStateException("This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got ${this::class}")
        }

        /**
         * Throws IllegalStateException naming the actual class when the receiver is not an o_2.
         */
        fun t8.b_2.requireJsonDecoder(): o_2 = this as? o_2
            ?: throw IllegalStateException("This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got ${this::class}")

        fun checkComponentNotNull(x: Any?) {
            if (x == null) {
                throw NullPointerException("Cannot return null from a non-@Nullable component method")
            }
        }

        fun checkProvidesNotNull(x: Any?) {
            if (x == null) {
                throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
        }

        /**
         * On a tie the first argument is returned.
         */
        fun maxLong(value: Long, other: Long): Long = if (value >= other) value else other

        fun coerceInLong(value: Long, minimum: Long, maximum: Long): Long = when {
            // The empty-range check comes first, so an inverted range throws even when value would
            // lie between the bounds.
            minimum > maximum -> throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximum is less than minimum $minimum.")
            value < minimum -> minimum
            value > maximum -> maximum
            else -> value
        }

        /**
         * Flipping the sign bit maps unsigned order onto signed order; for -1 (the largest
         * unsigned value) and 1, the flipped values are Long.MAX_VALUE and Long.MIN_VALUE + 1, so
         * the result is 1.
         */
        fun compareUnsigned(first: Long, second: Long): Int {
            val firstFlipped = first xor Long.MIN_VALUE
            val secondFlipped = Long.MIN_VALUE xor second
            return when {
                firstFlipped < secondFlipped -> -1
                firstFlipped > secondFlipped -> 1
                else -> 0
            }
        }

        //Unsigned

        fun divideUnsigned(dividend: Long, divisor: Long): Long {
            // A negative divisor is at least 2^63 unsigned, so the quotient can only be 0 or 1.
            return if (divisor < 0) {
                if (compareUnsigned(dividend, divisor) < 0) 0L else 1L
            } else if (dividend >= 0) {
                dividend / divisor
            } else {
                // Halving the dividend unsigned makes it positive for signed division; the doubled
                // quotient is at most one short. For -1 / 10: (2^63 - 1) / 10 doubled is
                // 1844674407370955160, the wrapped remainder 15 is not below 10, so the result is
                // 1844674407370955161.
                val halfQuotient = (dividend ushr 1) / divisor
                val quotient = halfQuotient shl 1
                quotient + (if (compareUnsigned(dividend - (quotient * divisor), divisor) < 0) 0L else 1L)
            }
        }

        /**
         * Debug and info output appear only when the tag is loggable at that level, while warnings
         * are always written.
         */
        fun logDebug(msg: String) {
            if (Log.isLoggable("FIAM.Headless", Log.DEBUG)) {
                Log.d("FIAM.Headless", msg)
            }
        }

        fun logInfo(msg: String) {
            if (Log.isLoggable("FIAM.Headless", Log.INFO)) {
                Log.i("FIAM.Headless", msg)
            }
        }

        fun logWarning(msg: String) {
            Log.w("FIAM.Headless", msg)
        }

        fun remainderUnsigned(dividend: Long, divisor: Long): Long {
            return if (divisor < 0) {
                if (compareUnsigned(dividend, divisor) < 0) dividend else dividend - divisor
            } else if (dividend >= 0) {
                dividend % divisor
            } else {
                // The same halving trick as divideUnsigned; for -1 and 10 the remainder is 15, and
                // one subtraction of 10 gives 5.
                val remainder = dividend - (((dividend ushr 1) / divisor shl 1) * divisor)
                remainder - (if (compareUnsigned(remainder, divisor) < 0) 0L else divisor)
            }
        }

        fun startCoroutine(block: c, receiver: Any?, completion: Continuation<Any?>) {
            try {
                val intercepted = v.g(v.c(block, receiver, completion))
                kotlinx.coroutines.internal.a_2.j(Result.success(Unit), intercepted)
            } catch (th: Throwable) {
                completion.resumeWith(Result.failure(th))
                throw th
            }
        }

        fun d.withStep(step: Int): b_2 {
            require(step > 0) { "Step must be positive, was: $step." }
            // A new b_2 is built from a and b, and the sign of c decides whether the step is
            // negated.
            return b_2(this.a, this.b, if (c <= 0) -step else step)
        }

        fun toUnsignedRadixString(radix: Int, value: Long): String {
            t.e(
                radix,
                "radix (%s) must be between Character.MIN_RADIX and Character.MAX_RADIX",
                radix >= 2 && radix <= 36
            )
            // Zero and positive values take shortcuts, so only values of 2^63 or more unsigned
            // reach the buffer; 64 chars fits the longest case, radix 2.
            if (value == 0L) {
                return "0"
            }
            if (value > 0) {
                return java.lang.Long.toString(value, radix)
            }
            val buf = CharArray(64)
            var remaining = value
            var length = buf.size
            val mask = radix - 1
            // For power-of-two radixes each digit is the low bits under mask, then the value is
            // shifted right unsigned; radix 16 on -1 gives sixteen 'f' characters.
            if ((radix and mask) == 0) {
                val numberOfTrailingZeros = Integer.numberOfTrailingZeros(radix)
                do {
                    length--
                    buf[length] = Character.forDigit(mask and remaining.toInt(), radix)
                    remaining = remaining ushr numberOfTrailingZeros
                } while (remaining != 0L)
            } else {
                // For an even radix, halving both value and radix yields the unsigned quotient.
                // Radix 10 on -1 gives 1844674407370955161 with last digit 5, and the result is
                // "18446744073709551615".
                val quotient =
                    if ((radix and 1) == 0) (value ushr 1) / (radix ushr 1) else divideUnsigned(value, radix.toLong())
                val radixLong = radix.toLong()
                val lastDigit = value - (quotient * radixLong)
                // lastDigit is always between 0 and radix - 1
                length--
                buf[length] = Character.forDigit(lastDigit.toInt(), radix)
                // The quotient is below 2^63, so ordinary signed % and / are enough for the
                // remaining digits.
                var rest = quotient
                while (rest > 0) {
                    length--
                    buf[length] = Character.forDigit((rest % radixLong).toInt(), radix)
                    rest /= radixLong
                }
            }
            return String(buf, length, buf.size - length)
        }

        fun rangeUntil(start: Int, end: Int): d {
            // Guards end - 1 against wrapping to Int.MAX_VALUE; an end of Int.MIN_VALUE yields
            // d.d.
            return if (end <= Int.MIN_VALUE) {
                val empty = d.d
                d.d
            } else d(start, end - 1, 1)
        }
    }
}
