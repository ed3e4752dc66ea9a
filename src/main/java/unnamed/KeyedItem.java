package unnamed;

public interface KeyedItem extends ComposeHost {
  ItemKey getKey();
}
