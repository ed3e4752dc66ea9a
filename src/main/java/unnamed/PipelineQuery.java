/*
 * Query built from an ordered stage list that is computed lazily on first use. toProto turns each
 * stage's name and option values into a stage message, gathers the stage messages into a pipeline
 * message and wraps that in a request. applyTransforms passes a list through each stage in order.
 * Equality uses the database identity and the computed stages.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PipelineQuery {
    public final DelegatingAdapter context;
    public final DatabaseHandle key;
    /**
     * Lazily produces the full stage list from a provider lambda over this query; getStages reads
     * it.
     */
    public final LazyAction stagesLazy;
    public final ArrayList userStages;

    public PipelineQuery(DatabaseHandle key, DelegatingAdapter context, ArrayList userStages, ConstructorMarker marker) {
        this.key = key;
        this.context = context;
        this.userStages = userStages;
        this.stagesLazy = new LazyAction(new ProviderLambda(this, (byte) 12));
    }

    public final List getStages() {
        return (List) this.stagesLazy.getValue();
    }

    public final PipelineRequestProto toProto() {
        ProtoBuilder newBuilder = PipelineRequestProto.newBuilder();
        ProtoBuilder newBuilder2 = PipelineProto.newBuilder();
        Iterable<PipelineStage> stages = getStages();
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(stages, 10));
        for (PipelineStage stage : stages) {
            // The getClass calls act as null checks: a null stage, or a null stage config, throws
            // NullPointerException here.
            stage.getClass();
            String str = stage.name;
            OptionList options = stage.getOptions(this.context);
            stage.config.getClass();
            ProtoBuilder newBuilder3 = StageProto.newBuilder();
            // Every direct write to the builder's message is preceded by ensureMutable, including
            // once for each input value.
            newBuilder3.ensureMutable();
            ((StageProto) newBuilder3.message).setName(str);
            // Options are added as inputs in iteration order, so the stage message keeps the order
            // of the option list.
            Iterator it = options.iterator();
            while (it.hasNext()) {
                ValueProto value = (ValueProto) it.next();
                newBuilder3.ensureMutable();
                ((StageProto) newBuilder3.message).addInput(value);
            }
            Dispatcher.dispatch(new DispatchFunction2(2, newBuilder3, StageBuilderProto.class, "putOptions", "putOptions(Ljava/lang/String;Lcom/google/firestore/v1/Value;)Lcom/google/firestore/v1/Pipeline$Stage$Builder;", 8, (byte) 6));
            arrayList.add((StageProto) newBuilder3.build());
        }
        // All stage messages are added in one call after the loop, in the order getStages returned
        // them.
        newBuilder2.ensureMutable();
        ((PipelineProto) newBuilder2.message).addStages(arrayList);
        PipelineProto pipeline = (PipelineProto) newBuilder2.build();
        newBuilder.ensureMutable();
        ((PipelineRequestProto) newBuilder.message).setStages(pipeline);
        return (PipelineRequestProto) newBuilder.build();
    }

    /**
     * Each stage receives the previous stage's output, so stages A then B give B(A(list)). With no
     * stages, the input list comes back unchanged.
     */
    public final List applyTransforms(List list) {
        Variant variant = new Variant(this, (byte) 27);
        for (PipelineStage stage : (List<PipelineStage>) getStages()) {
            list = stage.apply(variant, list);
        }
        return list;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two queries are equal only when their key identities match and their computed stage
        // lists are equal element by element, in order.
        if (!(obj instanceof PipelineQuery) || !this.key.identity.equals(((PipelineQuery) obj).key.identity) || !ComposeUtils.objectsEqual(getStages(), ((PipelineQuery) obj).getStages())) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Mixes the key identity hash, times 31, with the hash of the user stages.
        return this.userStages.hashCode() + (this.key.identity.hashCode() * 31);
    }

    public final String toString() {
        // Stages are formatted by a lambda and joined with a vertical bar between them.
        return ListUtils2.joinToString$default(getStages(), "|", null, null, new FormatterLambda((byte) 19), 30);
    }
}
