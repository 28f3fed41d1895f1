package scope

import descriptors.CallableMemberDescriptor
import descriptors.SimpleFunctionDescriptor

/**
 * Hands each function to override selection as its own callable member.
 */
internal object FunctionSelector : (SimpleFunctionDescriptor) -> CallableMemberDescriptor {
    override fun invoke(descriptor: SimpleFunctionDescriptor) = descriptor
}
