package unnamed;

/**
 * Type of the single that WorkSpecQueries kind 17 (the workers' Koin module) registers with SingletonProviders kind 6. Neither the class nor the
 * definition's body is in the files and nothing asks Koin for it: the type only names the definition.
 */
public final class WorkManagerProvider {
}
