package unnamed;

/**
 * The number that a quick call dials.
 */
final class DialInput
{
  public String number = "";
}
