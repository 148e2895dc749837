/*
 * Holds schema constants as singletons: each container or text schema exposes a FACTORY, and each
 * value schema exposes a default. Every FACTORY is its own anonymous EntryFactory with no members,
 * so factories differ only by identity.
 */
package schema

import com.criteo.publisher.p0_2
import values.TypedValue

/** Makes the entry of a schema field. */
interface EntryFactory

/** The defaults of list items. */
class ItemDefaults

/** A size with its unit. */
class Dimension

object ContainerSchema { @JvmField val FACTORY = object : EntryFactory {} }
object GallerySchema { @JvmField val FACTORY = object : EntryFactory {} }
object GridSchema { @JvmField val FACTORY = object : EntryFactory {} }
object PagerSchema { @JvmField val FACTORY = object : EntryFactory {} }
object StateSchema { @JvmField val FACTORY = object : EntryFactory {} }
object SelectSchema { @JvmField val FACTORY = object : EntryFactory {} }
object IndexSchema { @JvmField val FACTORY = object : EntryFactory {} }
object PaddingSchema { @JvmField val FACTORY = object : EntryFactory {} }
object MarginSchema { @JvmField val FACTORY = object : EntryFactory {} }
object LabelSchema { @JvmField val FACTORY = object : EntryFactory {} }
object TextSchema { @JvmField val FACTORY = object : EntryFactory {} }

object ItemListSchema { @JvmField val DEFAULTS = ItemDefaults() }
/**
 * CountSchema, TimeoutSchema and DelaySchema hold equal values but separate TypedValue instances.
 */
object CountSchema { @JvmField val DEFAULT_VALUE = TypedValue(0L) }
object TimeoutSchema { @JvmField val DEFAULT_VALUE = TypedValue(0L) }
object DelaySchema { @JvmField val DEFAULT_VALUE = TypedValue(0L) }
object DurationSchema { @JvmField val DEFAULT_VALUE = p0_2() }
object WeightSchema { @JvmField val DEFAULT_DIMENSION = Dimension() }

class SizeSchema {
    /**
     * An Int 0 here, unlike the Long 0 of the schemas above.
     */
    object Defaults { @JvmField val DEFAULT_VALUE = TypedValue(0) }
}

class TabsSchema {
    enum class Mode { FIXED, SCROLLABLE }

    companion object { @JvmField val DEFAULT_MODE = TypedValue(Mode.FIXED) }
}
