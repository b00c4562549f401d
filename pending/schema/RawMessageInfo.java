/*
 * Holds a default message, an info string and an object array, and decodes one int of flags from
 * the start of the info string when constructed. Two bits of those flags answer the MessageInfo
 * queries: bit value 2 means message-set wire format, and bit value 1 means PROTO2 syntax
 * (otherwise PROTO3).
 */
package schema;

public final class RawMessageInfo implements MessageInfo {
    public final com.google.protobuf.u_2 defaultInstance;
    public final String info;
    public final Object[] objects;
    public final int flags;

    public RawMessageInfo(com.google.protobuf.i_2 defaultMessage, String str, Object[] objArr) {
        this.defaultInstance = defaultMessage;
        this.info = str;
        this.objects = objArr;
        // The flags are encoded as 13-bit chunks in chars at or above 0xD800, ended by a smaller char.
        char charAt = str.charAt(0);
        // A first char below 55296 is used whole, e.g. char 3 gives flags 3: PROTO2 and message
        // set.
        if (charAt < 55296) {
            this.flags = charAt;
            return;
        }
        int value = charAt & 8191;
        int i2 = 13;
        int i3 = 1;
        // Each further high char adds 13 more bits above those already read, and the first low
        // char supplies the top bits and ends the loop, e.g. chars 57349 then 3 give 5 | (3 << 13)
        // = 24581. A string that ends while still in a run of high chars makes charAt throw
        // StringIndexOutOfBoundsException.
        while (true) {
            int i4 = i3 + 1;
            char charAt2 = str.charAt(i3);
            if (charAt2 < 55296) {
                this.flags = value | (charAt2 << i2);
                return;
            }
            value |= (charAt2 & 8191) << i2;
            i2 += 13;
            i3 = i4;
        }
    }

    @Override
    public final boolean isMessageSetWireFormat() {
        return (this.flags & 2) == 2;
    }

    @Override
    public final com.google.protobuf.u_2 getDefaultInstance() {
        return this.defaultInstance;
    }

    @Override
    public final ProtoSyntax getSyntax() {
        if ((this.flags & 1) == 1) {
            return ProtoSyntax.PROTO2;
        }
        return ProtoSyntax.PROTO3;
    }

    public final Object[] getObjects() {
        return this.objects;
    }

    public final String getInfo() {
        return this.info;
    }
}
