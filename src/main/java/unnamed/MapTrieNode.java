package unnamed;

import kotlinx.collections.immutable.implementations.immutableMap.TrieNode;

/**
 * kotlinx.collections.immutable's persistent-map trie node: its shared empty node and that node's
 * slot buffer, under the names the callers use.
 */
public final class MapTrieNode {
    public static final MapTrieNode EMPTY = new MapTrieNode(TrieNode.Companion.getEMPTY$kotlinx_collections_immutable());

    public final Object[] buffer;

    public MapTrieNode(TrieNode node) {
        this.buffer = node.getBuffer$kotlinx_collections_immutable();
    }
}
