/*
 * Turns a set of LibraryVersion entries into one line of text once, at construction, and keeps it
 * with the ObjectWrapper passed in as callback.
 */
package app.versioning;

import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionList
{
  public final String libraries;
  public final ObjectWrapper callback;

  public LibraryVersionList(Set set, ObjectWrapper cb)
  {
    libraries = formatVersions(set);
    callback = cb;
  }

  /**
   * Joins entries as name/version with single spaces between them, in the set's iteration order
   * and with no trailing space: entries (a, 1) and (b, 2) give "a/1 b/2".
   */
  public static String formatVersions(Set items)
  {
    StringBuilder builder = new StringBuilder();

    for (Iterator iterator = items.iterator(); iterator.hasNext(); )
    {
      LibraryVersion version = (LibraryVersion) iterator.next();
      builder.append(version.libraryName);
      builder.append('/');
      builder.append(version.version);
      if (iterator.hasNext())
        builder.append(' ');
    }

    return builder.toString();
  }
}
