/*
 * Immutable name and version pair compared by value: equals and hashCode both use the two strings,
 * so equal pairs count as one entry in a HashSet.
 */
package app.versioning;

import android.support.v4.media.f;

public final class LibraryVersion
{
  public final String libraryName;
  public final String version;

  public LibraryVersion(String libraryName, String version)
  {
    this.libraryName = libraryName;
    // A null version is rejected here; the name is stored as given.
    if (version == null)
      throw new NullPointerException("Null version");
    this.version = version;
  }

  @Override
  public final boolean equals(Object o)
  {
    if (o == this)
      return true;
    if (!(o instanceof LibraryVersion))
      return false;
    LibraryVersion v = (LibraryVersion) o;
    return libraryName.equals(v.libraryName) && version.equals(v.version);
  }

  @Override
  public final int hashCode()
  {
    // Mixes the two string hashes with XOR and multiplication by 1000003, using only the fields
    // equals compares.
    return (libraryName.hashCode() ^ 0xf4243) * 1000003 ^ version.hashCode();
  }

  @Override
  public final String toString()
  {
    return f.p(new StringBuilder("LibraryVersion{libraryName=").append(libraryName).append(", version="),
        version, "}");
  }
}
