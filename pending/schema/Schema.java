/*
 * Per-type operations: merge, write, makeImmutable, initialization check, equality, hash and
 * serialized size.
 */
package schema;

public interface Schema<T> {
    void mergeFrom(T t, T t2);

    void writeTo(Object message, com.google.protobuf.e_2 writer);

    void makeImmutable(T t);

    boolean isInitialized(T t);

    boolean equals(T t, T t2);

    int hashCode(T t);

    int getSerializedSize(T t);
}
