/*
 * Guard checks that throw when a condition fails: most checks have a generic form that throws the
 * caller's Throwable and a String form that wraps the message in a CommonException and delegates.
 * The date and time helpers instead use JUnit's Assert, so their failures raise AssertionError.
 * Several checks build on each other, for example notEmptyArray calls notEmpty, which calls
 * notNull.
 */
package ar.com.weldevio.common.util;

import ar.com.weldevio.common.date.DateX;
import ar.com.weldevio.common.exception.CommonException;

import java.util.Collection;
import java.util.Date;

import org.junit.Assert;

public class Asserts {

    public static void assertDateTime(Date date, int year, int month, int day, int hour, int minute) {
        // Time is checked before the date, so a wrong hour fails first even when the date also
        // differs.
        Asserts.assertTime(date, hour, minute);
        Asserts.assertDate(date, year, month, day);
    }

    public static void assertDate(Date date, int year, int month, int day) {
        DateX dateX = new DateX(date);
        Assert.assertEquals("Value must be equals.", year, dateX.getYear());
        Assert.assertEquals("Value must be equals.", month, dateX.getMonth());
        Assert.assertEquals("Value must be equals.", day, dateX.getDayOfMonth());
    }

    public static void assertTime(Date date, int hour, int minute) {
        DateX dateX = new DateX(date);
        Assert.assertEquals("Value must be equals.", hour, dateX.getHour());
        Assert.assertEquals("Value must be equals.", minute, dateX.getMinute());
        // Seconds must be exactly zero, so a date carrying any seconds fails even when hour and
        // minute match.
        Assert.assertEquals("Value must be equals.", 0L, dateX.getSecond());
    }

    public static <T extends Throwable> void notNull(Object value, T exception) throws T {
        if (value == null) {
            throw exception;
        }
    }

    /**
     * A new CommonException is created on every call, whether or not the check fails.
     */
    public static void notNull(Object value, String message) {
        Asserts.notNull(value, new CommonException(message));
    }

    public static <T extends Throwable> void notEmpty(Object value, T exception) throws T {
        Asserts.notNull(value, exception);
        // Emptiness here means an empty toString, so a blank string passes and an empty
        // collection, printed as [], passes too.
        if (value.toString().isEmpty()) {
            throw exception;
        }
    }

    public static void notEmpty(Object value, String message) {
        Asserts.notEmpty(value, new CommonException(message));
    }

    public static <T extends Throwable, H> void notEmptyCollection(Collection<H> value, T exception) throws T {
        Asserts.notEmpty(value, exception);
        // This explicit isEmpty test is needed because notEmpty alone would accept an empty
        // collection.
        if (value.isEmpty()) {
            throw exception;
        }
    }

    public static <H> void notEmptyCollection(Collection<H> value, String message) {
        Asserts.notEmptyCollection(value, new CommonException(message));
    }

    public static <T extends Throwable, H> void notEmptyArray(H[] value, T exception) throws T {
        Asserts.notEmpty(value, exception);
        // An array's toString is never empty, so only this length test rejects a zero-length
        // array.
        if (value.length == 0) {
            throw exception;
        }
    }

    public static <H> void notEmptyArray(H[] value, String message) {
        Asserts.notEmptyArray(value, new CommonException(message));
    }

    public static <T extends Throwable> void equals(Object value, Object other, T exception) throws T {
        if (value != null && other != null) {
            // Equality is checked in both directions, so an asymmetric equals throws; two nulls
            // pass, one null throws.
            if (!value.equals(other) || !other.equals(value)) {
                throw exception;
            }
        }
        else if (value != null && other == null ||
                value == null && other != null) {
            throw exception;
        }
    }

    public static void equals(Object value, Object other, String message) {
        Asserts.equals(value, other, new CommonException(message));
    }

    public static <T extends Throwable> void isTrue(boolean condition, T exception) throws T {
        if (!condition) {
            throw exception;
        }
    }

    public static void isTrue(boolean condition, String message) {
        Asserts.isTrue(condition, new CommonException(message));
    }

    public static <T extends Throwable> void isFalse(boolean condition, T exception) throws T {
        // Delegates with the negated condition, so isFalse(false, e) passes.
        Asserts.isTrue(!condition, exception);
    }

    public static void isFalse(boolean condition, String message) {
        Asserts.isFalse(condition, new CommonException(message));
    }

    public static <T extends Throwable, H, P> void equalsArray(H[] value, P[] other, T exception) throws T {
        if (value != null && other != null) {
            // Arrays must match in length and then element by element at the same index, so order
            // matters.
            if (value.length != other.length) {
                throw exception;
            }
            for (int i = 0; i < value.length; i++) {
                H h = value[i];
                P p = other[i];
                Asserts.equals(p, h, exception);
            }
        }
        else if (value != null && other == null ||
                value == null && other != null) {
            throw exception;
        }
    }

    public static <T extends Throwable, H, P> void equalsCollection(Collection<H> value, Collection<P> other,
            T exception) throws T {
        // toArray makes the comparison order-sensitive, and a null collection throws
        // NullPointerException here instead of the given exception.
        Asserts.equalsArray(value.toArray(), other.toArray(), exception);
    }

    public static <H, P> void equalsCollection(Collection<H> value, Collection<P> other, String message) {
        Asserts.equalsCollection(value, other, new CommonException(message));
    }

    public static <H, P> void equalsArray(H[] value, P[] other, String message) {
        Asserts.equalsArray(value, other, new CommonException(message));
    }

    public static <T extends Throwable, H, P> void sameThat(H value, P other, T exception) throws T {
        Asserts.notNull(value, exception);
        Asserts.notNull(other, exception);
        // Compares references, not equals: two equal but distinct strings throw.
        if (value != other) {
            throw exception;
        }
    }

    public static <H, P> void sameThat(H value, P other, String message) {
        Asserts.sameThat(value, other, new CommonException(message));
    }

    public static <T extends Throwable, H> void contains(Collection<H> value, int size, T exception) throws T {
        Asserts.notNull(value, exception);
        // Only the size is checked, not which elements the collection holds; contains(list, 2, e)
        // passes for any two-element list.
        if (value.size() != size) {
            throw exception;
        }
    }

    public static <H> void contains(Collection<H> value, int size, String message) {
        Asserts.contains(value, size, new CommonException(message));
    }

}
