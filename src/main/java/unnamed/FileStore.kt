package unnamed

/** The app's file system: okio's (FileStore.SYSTEM is the device's). */
typealias FileStore = okio.FileSystem
