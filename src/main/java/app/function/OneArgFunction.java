package app.function;

import kotlin.jvm.functions.Function1;

/**
 * A function of one argument.
 */
public interface OneArgFunction extends Function1<Object, Object> {
    @Override
    Object invoke(Object arg);
}
