/*
 * Empty subinterface of ProviderSource, used as ScopedProvider's factory type.
 */
package app.di.scoped;

public interface ScopedProviderHolder extends ProviderSource {
}
