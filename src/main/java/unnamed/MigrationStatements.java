package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * The 38→39 step of the schema (DatabaseMigration kind 15). Its statements are not in the files:
 * they are written from the difference between the schema the steps up to 38 leave and the version
 * 39 tables of MangaDatabaseOpenDelegate. The tables and columns are the same; only popular_manga,
 * emptied by the 9→10 step and dropped by none, is not a version 39 table.
 */
public final class MigrationStatements {
    public static final List<String> statements = Arrays.asList("DROP TABLE IF EXISTS popular_manga");

    private MigrationStatements() {
    }
}
