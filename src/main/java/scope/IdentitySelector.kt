/*
 * Returns any callable member descriptor unchanged, for mixed descriptor lists.
 */
package scope

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor

internal object IdentitySelector : (CallableMemberDescriptor) -> CallableMemberDescriptor {
    override fun invoke(descriptor: CallableMemberDescriptor) = descriptor
}
