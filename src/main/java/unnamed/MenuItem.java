package unnamed;

/**
 * One line of a recharge menu group: kind 2 is an input field, any other kind is the form's text.
 */
public final class MenuItem
{
  public int kind;
  public String label;
  public int maxLength;
}
