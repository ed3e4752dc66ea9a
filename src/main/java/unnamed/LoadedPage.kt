package unnamed

/** The page UseCase.load gives ResultLoader; no member of it is read in the files. */
interface LoadedPage
