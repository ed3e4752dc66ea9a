package unnamed;

/**
 * What ActionDispatcher2 case 1 takes (it only checks it is not null); nothing else of it is in the files.
 */
public interface Subscriber {}
