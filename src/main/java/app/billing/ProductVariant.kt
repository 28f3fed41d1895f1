/*
 * Maps a GraphQL fragment selection for a sale product variant onto nested Kotlin data classes and
 * back, using Apollo's ResponseReader for input and ResponseFieldMarshaller for output. Each class
 * keeps a private responseFields array in its companion object, and both fromResponse and
 * marshaller address fields by index into that array, so the array order is the shared contract
 * between reading and writing. Reading starts at ProductVariant.fromResponse and descends through
 * readObject into SaleProduct, then into Category, Price (with its Regular) and Label. Fields
 * marked non-optional in an array are force-unwrapped on read, so a missing value throws instead
 * of yielding a partial object.
 */
package app.billing

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Only __typename and saleProduct are non-null here, matching the two entries flagged non-optional
 * (fourth argument false) in the companion's responseFields.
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
     * The returned lambda writes nothing until a caller invokes it with a writer; it then emits
     * each property at the same index fromResponse reads it from, recursing into saleProduct
     * through that object's own marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
            writer.writeString(responseFields[0], __typename)
            // id is nullable, so a variant without an id is written as a null Int rather than
            // being skipped.
            writer.writeInt(responseFields[1], id)
            writer.writeString(responseFields[2], name)
            writer.writeString(responseFields[3], variantName)
            writer.writeString(responseFields[4], purchaseId)
            writer.writeString(responseFields[5], shortPromo)
            // saleProduct is non-null, so its marshaller is always built here, unlike the optional
            // nested objects inside SaleProduct.
            writer.writeObject(responseFields[6], saleProduct.marshaller())
        }
    }

    /**
     * Besides __typename, both properties are optional in the schema array, so a Label can exist
     * with neither text nor color.
     */
    data class Label(
        val __typename: String,
        val text: String?,
        val color: String?
    ) {
        /**
         * Writes fields 0 to 2 in array order; null text or color is handed to the writer as null.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(responseFields[0], __typename)
                writer.writeString(responseFields[1], text)
                writer.writeString(responseFields[2], color)
            }
        }

        companion object {
            /**
             * Indices 0 to 2 here are the ones used by both marshaller and fromResponse;
             * reordering entries without updating both would swap values between fields.
             */
            private val responseFields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("text", "text", null, true, null),
                ResponseField.forString("color", "color", null, true, null)
            )

            fun fromResponse(reader: ResponseReader): Label {
                // __typename is non-optional, so the !! throws if the reader yields null for it.
                val typename = reader.readString(responseFields[0])!!
                val text = reader.readString(responseFields[1])
                val color = reader.readString(responseFields[2])
                return Label(
                    __typename = typename,
                    text = text,
                    color = color
                )
            }
        }
    }

    /**
     * Holds exactly one Regular price, which is required; there is no other price kind in this
     * class.
     */
    data class Price(
        val __typename: String,
        val regular: Regular
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(responseFields[0], __typename)
                // regular is non-null, so its marshaller is always nested under index 1.
                writer.writeObject(responseFields[1], regular.marshaller())
            }
        }

        companion object {
            /**
             * regular is declared non-optional (fourth argument false), which is why fromResponse
             * forces it with !!.
             */
            private val responseFields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject(
                    "regular",
                    "regular",
                    null,
                    false,
                    null
                )
            )

            fun fromResponse(reader: ResponseReader): Price {
                val typename = reader.readString(responseFields[0])!!
                // readObject hands the lambda a reader scoped to the nested regular object; the !!
                // turns an absent regular into an exception.
                val regular = reader.readObject(
                    responseFields[1]
                ) { Regular.fromResponse(it) }!!
                return Price(
                    __typename = typename,
                    regular = regular
                )
            }
        }
    }

    /**
     * Unlike Label, the name here is required, so a category that is present always carries a
     * non-null name.
     */
    data class Category(
        val __typename: String,
        val name: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(responseFields[0], __typename)
                writer.writeString(responseFields[1], name)
            }
        }

        companion object {
            private val responseFields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("name", "name", null, false, null)
            )

            fun fromResponse(reader: ResponseReader): Category {
                val typename = reader.readString(responseFields[0])!!
                // name is non-optional in the array, so the !! throws if the response holds a
                // category without a name.
                val name = reader.readString(responseFields[1])!!
                return Category(
                    __typename = typename,
                    name = name
                )
            }
        }
    }

    /**
     * Both amount and currency are nullable, so a Regular can be present with no amount, for
     * example amount null with currency set.
     */
    data class Regular(
        val __typename: String,
        val amount: Double?,
        val currency: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(responseFields[0], __typename)
                // amount is written as a Double and may be null, matching the optional forDouble
                // entry at index 1.
                writer.writeDouble(responseFields[1], amount)
                writer.writeString(responseFields[2], currency)
            }
        }

        companion object {
            private val responseFields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forDouble("amount", "amount", null, true, null),
                ResponseField.forString("currency", "currency", null, true, null)
            )

            fun fromResponse(reader: ResponseReader): Regular {
                val typename = reader.readString(responseFields[0])!!
                val amount = reader.readDouble(responseFields[1])
                val currency = reader.readString(responseFields[2])
                return Regular(
                    __typename = typename,
                    amount = amount,
                    currency = currency
                )
            }
        }
    }

    /**
     * duration and trialDuration are plain Int and price is non-null; these, with __typename, are
     * the only required fields, all other properties may be null.
     */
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
         * Writes all 14 fields in array order; the two optional objects use a safe call, so an
         * absent category or label passes a null marshaller, while price is always marshalled.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(responseFields[0], __typename)
                writer.writeString(responseFields[1], type)
                writer.writeString(responseFields[2], productCardTitle)
                writer.writeString(responseFields[3], lengthLabel)
                writer.writeInt(responseFields[4], duration)
                writer.writeInt(responseFields[5], trialDuration)
                writer.writeBoolean(responseFields[6], isBestseller)
                writer.writeBoolean(responseFields[7], isSubscription)
                writer.writeString(responseFields[8], shortDescription)
                writer.writeString(responseFields[9], longDescription)
                // When category is null, category?.marshaller() is null and writeObject receives
                // null for index 10.
                writer.writeObject(responseFields[10], category?.marshaller())
                writer.writeObject(responseFields[11], price.marshaller())
                writer.writeBoolean(responseFields[12], isSelected)
                writer.writeObject(responseFields[13], label?.marshaller())
            }
        }

        companion object {
            /**
             * Fourteen entries, indices 0 to 13; adding a field means appending here and using the
             * same index in both marshaller and fromResponse.
             */
            private val responseFields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("type", "type", null, true, null),
                ResponseField.forString(
                    "productCardTitle",
                    "productCardTitle",
                    null,
                    true,
                    null
                ),
                ResponseField.forString("lengthLabel", "lengthLabel", null, true, null),
                ResponseField.forInt("duration", "duration", null, false, null),
                ResponseField.forInt("trialDuration", "trialDuration", null, false, null),
                ResponseField.forBoolean("isBestseller", "isBestseller", null, true, null),
                ResponseField.forBoolean("isSubscription", "isSubscription", null, true, null),
                ResponseField.forString(
                    "shortDescription",
                    "shortDescription",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "longDescription",
                    "longDescription",
                    null,
                    true,
                    null
                ),
                ResponseField.forObject(
                    "category",
                    "category",
                    null,
                    true,
                    null
                ),
                ResponseField.forObject(
                    "price",
                    "price",
                    null,
                    false, null
                ),
                ResponseField.forBoolean("isSelected", "isSelected", null, true, null),
                ResponseField.forObject("label", "label", null, true, null)
            )

            /**
             * Reads each field in array order; optional fields keep the reader's null, required
             * ones are forced.
             */
            fun fromResponse(reader: ResponseReader): SaleProduct {
                val typename = reader.readString(responseFields[0])!!
                val type = reader.readString(responseFields[1])
                val productCardTitle = reader.readString(responseFields[2])
                val lengthLabel = reader.readString(
                    responseFields[3]
                )
                // duration and trialDuration are both non-optional, so either one missing throws
                // here before the object is built.
                val duration = reader.readInt(responseFields[4])!!
                val trialDuration = reader.readInt(responseFields[5])!!
                val isBestseller = reader.readBoolean(responseFields[6])
                val isSubscription = reader.readBoolean(responseFields[7])
                val shortDescription = reader.readString(responseFields[8])
                val longDescription = reader.readString(responseFields[9])
                // category is optional, so there is no !!: readObject returns null when the field
                // is absent and SaleProduct.category stays null.
                val category = reader.readObject(
                    responseFields[10]
                ) { Category.fromResponse(it) }
                // price is non-optional, so an absent price throws instead of producing a
                // SaleProduct without one.
                val price = reader.readObject(
                    responseFields[11]
                ) { Price.fromResponse(it) }!!
                val isSelected = reader.readBoolean(responseFields[12])
                // label is optional like category, so an absent label yields null here.
                val label = reader.readObject(responseFields[13]) { Label.fromResponse(it) }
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

    /**
     * Holds the top-level field table, the fragment text and the entry point that builds a whole
     * ProductVariant tree from a reader.
     */
    companion object {
        /**
         * Indices 0 to 6 map to the constructor properties in declaration order; index 6 is the
         * required saleProduct object.
         */
        private val responseFields: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forInt("id", "id", null, true, null),
            ResponseField.forString("name", "name", null, true, null),
            ResponseField.forString("variantName", "variantName", null, true, null),
            ResponseField.forString("purchaseId", "purchaseId", null, true, null),
            ResponseField.forString("shortPromo", "shortPromo", null, true, null),
            ResponseField.forObject("saleProduct", "saleProduct", null, false, null)
        )

        /**
         * GraphQL text of the fragment on SaleProductVariant; its selection lists the same fields
         * in the same nesting and order as the responseFields arrays of this class and its nested
         * classes.
         */
        private val fragmentDefinition: String =
            "fragment ProductVariant on SaleProductVariant {\n  __typename\n  id\n  name\n  variantName\n  purchaseId\n  shortPromo\n  saleProduct {\n    __typename\n    type\n    productCardTitle\n    lengthLabel\n    duration\n    trialDuration\n    isBestseller\n    isSubscription\n    shortDescription\n    longDescription\n    category {\n      __typename\n      name\n    }\n    price {\n      __typename\n      regular {\n        __typename\n        amount\n        currency\n      }\n    }\n    isSelected\n    label {\n      __typename\n      text\n      color\n    }\n  }\n}"

        /**
         * Entry point: reads the top-level scalars, then delegates the saleProduct subtree to
         * SaleProduct.fromResponse, which in turn calls the Category, Price, Regular and Label
         * readers.
         */
        fun fromResponse(reader: ResponseReader): ProductVariant {
            val typename = reader.readString(responseFields[0])!!
            val id = reader.readInt(responseFields[1])
            val name = reader.readString(responseFields[2])
            val variantName = reader.readString(responseFields[3])
            val purchaseId = reader.readString(responseFields[4])
            val shortPromo = reader.readString(responseFields[5])
            // saleProduct is required, so the !! throws if the response lacks it, and any
            // exception from a nested reader propagates out of this call.
            val saleProduct = reader.readObject(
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
