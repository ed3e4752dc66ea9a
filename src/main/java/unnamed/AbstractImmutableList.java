/*
 * Random-access base list that fixes the AbstractProtoList constructor flag at false for every
 * subclass.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractImmutableList extends AbstractProtoList implements RandomAccess, ProtoListInterface {
    protected AbstractImmutableList() {
        super(false);
    }
}
