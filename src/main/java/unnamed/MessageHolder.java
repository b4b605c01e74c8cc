package unnamed;

/**
 * Receives the text of the server's answer.
 */
public final class MessageHolder
{
  public String message = "";
}
