/*
 * Declares protobuf-lite extension descriptors that attach extra fields to several metadata
 * message types, and registers them for parsing. The static block builds each descriptor once, at
 * class load, from the default instance of the message it extends, a field number and a wire type.
 * registerAllExtensions then adds every descriptor to a caller's ExtensionRegistryLite. That
 * registry must be filled and passed to the parse call before any message is read, or these fields
 * are not decoded into the typed values declared here.
 */
package metadata.jvm;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.WireFormat;

import oj.c_2;
import oj.d_2;
import oj.g_2;
import oj.i_2;
import oj.l_2;
import oj.n_2;
import oj.q_2;
import oj.s_2;
import oj.u_2;

public final class JvmMetadataExtensions {
    public static final GeneratedMessageLite.GeneratedExtension<l_2, Integer> moduleVersion;
    public static final GeneratedMessageLite.GeneratedExtension<c_2, List<oj.b_2>> classAnnotation;
    public static final GeneratedMessageLite.GeneratedExtension<d_2, List<oj.b_2>> constructorAnnotation;
    public static final GeneratedMessageLite.GeneratedExtension<i_2, List<oj.b_2>> functionAnnotation;
    public static final GeneratedMessageLite.GeneratedExtension<n_2, List<oj.b_2>> propertyAnnotation;
    public static final GeneratedMessageLite.GeneratedExtension<n_2, List<oj.b_2>> propertyGetterAnnotation;
    public static final GeneratedMessageLite.GeneratedExtension<n_2, List<oj.b_2>> propertySetterAnnotation;
    public static final GeneratedMessageLite.GeneratedExtension<n_2, oj.b_2.b_3.c_2> propertyCompileTimeValue;
    public static final GeneratedMessageLite.GeneratedExtension<g_2, List<oj.b_2>> enumEntryAnnotation;
    public static final GeneratedMessageLite.GeneratedExtension<u_2, List<oj.b_2>> typeAliasAnnotation;
    public static final GeneratedMessageLite.GeneratedExtension<q_2, List<oj.b_2>> typeAnnotation;
    public static final GeneratedMessageLite.GeneratedExtension<s_2, List<oj.b_2>> valueParameterAnnotation;

    static {
        // A singular INT32 extension at number 151 with a default of 0. The message prototype and
        // enum map are null because the value is a scalar, not a message or an enum.
        moduleVersion = GeneratedMessageLite.newSingularGeneratedExtension(l_2.M(), 0, null, null, 151, WireFormat.FieldType.INT32, Integer.class);

        c_2 classDefault = c_2.m0();
        oj.b_2 annotationDefault = oj.b_2.A();
        WireFormat.FieldType messageType = WireFormat.FieldType.MESSAGE;
        // The repeated message extensions take the containing default, the element default used to
        // parse each entry, no enum map, the field number, the wire type, and false for packing,
        // since message fields cannot be packed.
        classAnnotation = GeneratedMessageLite.newRepeatedGeneratedExtension(classDefault, annotationDefault, null, 150, messageType, false, oj.b_2.class);

        constructorAnnotation = GeneratedMessageLite.newRepeatedGeneratedExtension(d_2.I(), oj.b_2.A(), null, 150, messageType, false, oj.b_2.class);
        functionAnnotation = GeneratedMessageLite.newRepeatedGeneratedExtension(i_2.U(), oj.b_2.A(), null, 150, messageType, false, oj.b_2.class);
        propertyAnnotation = GeneratedMessageLite.newRepeatedGeneratedExtension(n_2.S(), oj.b_2.A(), null, 150, messageType, false, oj.b_2.class);
        // The getter and setter lists extend the same type as propertyAnnotation and
        // propertyCompileTimeValue, so they need the distinct numbers 152 and 153. A registry keys
        // extensions by containing type and number.
        propertyGetterAnnotation = GeneratedMessageLite.newRepeatedGeneratedExtension(n_2.S(), oj.b_2.A(), null, 152, messageType, false, oj.b_2.class);
        propertySetterAnnotation = GeneratedMessageLite.newRepeatedGeneratedExtension(n_2.S(), oj.b_2.A(), null, 153, messageType, false, oj.b_2.class);
        // This singular message extension passes the element's default instance as both the
        // default value and the parse prototype. Reading it from a message that lacks it therefore
        // yields that default instance, not null.
        propertyCompileTimeValue = GeneratedMessageLite.newSingularGeneratedExtension(n_2.S(), oj.b_2.b_3.c_2.N(), oj.b_2.b_3.c_2.N(), null, 151, messageType, oj.b_2.b_3.c_2.class);
        enumEntryAnnotation = GeneratedMessageLite.newRepeatedGeneratedExtension(g_2.E(), oj.b_2.A(), null, 150, messageType, false, oj.b_2.class);
        typeAliasAnnotation = GeneratedMessageLite.newRepeatedGeneratedExtension(u_2.K(), oj.b_2.A(), null, 150, messageType, false, oj.b_2.class);
        typeAnnotation = GeneratedMessageLite.newRepeatedGeneratedExtension(q_2.Z(), oj.b_2.A(), null, 150, messageType, false, oj.b_2.class);
        valueParameterAnnotation = GeneratedMessageLite.newRepeatedGeneratedExtension(s_2.M(), oj.b_2.A(), null, 150, messageType, false, oj.b_2.class);
    }

    /**
     * Each descriptor must be added here for the parser to recognise it. One left out is not
     * decoded under its typed accessor.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
        registry.add(moduleVersion);
        registry.add(classAnnotation);
        registry.add(constructorAnnotation);
        registry.add(functionAnnotation);
        registry.add(propertyAnnotation);
        registry.add(propertyGetterAnnotation);
        registry.add(propertySetterAnnotation);
        registry.add(propertyCompileTimeValue);
        registry.add(enumEntryAnnotation);
        registry.add(typeAliasAnnotation);
        registry.add(typeAnnotation);
        registry.add(valueParameterAnnotation);
    }
}
