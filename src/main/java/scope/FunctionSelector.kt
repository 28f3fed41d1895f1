/*
 * Returns a function descriptor unchanged as a callable member, for override-group selection.
 */
package scope

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor

internal object FunctionSelector : (SimpleFunctionDescriptor) -> CallableMemberDescriptor {
    override fun invoke(descriptor: SimpleFunctionDescriptor) = descriptor
}
