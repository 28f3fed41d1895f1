/*
 * Adapts the reader-based factory ActiveProgramQuery.Data.invoke to the ResponseFieldMapper
 * interface, which the query returns from responseFieldMapper.
 */
package app.activeprogram

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ActiveProgramResponseMapper : ResponseFieldMapper<ActiveProgramQuery.Data> {
    override fun map(responseReader: ResponseReader): ActiveProgramQuery.Data =
        ActiveProgramQuery.Data.invoke(responseReader)
}
