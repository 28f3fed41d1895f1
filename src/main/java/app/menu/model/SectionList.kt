/*
 * A plain holder of an ordered section list; unlike SectionItem, it is not Parcelable.
 */
package app.menu.model

class SectionList(val sections: List<SectionItem>)
