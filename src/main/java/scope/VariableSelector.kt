/*
 * Returns a property descriptor unchanged as a callable member, for variable lookups.
 */
package scope

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor

internal object VariableSelector : (PropertyDescriptor) -> CallableMemberDescriptor {
    override fun invoke(descriptor: PropertyDescriptor) = descriptor
}
