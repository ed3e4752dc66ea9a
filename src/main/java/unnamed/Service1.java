package unnamed;

/**
 * A secondary type ActionDispatcher2 binds one of its Koin definitions under (cases 9, 11, 12, 18, 20); nothing in the files asks Koin for it or calls it.
 */
public interface Service1 {}
