package scope

import descriptors.CallableMemberDescriptor
import descriptors.PropertyDescriptor

/**
 * Hands each property to override selection as its own callable member.
 */
internal object VariableSelector : (PropertyDescriptor) -> CallableMemberDescriptor {
    override fun invoke(descriptor: PropertyDescriptor) = descriptor
}
