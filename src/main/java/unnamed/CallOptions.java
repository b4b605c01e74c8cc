package unnamed;

/**
 * Options handed to RequestSender with each request; none are set.
 */
public final class CallOptions {}
