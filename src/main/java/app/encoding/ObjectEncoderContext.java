package app.encoding;

/** Collects the named fields of an object being encoded. */
public interface ObjectEncoderContext {
  /**
   * Each add returns the context so calls can be chained; the int and long overloads avoid boxing.
   */
  ObjectEncoderContext add(FieldDescriptor field, Object value);

  ObjectEncoderContext add(FieldDescriptor field, int value);

  ObjectEncoderContext add(FieldDescriptor field, long value);
}
