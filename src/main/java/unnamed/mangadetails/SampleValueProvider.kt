package unnamed.mangadetails

import unnamed.ia3

/**
 * unnamed/SampleValueProvider.java's kind 2 (the only kind MangaDetailsComposables.kt makes, for an unused
 * constant): that merged file does not build yet (its other kinds need the navigation routes' serializers), so
 * the details file takes this one kind under the same name. Kind 2 gives 0f.
 */
class SampleValueProvider(val kind: Byte) : ia3 {
    override fun invoke(): Any? = 0.0f
}
