package unnamed;

/**
 * Work that RequestRunner runs on a thread of its own.
 */
public interface Callback
{
  public abstract void execute();
}
