package app.encoding;

/** Encodes a value using the given context. */
public interface Encoder<TValue, TContext> {
  /**
   * Writes value into context; the context type decides how it is stored.
   */
  void encode(TValue value, TContext context);
}
