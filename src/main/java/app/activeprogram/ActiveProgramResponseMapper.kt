package app.activeprogram

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import i5.n_2

/**
 * Each call builds a new Data through Data.invoke on the given reader.
 */
class ActiveProgramResponseMapper : ResponseFieldMapper<ActiveProgramQuery.Data> {
    override fun a(responseReader: n_2): ActiveProgramQuery.Data =
        ActiveProgramQuery.Data.invoke(responseReader)
}
