/*
 * Opens a classpath resource as a stream, or returns null if it is not found, with URL connection
 * caching switched off for the read.
 */
package app.resources

import java.io.InputStream

object ResourceLoader {

    @JvmStatic
    fun openResourceStream(path: String): InputStream? {
        // A null class loader means the bootstrap loader, so the lookup falls back to the system
        // class loader.
        val classLoader = ResourceLoader::class.java.classLoader ?: return ClassLoader.getSystemResourceAsStream(path)
        return classLoader.getResource(path)?.openConnection()?.apply {
            useCaches = false
        }?.getInputStream()
    }
}
