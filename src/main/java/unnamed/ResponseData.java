package unnamed;

/**
 * Receives the user level that the server answers to a dial.
 */
public final class ResponseData
{
  int level;
  
  public final int getLevel()
  {
    return this.level;
  }
}
