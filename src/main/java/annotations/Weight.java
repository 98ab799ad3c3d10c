/*
 * Runtime-retained annotation carrying a single double value, so it can be read by reflection
 * while the app runs.
 */
package annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Weight {
    double value();
}
