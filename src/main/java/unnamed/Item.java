package unnamed;

/**
 * What ActionDispatcher2 case 8 takes (it only casts it); nothing else of it is in the files.
 */
public interface Item {}
