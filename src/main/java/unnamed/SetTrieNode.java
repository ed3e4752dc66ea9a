package unnamed;

import kotlinx.collections.immutable.implementations.immutableSet.TrieNode;

/**
 * kotlinx.collections.immutable's persistent-set trie node: its shared empty node and that node's
 * slot buffer, under the names the callers use.
 */
public final class SetTrieNode {
    public static final SetTrieNode EMPTY = new SetTrieNode(TrieNode.Companion.getEMPTY$kotlinx_collections_immutable());

    public final Object[] buffer;

    public SetTrieNode(TrieNode node) {
        this.buffer = node.getBuffer();
    }
}
