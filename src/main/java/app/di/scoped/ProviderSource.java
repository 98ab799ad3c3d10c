/*
 * Interface that adds no members to ValueSupplier; ScopedProvider implements it.
 */
package app.di.scoped;

import supply.ValueSupplier;

public interface ProviderSource extends ValueSupplier {
}
