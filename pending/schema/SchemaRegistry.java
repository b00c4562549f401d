/*
 * Builds and caches one Schema per message class. getSchema first checks the concurrent map, then
 * validates the class and asks the factory's provider for a MessageInfo. It picks the schema type
 * and its helpers from three facts: whether the info uses message-set wire format, whether the
 * class is a subtype of i_2, and whether the syntax is PROTO2. The finished schema is published
 * with putIfAbsent, so concurrent callers for the same class all end up with the first stored
 * instance.
 */
package schema;

import java.nio.charset.Charset;
import java.util.concurrent.ConcurrentHashMap;

public final class SchemaRegistry {
    /**
     * Shared registry for callers that do not build their own; each instance keeps a separate
     * cache.
     */
    public static final SchemaRegistry DEFAULT = new SchemaRegistry();
    /**
     * Cache keyed by message class, read without locking on every getSchema call.
     */
    public final ConcurrentHashMap<Class<?>, Schema<?>> schemas;
    public final MessageInfoFactory messageInfoFactory;

    public SchemaRegistry() {
        this.schemas = new ConcurrentHashMap<>();
        this.messageInfoFactory = new MessageInfoFactory();
    }

    public final <T> Schema<T> getSchema(Class<T> cls) {
        Charset charset = com.google.protobuf.k_2.a;
        // A null class fails at once with NullPointerException naming messageType, before any
        // lookup.
        if (cls == null) {
            throw new NullPointerException("messageType");
        }
        Schema schema = this.schemas.get(cls);
        if (schema != null) {
            return schema;
        }
        MessageInfoFactory messageInfoFactory = this.messageInfoFactory;
        // A class outside i_2 is rejected only when a0_2.a is non-null and the class is not
        // assignable to it; when a0_2.a is null, any class passes this check.
        if (!com.google.protobuf.i_2.class.isAssignableFrom(cls)) {
            Class<?> generatedMessageClass = com.google.protobuf.a0_2.a;
            if (generatedMessageClass != null && !generatedMessageClass.isAssignableFrom(cls)) {
                throw new IllegalArgumentException("Message classes must extend GeneratedMessageV3 or GeneratedMessageLite");
            }
        }
        MessageInfo messageInfo = messageInfoFactory.provider.messageInfoFor(cls);
        boolean isMessageSet = messageInfo.isMessageSetWireFormat();
        // Message-set classes get an x_2 built from an unknown-field helper, an extension helper
        // and the default instance: FULL extensions with a0_2.b for non-i_2 classes, LITE
        // extensions with a0_2.d for i_2 classes.
        if (isMessageSet) {
            if (!com.google.protobuf.i_2.class.isAssignableFrom(cls)) {
                com.google.protobuf.d0_2 messageSchema = com.google.protobuf.a0_2.b;
                com.google.protobuf.f_2 extensionSchema = ExtensionSchemas.FULL;
                // A null ExtensionSchemas.FULL stops creation with IllegalStateException rather
                // than building a schema without it; the PROTO2 branch below has the same guard.
                if (extensionSchema == null) {
                    throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
                }
                schema = new com.google.protobuf.x_2<>(messageSchema, extensionSchema, messageInfo.getDefaultInstance());
            } else {
                UnknownFieldSetSchema unknownFieldSchema = com.google.protobuf.a0_2.d;
                com.google.protobuf.g_2 extensionSchema = ExtensionSchemas.LITE;
                com.google.protobuf.u_2 defaultInstance = messageInfo.getDefaultInstance();
                schema = new com.google.protobuf.x_2<>(unknownFieldSchema, extensionSchema, defaultInstance);
            }
        } else {
            // All other classes get w_2.r with the MessageInfo, using LITE helpers for i_2
            // subtypes and FULL helpers otherwise. Only PROTO2 passes an extension schema and
            // PROTO3 passes null, e.g. a PROTO3 i_2 subtype gets LITE new-instance and map
            // helpers, o_2.b, a0_2.d and no extensions.
            if (com.google.protobuf.i_2.class.isAssignableFrom(cls)) {
                if (messageInfo.getSyntax() == ProtoSyntax.PROTO2) {
                    schema = com.google.protobuf.w_2.r(messageInfo, NewInstanceSchemas.LITE, com.google.protobuf.o_2.b,
                            com.google.protobuf.a0_2.d, ExtensionSchemas.LITE, MapFieldSchemas.LITE);
                } else {
                    schema = com.google.protobuf.w_2.r(messageInfo, NewInstanceSchemas.LITE, com.google.protobuf.o_2.b,
                            com.google.protobuf.a0_2.d, null, MapFieldSchemas.LITE);
                }
            } else if (messageInfo.getSyntax() == ProtoSyntax.PROTO2) {
                NewInstanceSchema newInstanceSchema = NewInstanceSchemas.FULL;
                com.google.protobuf.o_2.a_2 listFieldSchema = com.google.protobuf.o_2.a;
                com.google.protobuf.d0_2 unknownFieldSchema = com.google.protobuf.a0_2.b;
                com.google.protobuf.f_2 extensionSchema = ExtensionSchemas.FULL;
                if (extensionSchema == null) {
                    throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
                }
                schema = com.google.protobuf.w_2.r(messageInfo, newInstanceSchema, listFieldSchema, unknownFieldSchema,
                        extensionSchema, MapFieldSchemas.FULL);
            } else {
                // Non-i_2 PROTO3 uses a0_2.c where PROTO2 used a0_2.b, and skips the FULL
                // extension check because it passes no extensions.
                schema = com.google.protobuf.w_2.r(messageInfo, NewInstanceSchemas.FULL, com.google.protobuf.o_2.a,
                        com.google.protobuf.a0_2.c, null, MapFieldSchemas.FULL);
            }
        }
        // If another thread stored a schema first, that one is returned and the one just built is
        // dropped, so every caller shares a single instance per class.
        Schema putIfAbsent = this.schemas.putIfAbsent(cls, schema);
        return putIfAbsent != null ? putIfAbsent : schema;
    }
}
