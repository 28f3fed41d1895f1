package app.billing

import i5.m_2
import i5.n_2

/**
 * Mirrors the ProductVariant fragment on SaleProductVariant spelled out in fragmentDefinition.
 * Each nested class mirrors one nested selection set of that fragment.
 */
data class ProductVariant(
    val __typename: String,
    val id: Int?,
    val name: String?,
    val variantName: String?,
    val purchaseId: String?,
    val shortPromo: String?,
    val saleProduct: SaleProduct
) {
    /**
     * Writes fields by index into responseFields. Index i here, in fromResponse and in the table
     * must name the same field, so adding or reordering a field means updating all three together.
     */
    fun marshaller(): m_2 {
        return m_2 { writer ->
            writer.a(responseFields[0], __typename)
            writer.h(responseFields[1], id)
            writer.a(responseFields[2], name)
            writer.a(responseFields[3], variantName)
            writer.a(responseFields[4], purchaseId)
            writer.a(responseFields[5], shortPromo)
            // saleProduct is non-null, so its marshaller is always passed. The optional objects in
            // SaleProduct pass null instead.
            writer.c(responseFields[6], saleProduct.marshaller())
        }
    }

    data class Label(
        val __typename: String,
        val text: String?,
        val color: String?
    ) {
        fun marshaller(): m_2 {
            return m_2 { writer ->
                writer.a(responseFields[0], __typename)
                writer.a(responseFields[1], text)
                writer.a(responseFields[2], color)
            }
        }

        companion object {
            /**
             * The boolean in each entry is false exactly for the fields that fromResponse reads
             * with !!.
             */
            private val responseFields: Array<g5.m_2> = arrayOf(
                g5.m_2.i("__typename", "__typename", null, false, null),
                g5.m_2.i("text", "text", null, true, null),
                g5.m_2.i("color", "color", null, true, null)
            )

            fun fromResponse(reader: n_2): Label {
                // !! throws NullPointerException when the response has no __typename. Every class
                // here treats __typename this way.
                val typename = reader.f(responseFields[0])!!
                val text = reader.f(responseFields[1])
                val color = reader.f(responseFields[2])
                return Label(
                    __typename = typename,
                    text = text,
                    color = color
                )
            }
        }
    }

    data class Price(
        val __typename: String,
        val regular: Regular
    ) {
        fun marshaller(): m_2 {
            return m_2 { writer ->
                writer.a(responseFields[0], __typename)
                writer.c(responseFields[1], regular.marshaller())
            }
        }

        companion object {
            /**
             * regular is the only object field of price and is declared with false, matching the
             * non-null property.
             */
            private val responseFields: Array<g5.m_2> = arrayOf(
                g5.m_2.i("__typename", "__typename", null, false, null),
                g5.m_2.h(
                    "regular",
                    "regular",
                    null,
                    false,
                    null
                )
            )

            fun fromResponse(reader: n_2): Price {
                val typename = reader.f(responseFields[0])!!
                // The lambda builds Regular from the nested reader. The trailing !! throws if
                // regular comes back null.
                val regular = reader.d(
                    responseFields[1]
                ) { Regular.fromResponse(it) }!!
                return Price(
                    __typename = typename,
                    regular = regular
                )
            }
        }
    }

    data class Category(
        val __typename: String,
        val name: String
    ) {
        fun marshaller(): m_2 {
            return m_2 { writer ->
                writer.a(responseFields[0], __typename)
                writer.a(responseFields[1], name)
            }
        }

        companion object {
            private val responseFields: Array<g5.m_2> = arrayOf(
                g5.m_2.i("__typename", "__typename", null, false, null),
                g5.m_2.i("name", "name", null, false, null)
            )

            fun fromResponse(reader: n_2): Category {
                val typename = reader.f(responseFields[0])!!
                // Unlike the other name fields, Category.name is non-null, so a category without a
                // name fails the whole read.
                val name = reader.f(responseFields[1])!!
                return Category(
                    __typename = typename,
                    name = name
                )
            }
        }
    }

    data class Regular(
        val __typename: String,
        val amount: Double?,
        val currency: String?
    ) {
        fun marshaller(): m_2 {
            return m_2 { writer ->
                writer.a(responseFields[0], __typename)
                writer.d(responseFields[1], amount)
                writer.a(responseFields[2], currency)
            }
        }

        companion object {
            private val responseFields: Array<g5.m_2> = arrayOf(
                g5.m_2.i("__typename", "__typename", null, false, null),
                g5.m_2.c("amount", "amount", null, true, null),
                g5.m_2.i("currency", "currency", null, true, null)
            )

            fun fromResponse(reader: n_2): Regular {
                val typename = reader.f(responseFields[0])!!
                // amount stays null when absent. No zero default is substituted.
                val amount = reader.j(responseFields[1])
                val currency = reader.f(responseFields[2])
                return Regular(
                    __typename = typename,
                    amount = amount,
                    currency = currency
                )
            }
        }
    }

    data class SaleProduct(
        val __typename: String,
        val type: String?,
        val productCardTitle: String?,
        val lengthLabel: String?,
        val duration: Int,
        val trialDuration: Int,
        val isBestseller: Boolean?,
        val isSubscription: Boolean?,
        val shortDescription: String?,
        val longDescription: String?,
        val category: Category?,
        val price: Price,
        val isSelected: Boolean?,
        val label: Label?
    ) {
        /**
         * Writes the fourteen fields in the same order as the responseFields table below.
         */
        fun marshaller(): m_2 {
            return m_2 { writer ->
                writer.a(responseFields[0], __typename)
                writer.a(responseFields[1], type)
                writer.a(responseFields[2], productCardTitle)
                writer.a(responseFields[3], lengthLabel)
                writer.h(responseFields[4], duration)
                writer.h(responseFields[5], trialDuration)
                writer.f(responseFields[6], isBestseller)
                writer.f(responseFields[7], isSubscription)
                writer.a(responseFields[8], shortDescription)
                writer.a(responseFields[9], longDescription)
                // category is optional, so ?. passes null rather than a marshaller when it is
                // missing. label is handled the same way.
                writer.c(responseFields[10], category?.marshaller())
                writer.c(responseFields[11], price.marshaller())
                writer.f(responseFields[12], isSelected)
                writer.c(responseFields[13], label?.marshaller())
            }
        }

        companion object {
            /**
             * duration and trialDuration are the only non-null scalars besides __typename. Keep
             * their false flags in step with the Int properties.
             */
            private val responseFields: Array<g5.m_2> = arrayOf(
                g5.m_2.i("__typename", "__typename", null, false, null),
                g5.m_2.i("type", "type", null, true, null),
                g5.m_2.i(
                    "productCardTitle",
                    "productCardTitle",
                    null,
                    true,
                    null
                ),
                g5.m_2.i("lengthLabel", "lengthLabel", null, true, null),
                g5.m_2.f("duration", "duration", null, false, null),
                g5.m_2.f("trialDuration", "trialDuration", null, false, null),
                g5.m_2.a("isBestseller", "isBestseller", null, true, null),
                g5.m_2.a("isSubscription", "isSubscription", null, true, null),
                g5.m_2.i(
                    "shortDescription",
                    "shortDescription",
                    null,
                    true,
                    null
                ),
                g5.m_2.i(
                    "longDescription",
                    "longDescription",
                    null,
                    true,
                    null
                ),
                g5.m_2.h(
                    "category",
                    "category",
                    null,
                    true,
                    null
                ),
                g5.m_2.h(
                    "price",
                    "price",
                    null,
                    false, null
                ),
                g5.m_2.a("isSelected", "isSelected", null, true, null),
                g5.m_2.h("label", "label", null, true, null)
            )

            fun fromResponse(reader: n_2): SaleProduct {
                val typename = reader.f(responseFields[0])!!
                val type = reader.f(responseFields[1])
                val productCardTitle = reader.f(responseFields[2])
                val lengthLabel = reader.f(
                    responseFields[3]
                )
                // duration and trialDuration are non-null Int, while ProductVariant.id is Int?. A
                // missing value here throws instead of yielding null.
                val duration = reader.a(responseFields[4])!!
                val trialDuration = reader.a(responseFields[5])!!
                val isBestseller = reader.h(responseFields[6])
                val isSubscription = reader.h(responseFields[7])
                val shortDescription = reader.f(responseFields[8])
                val longDescription = reader.f(responseFields[9])
                val category = reader.d(
                    responseFields[10]
                ) { Category.fromResponse(it) }
                // price is required. The !! throws NullPointerException if it is absent, while
                // category and label simply stay null.
                val price = reader.d(
                    responseFields[11]
                ) { Price.fromResponse(it) }!!
                val isSelected = reader.h(responseFields[12])
                val label = reader.d(responseFields[13]) { Label.fromResponse(it) }
                return SaleProduct(
                    __typename = typename,
                    type = type,
                    productCardTitle = productCardTitle,
                    lengthLabel = lengthLabel,
                    duration = duration,
                    trialDuration = trialDuration,
                    isBestseller = isBestseller,
                    isSubscription = isSubscription,
                    shortDescription = shortDescription,
                    longDescription = longDescription,
                    category = category,
                    price = price,
                    isSelected = isSelected,
                    label = label
                )
            }
        }
    }

    companion object {
        /**
         * Index order must match the marshaller and fromResponse below. saleProduct is the only
         * required object field.
         */
        private val responseFields: Array<g5.m_2> = arrayOf(
            g5.m_2.i("__typename", "__typename", null, false, null),
            g5.m_2.f("id", "id", null, true, null),
            g5.m_2.i("name", "name", null, true, null),
            g5.m_2.i("variantName", "variantName", null, true, null),
            g5.m_2.i("purchaseId", "purchaseId", null, true, null),
            g5.m_2.i("shortPromo", "shortPromo", null, true, null),
            g5.m_2.h("saleProduct", "saleProduct", null, false, null)
        )

        /**
         * The fragment text lists fields in the same order as the responseFields tables, with
         * nested selections for saleProduct, category, price, regular and label. Keep it in step
         * when fields change.
         */
        private val fragmentDefinition: String =
            "fragment ProductVariant on SaleProductVariant {\n  __typename\n  id\n  name\n  variantName\n  purchaseId\n  shortPromo\n  saleProduct {\n    __typename\n    type\n    productCardTitle\n    lengthLabel\n    duration\n    trialDuration\n    isBestseller\n    isSubscription\n    shortDescription\n    longDescription\n    category {\n      __typename\n      name\n    }\n    price {\n      __typename\n      regular {\n        __typename\n        amount\n        currency\n      }\n    }\n    isSelected\n    label {\n      __typename\n      text\n      color\n    }\n  }\n}"

        /**
         * Reads in index order. Nullable fields pass through as null. Missing __typename or
         * saleProduct throws NullPointerException instead of returning a partial object.
         */
        fun fromResponse(reader: n_2): ProductVariant {
            val typename = reader.f(responseFields[0])!!
            val id = reader.a(responseFields[1])
            val name = reader.f(responseFields[2])
            val variantName = reader.f(responseFields[3])
            val purchaseId = reader.f(responseFields[4])
            val shortPromo = reader.f(responseFields[5])
            val saleProduct = reader.d(
                responseFields[6]
            ) { SaleProduct.fromResponse(it) }!!
            return ProductVariant(
                __typename = typename,
                id = id,
                name = name,
                variantName = variantName,
                purchaseId = purchaseId,
                shortPromo = shortPromo,
                saleProduct = saleProduct
            )
        }
    }
}
