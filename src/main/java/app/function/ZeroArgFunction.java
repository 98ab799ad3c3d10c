package app.function;

import kotlin.jvm.functions.Function0;

/**
 * A function of no argument (a lazy initializer or a callback).
 */
public interface ZeroArgFunction extends Function0<Object> {
    @Override
    Object invoke();
}
