package ixvelio.app.remove.network.model

/**
 * The kinds of detected object; DetectObjectModel.type holds one of these names.
 */
@Suppress("EnumEntryName")
enum class ObjectType {
    /**
     * Entries stay lower case so that name matches the type strings exactly.
     */
    person,
    other,
}
