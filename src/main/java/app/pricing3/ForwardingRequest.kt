/*
 * Abstract parcelable screen base that both forwarding request data classes extend.
 */
package app.pricing3

import app.pricing.parcel.ParcelableScreen

abstract class ForwardingRequest : ParcelableScreen()
