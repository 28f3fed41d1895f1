package app.api.type

import com.apollographql.apollo.api.Input

data class ContextType(
  val key: Input<String> = Input.absent(),
  val value: Input<String> = Input.absent()
) : g5.j_2 {
  override fun a(): i5.f_2 {
    return i5.f_2 {
      writer->
      if (key.defined) {
        writer.a("key", key.value)
      }
      if (value.defined) {
        writer.a("value", value.value)
      }
    }
  }

}
