/*
 * Implements the d0_2 hooks over the e0_2 object held in a message's unknownFields. a and f read
 * and replace that field, e merges two such objects by concatenating their entries, c sums a size
 * over the entries, and g hands each entry to a writer. Entries sit in the parallel arrays b and
 * c, of which the first a are used; b values are read as protobuf tags.
 */
package schema;

import com.google.protobuf.CodedOutputStream;

import java.util.Arrays;

public final class UnknownFieldSetSchema extends com.google.protobuf.d0_2 {
    @Override
    public final com.google.protobuf.e0_2 a(Object obj) {
        return ((com.google.protobuf.i_2) obj).unknownFields;
    }

    @Override
    public final int b(Object obj) {
        return ((com.google.protobuf.e0_2) obj).a();
    }

    @Override
    public final int c(Object obj) {
        com.google.protobuf.e0_2 fields = (com.google.protobuf.e0_2) obj;
        // The value in d is returned as is unless it equals -1; otherwise the sum is computed once
        // and stored in d, so later calls skip the loop.
        int i2 = fields.d;
        if (i2 != -1) {
            return i2;
        }
        int i3 = 0;
        for (int i4 = 0; i4 < fields.a; i4++) {
            // Shifting right by 3 drops the low three wire-type bits of a protobuf tag, leaving
            // the field number.
            int fieldNumber = fields.b[i4] >>> 3;
            ByteSequence bytes = (ByteSequence) fields.c[i4];
            // Each entry adds G(1) twice, H(2, field number) and p(3, bytes) to the running total,
            // and zero entries give 0. Every value in c must be a ByteSequence or the cast throws.
            int tagsSize = CodedOutputStream.G(1) * 2;
            int typeIdSize = CodedOutputStream.H(2, fieldNumber) + tagsSize;
            i3 += CodedOutputStream.p(3, bytes) + typeIdSize;
        }
        fields.d = i3;
        return i3;
    }

    /**
     * Only dereferences unknownFields, so a null there throws NullPointerException; nothing is
     * changed.
     */
    @Override
    public final void d(Object obj) {
        ((com.google.protobuf.i_2) obj).unknownFields.getClass();
    }

    @Override
    public final com.google.protobuf.e0_2 e(Object obj, Object other) {
        com.google.protobuf.e0_2 fields = (com.google.protobuf.e0_2) obj;
        com.google.protobuf.e0_2 otherFields = (com.google.protobuf.e0_2) other;
        // Merging with e0_2.e (by equals) returns the first object itself. Otherwise a new object
        // holds the first one's a entries followed by the other's, e.g. 2 + 3 give 5 entries, and
        // both inputs' arrays are copied rather than changed.
        if (!otherFields.equals(com.google.protobuf.e0_2.e)) {
            int i2 = fields.a + otherFields.a;
            int[] copyOf = Arrays.copyOf(fields.b, i2);
            System.arraycopy(otherFields.b, 0, copyOf, fields.a, otherFields.a);
            Object[] copyOf2 = Arrays.copyOf(fields.c, i2);
            System.arraycopy(otherFields.c, 0, copyOf2, fields.a, otherFields.a);
            return new com.google.protobuf.e0_2(i2, copyOf, copyOf2, true);
        }
        return fields;
    }

    @Override
    public final void f(Object obj, Object fields) {
        ((com.google.protobuf.i_2) obj).unknownFields = (com.google.protobuf.e0_2) fields;
    }

    @Override
    public final void g(Object obj, com.google.protobuf.e_2 writer) {
        com.google.protobuf.e0_2 fields = (com.google.protobuf.e0_2) obj;
        // Entries go to writer.l as field number and stored value: in reverse index order if the
        // two FieldOrder constants compare equal, else in index order.
        if (FieldOrder.ASCENDING == FieldOrder.DESCENDING) {
            int index = fields.a;
            while (--index >= 0) {
                writer.l(fields.b[index] >>> 3, fields.c[index]);
            }
        } else {
            for (int i = 0; i < fields.a; i++) {
                writer.l(fields.b[i] >>> 3, fields.c[i]);
            }
        }
    }

    @Override
    public final void h(Object obj, com.google.protobuf.e_2 writer) {
        ((com.google.protobuf.e0_2) obj).b(writer);
    }
}
