/*
 * Adds public start and end index fields to BaseSpan, set by callers directly.
 */
package unnamed;

public final class Span
  extends BaseSpan
{
  public int startIndex;
  public int endIndex;
}
