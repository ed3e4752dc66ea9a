package unnamed;

import org.jsoup.nodes.Node;

/**
 * Stand-in for jsoup's internal outer-HTML visitor (Node.OuterHtmlVisitor, package-private): not
 * reachable here. traverse writes the node's outer HTML into the builder, as walking the node with
 * that visitor does.
 */
public final class MarkupSerializer {
    private final StringBuilder builder;

    public MarkupSerializer(StringBuilder builder, byte kind) {
        this.builder = builder;
    }

    public void traverse(Node node) {
        builder.append(node.outerHtml());
    }
}
