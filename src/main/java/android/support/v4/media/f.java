/*
 * Static helpers that join strings, numbers and objects through StringBuilder, plus a few
 * arithmetic formulas and a synchronized map factory. Methods that take a StringBuilder append to
 * the caller's builder in place, so its earlier contents stay in front. The others start a fresh
 * builder from their first string argument. Those returning StringBuilder leave it open for more
 * appends.
 */
package android.support.v4.media;

import androidx.fragment.app.Fragment;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class f {

    /**
     * Appends the four strings in order to the caller's builder and returns nothing, so the caller
     * keeps using sb.
     */
    public static void A(StringBuilder sb, String s1, String s2, String s3, String s4) {
        sb.append(s1);
        sb.append(s2);
        sb.append(s3);
        sb.append(s4);
    }

    /**
     * Multiplication happens before the integer division, so truncation happens once: B(7, 3, 2,
     * 1) gives 21 / 2 = 10, plus 1 = 11. The product can overflow int for large inputs.
     */
    public static int B(int value, int scaleNumerator, int scaleDenominator, int offset) {
        return (value * scaleNumerator / scaleDenominator) + offset;
    }

    public static String C(String a, String b) {
        return a + b;
    }

    public static String D(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * The angle is in radians, as Math.sin expects: a(Math.PI / 2, 2, 1) gives 2 * 1 + 1 = 3.
     */
    public static double a(double angle, double scale, double offset) {
        return ((Math.sin(angle) * scale) + offset);
    }

    /**
     * Shifts by offset, scales, then adds base: b(5, 1, 2, 10) gives (5 - 1) * 2 + 10 = 18.
     */
    public static float b(float value, float offset, float scale, float base) {
        return ((value - offset) * scale) + base;
    }

    public static int c(int a, int b, int c, int d) {
        return a + b + c + d;
    }

    /**
     * The result order is prefix, a, suffix, b, so d(3, 4, "x=", ",y=") yields "x=3,y=4".
     */
    public static String d(int a, int b, String prefix, String suffix) {
        return new StringBuilder(prefix).append(a).append(suffix).append(b).toString();
    }

    public static String e(int value, String str) {
        return new StringBuilder(str).append(value).toString();
    }

    public static String f(int value, String str1, String str2) {
        return new StringBuilder(str1).append(value).append(str2).toString();
    }

    /**
     * Returns the whole builder contents, including anything appended before this call, not only v
     * and s.
     */
    public static String g(long v, String s, StringBuilder sb) {
        sb.append(v);
        sb.append(s);
        return sb.toString();
    }

    public static String h(Object v, String s, StringBuilder sb) {
        sb.append(v);
        sb.append(s);
        return sb.toString();
    }

    public static String i(String a, Fragment fragment, String b) {
        return new StringBuilder(a).append(fragment).append(b).toString();
    }

    public static String j(String a, String b) {
        return new StringBuilder(a).append(b).toString();
    }

    public static String k(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c).toString();
    }

    public static String l(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e).toString();
    }

    public static String m(StringBuilder sb, int v, char c) {
        sb.append(v);
        sb.append(c);
        return sb.toString();
    }

    public static String n(StringBuilder sb, String s, char c) {
        sb.append(s);
        sb.append(c);
        return sb.toString();
    }

    /**
     * Appends the int before the string, even though the string is the earlier parameter: with an
     * empty builder, o(sb, "px", 12) returns "12px".
     */
    public static String o(StringBuilder sb, String s, int v) {
        sb.append(v);
        sb.append(s);
        return sb.toString();
    }

    public static String p(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static String q(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        return sb.toString();
    }

    public static StringBuilder r(int v, String a, String b) {
        return new StringBuilder(a).append(v).append(b);
    }

    public static StringBuilder s(int v1, String s1, String s2, int v2, String s3) {
        return new StringBuilder(s1).append(v1).append(s2).append(v2).append(s3);
    }

    public static StringBuilder t(long v, String a, String b) {
        return new StringBuilder(a).append(v).append(b);
    }

    public static StringBuilder u(String s) {
        return new StringBuilder().append(s);
    }

    public static StringBuilder v(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    public static StringBuilder w(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }

    public static StringBuilder x(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    /**
     * Each single call on the returned map is synchronized on the wrapper, but iterating over it
     * still needs the caller to hold that lock.
     */
    public static Map y() {
        return Collections.synchronizedMap(new HashMap());
    }

    public static void z(StringBuilder sb, String a, String b, String c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
    }
}
