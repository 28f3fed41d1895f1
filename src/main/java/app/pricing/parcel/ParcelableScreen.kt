/*
 * Abstract base that lets screen types travel through Android Parcels.
 */
package app.pricing.parcel

import android.os.Parcelable

abstract class ParcelableScreen : Parcelable
