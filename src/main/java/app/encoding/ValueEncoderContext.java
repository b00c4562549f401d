package app.encoding;

/** Collects a single encoded value. */
public interface ValueEncoderContext {
  /**
   * Returns the context so successive values can be chained.
   */
  ValueEncoderContext add(String value);

  ValueEncoderContext add(boolean value);
}
