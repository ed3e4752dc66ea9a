package unnamed;

/**
 * Stand-in for Firebase Installations' internal persisted entry as ApiKeyHelper reads it (a token, the second it
 * was fetched at and its lifetime in seconds): the SDK's own class is internal and read through getters, here
 * the merged code reads fields. Only these three fields are read.
 */
public class ApiKeyRecord {
    public String key;
    public long fetchedAt;
    public long ttl;
}
