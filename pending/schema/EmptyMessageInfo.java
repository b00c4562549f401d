/*
 * MessageInfo with no data: never reports message-set wire format, and returns null for both
 * default instance and syntax.
 */
package schema;

public final class EmptyMessageInfo implements MessageInfo {
    @Override
    public final boolean isMessageSetWireFormat() {
        return false;
    }

    @Override
    public final com.google.protobuf.u_2 getDefaultInstance() {
        return null;
    }

    @Override
    public final ProtoSyntax getSyntax() {
        return null;
    }
}
