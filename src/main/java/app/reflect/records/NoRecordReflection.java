/*
 * Record reflection for runtimes without Java records. isRecord reports false for every class. The
 * component-name, accessor and constructor lookups throw UnsupportedOperationException on any
 * call, so code using this must branch on isRecord before calling them.
 */
package app.reflect.records;

import app.reflect.RxUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class NoRecordReflection extends RxUtils {
    public NoRecordReflection() {
        super(0);
    }

    @Override
    public final boolean isRecord(Class cls) {
        return false;
    }

    @Override
    public final String[] getRecordComponentNames(Class cls) {
        throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
    }

    @Override
    public final Method getRecordAccessor(Class cls, Field field) {
        throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
    }

    @Override
    public final Constructor<?> getRecordConstructor(Class cls) {
        throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
    }
}
