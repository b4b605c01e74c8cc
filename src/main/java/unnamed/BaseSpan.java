package unnamed;

/**
 * Base class of Span.
 */
public class BaseSpan {}
