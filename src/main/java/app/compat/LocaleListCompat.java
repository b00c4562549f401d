/*
 * Wraps LocaleList helpers in Api24Impl, static forwarders to LocaleList's constructor and default
 * lists; the static initializer builds an empty list through of() when the class loads.
 */
package app.compat;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListCompat {
    static {
        Api24Impl.of();
    }

    @Override
    public final boolean equals(Object o) {
        // Any object that is not a LocaleListCompat compares unequal.
        if (o instanceof LocaleListCompat) {
            ((LocaleListCompat) o).getClass();
            throw null;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        throw null;
    }

    @Override
    public final String toString() {
        throw null;
    }

    public static final class Api24Impl {

        /**
         * With no arguments this creates an empty list, as the static block does.
         */
        public static LocaleList of(Locale... locales) {
            return new LocaleList(locales);
        }

        public static LocaleList getAdjustedDefault() {
            return LocaleList.getAdjustedDefault();
        }

        public static LocaleList getDefault() {
            return LocaleList.getDefault();
        }
    }
}
