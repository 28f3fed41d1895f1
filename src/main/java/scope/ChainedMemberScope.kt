/*
 * Wraps a combined scope over several types' member scopes and thins out override groups in its
 * lookups. create builds a combined scope from the types' filtered member scopes and returns it
 * unwrapped when at most one scope remains. Otherwise each lookup takes the parent's result and
 * passes it to OverridingUtil, which keeps the most specific member of each overridable group.
 */
package scope

import descriptors.CallableMemberDescriptor
import descriptors.DeclarationDescriptor
import descriptors.PropertyDescriptor
import descriptors.SimpleFunctionDescriptor
import lookup.LookupLocation
import names.Name
import resolve.OverridingUtil
import types.KotlinType
import util.filterScopes

class ChainedMemberScope private constructor(private val debugName: String, private val scope: Scope) :
    MemberScope() {

    override fun getContributedDescriptors(
        kindFilter: DescriptorKindFilter,
        nameFilter: (Name) -> Boolean
    ): Collection<DeclarationDescriptor> {
        val superList = super.getContributedDescriptors(kindFilter, nameFilter)
        // The parent's descriptors are split in one pass: callables go through override selection,
        // and everything else is appended unchanged afterwards.
        val (callableDeclarations, notCallableDeclarations) = Pair(ArrayList<CallableMemberDescriptor>(), ArrayList<DeclarationDescriptor>()
        ).apply {
            superList.forEach { if (it is CallableMemberDescriptor) first.add(it) else second.add(it) }
        }

        return OverridingUtil.selectMostSpecificInEachOverridableGroup(
            callableDeclarations,
            IdentitySelector
        ) + notCallableDeclarations
    }

    override fun getContributedFunctions(name: Name, location: LookupLocation): Collection<SimpleFunctionDescriptor> {
        return OverridingUtil.selectMostSpecificInEachOverridableGroup(
            super.getContributedFunctions(name, location), FunctionSelector
        )
    }

    override fun getContributedVariables(name: Name, location: LookupLocation): Collection<PropertyDescriptor> {
        return OverridingUtil.selectMostSpecificInEachOverridableGroup(
            super.getContributedVariables(name, location), VariableSelector
        )
    }

    override fun getActualScope() = scope

    companion object {
        @JvmStatic
        fun create(message: String, types: Collection<KotlinType>): Scope {
            // Types whose member scopes are filtered out do not count toward the size check below.
            val memberScopes = types.map { it.memberScope }.filterScopes()
            val presentScope = CombinedScope.create(message, memberScopes)
            return when {
                // With zero or one scope, no wrapping is done.
                memberScopes.size <= 1 -> presentScope
                else -> ChainedMemberScope(message, presentScope)
            }
        }
    }
}
